/*
 * Builds request packets, type 5 for the list and type 6 for one record, and parses the replies
 * into DataRecord objects saved through RecordStorage. buildRecordRequest must run before
 * applyNames, which fills in the record it remembered.
 */
package unnamed;

import java.io.IOException;

public class RecordService {

    private DataRecord record;

    public Packet buildListRequest() {
        return new Packet(null, (byte) 5);
    }

    public DataRecord[] parseRecords(byte[] data) {
        ByteReader reader = new ByteReader(data);
        DataRecord[] records = null;

        try {
            // Reply layout: a long version and a signed byte count, then for each record a short
            // code, a short-string title and a byte kind.
            long version = reader.readLong();
            byte count = reader.readByte();
            // A count of zero or less, or a read failure, returns null and leaves stored records
            // unchanged.
            if (count > 0) {
                records = new DataRecord[count];
                for (int i = 0; i < count; i++) {
                    short code = reader.readShort();
                    String title = reader.readShortString();
                    byte kind = reader.readByte();
                    records[i] = new DataRecord(code, title, kind, "");
                }
                // The store is cleared and refilled. Version item 7 then gets the name "yes" and
                // the version number as its description.
                RecordStorage.clearStore();
                RecordStorage.saveRecords(records, false);
                NamedItem item = AppState.getVersion(7);
                item.setName("yes");
                item.setDescription(String.valueOf(version));
                AppState.addVersion(item);
            }
        } catch (IOException e) {
            records = null;
        }
        return records;
    }

    public Packet buildRecordRequest(DataRecord record) throws IOException {
        this.record = record;
        ByteWriter writer = new ByteWriter();
        writer.writeShort(record.getCode());
        return new Packet(writer.toByteArray(), (byte) 6);
    }

    public DataRecord applyNames(byte[] data) {
        try {
            ByteReader reader = new ByteReader(data);
            byte count = reader.readByte();
            StringBuffer names = new StringBuffer();
            for (int i = 0; i < count; i++) {
                names.append(reader.readShortString());
                // Each name is followed by '#', so "A" and "B" become "A#B#".
                names.append("#");
            }
            this.record.setData(names.toString());
            RecordStorage.saveRecord(this.record, true);
            return this.record;
        } catch (IOException e) {
            return null;
        }
    }

}
