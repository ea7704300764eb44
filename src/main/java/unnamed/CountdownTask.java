package unnamed;

import java.util.TimerTask;

/**
 * Timer task of a WaitDialog: counts the seconds of the wait and shows the seconds left before
 * the reply's 120-second limit, with the later wait text after the first minute.
 */
final class CountdownTask extends TimerTask {

	private final WaitDialog dialog;

	CountdownTask(WaitDialog dialog) {
		this.dialog = dialog;
	}

	public void run() {
		int seconds = WaitDialog.incrementElapsed(dialog) + 1;
		String[] messages = WaitDialog.getMessages(dialog);
		// Cancelled at 120 seconds without a last update; before that messages[1] shows, then
		// messages[2] from second 60, and second 30 shows the count 90.
		if (seconds >= 120) {
			WaitDialog.getTimer(dialog).cancel();
			return;
		}
		dialog.setMessage(messages[seconds < 60 ? 1 : 2] + " " + (120 - seconds));
	}
}
