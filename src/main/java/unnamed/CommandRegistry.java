package unnamed;

/**
 * Shared menu commands, created once and compared by identity in the screens' execute methods.
 */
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
	 * Must run before any screen is built, since every field stays null until then.
	 */
	public static void initCommands() {
		// The arguments are a label, then two numbers that screens may read as command kind and
		// priority.
		showLogCommand = new MenuCommand(LocalizedMessages.get("command.showlog"), 4, 1);
		backCommand = new MenuCommand(LocalizedMessages.get("command.back"), 2, 1);
		aboutConcertCommand = new MenuCommand(LocalizedMessages.get("command.aboutConcert"), 4, 1);
		cancelCommand = new MenuCommand(LocalizedMessages.get("command.cancel"), 2, 1);
		exitCommand = new MenuCommand(LocalizedMessages.get("command.exit"), 7, 1);
		noCommand = new MenuCommand(LocalizedMessages.get("command.no"), 2, 1);
		selectCommand = new MenuCommand(LocalizedMessages.get("command.select"), 4, 1);
		yesCommand = new MenuCommand(LocalizedMessages.get("command.yes"), 4, 1);
		// Uses a literal space where the others use a LocalizedMessages key.
		blankCommand = new MenuCommand(" ", 4, 1);
		moreInfoCommand = new MenuCommand(LocalizedMessages.get("command.moreInfo"), 4, 2);
		updateTheatersListCommand = new MenuCommand(LocalizedMessages.get("command.updateTheatersList"), 4, 3);
		cinemaListDisplayerCommand = new MenuCommand(LocalizedMessages.get("command.cinameListDisplayer"), 4, 1);
		concertsListCommand = new MenuCommand(LocalizedMessages.get("command.concertsList"), 4, 3);
		seanceInfoCommand = new MenuCommand(LocalizedMessages.get("command.seanceInfo"), 4, 1);
		aboutMovieCommand = new MenuCommand(LocalizedMessages.get("command.aboutMovie"), 4, 2);
		updateMoviesListCommand = new MenuCommand(LocalizedMessages.get("command.updateMoviesList"), 4, 3);
		cinemaContactInfoCommand = new MenuCommand(LocalizedMessages.get("command.cinemaContactInfo"), 4, 1);
		sendCommand = new MenuCommand(LocalizedMessages.get("command.send"), 4, 1);
	}

}
