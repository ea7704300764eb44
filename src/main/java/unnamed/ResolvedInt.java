/*
 * Holds an int that is either used as it is or, when mapped, translated through the active
 * display's resolve. The value -1 passes through untranslated.
 */
package unnamed;

public class ResolvedInt {

	private int value;
	private boolean mapped;
	private transient Integer cachedValue;

	public ResolvedInt(int value, boolean mapped) {
		this.value = value;
		this.mapped = mapped;
	}

	/**
	 * The first resolved value is cached, so later changes to the active display are not
	 * reflected.
	 */
	public Integer getBoxedValue() {
		if (cachedValue == null)
			cachedValue = new Integer(resolveValue());
		return cachedValue;
	}

	public int resolveValue() {
		if (!mapped)
			return value;
		if (value == -1)
			return -1;
		Display2 d = StyleRegistry.activeDisplay;
		if (d == null)
			throw new IllegalStateException();
		return d.resolve(value);
	}

	public String toString() {
		// Falls back to the default Object string when no display is active.
		try {
			return Integer.toHexString(resolveValue());
		} catch (IllegalStateException e) {
			return super.toString();
		}
	}

	public ResolvedInt() {
	}

}
