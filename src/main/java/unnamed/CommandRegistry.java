/*
 * Shared menu commands live in static fields, all built by initCommands from localized labels
 * except blankCommand. Every field stays null until initCommands has run, so screens that add
 * these commands, such as TheaterListScreen, must be built after it. Each command pairs a label
 * with an lcdui command type (OK, BACK or EXIT) and a priority from 1 to 3.
 */
package unnamed;

import javax.microedition.lcdui.Command;

public class CommandRegistry {

	public static MenuCommand showLogCommand;
	public static MenuCommand backCommand;
	public static MenuCommand cancelCommand;
	public static MenuCommand exitCommand;
	public static MenuCommand aboutMovieCommand;
	public static MenuCommand aboutConcertCommand;
	public static MenuCommand updateMoviesListCommand;
	public static MenuCommand updateTheatersListCommand;
	public static MenuCommand concertsListCommand;
	public static MenuCommand seanceInfoCommand;
	public static MenuCommand moreInfoCommand;
	public static MenuCommand cinemaContactInfoCommand;
	public static MenuCommand cinemaListDisplayerCommand;
	public static MenuCommand sendCommand;
	public static MenuCommand noCommand;
	public static MenuCommand selectCommand;
	public static MenuCommand yesCommand;
	public static MenuCommand blankCommand;

	/**
	 * Each call replaces every field with a new object. Screens identify commands by identity (cmd
	 * == CommandRegistry.moreInfoCommand), so a second call after screens have added the old
	 * instances would stop those checks from matching.
	 */
	public static void initCommands() {
		// The arguments are a label, the lcdui command type and the priority.
		showLogCommand = new MenuCommand(LocalizedMessages.get("command.showlog"), Command.OK, 1);
		backCommand = new MenuCommand(LocalizedMessages.get("command.back"), Command.BACK, 1);
		aboutConcertCommand = new MenuCommand(LocalizedMessages.get("command.aboutConcert"), Command.OK, 1);
		// Cancel and no share the BACK type with backCommand and differ from it only by label.
		cancelCommand = new MenuCommand(LocalizedMessages.get("command.cancel"), Command.BACK, 1);
		exitCommand = new MenuCommand(LocalizedMessages.get("command.exit"), Command.EXIT, 1);
		noCommand = new MenuCommand(LocalizedMessages.get("command.no"), Command.BACK, 1);
		selectCommand = new MenuCommand(LocalizedMessages.get("command.select"), Command.OK, 1);
		yesCommand = new MenuCommand(LocalizedMessages.get("command.yes"), Command.OK, 1);
		// The only command whose label is a literal single space rather than a localized message.
		blankCommand = new MenuCommand(" ", Command.OK, 1);
		moreInfoCommand = new MenuCommand(LocalizedMessages.get("command.moreInfo"), Command.OK, 2);
		updateTheatersListCommand = new MenuCommand(LocalizedMessages.get("command.updateTheatersList"), Command.OK, 3);
		cinemaListDisplayerCommand = new MenuCommand(LocalizedMessages.get("command.cinameListDisplayer"), Command.OK, 1);
		concertsListCommand = new MenuCommand(LocalizedMessages.get("command.concertsList"), Command.OK, 3);
		seanceInfoCommand = new MenuCommand(LocalizedMessages.get("command.seanceInfo"), Command.OK, 1);
		aboutMovieCommand = new MenuCommand(LocalizedMessages.get("command.aboutMovie"), Command.OK, 2);
		updateMoviesListCommand = new MenuCommand(LocalizedMessages.get("command.updateMoviesList"), Command.OK, 3);
		cinemaContactInfoCommand = new MenuCommand(LocalizedMessages.get("command.cinemaContactInfo"), Command.OK, 1);
		sendCommand = new MenuCommand(LocalizedMessages.get("command.send"), Command.OK, 1);
	}

}
