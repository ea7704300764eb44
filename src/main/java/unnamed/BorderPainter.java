/*
 * Paints a border made of count one-pixel lines, each colored from a gradient running from colorA
 * to colorB. The variant chooses which sides are drawn: variants 0 to 3 draw two sides each, and
 * variant 4 draws all four. For a two-sided variant, the constructor sets the insets of the two
 * undrawn sides to zero. This leaves those sides taking no space.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class BorderPainter extends InsetRegion {

	/**
	 * Gradient colors, indexed by the line number i in paint.
	 */
	private int[] colors;
	private int variant;
	private int count;

	public BorderPainter(int colorA, int colorB, int count, int reserved, int variant) {
		super(count, count, count, count);
		this.variant = variant;
		colors = ColorGradients.interpolate(colorA, colorB, count);
		this.count = count;
		// the sides that are not drawn get no inset
		switch (variant) {
		case 0:
			left = 0;
			top = 0;
			break;
		case 1:
			left = 0;
			bottom = 0;
			break;
		case 2:
			right = 0;
			top = 0;
			break;
		case 3:
			right = 0;
			bottom = 0;
			break;
		}
	}

	public void paint(int x, int y, int width, int height, Graphics g) {
		// x0 and y0 sit one pixel before the inner area, and xt and yt sit at its far edge. Each
		// line i then moves i pixels from there. For example, with x=10, count=3 and variant 2,
		// left stays 3, so x0 is 12 and the verticals land at 12, 11 and 10.
		int x0 = (x - 1) + left;
		int y0 = (y - 1) + top;
		int xt = x + width - right;
		int yt = y + height - bottom;
		for (int i = 0; i < count; i++) {
			int color = colors[i];
			switch (variant) {
			case 0:
				ColorGradients.drawLine(color, xt + i, y0 + i, xt + i, yt + i, g);
				ColorGradients.drawLine(color, x0 + i, yt + i, xt + i, yt + i, g);
				break;
			case 1:
				ColorGradients.drawLine(color, xt + i, y0 - i, xt + i, yt - i, g);
				ColorGradients.drawLine(color, x0 + i, y0 - i, xt + i, y0 - i, g);
				break;
			case 2:
				ColorGradients.drawLine(color, x0 - i, y0 + i, x0 - i, yt + i, g);
				ColorGradients.drawLine(color, x0 - i, yt + i, xt - i, yt + i, g);
				break;
			case 3:
				ColorGradients.drawLine(color, x0 - i, y0 - i, x0 - i, yt - i, g);
				ColorGradients.drawLine(color, x0 - i, y0 - i, xt - i, y0 - i, g);
				break;
			// Every line i moves one pixel further out on all four sides. At the same time, each
			// line's length shrinks by 2i.
			case 4:
				ColorGradients.drawLine(color, x0 - i, y0 + 1 + i, x0 - i, yt - i, g);
				ColorGradients.drawLine(color, xt + i, y0 + 1 + i, xt + i, yt - i, g);
				ColorGradients.drawLine(color, x0 + 1 + i, yt + i, xt - i, yt + i, g);
				ColorGradients.drawLine(color, x0 + 1 + i, y0 - i, xt - i, y0 - i, g);
			}
		}
	}

	/**
	 * Leaves count at zero, so paint draws nothing.
	 */
	public BorderPainter() {
	}
}
