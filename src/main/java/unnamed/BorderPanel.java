/*
 * Arranges up to four edge slots (left, right, top, bottom) around the inherited center slot, and
 * routes layout, painting, focus and pointer input among them. Region codes 1, 4, 8, 16 and 32
 * pick the center, left, right, top and bottom slots; edge slots are created on first use and set
 * back to null by removeSlot. layoutChildren measures the edges and stores the leftover center
 * rectangle in contentX, contentY, contentWidth and contentHeight, and paintSlots reads those
 * values to place the slots, so layout has to run before painting. The focus field records which
 * slot holds focus and is reassigned only in focusSlotAt. Press, drag and release try the focused
 * slot first, then the center, top, bottom, left and right slots.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class BorderPanel extends Panel
{
	
	/**
	 * Each edge slot is null until setSlotStyled creates it for its region, and removeSlot sets it
	 * back to null, so every use below checks for null first.
	 */
	protected Slot rightSlot;
	protected Slot bottomSlot;
	protected Slot topSlot;
	protected Slot leftSlot;
	
	/**
	 * height, centerSize, originY and originX are cached from the h, w, y and x arguments of
	 * layoutChildren, and paintSlots reads them later; centerSize holds the full layout width.
	 */
	private int height;
	private int centerSize;
	/**
	 * Set in layoutChildren from style bit 8192 of the side slot; paintSlots paints that slot's
	 * background and border only while the flag is true.
	 */
	private boolean leftBorder;
	private boolean rightBorder;
	private int originY;
	private int originX;
	
	/**
	 * Field initializers run after the Panel constructor, so this reads the centerSlot that the
	 * constructor has already assigned.
	 */
	protected  Slot focus = centerSlot;
	
	/**
	 * Set to true by focusSlotAt for a non-center slot when keepCurrent is true. While it is true,
	 * getFocusTarget reports the center content, handleTouch defers to the superclass, and the
	 * press, drag and release handlers do not refocus the slot that was hit.
	 */
	private boolean focusLocked;
	public BorderPanel(String id) {
		this(id, null);
	}
    public BorderPanel(String id, Attributes attrs) {
        super(id, attrs);
        centerSlot.visible = false;
    }
    /**
     * Unknown codes fall through to the center slot. For example, clearSlot(2) hides the center,
     * and removeSlot(2) then returns false.
     */
    private Slot slotFor(int region) {
        switch (region) {
            default:
            case 1:  return centerSlot;
            case 4:  return leftSlot;
            case 8:  return rightSlot;
            case 16: return topSlot;
            case 32: return bottomSlot;
        }
    }
    /**
     * Top and bottom are tested first and only against py, so they take the corners across the
     * full width; left and right are tested only against px. The center is hit-tested in its own
     * local coordinates, and the method returns null when no slot matches.
     */
    public Slot slotAt(int px, int py) {
        if (topSlot != null && py < topSlot.y + topSlot.height)    return topSlot;
        if (bottomSlot != null && py > bottomSlot.y)    return bottomSlot;
        if (leftSlot != null && px < leftSlot.x + leftSlot.width)      return leftSlot;
        if (rightSlot != null && px > rightSlot.x)      return rightSlot;
        if (centerSlot.containsPoint(px - centerSlot.x, py - centerSlot.y)) return centerSlot;
        return null;
    }
    /**
     * Same walk as focusChainAnimated with animation off, so the root slot is focused first.
     */
    public void focusChain(FocusTarget start, boolean force) {
        focusChainAnimated(start, force, false);
    }
    /**
     * Walks from start up to the root, collecting the targets that can take focus, then refocuses
     * them top-down so each one becomes focused inside its parent slot.
     */
    public void focusChainAnimated(FocusTarget start, boolean force, boolean animate) {
        // A hidden start ends the walk before any focus changes.
        if (start.hidden) return;
        // If start is already its parent's focused child, the walk starts one level up, so start
        // itself is not refocused inside its parent.
        if (start.parent != null && start.parent.focusedChild == start) start = start.parent;
        ObjectList chain = new ObjectList();
        FocusTarget t = start;
        // Collects the targets bottom-up; the loop stops at the target that has no parent, which t
        // then holds as the root. With force set, every target is collected whether or not it can
        // focus.
        while (t.parent != null) {
            if (force || t.canFocus()) chain.add(t);
            t = t.parent;
        }
        Slot settled = null;
        int settledIndex = 0;
        // Without animation, the root slot gets focus first. Its focus index is saved because
        // refocusing the chain below may change it, and it is restored at the end.
        if (!animate && t != focus && t instanceof Slot) {
            settled = (Slot) t;
            settledIndex = settled.getFocusIndex();
            focusSlotAt(settled, focusLocked, 0);
        }
        // Iterates the chain from its root end down, so each level is focused before its child; t
        // always holds the level above the current child.
        for (int i = chain.size(); --i >= 0;) {
            FocusTarget child = (FocusTarget) chain.get(i);
            if (!child.hidden && t instanceof Slot) {
                Slot slot = (Slot) t;
                slot.focusChild(slot.indexOfChild(child), child, 0, force);
            }
            t = child;
        }
        // Puts back the root slot's focus index that was saved before the walk.
        if (settled != null) settled.setFocusIndex(settledIndex, false);
    }
    /**
     * removeSlot also moves focus back to the center when the removed slot held it.
     */
    public void clearSlot(int region) {
        Slot slot = slotFor(region);
        if (slot != null) {
            slot.hide();
            removeSlot(region);
        }
    }
    public void setSlot(int region, FocusTarget content) {
        setSlotStyled(region, content, null);
    }
    /**
     * Returns false for any code other than 4, 8, 16 or 32, and for an edge slot that is absent;
     * the center can never be removed here.
     */
    public boolean removeSlot(int region) {
        Slot slot;
        switch (region) {
            default: return false;
            case 8:  slot = rightSlot;  rightSlot = null;  break;
            case 32: slot = bottomSlot; bottomSlot = null; break;
            case 4:  slot = leftSlot;   leftSlot = null;   break;
            case 16: slot = topSlot;    topSlot = null;    break;
        }
        if (slot == null) return false;
        // Focus moves to the center before detaching, so focus does not stay on the detached slot.
        if (slot == focus) selectSlot(centerSlot);
        slot.detach();
        invalidate();
        return true;
    }
    /**
     * The style is applied to the content before placement, including on the default path, which
     * passes the same style on to addChildStyled. Any code other than 4, 8, 16 or 32 adds the
     * content as a center child. An existing edge slot is reused and only its content is replaced.
     */
    public void setSlotStyled(int region, FocusTarget content, Attributes style) {
        if (style != null) {
            content.applyStyle(style);
        }
        Slot slot;
        switch (region) {
            case 4:
                if (leftSlot == null) leftSlot = new Slot(false, StyleRegistry.defaultStyle);
                slot = leftSlot;
                break;
            case 8:
                if (rightSlot == null) rightSlot = new Slot(false, StyleRegistry.defaultStyle);
                slot = rightSlot;
                break;
            case 16:
                if (topSlot == null) topSlot = new Slot(false, StyleRegistry.defaultStyle);
                slot = topSlot;
                break;
            case 32:
                if (bottomSlot == null) bottomSlot = new Slot(false, StyleRegistry.defaultStyle);
                slot = bottomSlot;
                break;
            default:
                super.addChildStyled(content, style);
                return;
        }
        slot.owner = this;
        slot.visible = false;
        slot.setContent(content);
        if (needsLayout()) {
            invalidate();
        }
    }
    /**
     * Example: x=0, y=0, w=240, h=320, with left 40, right 30, top 20 and bottom 25 wide or high.
     * This gives l=40, r=240-40-30=170, t=20 and b=320-20-25=275. Note that r and b are the width
     * and height of the center area, not its right and bottom edges. The sides are offered half
     * the width, and top and bottom the full width.
     */
    protected void layoutChildren(int x, int y, int w, int h, Slot fallback) {
        originX = x;
        originY = y;
        centerSize = w;
        height = h;
        int l = x;
        int t = y;
        int r = w;
        int b = h;
        if (leftSlot != null) {
            leftBorder = (leftSlot.attributes.style & 8192) == 8192;
            if (leftBorder) leftSlot.applyAttributes(leftSlot.attributes, true);
            int lw = leftSlot.measureWidth(w / 2, w / 2, h);
            l = x + lw;
            r = w - lw;
        }
        if (rightSlot != null) {
            rightBorder = (rightSlot.attributes.style & 8192) == 8192;
            if (rightBorder) rightSlot.applyAttributes(rightSlot.attributes, true);
            int rw = rightSlot.measureWidth(centerSize / 2, centerSize / 2, height);
            r -= rw;
        }
        if (topSlot != null) {
            int lh = topSlot.measureHeight(centerSize, centerSize, height);
            t = y + lh;
            b = h - lh;
        }
        if (bottomSlot != null) {
        	int rh = bottomSlot.measureHeight(centerSize, centerSize, height);
            b -= rh;
        }
        contentX = l;
        contentY = t;
        contentWidth = r;
        contentHeight = b;
        // When the panel is scrolled back (negative offset) and the fallback's content would end
        // above the area's bottom, the fallback is scrolled by the shortfall. For example,
        // scroll=-100, n=300 and b=275: 200 < 275, so the call is fallback.scroll(-25).
        int scroll = getScrollOffset();
        if (fallback != null && scroll < 0) {
            int n = fallback.getContentHeight();
            if (scroll + n < b) fallback.scroll(-(n - b));
        }
    }
    /**
     * Paint order decides overlap. A focused center is painted last, on top of the edges;
     * otherwise it is painted first, beneath them. The slot x and y values written here are what
     * slotAt and the pointer handlers subtract, so hit-testing uses the positions from the last
     * paint.
     */
    protected void paintSlots(Graphics g) {
        boolean centerFront = focus == centerSlot;
        if (!centerFront) {
        	super.paintSlots(g);
        }       
        if (leftSlot != null) {
            Attributes a = leftSlot.attributes;
            if (leftBorder) {
                if (a.background != null) {
                	a.background.paint(a.getPaddingTop(screenWidth), a.getPaddingBottom(screenHeight), leftSlot.innerWidth, (height - a.getPaddingBottom(screenHeight)) - a.getPaddingLeft(screenHeight), g);
                }
                if (a.border != null) {
                    a.border.paint(a.getPaddingTop(screenWidth), a.getPaddingBottom(screenHeight), leftSlot.innerWidth, (height - a.getPaddingBottom(screenHeight)) - a.getPaddingLeft(screenHeight), g);
                }
            }
            int y = originY;
            // Style bits 48 (16 and 32 together) center the slot vertically, and 32 alone aligns
            // it to the bottom. For example, with height 320, padding 10 and slot height 100:
            // centered gives originY+105, and bottom gives originY+210.
            if ((a.style & 48) == 48) y += (((height - a.getPaddingLeft(screenHeight)) - leftSlot.height) / 2);
            else if ((a.style & 32) == 32) y += ((height - a.getPaddingLeft(screenHeight)) - leftSlot.height);
            leftSlot.x = 0;
            leftSlot.y = y;
            leftSlot.paint(0, y, 0, contentWidth, g);
        }
        if (rightSlot != null) {
            Attributes a = rightSlot.attributes;
            if (rightBorder) {
                int lw = (leftSlot != null) ? leftSlot.getWidth() : 0;
                if (a.background != null) {
                    a.background.paint((contentX + contentWidth) + a.getPaddingTop(screenWidth), a.getPaddingBottom(screenHeight), lw, (height - a.getPaddingBottom(screenHeight)) - a.getPaddingLeft(screenHeight), g);

                }
                if (a.border != null) {
                    a.border.paint((contentX + contentWidth) + a.getPaddingTop(screenWidth), a.getPaddingBottom(screenHeight), lw, (height - a.getPaddingBottom(screenHeight)) - a.getPaddingLeft(screenHeight), g);
                }
            }
            int sy = originY;
            if ((a.style & 48) == 48) sy += (((height - a.getPaddingLeft(screenHeight)) - rightSlot.height) / 2);
            else if ((a.style & 32) == 32) sy += ((height - a.getPaddingLeft(screenHeight)) - rightSlot.height);
            // The right slot starts at the right edge of the center area computed by
            // layoutChildren.
            rightSlot.x = contentX + contentWidth;
            rightSlot.y = sy;
            rightSlot.paint(contentX + contentWidth, sy, contentX + contentWidth, screenWidth, g);
        }
        if (topSlot != null) {
        	// Top and bottom span the full layout width from originX; the bottom slot sits
        	// directly under the center area.
        	topSlot.x = originX;
        	topSlot.y = originY;
            int cy = originY;
            topSlot.paint(originX, cy, originX, originX + centerSize, g);
        }
        if (bottomSlot != null) {
        	bottomSlot.x = originX;
        	bottomSlot.y = contentY + contentHeight;
            int cy = contentY + contentHeight;
            bottomSlot.paint(originX, cy, originX, originX + centerSize, g);
        }
        if (centerFront) {
        	super.paintSlots(g);
        }
    }
    protected boolean handleTouch(int px, int py) {
        // The focused slot gets the input first, and a consumed event or a px for which isOutsideX
        // holds ends here. Otherwise py is passed on as the direction code, so only values 1, 2, 5
        // and 6 can move focus.
        boolean ok = focus.handleInput(px, py);
        if (ok || isOutsideX(px)) return ok;
        if (focusLocked) return super.handleTouch(px, py);
        Slot next = findFocusTarget(py);
        if (next == null) return false;
        focusSlotAt(next, false, py);
        return true;
    }
    /**
     * Codes 6, 1, 2 and 5 select the down, up, left and right orders in pickSlot. From the center,
     * the result is the first focusable edge in that order; for example, 6 tries bottom, then
     * left, right and top. From an edge slot, moving back toward the center returns the center
     * when its focusMode is nonzero; otherwise the result is null.
     */
    Slot findFocusTarget(int direction) {
        Slot picked = null;
        if (focus == centerSlot) {
            picked = pickSlot(direction,
                    new Slot[] { bottomSlot, leftSlot, rightSlot, topSlot },
                    new Slot[] { topSlot, leftSlot, rightSlot, bottomSlot },
                    new Slot[] { leftSlot, topSlot, bottomSlot, rightSlot },
                    new Slot[] { rightSlot, topSlot, bottomSlot, leftSlot });
        }
        if (centerSlot.focusMode != 0) {
            if ((direction == 1 && focus == bottomSlot)
                    || (direction == 6 && focus == topSlot)
                    || (direction == 2 && focus == rightSlot)
                    || (direction == 5 && focus == leftSlot)) {
                picked = centerSlot;
            }
        }
        return picked;
    }
    /**
     * Returns the first non-null slot whose focusMode is nonzero, or null for an unknown code or
     * when no slot qualifies.
     */
    Slot pickSlot(int direction, Slot[] downOrder, Slot[] upOrder, Slot[] leftOrder, Slot[] rightOrder) {
        Slot[] order;
        switch (direction) {
            default: return null;
            case 6: order = downOrder; break;
            case 1: order = upOrder; break;
            case 2: order = leftOrder; break;
            case 5: order = rightOrder; break;
        }
        for (int i = 0; i < order.length; i++) {
            Slot slot = order[i];
            if (slot != null && slot.focusMode != 0) return slot;
        }
        return null;
    }
    protected boolean hitTestFocus(int px, int py) {
        return focus.hitTest(px, py) || super.hitTestFocus(px, py);
    }
    protected boolean hitTestSlots(int px, int py) {
        return focus.hitTestBounds(px, py) || super.hitTestSlots(px, py);
    }
    /**
     * Only an edge slot gets a key before the superclass; keys for a focused center go straight to
     * super.
     */
    protected boolean dispatchKey(MenuCommand event) {
        if (focus != centerSlot && focus != null && focus.dispatchKey(event)) return true;
        return super.dispatchKey(event);
    }
    public FocusTarget getFocusTarget() {
        if (focusLocked || focus == null) return centerSlot.content;
        return focus.content;
    }
    private void selectSlot(Slot slot) {
        focusSlot(slot, false);
    }
    /**
     * Leaving an edge slot, the direction points back toward the center: bottom 1, top 6, left 5,
     * right 2. Leaving the center, it points toward the target: bottom 6, top 1, left 2, otherwise
     * 5. For example, moving from top to the center uses 6. The direction stays 0 when the
     * target's focusMode is 0.
     */
    protected void focusSlot(Slot slot, boolean keepCurrent) {
        int direction = 0;
        if (slot.focusMode != 0) {
            if (focus == bottomSlot)      direction = 1;
            else if (focus == topSlot)    direction = 6;
            else if (focus == leftSlot)   direction = 5;
            else if (focus == rightSlot)  direction = 2;
            else if (slot == bottomSlot)  direction = 6;
            else if (slot == topSlot)     direction = 1;
            else if (slot == leftSlot)    direction = 2;
            else                         direction = 5;
        }
        focusSlotAt(slot, keepCurrent, direction);
    }
    protected void focusSlotAt(Slot slot, boolean keepCurrent, int direction) {
        if (slot == null || slot == focus) return;
        // Without keepCurrent, the slot losing focus has its attributes reset; the focused style
        // is applied only to a slot whose focusMode is nonzero.
        if (!keepCurrent) focus.resetAttributes(focus.attributes);
        if (slot.focusMode != 0) slot.setStateStyle(StyleRegistry.focusedStyle, direction);
        focus = slot;
        if (slot == centerSlot) {
            int w = contentWidth;
            int h = contentHeight;
            // A center taller than the content area is re-measured at the width minus
            // getSplitOffset. If it then fits, it is laid out at the full width. For example,
            // width 170, offset 10 and h 275: it is measured at 160, and if the result is at most
            // 275 it is laid out at 170.
            if (slot.height > h) {
                int cs = w - getSplitOffset();
                if (slot.measureHeight(cs, cs, h) <= h) {
                    cs += getSplitOffset();
                    slot.layout(cs, cs, h);
                }
            }
            attachTo(slot);
        }
        if (keepCurrent && slot != centerSlot) {
            focusLocked = true;
        }
        if (listener != null) {
            listener.focusChanged(this);
        }
    }
    /**
     * A touched slot other than the focused one is selected and pressed first, even while
     * focusLocked is true. ft keeps the earlier focus, so if that press fails the old focused slot
     * is tried next, then center, top, bottom, left and right. Coordinates are made local using
     * the x and y values from paintSlots.
     */
    protected boolean pressSlot(int px, int py) {
        Slot tp = slotAt(px, py);
        Slot ft = focus;
        if (tp != null && tp != ft && tp.canFocus()) {
            selectSlot(tp);
            if (tp.press(px - tp.x, py - tp.y)) return true;
        }
        Slot hit = null;
        if (ft != null && ft.press(px - ft.x, py - ft.y)) {
            hit = ft;
        } else if (ft != centerSlot && centerSlot.press(px - centerSlot.x, py - centerSlot.y)) {
            hit = centerSlot;
        } else if (topSlot != null && topSlot != ft && topSlot.press(px - topSlot.x, py - topSlot.y)) {
            hit = topSlot;
        } else if (bottomSlot != null && bottomSlot != ft && bottomSlot.press(px - bottomSlot.x, py - bottomSlot.y)) {
            hit = bottomSlot;
        } else if (leftSlot != null && leftSlot != ft && leftSlot.press(px - leftSlot.x, py - leftSlot.y)) {
            hit = leftSlot;
        } else if (rightSlot != null && rightSlot != ft && rightSlot.press(px - rightSlot.x, py - rightSlot.y)) {
            hit = rightSlot;
        }
        if (!focusLocked && hit != null && hit != ft) selectSlot(hit);
        return hit != null;
    }
    /**
     * Same order as pressSlot without the pre-selection, but the center is tried only when slotAt
     * places the point over it.
     */
    protected boolean dragSlot(int px, int py) {
        Slot tp = null;
        Slot ft = focus;
        if (ft != null && ft.drag(px - ft.x, py - ft.y)) {
            tp = ft;
        } else if (ft != centerSlot && slotAt(px, py) == centerSlot
                && centerSlot.drag(px - centerSlot.x, py - centerSlot.y)) {
            tp = centerSlot;
        } else if (topSlot != null && topSlot != ft && topSlot.drag(px - topSlot.x, py - topSlot.y)) {
            tp = topSlot;
        } else if (bottomSlot != null && bottomSlot != ft && bottomSlot.drag(px - bottomSlot.x, py - bottomSlot.y)) {
            tp = bottomSlot;
        } else if (leftSlot != null && leftSlot != ft && leftSlot.drag(px - leftSlot.x, py - leftSlot.y)) {
            tp = leftSlot;
        } else if (rightSlot != null && rightSlot != ft && rightSlot.drag(px - rightSlot.x, py - rightSlot.y)) {
            tp = rightSlot;
        }
        if (!focusLocked && tp != null && tp != ft) selectSlot(tp);
        return tp != null;
    }
    /**
     * Same fallback order as pressSlot, without selecting the touched slot first.
     */
    protected boolean releaseSlot(int px, int py) {
        Slot tp = null;
        Slot ft = focus;
        if (ft != null && ft.release(px - ft.x, py - ft.y)) {
            tp = ft;
        } else if (ft != centerSlot && centerSlot.release(px - centerSlot.x, py - centerSlot.y)) {
            tp = centerSlot;
        } else if (topSlot != null && topSlot != ft && topSlot.release(px - topSlot.x, py - topSlot.y)) {
            tp = topSlot;
        } else if (bottomSlot != null && bottomSlot != ft && bottomSlot.release(px - bottomSlot.x, py - bottomSlot.y)) {
            tp = bottomSlot;
        } else if (leftSlot != null && leftSlot != ft && leftSlot.release(px - leftSlot.x, py - leftSlot.y)) {
            tp = leftSlot;
        } else if (rightSlot != null && rightSlot != ft && rightSlot.release(px - rightSlot.x, py - rightSlot.y)) {
            tp = rightSlot;
        }
        if (!focusLocked && tp != null && tp != ft) selectSlot(tp);
        return tp != null;
    }
    public void updateSlots(long frameStart, Animator ticker) {
        super.updateSlots(frameStart, ticker);
        if (leftSlot != null) leftSlot.update(frameStart, ticker);
        if (rightSlot != null) rightSlot.update(frameStart, ticker);
        if (topSlot != null) topSlot.update(frameStart, ticker);
        if (bottomSlot != null) bottomSlot.update(frameStart, ticker);
    }
    /**
     * Lists only the existing edge slots, in the order top, bottom, left, right, and trimmed to
     * their count; the center is not included, and with no edges the array is empty.
     */
    protected FocusTarget[] childrenList() {
        Slot[] all = new Slot[4];
        int count = 0;
        if (topSlot != null) all[count++] = topSlot;
        if (bottomSlot != null) all[count++] = bottomSlot;
        if (leftSlot != null) all[count++] = leftSlot;
        if (rightSlot != null) all[count++] = rightSlot;
        if (count < all.length) {
            Slot[] trimmed = new Slot[count];
            System.arraycopy(all, 0, trimmed, 0, count);
            all = trimmed;
        }
        return all;
    }
    public void setStyle(Attributes style) {
        super.setStyle(style);
    }
    public void setStyleFlag(Attributes style, boolean on) {
        super.setStyleFlag(style, on);
    }
    protected void collectChildren(ObjectList list, FocusTarget target) {
        // Finds the root of target. When the root is not the center, only the center's content is
        // collected; when it is the center, only edge slots marked hidden are collected.
        FocusTarget root = target;
        while (root.parent != null) root = root.parent;
        if (root != centerSlot) {
            collectSlot(centerSlot, list);
        } else {
            if (topSlot != null && topSlot.hidden) collectSlot(topSlot, list);
            if (bottomSlot != null && bottomSlot.hidden) collectSlot(bottomSlot, list);
            if (leftSlot != null && leftSlot.hidden) collectSlot(leftSlot, list);
            if (rightSlot != null && rightSlot.hidden) collectSlot(rightSlot, list);
        }
        super.collectChildren(list, root);
    }
    private void collectSlot(Slot slot, ObjectList list) {
        FocusTarget content = slot.getContent();
        // A slot with no content adds nothing.
        if (content != null) content.collect(list);
    }
    /**
     * Every existing edge slot gets the move after the superclass, whichever slot the point lies
     * in.
     */
    public void pointerMove(int x, int y) {
        super.pointerMove(x, y);
        if (leftSlot != null) leftSlot.pointerMove(x, y);
        if (rightSlot != null) rightSlot.pointerMove(x, y);
        if (topSlot != null) topSlot.pointerMove(x, y);
        if (bottomSlot != null) bottomSlot.pointerMove(x, y);
    }
}
