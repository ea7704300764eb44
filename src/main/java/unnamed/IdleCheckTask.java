/*
 * Timer task advancing SmsReceiver's shared tick; past 120 ticks it resets and reports a timeout.
 */
package unnamed;

import java.util.TimerTask;

final class IdleCheckTask extends TimerTask {

	private final SmsReceiver owner;

	IdleCheckTask(SmsReceiver owner) {
		this.owner = owner;
	}

	public void run() {
		SmsReceiver.nextTick();
		if (SmsReceiver.getTick() > 120) {
			SmsReceiver.reset();
			SmsReceiver.getListener().onTimeout();
		}
	}
	
}
