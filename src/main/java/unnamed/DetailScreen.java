package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Shows the bioData of a media for a given <code>Displayable</code> parent.
 *
 */
public class DetailScreen extends AppForm {
	private Displayable2 parent;

	/**
	 * Creates a new <code>DetailScreen</code> object with a parent and title.
	 *
	 * @param parent the parent from which this screen was accessed.
	 * @param title the title of the media to show.
	 */
	public DetailScreen(Displayable2 parent, String title, String bioData) {
		super(title, StyleRegistry.formStyle);
		this.parent = parent;
		addText(bioData, StyleRegistry.textStyle);
		initCommands();
		setListener(this);
	}

    /**
     * Shows the record fields, then location lines taken from the first saloon whose code equals
     * the record's kind. If no saloon matches, an empty text item is added.
     */
    public DetailScreen(Displayable2 parent, String title, DataRecord data) {
        super(title, StyleRegistry.formStyle);
        this.parent = parent;

        addText(data.getTitle(), StyleRegistry.textStyle);
        String[] lines = data.getFields();
        for (int i = 0; i < lines.length; ++i) {
            addText(lines[i], StyleRegistry.detailLineStyle);
        }
        ContactInfo[] saloons = SaloonRecordStore.loadEntries();
        StringBuffer line = new StringBuffer();
        for (int i = 0; i < saloons.length; ++i) {
            if (saloons[i].getCategory() == data.getKind()) {
                line.append("\u0645\u06a9\u0627\u0646 \u0646\u0645\u0627\u06cc\u0634: ");
                line.append(saloons[i].getTitle());
                line.append("\n");
                line.append("\u0622\u062f\u0631\u0633: ");
                line.append(saloons[i].getAddress());
                line.append("\n");
                line.append("\u062a\u0644\u0641\u0646: ");
                line.append(saloons[i].getPhone());
                break;
            }
        }
        addText(line.toString(), StyleRegistry.textStyle);
        initCommands();
        setListener(this);
    }

	/**
	 * Creates a new <code>DetailScreen</code> object with a parent, title and image path (image for directors).
	 *
	 * @param parent the parent from which this screen was accessed.
	 * @param title the title of the media to show.
	 * @param bioData background information to be shown.
	 * @param imagePath path to the image to be loaded.
	 */
	public DetailScreen(Displayable2 parent, String title, String bioData, String imagePath){
		super(title, StyleRegistry.formStyle);
		this.parent = parent;
		Image img;
		try{
			// If the image cannot be loaded, only the text is shown.
			img = Image.createImage(imagePath);
			addImage(img, StyleRegistry.centeredImageStyle);
		} catch(IOException ioe){
		}
		addText(bioData, StyleRegistry.bioTextStyle);
		initCommands();
		setListener(this);
	}

	/**
	 * Creates a new <code>DetailScreen</code> object with a parent, title and the show times of one cinema.
	 *
	 * @param parent the parent from which this screen was accessed.
	 * @param name not used.
	 * @param title the title of the screen.
	 * @param cinemaName the text shown after the cinema name label.
	 * @param showtime the show times to describe, or <code>null</code> if none are indicated.
	 */
	public DetailScreen(Displayable2 parent, String name, String title,
                String cinemaName, ShowtimeInfo showtime) {
		super(title, StyleRegistry.formStyle);
		this.parent = parent;
		addText(LocalizedMessages.get("label.cinemaName")
                        + cinemaName,
                        StyleRegistry.textStyle);
		if (showtime != null){
                    addText(showtime.describeShowTimes(), StyleRegistry.textStyle);
                } else {
                    addText(LocalizedMessages.get("alert.noSeanceIndicated"), StyleRegistry.textStyle);
                }
		initCommands();
		setListener(this);
	}

	public DetailScreen(Displayable2 parent, String title, Session movie) {
		super(title, StyleRegistry.formStyle);
		this.parent = parent;
		addText(movie.getTitle(), StyleRegistry.textStyle);
		addText(movie.getDescription(), StyleRegistry.textStyle);
		initCommands();
		setListener(this);
	}

        public DetailScreen(Displayable2 parent, String title, ResultItem item) {
		super(title, StyleRegistry.formStyle);
		this.parent = parent;
                String[] extras = item.getExtras();
                // A record without extras shows a fixed placeholder text instead.
                if (extras != null) {
                    for (int i = 0; i < extras.length; ++i) {
                        addText(extras[i], StyleRegistry.detailLineStyle);
                    }
                } else {
                    addText("\u0646\u0627 \u0645\u0634\u062e\u0635", StyleRegistry.textStyle);
                }
		initCommands();
		setListener(this);
	}

        public void initCommands() {
		addCommand(CommandRegistry.backCommand);
	}

		/**
		 * Only the back command is handled; it returns to the parent screen.
		 */
		public void execute(MenuCommand cmd,
				Displayable2 invoker) {
			if (cmd == CommandRegistry.backCommand) {
				showScreen(parent);
			}
		}

		public String labelFor(MenuCommand c) {
			return null;
		}



}
