package unnamed;

/**
 * An item laid out in rows: a title box, the block's own rows, a footer box and a scroll bar.
 */
public class Block extends FocusTarget {
    protected FocusTarget titleBox = new TextItem(null, null);
    protected FocusTarget footerBox = new TextItem(null, null);
    protected Scrollbar scrollBar = new Scrollbar();
    protected FocusTarget labelItem;
    protected int visibleCount;
    protected boolean locked;

    public Block(Page page, Attributes style) {
        super(style);
        this.screen = page;
    }

    protected void layoutContent(int firstLineWidth, int availWidth, int availHeight) {
        this.layoutChildren(firstLineWidth, availWidth, availHeight);
    }

    /**
     * Does nothing here, so a Block lays out no rows of its own unless a subclass overrides this.
     */
    protected void layoutChildren(int firstLineWidth, int availWidth, int availHeight) {
    }

    public void refreshLayout() {
        this.relayout(true);
    }

    /**
     * Every row counts as visible unless a subclass says otherwise.
     */
    protected boolean isIndexVisible(int index) {
        return true;
    }
}
