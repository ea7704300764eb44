package unnamed;

import javax.microedition.lcdui.Graphics;

public class GradientLine2 extends Component {
   private int startColor;
   private int endColor;
   private int strokeWidth;
   private CssLength startShade;
   private CssLength endShade;
   private int[] colorCache;
   private int cachedLength;
   private int rangeStart;
   private int rangeEnd;

   public GradientLine2(int startColor, int endColor, int strokeWidth, int startShade, int endShade, boolean percent) {
      this(startColor, endColor, strokeWidth, new CssLength(startShade, percent), new CssLength(endShade, percent));
   }

   public GradientLine2(int startColor, int endColor, int strokeWidth, CssLength startShade, CssLength endShade) {
      this.startColor = startColor;
      this.endColor = endColor;
      this.strokeWidth = strokeWidth;
      // Shades are kept only when both exist and differ at 100. Otherwise the gradient spans the
      // full width.
      if (startShade != null && endShade != null && startShade.resolve(100) != endShade.resolve(100)) {
         this.startShade = startShade;
         this.endShade = endShade;
      }

   }

   public void paint(int x, int y, int w, int h, Graphics g) {
      g.setStrokeStyle(this.strokeWidth);
      // Start from the cached range so it is reused when the width has not changed.
      int s = this.rangeStart;
      int e = this.rangeEnd;
      // Colours are rebuilt only when the width changes, e.g. w=100 with shades 20% and 80% builds
      // 60 colours for columns 20..79.
      if (this.colorCache == null || this.cachedLength != w) {
         int length = w;
         if (this.startShade != null) {
            this.rangeStart = this.startShade.resolve(w);
            this.rangeEnd = this.endShade.resolve(w);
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

      // Columns before the range take startColor. Columns after it keep the last gradient colour.
      g.setColor(this.startColor);

      for(int i = 0; i < w; ++i) {
         if (i >= s && i < e) {
            g.setColor(this.colorCache[i - s]);
         }

         g.drawLine(x, y, x, y + h);
         ++x;
      }

      // Restores the default stroke style so later drawing is unaffected.
      g.setStrokeStyle(0);
   }

   public GradientLine2() {
   }
}
