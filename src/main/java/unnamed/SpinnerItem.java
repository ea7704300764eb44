/*
 * Draws a Gauge as a ring of frameCount images. A window of windowSize consecutive positions
 * starting at offset uses activeImage, and the other positions use idleImage. When a highlight
 * image is styled, the window's inner positions use highlightImage. For an indefinite,
 * continuously running gauge, updateContent requests a repaint every interval and the paint moves
 * offset on by one. For any other gauge, offset is derived from the gauge value. layout must run
 * before paint, because it sets progressSource.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SpinnerItem extends ItemRenderer {

	private int frameCount;
	private int windowSize;
	private Image idleImage;
	private Image activeImage;
	private Image highlightImage;
	private int offset;
	private int highlightStart;
	private int highlightEnd;
	private int imageSize;
	private boolean indeterminate;
	private int progressBase;
	private transient Gauge progressSource;
	private long lastTick;
	private long interval;
	private boolean tickPending;
	
	public SpinnerItem() {
		frameCount = 8;
		windowSize = 3;
		idleImage = null;
		activeImage = null;
		highlightImage = null;
		offset = 0;
		highlightStart = -1;
		highlightEnd = -1;
		imageSize = 10;
		interval = 0;
		tickPending = false;
	}

	protected void layout(FocusTarget source, int firstLineWidth, int availWidth, int availHeight) {
		progressSource = (Gauge) source;
		// An indefinite, continuously running gauge has no known end and spins over time.
		indeterminate = ((progressSource.getMaxValue() == javax.microedition.lcdui.Gauge.INDEFINITE)
				&& (progressSource.getValue() == javax.microedition.lcdui.Gauge.CONTINUOUS_RUNNING));
		if (! indeterminate) {
			progressBase = frameCount - windowSize;
		}
		// The ring is a quarter of the available width but never below 24; a width of 200 gives
		// 50.
		this.size = Math.max(availWidth / 4, 24);
		this.cellSize = this.size;
	}

	protected void applyStyle(Attributes attr) {
		super.applyStyle(attr);
		String value;
		Integer num;
		// Images load from resource paths in the style. A failed load leaves the previous image,
		// or null, which draws nothing for those positions.
		if ((value = attr.getString(275)) != null) {
			try {
				idleImage = Image.createImage(value);
				// The frame size comes from an idle image that loaded; a missing one leaves it.
				imageSize = idleImage.getWidth();
			} catch (IOException e) {
			}
		}
		if ((num = attr.getInteger(277)) != null) {
			frameCount = num.intValue();
		}
		if ((value = attr.getString(276)) != null) {
			try {
				activeImage = Image.createImage(value);
			} catch (IOException e) {
			}
		}
		if ((num = attr.getInteger(278)) != null) {
			windowSize = num.intValue();
		}
		if ((value = attr.getString(279)) != null) {
			try {
				highlightImage = Image.createImage(value);
			} catch (IOException e) {
			}
			// The highlight covers the window without its first and last positions. A windowSize
			// of 5 gives 1 and 3, that is positions offset+1 to offset+3.
			if (windowSize > 2) {
				highlightStart = 1;
				highlightEnd = windowSize - 2;
			}
		}
	}

	protected void applyStyle(Attributes attrs, boolean hover) {
		super.applyStyle(attrs, hover);
		Integer num = attrs.getInteger(289);
		if (num != null) interval = num.intValue();
	}

	public void updateContent(long millis, Animator anim) {
		if (indeterminate) {
			if ((millis - lastTick) > interval) {
				tickPending = true;
				// The paint adds one after this wrap, so offset can reach frameCount. pickFrame's
				// wrapped branch then covers positions 0 upward, the same as an offset of 0.
				offset = offset % frameCount;
				lastTick = millis;
				requestRepaint(owner, anim);
			}
		}
	}
	
	protected void paintContent(FocusTarget source, int left, int top, int 
        width, int height, Graphics g) {
		Image img = null;
		if (tickPending) {
			offset++;
			tickPending = false;
		}
		if (! indeterminate) {
			// A value of 50 of 100 with 8 frames and a window of 3 gives progressBase 5 and offset
			// 50 * 5 / 100 = 2, so the window covers positions 2 to 4.
			int progress = progressSource.getValue() * 100 / progressSource.getMaxValue();
			this.offset = progress * progressBase / 100;
		}
		int originX = left + (size - imageSize) / 2;
		int originY = top + (size - imageSize) / 2;
		double angle = 0.0D;
		double radius = (size - imageSize) / 2.0D;
		int x = 0, y = 0;
		for (int k = 0; k < frameCount; k++) {
			// Position k lies at k * 360 / frameCount degrees. The sine is subtracted because
			// screen y grows downward, so the positions run counterclockwise from the right.
			angle = (360.0D / frameCount) * k / 180.0D * Math.PI;
			x = (int) (originX + radius * Math.cos(angle));
			y = (int) (originY - radius * Math.sin(angle));
			img = pickFrame(g, k);
			if (img != null) {
				g.drawImage(img, x, y, 0);
			}
		}
	}

	private Image pickFrame(Graphics g, int i) {
		int startIndex = offset;
		// With 8 frames, offset 7 and a window of 3, the end is 9 % 8 = 1, so the window wraps to
		// cover positions 7, 0 and 1.
		int endIndex = (offset + windowSize - 1) % frameCount;
		Image img = null;
		if (startIndex <= endIndex) {
			if ((i < startIndex) || (i > endIndex)) {
				img = idleImage;
			} else if (highlightStart != -1) {
				img = pickHighlight(startIndex, g, i);
				if (img == null)
					img = activeImage;
			} else {
				img = activeImage;
			}
		} else {
			if ((i >= startIndex) || (i <= endIndex)) {
				if (highlightStart != -1) {
					img = pickHighlight(startIndex, g, i);
					if (img == null)
						img = activeImage;
				} else {
					img = activeImage;
				}
			} else {
				img = idleImage;
			}
		}
		return img;
	}

	public Image pickHighlight(int startIndex, Graphics g, int i) {
		int highlightStartIndex = (startIndex + highlightStart) % frameCount;
		int highlightEndIndex = (startIndex + highlightStart + (highlightEnd - 1)) % frameCount;
		if (highlightStartIndex <= highlightEndIndex) {
			if ((i >= highlightStartIndex) && (i <= highlightEndIndex)) {
				return highlightImage;
			}
		} else if ((i >= highlightStartIndex) || (i <= highlightEndIndex)) {
			return highlightImage;
		}
		return null;
	}

	protected boolean accepts(FocusTarget source, Attributes style) {
		return source instanceof Gauge;
	}
	
}
