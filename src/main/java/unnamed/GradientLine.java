package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Draws horizontal lines from top down, shifting the colour from color to endColor between two
 * offsets.
 */
public class GradientLine extends Component {

    private int color;
    private int endColor;
    private int strokeStyle;
    private CssLength startMeasure;
    private CssLength endMeasure;


    private int gradientColors[];
    private int cachedLength;
    private int startOffset;
    private int endOffset;

    public GradientLine(int color, int colorEnd, int strokeStyle,
            int startMeasure, int endMeasure, boolean isPercentage) {
        this(color, colorEnd, strokeStyle, new CssLength(startMeasure, isPercentage),
                new CssLength(endMeasure, isPercentage));
    }

    public GradientLine(int color, int colorEnd, int strokeStyle,
            CssLength startMeasure, CssLength endMeasure) {
        this.color = color;
        this.endColor = colorEnd;
        this.strokeStyle = strokeStyle;
        //the normalization is done on creation, as measures are static after
        if (startMeasure != null && endMeasure != null) {
            if (startMeasure.resolve(100) != endMeasure.resolve(100)) {
                this.startMeasure = startMeasure;
                // An end before the start is replaced by 100%, so the gradient runs to the bottom
                // of the box.
                if (endMeasure.resolve(100) < startMeasure.resolve(100)) {
                    //if this is the case, then the panel will be drawn from startMeasure to the end of the box
                    endMeasure = new CssLength(100, true);
                }
                this.endMeasure = endMeasure;
            }
        }

    }

    public void paint(int x, int top, int width, int height, Graphics g) {
        if (height <= 0) {
            //we definitely cant do anything with this; bail out
            return;
        }
        g.setStrokeStyle(strokeStyle);
        int sOffset = startOffset;
        int eOffset = endOffset;
        // The colours are rebuilt only when the height changes.
        if (gradientColors == null || cachedLength != height) {
            int len = height;
            if (startMeasure != null) {
                //if there are measures, then we take over
                startOffset = startMeasure.resolve(height);
                endOffset = endMeasure.resolve(height);
                //the color of the line will transit from color to endColor
                //only over (endOffset - startOffset)
                len = endOffset - startOffset;
                sOffset = startOffset;
                eOffset = endOffset;
            } else {
                //we only transit over the height
                endOffset = height;
                eOffset = endOffset;
            }

            gradientColors = ColorGradients.interpolate(color, endColor, len);

            cachedLength = height;
        }

        g.setColor(color);

        // Rows before sOffset use the start colour; rows after eOffset keep the last gradient
        // colour.
        for (int i = 0; i < height; i++) {
            //if we are in between the start and end offsets, we use the loop counter
            //to get the color of each level height
            if (i >= sOffset && i < eOffset) {
                g.setColor(gradientColors[i - sOffset]);
            }
            //this will be done before and after start and end offsets (extensions)
            g.drawLine(x, top, x + width, top);
            top++;
        }
        g.setStrokeStyle(Graphics.SOLID);
    }

    public GradientLine() {
    }
}
