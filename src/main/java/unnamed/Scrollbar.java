/*
 * Vertical scrollbar drawn as a filled thumb whose size and place follow a scrolled view. update
 * is called with the viewport and content sizes and the current scroll offset; it stores them,
 * sizes the bar and computes thumbTop and thumbHeight, which paintContent then draws. Pointer
 * handlers use the stored sizes: a tap off the thumb pages the scrollTarget by half a viewport,
 * and a drag maps the touch position to an absolute scroll offset.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class Scrollbar extends FocusTarget {
    protected int color;
    protected CssLength scrollModel;
    protected boolean extendedTouchArea;
    protected int thumbTop;
    protected int thumbHeight;
    protected int minThumbSize;
    protected int lastPosition;
    protected boolean visible;
    protected boolean dragged;
    /**
     * position holds the visibleSize and range the totalSize last passed to update; the pointer
     * methods treat range <= position as nothing to scroll.
     */
    private int position;
    private int range;
    private boolean dragging;
    protected boolean pointerCaptured;

    public Scrollbar() {
        extendedTouchArea = true;
        minThumbSize = 1;
    }

    public Scrollbar(final Attributes attributes) {
        super(attributes);
        extendedTouchArea = true;
        minThumbSize = 1;
    }

    /**
     * Example: visibleSize 100, totalSize 400 and scrollOffset -200 give thumbStart 200*100/400 =
     * 50 and thumbLength 100*100/400 = 25. Returns the bar width so the caller can reserve it, or
     * 0 when all content fits.
     */
    public int update(final int x, final int visibleSize, final int totalSize, final int scrollOffset, final int y, final int left, final int top, final int bottom) {
        this.range = totalSize;
        this.position = visibleSize;
        if (visibleSize < totalSize && totalSize != 0) {
            final int previousTop = this.thumbTop;
            final int previousHeight = this.thumbHeight;
            this.visible = true;
            this.lastPosition = visibleSize;
            int thumbStart = -scrollOffset * visibleSize / totalSize;
            int thumbLength = visibleSize * visibleSize / totalSize;
            // A positive scrollOffset makes thumbStart negative; the thumb then shortens by that
            // amount and starts at 0, so offset 20 gives start -5 and length 25 - 5 = 20.
            if (thumbStart < 0) {
                thumbLength += thumbStart;
                thumbStart = 0;
            }
            this.thumbTop = thumbStart;
            // The bar is resized only when not yet sized or when its height differs from the
            // viewport.
            if (!this.sized || this.lastPosition != this.height) {
                this.resize(x, x, visibleSize);
            }
            this.height = this.lastPosition;
            if (thumbLength < this.minThumbSize) {
                thumbLength = this.minThumbSize;
            }
            else if (thumbLength < 0) {
                thumbLength = 0;
            }
            this.thumbHeight = thumbLength;
            return this.width;
        }
        this.visible = false;
        return 0;
    }

    public void reset() {
    }

    /**
     * Width comes from the style length resolved against the available width, or 2 pixels without
     * one; height is the viewport minus margins, paddings and borders.
     */
    @Override
    protected void layoutContent(final int x, final int width, final int height) {
        if (this.scrollModel != null) {
            this.contentWidth = this.scrollModel.resolve(width);
        }
        else {
            this.contentWidth = 2;
        }
        this.contentHeight = this.lastPosition - (this.marginTop + this.marginBottom + this.paddingTop + this.paddingBottom + this.getBorderTop() + this.getBorderBottom());
    }

    @Override
    public void paint(final int x, final int y, final int left, final int right, final Graphics graphics) {
        if (!this.visible) {
            return;
        }
        super.paint(x, y, left, right, graphics);
    }

    /**
     * When the thumb reaches past the content height, drawing is clipped to the content area and
     * the saved clip is restored afterwards.
     */
    @Override
    protected void paintContent(final int x, final int y, final int width, final int height, final Graphics graphics) {
        boolean clipped = false;
        int clipX = 0;
        int clipY = 0;
        int clipWidth = 0;
        int clipHeight = 0;
        if (this.thumbTop + this.thumbHeight > this.contentHeight) {
            clipped = true;
            clipX = graphics.getClipX();
            clipY = graphics.getClipY();
            clipWidth = graphics.getClipWidth();
            clipHeight = graphics.getClipHeight();
            graphics.clipRect(clipX, y, clipWidth, this.contentHeight);
        }
        graphics.setColor(this.color);
        graphics.fillRect(x, y + this.thumbTop, this.contentWidth, this.thumbHeight);
        if (clipped) {
            graphics.setClip(clipX, clipY, clipWidth, clipHeight);
        }
    }

    @Override
    protected String getTypeName() {
        return "scrollbar";
    }

    /**
     * Each attribute overrides only when present, so an unset one keeps the earlier value.
     */
    @Override
    public void applyStyle(final Attributes attributes) {
        super.applyStyle(attributes);
        final CssLength scrollModel = (CssLength)attributes.getObject(119);
        if (scrollModel != null) {
            this.scrollModel = scrollModel;
        }
        final Integer integer = attributes.getInteger(120);
        if (integer != null) {
            this.color = integer.intValue();
        }
    }

    /**
     * Accepts a press only when there is something to scroll and y lies between 0 and the viewport
     * height. Negative x is accepted down to minus the bar width, unless the touch area is not
     * extended while the bar is visible.
     */
    @Override
    protected boolean pointerPressed(int x, int y) {
        this.pointerCaptured = false;
        this.dragging = false;
        if (this.range <= this.position || y < 0 || y > this.position) {
            return false;
        }
        if (x < 0 && ((!this.extendedTouchArea && this.visible) || x < -this.width)) {
            return false;
        }
        this.pointerCaptured = true;
        return true;
    }

    /**
     * A release after a drag is consumed without paging; a tap on the thumb itself gives step 0
     * and is not consumed.
     */
    @Override
    protected boolean pointerReleased(final int x, final int y) {
        if (this.range <= this.position) {
            return false;
        }
        if (this.pointerCaptured) {
            if (this.dragging) {
                return true;
            }
            // a tap above or below the thumb pages by half a viewport
            int step = 0;
            // Scroll offsets grow negative as content moves up, so a tap above the thumb scrolls
            // by a positive step.
            if (y < this.thumbTop) {
                step = this.scrollTarget.viewportHeight / 2;
            }
            else if (y > this.thumbTop + this.thumbHeight) {
                step = -(this.scrollTarget.viewportHeight / 2);
            }
            if (step != 0) {
                this.scrollTarget.scrollBy(step);
                return true;
            }
        }
        return false;
    }

    /**
     * Example: range 400, position 100 and y 50 give offset 200, clamped to 0..300, and the view
     * scrolls to -200. By the formula in update, the thumb top then lands at y.
     */
    @Override
    protected boolean pointerDragged(final int x, final int y) {
        this.dragging = false;
        if (this.range <= this.position) {
            return false;
        }
        if (this.pointerCaptured) {
            final int offset = y * this.range / this.position;
            int clampedOffset;
            if (offset < 0) {
                clampedOffset = 0;
            }
            else {
                clampedOffset = offset;
                if (offset > this.range - this.position) {
                    clampedOffset = this.range - this.position;
                }
            }
            this.scrollTarget.setScrollOffset(-clampedOffset, false);
            this.dragging = true;
            return true;
        }
        return false;
    }
}
