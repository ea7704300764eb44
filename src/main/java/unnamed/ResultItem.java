/*
 * A result entry: a short code, its text, optional extra lines and a finished flag, plus a list
 * index that is set separately.
 */
package unnamed;

public class ResultItem {

	/**
	 * Package-visible, so code in this package can set it without calling setIndex.
	 */
	int index;
	private short code;
	private String text;
	private boolean finished = false;
	private String[] extras;

	/**
	 * extras may be null. The two-argument constructor passes null and false.
	 */
	public ResultItem(short code, String text, String[] extras, boolean finished) {
		this.code = code;
		this.text = text;
		this.extras = extras;
		this.finished = finished;
	}

	public ResultItem(short code, String text) {
		this(code, text, null, false);
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setExtras(String[] extras) {
		this.extras = extras;
	}

	public void markFinished() {
		finished = true;
	}

	public boolean isFinished() {
		return finished;
	}

	public int getIndex() {
		return index;
	}

	public short getCode() {
		return code;
	}

	public String getText() {
		return text;
	}

	public String[] getExtras() {
		return extras;
	}

}
