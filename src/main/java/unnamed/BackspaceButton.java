/*
 * A button that passes "DEL" to its parent constructor and, on any press, drops the last character
 * of the keypad text, ignoring empty text.
 */
package unnamed;

public class BackspaceButton extends Button {
   public BackspaceButton(Container container, String value, Attributes attributes) {
      super(container, value, "DEL", attributes);
   }

   protected void onToggle(boolean longPress) {
      PersianKeypadScreen keypad = this.getContainer().getKeypad();
      String text = keypad.getText();
      if (text.length() > 0) {
         keypad.setText(text.substring(0, text.length() - 1));
      }

   }
}
