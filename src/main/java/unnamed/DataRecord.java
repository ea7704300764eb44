/*
 * Holds one record: a short code, a title, a kind byte and an optional data string, plus a record
 * id set separately after construction.
 */
package unnamed;

public class DataRecord {

    /**
     * Package-private and 0 until setRecordId is called.
     */
    int recordId;
    private short code;
    private String title;
    private byte kind;
    private String data;

    public DataRecord(short code, String title, byte kind) {
        this.code = code;
        this.title = title;
        this.kind = kind;
    }

    public DataRecord(short code, String title, byte kind, String data) {
        this(code, title, kind);
        this.data = data;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getRecordId() {
        return this.recordId;
    }

    public short getCode() {
        return this.code;
    }

    public String getTitle() {
        return this.title;
    }

    public byte getKind() {
        return this.kind;
    }

    public String getData() {
        return this.data;
    }

    /**
     * Splits the data string on "#"; with the three-argument constructor, data is null unless
     * setData was called.
     */
    public String[] getFields() {
        return HexUtil.split(this.data, "#");
    }

    public void setData(String data) {
        this.data = data;
    }
}
