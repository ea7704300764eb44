/*
 * Paints a left-to-right colour gradient as one vertical line per pixel column. The gradient can
 * be confined to a sub-range given by two CSS-style lengths, resolved against the paint width.
 * Columns before the range take the start colour, and columns after it keep the last gradient
 * colour. The colour table from ColorGradients.interpolate is cached and rebuilt only when the
 * width changes.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class HorizontalGradient extends Component {
   private int startColor;
   private int endColor;
   private int strokeStyle;
   private CssLength startMeasure;
   private CssLength endMeasure;
   private int[] colorCache;
   private int cachedLength;
   private int rangeStart;
   private int rangeEnd;

   public HorizontalGradient(int startColor, int endColor, int strokeStyle, int startMeasure, int endMeasure, boolean percent) {
      this(startColor, endColor, strokeStyle, new CssLength(startMeasure, percent), new CssLength(endMeasure, percent));
   }

   public HorizontalGradient(int startColor, int endColor, int strokeStyle, CssLength startMeasure, CssLength endMeasure) {
      this.startColor = startColor;
      this.endColor = endColor;
      this.strokeStyle = strokeStyle;
      // Measures are kept only when both exist and differ at 100. Otherwise the gradient spans the
      // full width.
      if (startMeasure != null && endMeasure != null && startMeasure.resolve(100) != endMeasure.resolve(100)) {
         this.startMeasure = startMeasure;
         this.endMeasure = endMeasure;
      }

   }

   public void paint(int x, int y, int w, int h, Graphics g) {
      g.setStrokeStyle(this.strokeStyle);
      // s and e come from the cached range. On the full-width path rangeStart is never set and
      // stays 0.
      int s = this.rangeStart;
      int e = this.rangeEnd;
      // Colours are rebuilt only when the width changes, e.g. w=100 with measures 20% and 80% builds
      // 60 colours for columns 20..79.
      if (this.colorCache == null || this.cachedLength != w) {
         int length = w;
         if (this.startMeasure != null) {
            this.rangeStart = this.startMeasure.resolve(w);
            this.rangeEnd = this.endMeasure.resolve(w);
            length = this.rangeEnd - this.rangeStart;
            s = this.rangeStart;
            e = this.rangeEnd;
         } else {
            this.rangeEnd = w;
            e = w;
         }

         this.colorCache = ColorGradients.interpolate(this.startColor, this.endColor, length);
         this.cachedLength = w;
      }

      g.setColor(this.startColor);

      for(int i = 0; i < w; ++i) {
         if (i >= s && i < e) {
            g.setColor(this.colorCache[i - s]);
         }

         g.drawLine(x, y, x, y + h);
         ++x;
      }

      // Restores SOLID so later painting with the same Graphics does not inherit this stroke
      // style.
      g.setStrokeStyle(Graphics.SOLID);
   }

   /**
    * Leaves both colours 0 and no measures, so paint spans the full width.
    */
   public HorizontalGradient() {
   }
}
