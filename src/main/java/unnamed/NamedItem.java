package unnamed;

/**
 * An object to be identifiable by two generalized aspects, i.e. the object is
 * represented by an ID (<code>int</code> identifier) and has a <code>String</code>
 * title.
 *
 */
public class NamedItem {
	/**
	 * The identity fields are id and name; description is null when the two-argument constructor
	 * is used.
	 */
	private int id;
	private String name;
        private String description;

	/**
	 * Creates a new instance of <code>NamedItem</code> with a given ID and a title.
	 *
	 * @param id ID for this object.
	 * @param name title for this object.
	 */
	public NamedItem(int id, String name) {
		this.id = id;
		this.name = name;
                this.description = null;
	}

	public NamedItem(int id, String name, String description) {
		this.id = id;
		this.name = name;
                this.description = description;
	}

	/**
	 * Used to get the ID of the item.
	 * @return the ID of this object.
	 */
	public int getId() {
		return id;
	}

	/**
	 * Used to get the name of the item.
	 * @return the name of this object.
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Used to change the name of the object.
	 *
	 * @param name new <code>String</code> name to define this object.
	 */
	public void setName(String name) {
		this.name = name;
	}

        
        public String getDescription() {
                return description;
        }

        
        public void setDescription(String description) {
                this.description = description;
        }
}
