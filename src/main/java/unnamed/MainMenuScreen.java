/*
 * Builds the main menu form with six localized entries, each with an icon chosen by screen size,
 * and acts as its own command listener. execute opens the screen for the selected entry, asks for
 * confirmation before exiting, and exits on the yes command. It shows a log on the more-info
 * command and re-shows this menu for any other command. The screens for entries 0, 2 and 3 are
 * built with this menu as parent and are not passed to showScreen here. Entries 1, 4 and 5 go
 * through the page variable.
 */
package unnamed;

import com.braveTia.honarNama.HonarNamaMIDlet;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class MainMenuScreen extends AppForm {
   public MainMenuScreen(Attributes a) {
      super(LocalizedMessages.get("header.main"), 3, LocalizedMessages.get("ticker.mainMenu"), a);
      // The order here must match the switch cases in execute and the icon numbers. For example,
      // index 2 is concerts, uses icon "-main-3.png" and maps to case 2.
      String[] headers = new String[]{LocalizedMessages.get("header.movies"), LocalizedMessages.get("header.theaters"), LocalizedMessages.get("header.concerts"), LocalizedMessages.get("header.proposeToFriends"), LocalizedMessages.get("header.userGuide"), LocalizedMessages.get("header.aboutUs")};

      for(int i = 0; i < headers.length; ++i) {
         Image icon = null;

         try {
            if (AppState.isLargeScreen()) {
               // Icons are loaded per screen size, numbered from 1. A missing image leaves
               // the icon null and the item is still added.
               icon = Image.createImage("/l-main-" + (i + 1) + ".png");
            } else {
               icon = Image.createImage("/m-main-" + (i + 1) + ".png");
            }
         } catch (IOException e) {
         }

         this.addItem(headers[i], icon, StyleRegistry.menuItemStyle);
      }

      this.setDefaultCommand(CommandRegistry.selectCommand);
      this.addCommand(CommandRegistry.exitCommand);
      // Registers this form for its own commands, so execute below receives them.
      this.setListener(this);
   }

   public void execute(MenuCommand command, Displayable2 sender) {
      if (command == CommandRegistry.selectCommand) {
         Page page = null;
         switch(this.getSelectedIndex()) {
         case 0:
            new MovieListScreen(this, this.titleFor(this.getSelectedIndex()));
            break;
         case 1:
            page = new TheaterListScreen(this, this.titleFor(this.getSelectedIndex()));
            break;
         case 2:
            new ConcertListScreen(this, this.titleFor(this.getSelectedIndex()));
            break;
         case 3:
            new MobileInputForm(this, this.titleFor(this.getSelectedIndex()));
            break;
         case 4:
            page = new DetailScreen(this, LocalizedMessages.get("header.userGuide"), LocalizedMessages.get("body.guide"));
            break;
         case 5:
            // A small screen only changes the logo shown on the about page.
            if (AppState.isSmallScreen()) {
               page = new DetailScreen(this, this.titleFor(this.getSelectedIndex()), LocalizedMessages.get("body.aboutUs"), "/s-logo.png");
            } else {
               page = new DetailScreen(this, this.titleFor(this.getSelectedIndex()), LocalizedMessages.get("body.aboutUs"), "/logo.png");
            }
         }

         if (page != null) {
            this.showScreen(page);
         }
      } else if (command == CommandRegistry.exitCommand) {
         // Passing this as the listener routes the dialog's yes command back to execute, where it
         // ends the MIDlet.
         this.showConfirm(null, LocalizedMessages.get("body.confirm.exit"), this);
      } else if (command == CommandRegistry.yesCommand) {
         HonarNamaMIDlet.getInstance().exit();
      } else if (command == CommandRegistry.moreInfoCommand) {
         HonarNamaMIDlet.showLog(this);
      } else {
         // Any other command, such as a refusal from the exit confirmation, shows this menu again.
         this.showScreen(this);
      }

   }
}
