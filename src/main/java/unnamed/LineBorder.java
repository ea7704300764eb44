/*
 * Paints a solid one-color border whose thickness on each side is given in pixels. It draws that
 * many one-pixel lines inward from each edge.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class LineBorder extends InsetRegion {

	private int color;

	public LineBorder(int color, int left, int right, int top, int bottom) {
		super(top, bottom, left, right);
		this.color = color;
	}

	public void paint(int x, int y, int width, int height, Graphics g) {
		g.setColor(color);
		// xt and yt are the last pixel column and row inside the rectangle. For example, a top
		// thickness of 2 at y=0 draws rows 1 and 0.
		int xt = x + width - 1;
		int yt = y + height - 1;
		for (int i = top - 1; i >= 0; i--) {
			g.drawLine(x, y + i, xt, y + i);
		}
		for (int i = bottom - 1; i >= 0; i--) {
			g.drawLine(x, yt - i, xt, yt - i);
		}
		for (int i = left - 1; i >= 0; i--) {
			g.drawLine(x + i, y, x + i, yt);
		}
		for (int i = right - 1; i >= 0; i--) {
			g.drawLine(xt - i, y, xt - i, yt);
		}
	}

	public LineBorder() {
	}
}
