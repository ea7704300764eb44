/*
 * Base for screens that share one Display2. Each screen keeps its own commands, title and listener
 * and pushes them to the display while it is shown. activate installs them and sets shown;
 * deactivate removes the commands the display's current screen does not also hold and clears
 * shown. stop runs a hook after deactivate. The add, remove and title setters update the display
 * at once only while the screen is shown.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class ScreenBase implements Displayable2 {

   protected ScreenBase() {
   }

   public boolean supportsPointerEvents() {
      Display2 display = Display2.getDisplay();
      // Returns false rather than failing when no display exists.
      return display != null ? display.hasPointerEvents() : false;
   }

   public int getKeyCode(int gameAction) {
      return Display2.getDisplay().getKeyCode(gameAction);
   }

   public String getKeyName(int keyCode) {
      return Display2.getDisplay().getKeyName(keyCode);
   }

   public int getGameAction(int keyCode) {
      return Display2.getDisplay().getGameAction(keyCode);
   }

   public void setFullScreen(boolean fullScreen) {
      try {
         Display2.setFullScreen(fullScreen);
      } catch (Exception e) {
         ;
      }

   }

   protected void onKeyPressed(int keyCode) {
   }

   protected void onKeyReleased(int keyCode) {
   }

   protected void onKeyRepeated(int keyCode) {
   }

   protected void onPointerPressed(int x, int y) {
   }

   protected void onPointerReleased(int x, int y) {
   }

   protected void onPointerDragged(int x, int y) {
   }

   public final void show() {
      Display2 display = Display2.getDisplay();
      if (display != null) {
         display.show();
      }

   }

   public final void flushRepaints() {
      Display2.getDisplay().serviceRepaints();
   }

   protected void activate() {
      ObjectList commandList = this.commands;
      Object[] items;
      // Without commands, full-screen mode, display commands and listener are left untouched, and
      // only the title and the shown flag change.
      if (commandList != null) {
         items = commandList.toArray();
         Display2 display = Display2.getDisplay();
         display.setFullScreenMode(false);

         for(int i = 0; i < items.length; ++i) {
            MenuCommand command = (MenuCommand)items[i];
            if (command == null) {
               // Iteration stops at the first null slot of the array.
               break;
            }

            display.addCommand(command);
         }

         display.setListener(this.listener);
      }

      String currentTitle = this.title;
      if (currentTitle != null) {
         Display2.getDisplay().setTitle(currentTitle);
      }

      this.shown = true;
      this.onActivated();
   }

   protected void deactivate() {
      ObjectList commandList = this.commands;
      if (commandList != null) {
         Object[] items = commandList.toArray();
         Display2 display = Display2.getDisplay();
         // The display's current screen is read as the screen that follows, so commands it shares
         // stay installed.
         ScreenBase nextScreen = display.currentScreen;

         for(int i = 0; i < items.length; ++i) {
            MenuCommand command = (MenuCommand)items[i];
            if (command == null) {
               break;
            }

            // keep commands that the current screen also uses
            if (nextScreen == null || nextScreen.commands == null || !nextScreen.commands.contains(command)) {
               display.removeCommand(command);
            }
         }
      }

      this.shown = false;
      this.onDeactivated();
   }

   protected void stop() {
      this.deactivate();
      this.onStopped();
   }

   protected void onActivated() {
   }

   protected void onDeactivated() {
   }

   protected void onStopped() {
   }

   protected abstract void paint(Graphics graphics);

   public void sizeChanged(int width, int height) {
   }

   public boolean isShown() {
      return this.shown;
   }

   public int getWidth() {
      return Display2.getDisplayWidth();
   }

   public int getHeight() {
      // With commands present the height is the display's usableHeight, not the full
      // display height.
      return this.commands != null ? Display2.getDisplay().usableHeight : Display2.getDisplayHeight();
   }

   public void setListener(ActionListener listener) {
      this.listener = listener;
   }

   public ActionListener getListener() {
      return this.listener;
   }

   public void addScreenCommand(MenuCommand command) {
      if (this.commands == null) {
         this.commands = new ObjectList();
      }

      // The list may hold the same command more than once, but the display receives it only for
      // the first copy.
      boolean isNew = !this.commands.contains(command);
      this.commands.add(command);
      if (isNew && this.shown) {
         Display2.getDisplay().addCommand(command);
      }

   }

   public void removeScreenCommand(MenuCommand command) {
      if (this.commands == null) {
         return;
      }

      this.commands.remove(command);
      // One copy is removed, and the display drops the command only when no copy remains.
      if (this.shown && !this.commands.contains(command)) {
         Display2.getDisplay().removeCommand(command);
      }

   }

   public void setScreenTitle(String title) {
      this.title = title;
      if (this.shown) {
         Display2.getDisplay().setTitle(title);
      }

   }

   public String getTitle() {
      return this.title;
   }

   private ActionListener listener;
   boolean shown;
   public ObjectList commands;
   String title;
}
