/*
 * Shows a focusable item as an icon or, when no icon is set, as one line of text. layoutContent
 * sizes the item from the icon or the font and records in overflow how far a too-wide icon exceeds
 * the available width. paint then clips to the item width and draws the icon shifted by xOffset.
 * keyPressed and pointerDragged move xOffset to scroll across the hidden part. setStyle supplies
 * the color and font that the text path of paint and layoutContent use.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ImageTextItem extends FocusTarget {
    protected Image icon;
    protected String text;
    protected int textColor;
    protected Font font;
    protected int yOffset;
    /**
     * -1 means the measured height is kept; any other value replaces it at the end of
     * layoutContent, for icons and text alike.
     */
    protected int fixedHeight = -1;

    /**
     * overflow is how many pixels the icon is wider than the item, 0 when it fits; xOffset stays
     * between -overflow and 0, so the icon can slide left by at most the hidden amount.
     */
    protected int xOffset, overflow;
    protected int imageWidth, imageHeight;

    public ImageTextItem(String name, Image icon, int align, String text, Attributes theme) {
        this(name, icon, align, text, 0, theme);
    }

    public ImageTextItem(String name, Image icon, int align, String text, int styleBits, Attributes theme) {
        super(name, align, styleBits, theme);
        this.icon = icon;
        this.text = text;
    }

    public void paint(int x, int y, int left, int right, Graphics g) {
        if (icon != null) {
            int cx = 0, cy = 0, cw = 0, ch = 0;
            // The clip is saved and narrowed only when the icon overflows, so the shifted icon
            // cannot draw past the item width; it is restored after drawing.
            if (overflow != 0) {
                cx = g.getClipX();
                cy = g.getClipY();
                cw = g.getClipWidth();
                ch = g.getClipHeight();
                // clipRect intersects with the current clip, keeping its vertical extent and
                // limiting the horizontal range to x through x + width, taken before xOffset is
                // applied.
                g.clipRect(x, cy, width, ch);
            }
            y += yOffset;
            x += xOffset;
            // Centering uses the midpoint between the shifted x and right; the right-aligned case
            // ignores xOffset.
            if (alignSet)
                if (alignCenter)
                    g.drawImage(icon, x + (right - x) / 2, y, Graphics.HCENTER | Graphics.TOP);
                else if (alignRight)
                    g.drawImage(icon, right, y, Graphics.RIGHT | Graphics.TOP);
                else
                    g.drawImage(icon, x, y, Graphics.LEFT | Graphics.TOP);
            else
                g.drawImage(icon, x, y, Graphics.LEFT | Graphics.TOP);

            if (overflow != 0)
                g.setClip(cx, cy, cw, ch);
        } else if (text != null) {
            // Text is drawn without xOffset or yOffset, and alignment is not applied to it.
            g.setColor(textColor);
            g.setFont(font);
            g.drawString(text, x, y, Graphics.LEFT | Graphics.TOP);
        }
    }

    protected void layoutContent(int parentWidth, int availableWidth, int availableHeight) {
        // Reset first, so an icon that now fits stops counting as overflowing.
        overflow = 0;
        if (icon != null) {
            imageWidth = icon.getWidth();
            imageHeight = icon.getHeight();
            height = icon.getHeight();
            width = icon.getWidth();
            // Example: a 200 px icon with 150 px available gives overflow 50 and width 150, so
            // xOffset can range from -50 to 0.
            if (width > availableWidth) {
                overflow = width - availableWidth;
                width = availableWidth;
                overflowMode = 3;
            }
        } else if (text != null) {
            // A null font left by setStyle falls back to the default font here, before it is
            // measured.
            if (font == null)
                font = Font.getDefaultFont();
            height = font.getHeight();
            width = font.stringWidth(text);
        } else {
            height = 0;
            width = 0;
        }
        if (fixedHeight != -1)
            height = fixedHeight;
    }

    protected String getTypeName() {
        return "img";
    }

    public void setStyle(Attributes theme, boolean force) {
        super.setStyle(theme, force);
        if (force) {
            textColor = theme.getColor();
            // calcSize falls back to the default font when this is null
            this.font = theme.getFont();
        }
    }

    protected boolean keyPressed(int keyCode, int gameAction) {
        if (overflow != 0) {
            // The right game action is ignored when it comes from key 6; each press moves 10 px
            // and is clamped at -overflow. Example: overflow 25 moves xOffset 0, -10, -20, -25,
            // and further presses go to the superclass.
            if (gameAction == Canvas.RIGHT && keyCode != Canvas.KEY_NUM6 && xOffset + overflow > 0) {
                int r = xOffset - 10;
                if (r + overflow < 0)
                    r = -overflow;
                xOffset = r;
                return true;
            }
            // Left scrolling mirrors the right case and clamps at 0.
            if (gameAction == Canvas.LEFT && keyCode != Canvas.KEY_NUM4 && xOffset < 0) {
                int r = xOffset + 10;
                if (r > 0)
                    r = 0;
                xOffset = r;
                return true;
            }
        }
        return super.keyPressed(keyCode, gameAction);
    }

    protected boolean pointerDragged(int px, int py) {
        if (overflow != 0 && contains(px, py)) {
            // The offset moves by how far px lies left of the item's half width. Example: width
            // 100, px 70, xOffset 0 gives r = -20, kept because it lies within -overflow and 0.
            int r = xOffset + ((width >> 1) - px);
            if (r + overflow < 0) {
                r = -overflow;
            } else if (r > 0) {
                r = 0;
            }
            // The drag counts as handled only when the offset actually changes; otherwise the
            // superclass gets it.
            if (r != xOffset) {
                xOffset = r;
                return true;
            }
        }
        return super.pointerDragged(px, py);
    }
}
