/*
 * Full-screen splash that paints two centered images on a white background. Once setDelay is
 * called, a new thread waits that many milliseconds and then shows a freshly built main menu.
 */
package unnamed;

import com.braveTia.honarNama.HonarNamaMIDlet;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen extends ScreenBase implements Runnable {

	private long delayMs = 300L;

	public SplashScreen() {
		setFullScreen(true);
	}

	protected void paint(Graphics g) {
		// The caller's clip is saved here and restored at the end, because paint narrows it to the
		// screen.
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipWidth = g.getClipWidth();
		int clipHeight = g.getClipHeight();
		int width = getWidth();
		int height = getHeight();
		g.clipRect(0, 0, width, height);
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, width, height);
		Image top = null;
		Image text = null;
		// The images are loaded and scaled on every paint. If loading fails, only the white fill
		// remains.
		try {
			top = Image.createImage("/splash-gishe-top.png");
			text = Image.createImage("/splash-gishe-text.png");
			// Small screens scale the images to 120 and 80, medium ones to 180 and 100, and large
			// screens keep their natural size.
			if (AppState.isSmallScreen()) {
				top = ImageScaler.scale(top, 120);
				text = ImageScaler.scale(text, 80);
			} else if (!AppState.isLargeScreen()) {
				top = ImageScaler.scale(top, 180);
				text = ImageScaler.scale(text, 100);
			}
			// The top image starts a tenth of the way down the screen. The text image starts a
			// third of the height from the bottom; for example, at y 214 on a 320-pixel height.
			g.drawImage(top, (width - top.getWidth()) / 2, height / 10, Graphics.TOP | Graphics.LEFT);
			g.drawImage(text, (width - text.getWidth()) / 2, height - (height / 3), Graphics.TOP | Graphics.LEFT);
			top = null;
			text = null;
		} catch (IOException e) {
		}
		g.setClip(clipX, clipY, clipWidth, clipHeight);
	}

	/**
	 * Each call starts a new thread that shows the main menu after the delay.
	 */
	public void setDelay(long delayMs) {
		this.delayMs = delayMs;
		new Thread(this).start();
	}

	public void run() {
		// A zero or negative delay shows the menu at once. An interrupt ends the wait early.
		if (delayMs > 0) {
			try {
				Thread.sleep(delayMs);
			} catch (InterruptedException e) {
			}
		}
		MainMenuScreen mainMenu = HonarNamaMIDlet.getInstance().getNewMainMenu();
		HonarNamaMIDlet.getInstance().show(mainMenu);
	}

}
