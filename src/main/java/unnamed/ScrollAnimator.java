/*
 * A container layout that slides its items up into place. A reset or a pending layout sets offset
 * to totalHeight and records the start time. Each updateContent then moves offset toward 0 and
 * invalidates the uncovered area until offset reaches 0. Painting draws items shifted down by the
 * current offset inside a reduced clip.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class ScrollAnimator extends ContainerLayout {

	private boolean finished;
	private int offset;
	private int minStep = 2;
	private int maxStep = -1;
	private int durationMillis = 1600;
	private long startTime;

	public void updateContent(long millis, Animator anim) {
		super.updateContent(millis, anim);
		if (! finished) {
			// Each frame moves the offset toward 0; totalHeight is passed as the full distance for the
			// time-based limit.
			int currentOffset = computeStep(offset, 0, millis, totalHeight);
			// The invalidated region runs from the new offset down, with two pixels added on every
			// side.
			owner.invalidate(anim, -2, currentOffset - 2, owner.getWidth() + 4, owner.getHeight() - currentOffset + 4);
			offset = currentOffset;
			if (currentOffset == 0) {
				finished = true;
			}
		}
	}

	// Moves offset toward target, never slower than a linear run over durationMillis.
	protected int computeStep(int offset, int target, long millis, int measure) {
		// Trace for offset 90 and target 0: the step is max(2, 30) = 30, so offset becomes 60. At
		// 800 of 1600 ms with a measure of 90, the linear position is 45, so the result is 45.
		// Past 1600 ms the target is returned outright.
		boolean backward = ((offset > 0) || (target > 0));
		int step;
		if (backward) {
			step = Math.max(minStep, offset / 3);
		} else {
			step = Math.max(minStep, (-offset) / 3);
		}
		if ((maxStep != -1) && (step > maxStep)) {
			step = maxStep;
		}
		boolean ahead = (target < offset);
		if (ahead) {
			step = Math.max(target, offset - step);
		} else {
			step = Math.min(target, offset + step);
		}
		if (durationMillis != -1) {
			long elapsed = millis - startTime;
			if (elapsed > durationMillis) return target;
			int baseOffset = (int) ((elapsed * measure) / durationMillis);
			if (ahead) {
				int deltaOffset = measure - baseOffset;
				step = Math.min(step, deltaOffset);
			} else {
				int deltaOffset = baseOffset - measure;
				step = Math.max(step, deltaOffset);
			}
		}
		return step;
	}

	protected void resetAnimation() {
		offset = totalHeight;
		pending = false;
		finished = false;
		startTime = System.currentTimeMillis();
	}

	public void reset() {
		super.reset();
		// With a totalHeight of 0 there is nothing to slide, so no animation is started.
		if (totalHeight != 0) {
			resetAnimation();
		}
	}

	protected void layout(FocusTarget container, int firstLineWidth, int availWidth, int availHeight) {
		super.layout(container, firstLineWidth, availWidth, availHeight);
		if (pending) {
			resetAnimation();
		}
	}

	protected void paintItems(ItemContainer container, FocusTarget[] items, 
        int left, int top, int bottom, int right, int clipX, int clipY, 
        int clipWidth, int clipHeight, Graphics g) {
		boolean shift = (offset != 0);
		if (shift) {
			// The two clipRect calls intersect, narrowing the clip to the shifted area. setClip
			// below restores the caller's clip.
			g.clipRect(left - 1, top - 1, right - bottom + 2, totalHeight + 2);
			top += offset;
			g.clipRect(clipX, top - 2, clipWidth, totalHeight - offset + 4);
		}
		super.paintItems(container, items, left, top, bottom, right, clipX, clipY, clipWidth, clipHeight, g);
		if (shift) {
			g.setClip(clipX, clipY, clipWidth, clipHeight);
		}
	}

	public void paintContent(FocusTarget parent, int x, int y, int width, int height, Graphics g) {
		int baseOffset = offset;
		// The content origin moves down by offset and its height shrinks by the same amount.
		super.paintContent(parent, x, y + baseOffset, width, height - baseOffset, g);
	}

	protected void applyStyle(Attributes attrs) {
		super.applyStyle(attrs);
	}

}
