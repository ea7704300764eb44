/*
 * Busy dialog showing an indefinite running gauge and a message line. Mode 0 uses the wait1 to
 * wait3 messages; any other mode repeats the please-wait message three times. The first
 * constructor adds a cancel command. The second adds no command and instead starts a WaitRunnable
 * with the timeout on a new thread. In mode 0, startCountdown shows the second message and
 * schedules a CountdownTask every second. The static accessors expose the elapsed count, the
 * messages and the timer.
 */
package unnamed;

import java.util.Timer;

public class WaitDialog extends AppForm {

	/**
	 * Blank lines placed above the gauge.
	 */
	private String padding = "\n  \n ";
	private String lineBreak = "\n ";
	private String[] messages;
	private TextItem messageField;
	private byte mode;
	private Timer timer;
	private int elapsed = 0;
	/**
	 * Field initializers run before the constructor body, so both message sets already exist when
	 * mode picks one.
	 */
	private String[] waitMessages = new String[] { LocalizedMessages.get("alert.wait1"),
			LocalizedMessages.get("alert.wait2"), LocalizedMessages.get("alert.wait3") };
	private String[] pleaseWaitMessages = new String[] { LocalizedMessages.get("alert.pleaseWait"),
			LocalizedMessages.get("alert.pleaseWait"), LocalizedMessages.get("alert.pleaseWait") };

	public WaitDialog(byte mode, ActionListener commandListener) {
		super(null);
		messages = mode == 0 ? waitMessages : pleaseWaitMessages;
		this.mode = mode;
		messageField = new TextItem("", messages[0]);
		Gauge gauge = new Gauge(null, false, javax.microedition.lcdui.Gauge.INDEFINITE,
				javax.microedition.lcdui.Gauge.CONTINUOUS_RUNNING, StyleRegistry.busyIndicatorStyle);
		addText(padding, StyleRegistry.spacerStyle);
		appendItem(gauge);
		appendStyledItem(messageField, StyleRegistry.messageStyle);
		addCommand(CommandRegistry.cancelCommand);
		setListener(commandListener);
	}

	public WaitDialog(byte mode, ActionListener commandListener, int timeout) {
		super(null);
		messages = mode == 0 ? waitMessages : pleaseWaitMessages;
		this.mode = mode;
		messageField = new TextItem("", messages[0]);
		Gauge gauge = new Gauge(null, false, javax.microedition.lcdui.Gauge.INDEFINITE,
				javax.microedition.lcdui.Gauge.CONTINUOUS_RUNNING, StyleRegistry.busyIndicatorStyle);
		addText(padding, StyleRegistry.spacerStyle);
		appendItem(gauge);
		appendStyledItem(messageField, StyleRegistry.messageStyle);
		setListener(commandListener);
		Thread thread = new Thread(new WaitRunnable(this, timeout));
		thread.start();
	}

	public void execute(MenuCommand command, Displayable2 displayable) {
	}

	public String getActionLabel(MenuCommand command) {
		return null;
	}

	public void setMessage(String message) {
		messageField.setText(message);
	}

	/**
	 * Does nothing outside mode 0. In mode 0, each call creates another Timer.
	 */
	public void startCountdown() {
		if (mode == 0) {
			messageField.setText(messages[1]);
			timer = new Timer();
			int delay = 1000;
			int period = 1000;
			timer.schedule(new CountdownTask(this), delay, period);
		}
	}

	static int incrementElapsed(WaitDialog dialog) {
		// Returns the count before incrementing it.
		return dialog.elapsed++;
	}

	static int getElapsed(WaitDialog dialog) {
		return dialog.elapsed;
	}

	static String[] getMessages(WaitDialog dialog) {
		return dialog.messages;
	}

	static Timer getTimer(WaitDialog dialog) {
		return dialog.timer;
	}
}
