/*
 * Callback interface that receives a menu command together with the displayable it came from.
 */
package unnamed;

public interface ActionListener {

	public void onAction(MenuCommand command, Displayable2 displayable);

}
