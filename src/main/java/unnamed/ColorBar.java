/*
 * Paints a horizontal bar as one-pixel vertical lines, each the full bar height. The colors run
 * from startColor toward endColor up to a striped marker near the middle, then from endColor back
 * toward startColor. The gradient fields are recomputed on every paint.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class ColorBar extends Component {

    private int startColor;
    private int endColor;
    private int strokeStyle;
    private int offsetY;
    private int height;
    private int[] gradientColors;
    private int lastHeight;

    public ColorBar(int startColor, int endColor, int strokeStyle) {
        this(startColor, endColor, strokeStyle, null, null);
    }

    public ColorBar(int startColor, int endColor, int strokeStyle, CssLength widthSpec, CssLength heightSpec) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.strokeStyle = strokeStyle;
    }

    public void paint(int x, int y, int barWidth, int barHeight, Graphics g) {
        int markerHalfWidth = 5;
        g.setStrokeStyle(strokeStyle);

        float midpoint = barWidth / 2;
        offsetY = 0;
        height = barWidth;
        int rangeSize = (int) midpoint - offsetY;
        int upperLimit = height;
        int lowerLimit = offsetY;
        int offset = 0;
        int max = 0;
        gradientColors = ColorGradients.interpolate(startColor, endColor, rangeSize);
        lastHeight = barWidth;
        g.setColor(startColor);
        int startIndex = (int) midpoint - markerHalfWidth;
        int previousColor = 0;
        for (int i = 0; i < startIndex; i++) {
            if(i >= lowerLimit && i < upperLimit) {
                previousColor = gradientColors[i - lowerLimit];
                g.setColor(previousColor);
            }
            g.drawLine(x, y, x, y + barHeight);
            x++;
        }
        // Even marker lines take a color from the first gradient, and odd ones repeat the last
        // color drawn before the marker.
        for(int i = 0; i < markerHalfWidth * 2; i++) {
            if(i % 2 == 0) {
                g.setColor(gradientColors[(barWidth / 2) - 8]);
            } else {
                g.setColor(previousColor);
            }
            g.drawLine(x, y, x, y + barHeight);
            x++;
        }
        rangeSize = height - (int) midpoint;
        gradientColors = ColorGradients.interpolate(endColor, startColor, rangeSize);
        offset = barWidth / 2;
        max = barWidth;
        for(int i = (int) midpoint + 1; i < max; i++) {
            if(i < (int) midpoint + markerHalfWidth) continue;
            if(i >= offset && i < upperLimit) {
                g.setColor(gradientColors[i - offset]);
            }
            g.drawLine(x, y, x, y + barHeight);
            x++;
        }
        // Puts the stroke back to solid after the dotted or solid style used for the bar.
        g.setStrokeStyle(Graphics.SOLID);
    }

    public ColorBar() {}

}
