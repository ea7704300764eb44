package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Colour helpers for gradients and translucent lines. Colours are ARGB ints; an alpha of 0 is read
 * as "no alpha given", so plain RGB values draw opaque.
 */
public final class ColorGradients {

    private ColorGradients() {
    }

    /**
     * Returns steps colours going from startColor to endColor, each of the four channels
     * separately: entry 0 is startColor and entry steps-1 is endColor. For example
     * interpolate(0x000000, 0xFFFFFF, 3) gives 0x000000, 0x7F7F7F, 0xFFFFFF. Fewer than one step
     * gives an empty array.
     */
    public static int[] interpolate(int startColor, int endColor, int steps) {
        if (steps <= 0) {
            return new int[0];
        }
        int[] colors = new int[steps];
        colors[0] = startColor;
        if (steps == 1) {
            return colors;
        }
        // Alpha is taken with an unsigned shift so values of 128 and up stay positive; the other
        // channels are masked.
        int sa = startColor >>> 24;
        int sr = (startColor >> 16) & 0xFF;
        int sg = (startColor >> 8) & 0xFF;
        int sb = startColor & 0xFF;
        int da = (endColor >>> 24) - sa;
        int dr = ((endColor >> 16) & 0xFF) - sr;
        int dg = ((endColor >> 8) & 0xFF) - sg;
        int db = (endColor & 0xFF) - sb;
        int last = steps - 1;
        for (int i = 1; i < steps; i++) {
            // Division truncates toward zero, so rising channels round down and falling ones round
            // up: 0 to 255 over three steps gives 127 in the middle, 255 to 0 gives 128.
            int a = sa + da * i / last;
            int r = sr + dr * i / last;
            int gr = sg + dg * i / last;
            int b = sb + db * i / last;
            colors[i] = (a << 24) | (r << 16) | (gr << 8) | b;
        }
        return colors;
    }

    /**
     * Draws a one-pixel line from (x1, y1) to (x2, y2), both ends included. A colour with an alpha
     * between 1 and 254 is blended over what is already drawn: the line is drawn as a small image
     * with alpha, because MicroEmulator's drawRGB does not blend.
     */
    public static void drawLine(int color, int x1, int y1, int x2, int y2, Graphics g) {
        int alpha = color >>> 24;
        if (alpha == 0 || alpha == 255) {
            g.setColor(color & 0xFFFFFF);
            g.drawLine(x1, y1, x2, y2);
            return;
        }
        int anchor = Graphics.TOP | Graphics.LEFT;
        if (y1 == y2) {
            // Plus one because both ends are drawn: x from 5 to 2 gives four pixels starting at x
            // 2.
            int n = Math.abs(x2 - x1) + 1;
            g.drawImage(Image.createRGBImage(filled(color, n), n, 1, true), Math.min(x1, x2), y1, anchor);
        } else if (x1 == x2) {
            int n = Math.abs(y2 - y1) + 1;
            g.drawImage(Image.createRGBImage(filled(color, n), 1, n, true), x1, Math.min(y1, y2), anchor);
        } else {
            int dx = x2 - x1;
            int dy = y2 - y1;
            // One pixel per step along the longer axis; steps is never zero here because both
            // coordinates differ. From (0,0) to (4,2) the y values run 0, 0, 1, 1, 2.
            int steps = Math.max(Math.abs(dx), Math.abs(dy));
            // One 1x1 image serves every pixel of the line.
            Image pixel = Image.createRGBImage(new int[]{color}, 1, 1, true);
            for (int i = 0; i <= steps; i++) {
                g.drawImage(pixel, x1 + dx * i / steps, y1 + dy * i / steps, anchor);
            }
        }
    }

    private static int[] filled(int color, int n) {
        int[] data = new int[n];
        for (int i = 0; i < n; i++) {
            data[i] = color;
        }
        return data;
    }
}
