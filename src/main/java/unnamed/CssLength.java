/*
 * A length that is either a fixed pixel count or a percentage of the space it is resolved against.
 * A fractional percentage is held as an integer value plus a power-of-ten divisor. When a text
 * spec is held in rawSpec, resolve and isPercentage parse it on first use and then clear it, so
 * each later call skips parsing.
 */
package unnamed;

public class CssLength {

	private int value;
	private boolean isPercent;
	private int divisor;
	private String rawSpec;

	public CssLength(int px) {
		this(px, false);
	}

	public CssLength(int value, boolean percent) {
		this.value = value;
		this.isPercent = percent;
		this.divisor = 1;
	}

	public int resolve(int availableSpace) {
		if (rawSpec != null) parseSpec();
		if (this.isPercent) {
			// "12.5%" gives value 125 and divisor 10; resolved against 200 that is 200 * 125 / (10
			// * 100) = 25.
			return (availableSpace * value) / (divisor * 100);
		} else {
			return value;
		}
	}

	public boolean isPercentage() {
		if (rawSpec != null) parseSpec();
		return isPercent;
	}

	private void parseSpec() {
		String input = rawSpec;
		int len = input.length();
		// Digits before the percent sign are collected, and the divisor grows by ten per digit
		// after the dot. A second dot or any other character ends the scan.
		if (input.charAt(len - 1) == '%') {
			StringBuffer buffer = new StringBuffer(len);
			boolean isInteger = true;
			int divisor = 1;
			int k = 0;
			while (k < len - 1) {
				char c = input.charAt(k);
				if (c == '.') {
					if (! isInteger) break;
					isInteger = false;
				} else if (Character.isDigit(c)) {
					buffer.append(c);
					if (! isInteger) {
						divisor *= 10;
					}
				} else {
					break;
				}
				k++;
			}
			this.isPercent = true;
			this.divisor = divisor;
			this.value = Integer.parseInt(buffer.toString());
			this.rawSpec = null;
		} else if (input.endsWith("em")) {
			// em units are not supported
		} else {
			if (input.endsWith("px")) {
				input = input.substring(0, len - 2).trim();
			}
			/* support "unit-less" specifier */
			try {
				value = Integer.parseInt(input);
			} catch (NumberFormatException e) {
				// When the plain parse fails, leading digits are taken instead, so "10pt" gives
				// 10.
				StringBuffer buffer = new StringBuffer(len);
				int i = 0;
				while (i < len - 1) {
					char c = input.charAt(i);
					if (! Character.isDigit(c)) break;
					buffer.append(c);
					i++;
				}
				value = Integer.parseInt(buffer.toString());
			}
			this.isPercent = false;
			this.divisor = 1;
			this.rawSpec = null;
		}
	}

}
