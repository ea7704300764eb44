package unnamed;

/**
 * Progress item; a maximum of -1 with value 2 is an indefinite, continuously running one. Its
 * style's view (such as SpinnerItem) draws it.
 */
public class Gauge extends FocusTarget {
    private int maxValue;
    private int value;

    public Gauge(String label, boolean interactive, int maxValue, int value, Attributes style) {
        // Layout 3 centres the gauge in its row.
        super(label, 3, 0, style);
        this.maxValue = maxValue;
        this.value = value;
    }

    protected String getTypeName() {
        return "gauge";
    }

    public int getMaxValue() {
        return this.maxValue;
    }

    public int getValue() {
        return this.value;
    }

    public void update(long time, Animator animator) {
        // Animation runs through the style's view. Without a view, nothing advances.
        this.updateContent(time, animator);
    }
}
