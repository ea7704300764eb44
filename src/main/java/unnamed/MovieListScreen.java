/*
 * Lists movies loaded from SessionStore and lets the user open a cinema list, view a description
 * or refresh from the server. Commands arrive in execute; a refresh or a missing description sends
 * a request built by a lazily created MessageCodec, and the reply comes back through
 * processResponse, which either rebuilds the list or opens a DetailScreen.
 */
package unnamed;

import java.io.IOException;

public class MovieListScreen extends BaseScreen {
	private Displayable2 parent;
	private Session[] movies = null;
	private MessageCodec codec;

	public MovieListScreen(Displayable2 parent, String title) {
		super(title, 3);
		this.parent = parent;
		setListener(this);
		// populate adds the commands and shows the screen itself, so construction alone displays
		// it.
		populate();
	}

	public void populate() {
		StringBuffer text = new StringBuffer();
		text.append(LocalizedMessages.get("header.movies"));
		text.append("\n");
		text.append(AppState.lastUpdateText(5));
		setHeader(text.toString());
		movies = SessionStore.loadMovies();
		// The null check lets an empty store give an empty list; item indices match the movies
		// array, which execute reads through getSelectedIndex.
		for (int i = 0; movies != null && i < movies.length; ++i) {
			addItem(movies[i].getTitle(), null, StyleRegistry.listItemStyle);
		}
		setDefaultCommand(CommandRegistry.cinemaListDisplayerCommand);

		addCommand(CommandRegistry.aboutMovieCommand);
		addCommand(CommandRegistry.updateMoviesListCommand);
		addCommand(CommandRegistry.backCommand);
		showScreen(this);
	}

	public void execute(MenuCommand command, Displayable2 source) {
		if (command == CommandRegistry.cinemaListDisplayerCommand) {
			new ItemListScreen(this,
					movies[getSelectedIndex()]);
		} else if (command == CommandRegistry.updateMoviesListCommand) {
			sendRequest(true);
		} else if (command == CommandRegistry.aboutMovieCommand) {
			// An empty description is taken to mean details were never fetched, so they are
			// requested instead of shown.
			if (movies[getSelectedIndex()].getDescription().length() == 0) {
				sendRequest(false);
			} else {
				showScreen(new DetailScreen(this,
						LocalizedMessages.get("header.aboutMovie"),
						movies[getSelectedIndex()]));
			}
		} else {
			// Any other command, back included, returns to the parent.
			showScreen(parent);
		}
	}

	/**
	 * Sends a request for either the whole movie list or the details of the
	 * selected movie.
	 */
	private void sendRequest(boolean wholeList) {
		// Kept in a field because processResponse parses replies with this same codec.
		if (codec == null)
			codec = new MessageCodec();
		Packet message = null;
		if (wholeList) {
			message = codec.buildListRequest();
		} else {
			try {
				message = codec.buildRecordMessage(movies[getSelectedIndex()]);
			} catch (IOException ex) {
				return;
			}
		}
		new ServerRequest(message.toBytes(), this, message
				.getType());
	}

	public String processResponse(Packet response) {
		// Code 1 is handled as a whole-list reply and code 7 as one movie's details; any other
		// code is ignored.
		if (response.getCode() == 1) {
			if (response.isSuccess()) {
				// populate assigns movies again from SessionStore, so the list shown is
				// whatever that store returns.
				movies = codec.parseRecords(response.getPayload());
				// Items are cleared first so populate does not append the titles a second time.
				deleteAll();
				populate();
				showSuccess(
						null,
						LocalizedMessages
								.get("message.movieListUpdated"),
						this);
			} else {
				// Only failure status 43 shows a message; other failures are dropped silently.
				if (response.getStatus() == 43)
					showAlert(null, LocalizedMessages.get(
							"info.43"), this);
			}
		} else if (response.getCode() == 7) {
			if (response.isSuccess()) {
				Session movie = codec.parseRecord(response.getPayload());
				showScreen(new DetailScreen(this,
						LocalizedMessages.get("header.aboutMovie"),
						movie));
			} else {
				if (response.getStatus() == 43)
					showAlert(null, LocalizedMessages.get(
							"info.43"), this);
			}
		}
		return null;
	}
}
