/*
 * Button that flips its state's on flag on each onToggle call, ignoring the argument.
 */
package unnamed;

public class ToggleItem extends Button {

	public ToggleItem(Container parent, String text, Attributes textStyle) {
		super(parent, text, "S", textStyle);
	}

	protected void onToggle(boolean isChecked) {
		getState().setOn(!getState().isOn());
	}
}
