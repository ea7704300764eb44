/*
 * A Block holding one content item, a TextItem by default, placed in a middle band between a title
 * box and a footer box with a scrollbar below. setContent swaps the item, links it back through
 * its container field and lays the block out again. Input goes to the content first when the block
 * is not locked and the content's flags are nonzero, and reaches Block's own handling only if the
 * content does not consume it. Painting and animation updates run Block's work first and then the
 * content's.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class ContentContainer extends Block {

	/**
	 * Default content, so setContentText works before any setContent call.
	 */
	FocusTarget content = new TextItem(null, null, StyleRegistry.textStyle);

	public ContentContainer(Page page, Attributes blockStyle) {
		super(page, blockStyle);
	}

	/**
	 * Has no effect once setContent has installed an item that is not a TextItem.
	 */
	public void setContentText(String text, Attributes textStyle) {
		if (content instanceof TextItem) {
			((TextItem) content).setContentText(text, textStyle);
		}
	}

	public void setContent(FocusTarget item, Attributes itemStyle) {
		content = item;
		item.container = this;
		if (itemStyle != null) item.applyStyle(itemStyle);
		refreshLayout();
	}

	/**
	 * Slot 2 of the block style carries a text style for the content. The label's own slot-2 style
	 * is applied after it, so where both set the same value the label's wins.
	 */
	public void applyStyle(Attributes attrs) {
		super.applyStyle(attrs);
		final Attributes textStyle = (Attributes) attrs.getObject(2);
		if (textStyle != null) content.applyStyle(textStyle);
		if (labelItem != null) {
			final Attributes labelTextStyle = (Attributes) labelItem.style.getObject(2);
			if (labelTextStyle != null) content.applyStyle(labelTextStyle);
		}
	}

	protected void layoutChildren(int start, int width, int height) {
		super.layoutChildren(start, width, height);
		FocusTarget contentItem = this.content;
		// The band height is the larger of the stored band height and the content's measure.
		// Because the result is written back to contentWidth, this method never shrinks it from
		// one layout to the next.
		final int middleHeight = Math.max(this.contentWidth, contentItem.measure(width, width, height));
		FocusTarget titleBox = this.titleBox;
		FocusTarget footerBox = this.footerBox;
		// If the band is taller than the content, the content moves inside it and both boxes stay
		// at 0. For example, a band of 40 and a baseHeight of 30 with end alignment give y = 5.
		// Otherwise the content sits at 0 and the boxes are aligned against the band instead.
		if (middleHeight > contentItem.baseHeight) {
			if (contentItem.isAlignEnd()) {
				contentItem.y = (middleHeight - contentItem.baseHeight) / 2;
			} else if (contentItem.isAlignStart()) {
				contentItem.y = middleHeight - contentItem.baseHeight;
			}
			titleBox.y = 0;
			footerBox.y = 0;
		} else {
			contentItem.y = 0;
			if (titleBox.isAlignEnd()) {
				titleBox.y = (middleHeight - titleBox.baseHeight) >> 1;
			} else if (titleBox.isAlignStart()) {
				titleBox.y = middleHeight - titleBox.baseHeight;
			} else {
				titleBox.y = 0;
			}
			if (footerBox.isAlignEnd()) {
				footerBox.y = (middleHeight - footerBox.baseHeight) >> 1;
			} else if (footerBox.isAlignStart()) {
				footerBox.y = middleHeight - footerBox.baseHeight;
			} else {
				footerBox.y = 0;
			}
		}
		this.contentWidth = middleHeight;
		// Horizontal placement uses measuredHeight as the item's extent; a width of 100 and a
		// measuredHeight of 60 when centered give x = 20.
		if (contentItem.isCentered()) {
			contentItem.x = (width - contentItem.measuredHeight) / 2;
		} else if (contentItem.isEnd()) {
			contentItem.x = width - contentItem.measuredHeight;
		} else {
			contentItem.x = 0;
		}
		
		final Scrollbar scroll = this.scrollBar;
		// The scrollbar starts below the band. For example, a height of 200, a band of 40 and a
		// baseHeight of 20 with end alignment give y = 40 + 70 = 110.
		if (scroll.isAlignEnd()) {
			scroll.y = this.contentWidth + ((height - (this.contentWidth + scroll.baseHeight)) / 2);
		} else if (scroll.isAlignStart()) {
			scroll.y = this.contentWidth + (height - (this.contentWidth + scroll.baseHeight));
		} else {
			scroll.y = this.contentWidth;
		}
		
		if (scroll.isCentered()) {
			scroll.x = (width - scroll.measuredHeight) / 2;
		} else if (scroll.isRightAligned()) {
			scroll.x = width - scroll.measuredHeight;
		} else {
			scroll.x = 0;
		}
	}

	protected void paintContent(int x, int y, int width, int height, Graphics g) {
		super.paintContent(x, y, width, height, g);
		final FocusTarget contentItem = this.content;
		final int contentXOffset = x + contentItem.x;
		final int contentYOffset = y + contentItem.y;
		// Painted after Block's content, so the item draws over it.
		contentItem.paint(contentXOffset, contentYOffset, contentXOffset, contentXOffset + contentItem.measuredHeight, g);
	}

	public void updateContent(long millis, Animator anim) {
		super.updateContent(millis, anim);
		content.updateContent(millis, anim);
	}

	protected boolean isIndexVisible(int index) {
		return (index < visibleCount);
	}

	protected boolean pointerPressed(int x, int y) {
		FocusTarget contentItem = this.content;
		boolean consumed = false;
		if (! this.locked) {
			// A content item whose flags are 0 gets no input at all; the event goes straight to
			// Block.
			if (contentItem.flags != 0) {
				consumed = contentItem.pointerPressed(x, y);
			}
		}
		if (! consumed) {
			consumed = super.pointerPressed(x, y);
		}
		return consumed;
	}

	protected boolean pointerReleased(int x, int y) {
		FocusTarget contentItem = this.content;
		boolean consumed = false;
		if (! this.locked) {
			if (contentItem.flags != 0) {
				consumed = contentItem.pointerReleased(x, y);
			}
		}
		if (! consumed) {
			consumed = super.pointerReleased(x, y);
		}
		return consumed;
	}

	protected boolean pointerDragged(int x, int y) {
		FocusTarget contentItem = this.content;
		boolean consumed = false;
		if (! this.locked) {
			if (contentItem.flags != 0) {
				consumed = contentItem.pointerDragged(x, y);
			}
		}
		if (! consumed) {
			consumed = super.pointerDragged(x, y);
		}
		return consumed;
	}

	protected boolean keyPressed(int key, int action) {
		FocusTarget contentItem = this.content;
		boolean consumed = false;
		if (! this.locked) {
			if (contentItem.flags != 0) {
				// Key events go to the content unchanged.
				consumed = contentItem.keyPressed(key, action);
			}
		}
		if (! consumed) {
			consumed = super.keyPressed(key, action);
		}
		return consumed;
	}

	protected boolean keyReleased(int key, int action) {
		FocusTarget contentItem = this.content;
		boolean consumed = false;
		if (! this.locked) {
			if (contentItem.flags != 0) {
				consumed = contentItem.keyReleased(key, action);
			}
		}
		if (! consumed) {
			consumed = super.keyReleased(key, action);
		}
		return consumed;
	}

	protected boolean pointerHover(int x, int y) {
		FocusTarget contentItem = this.content;
		boolean consumed = false;
		if (! this.locked) {
			if (contentItem.flags != 0) {
				// Unlike the other handlers, hover converts to content-relative coordinates by
				// subtracting the content's x and y.
				consumed = contentItem.pointerHover(x - contentItem.x, y - contentItem.y);
			}
		}
		if (! consumed) {
			consumed = super.pointerHover(x, y);
		}
		return consumed;
	}

}
