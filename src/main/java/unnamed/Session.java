package unnamed;

/**
 * One movie: its code, title, the ids of the cinemas that show it and its details text. The
 * description is "" until the server sends the details; index is the RMS record id.
 */
public class Session {

    /**
     * This is the RMS record id, set by saveSession on add and by loadMovies. An update save needs
     * it.
     */
    int index;
    private short code;
    private String title;
    /**
     * The description is never null unless it is set to null, because saveSession writes it with
     * writeUTF.
     */
    private String description = "";
    private byte[] categories;

    public Session(short code, String title, byte[] categories) {
        this.code = code;
        this.title = title;
        this.categories = categories;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public short getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public byte[] getCategories() {
        return categories;
    }
}
