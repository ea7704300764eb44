/*
 * Paints an optional background fill and an image that is loaded lazily on the first paint through
 * StyleRegistry.loadImage. The image is placed at the box origin shifted by resolved offsets and
 * anchored by the alignment. unload clears the image so that the next paint loads it again.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ImageView extends Component {

    private Image image;
    private int background;
    private boolean loaded;
    private String path;
    private int alignment;
    private boolean centered;
    private CssLength xOffset;
    private CssLength yOffset;

    public ImageView(int background, String source, int alignment, int xOffset, int yOffset) {
        this(background, source, alignment, new CssLength(xOffset), new CssLength(yOffset));
    }

    public ImageView(int background, String source, int alignment,
            CssLength xOffset, CssLength yOffset) {
        this.background = background;
        this.path = source;
        this.alignment = alignment;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        // Counts as centered only when the alignment is exactly HCENTER|VCENTER; other
        // combinations take the per-axis path in paint.
        this.centered = alignment == (Graphics.HCENTER | Graphics.VCENTER);
        // A null source is marked loaded, so paint never tries to load and draws only the
        // background.
        this.loaded = source == null; //if the source is null, there is nothing to load
    }

    public void paint(int x, int y, int width, int height, Graphics g) {
        if (!loaded) {
            try {
                this.image = StyleRegistry.loadImage(path, this, false);
            } catch (IOException ex) {
                //we continue, with image==null then :(
            }
            // Set even after a failed load, so the load is not retried until unload is called.
            loaded = true;
        }
        //background
        if (this.background != -1) {
            // A background of -1 means no fill.
            g.setColor(this.background);
            g.fillRect(x, y, width, height);
        }

        // Offsets resolve against the box width and height before any alignment shift.
        int realX = x + xOffset.resolve(width);
        int realY = y + yOffset.resolve(height);
        if (image != null) {
            //great! we can draw the image
            if (centered) {
                // Moves the anchor point to the box center, for example x 10 and width 100 give 60
                // before the offset.
                realX = realX + width / 2;
                realY = realY + height / 2;
                g.drawImage(image, realX,realY, Graphics.VCENTER| Graphics.HCENTER);
            } else {
                // Moves the anchor point to match the alignment flags, such as the box middle for
                // HCENTER or the right edge for RIGHT. The alignment then goes to drawImage as its
                // anchor, so it must be a valid Graphics anchor.
                if((this.alignment & Graphics.HCENTER) == Graphics.HCENTER ){
                    //the horizontal axis
                    realX = realX + width / 2;
                }
                else if((this.alignment & Graphics.RIGHT) == Graphics.RIGHT){
                    realX = realX + width;
                }
               //we do the same on the Y axis, as well
                if((this.alignment & Graphics.VCENTER) == Graphics.VCENTER){
                    realY = realY + height / 2;
                }
                else if((this.alignment & Graphics.BOTTOM) == Graphics.BOTTOM){
                    realY = realY + height;
                }
                g.drawImage(image, realX, realY, this.alignment);
            }
        }
    }

    /**
     * Drops the loaded image, so that it is loaded again on the next paint.
     */
    public void unload(){
        // With no path there is nothing to reload, so the view stays marked loaded.
        if (this.path != null){
            this.loaded = false;
            this.image = null;
        }
    }

    public int getImageWidth() {
        if (this.image != null) {
            return this.image.getWidth();
        }

        // Returns 0 before the first paint, after unload, or when the load failed.
        return 0;
    }

    public ImageView() {
    }
}
