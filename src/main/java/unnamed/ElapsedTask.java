/*
 * Each run adds one second to the owning timer. Once the count passes 180, it stops that timer and
 * signals a timeout.
 */
package unnamed;

import java.util.TimerTask;

final class ElapsedTask extends TimerTask {

	private final ElapsedTimer owner;

	ElapsedTask(ElapsedTimer owner) {
		this.owner = owner;
	}

	public void run() {
		ElapsedTimer.incrementSeconds(owner);
		if (ElapsedTimer.getSeconds(owner) > 180) {
			owner.stop();
			ElapsedTimer.getListener(owner).onTimeout();
		}
	}

}
