package unnamed;

import java.io.IOException;

public abstract class RecordParser {

    /**
     * Input is decoded text with records separated by '#' and fields by ';'. A malformed number
     * throws NumberFormatException, which is not caught here.
     */
    public static boolean loadItems(String text) {
        ContactInfo[] storage = null;
        try {
            // decode and read data
            String decoded = TextCodec.decode(text);
            String[] records = HexUtil.split(decoded, "#");
            storage = new ContactInfo[records.length];
            for (int i = 0; i < records.length; i++) {
                String record = records[i];
                String[] fields = HexUtil.split(record, ";");
                storage[i] = new ContactInfo(Byte.parseByte(fields[0]), fields[1], fields[2], fields[3]);
            }
            CinemaRecordStore.saveRecords(storage);
            return true;
        } catch (IOException ioe) {
            return false;
        }
    }

    public static boolean loadRecords(String text) {
        Session[] storage = null;
        try {
            // decode and read data
            String decoded = TextCodec.decode(text);
            String[] records = HexUtil.split(decoded, "#");
            storage = new Session[records.length];
            for (int i = 0; i < storage.length; i++) {
                String record = records[i];
                String[] fields = HexUtil.split(record, ";");
                short code = Short.parseShort(fields[0]);
                String name = fields[1];
                // Field 2 holds the metadata byte count, and the metadata bytes follow from field
                // 3 onward.
                byte[] metadata = new byte[Byte.parseByte(fields[2])];
                for (int j = 0; j < metadata.length; j++) {
                    metadata[j] = Byte.parseByte(fields[3 + j]);
                }
                storage[i] = new Session(code, name, metadata);
            }
            SessionStore.saveSessions(storage, false);
        } catch (IOException ioe) {}

        // Always returns false, even when the sessions were saved.
        return false;
    }

    public static boolean loadCategories(String text) {
        try {
            // decode and read data
            String decoded = TextCodec.decode(text);
            String[] records = HexUtil.split(decoded, "#");
            ResultItem[] storage = new ResultItem[records.length];
            for (int i = 0; i < storage.length; i++) {
                String record = records[i];
                // seperate fields
                String[] fields = HexUtil.split(record, ";");
                storage[i] = new ResultItem(Short.parseShort(fields[0]), fields[1]);
            }
            ConcertStorage.saveConcerts(storage, false);
        } catch (IOException e) {}

        return false;
    }

    public static boolean loadAgents(String text) {
        DataRecord[] storage = null;
        try {
            // decode and read data
            String decoded = TextCodec.decode(text);
            String[] records = HexUtil.split(decoded, "#");
            storage = new DataRecord[records.length];
            for (int i = 0; i < storage.length; i++) {
                String record = records[i];
                String[] fields = HexUtil.split(record, ";");
                short id = Short.parseShort(fields[0]);
                String name = fields[1];
                // Agents carry only an id and a name; the other fields are filled with -1 and "".
                storage[i] = new DataRecord(id, name, (byte) -1, "");
            }
            return RecordStorage.saveRecords(storage, false);
        } catch (IOException ioe) {
            return false;
        }
    }

    public static boolean loadOptions(String text) {
        ContactInfo[] storage = null;
        try {
            // decode and read data
            String decoded = TextCodec.decode(text);
            String[] records = HexUtil.split(decoded, "#");
            storage = new ContactInfo[records.length];
            for (int i = 0; i < storage.length; i++) {
                String record = records[i];
                // seperate fields
                String[] fields = HexUtil.split(record, ";");
                byte id = Byte.parseByte(fields[0]);
                String name = fields[1];
                String description = fields[2];
                String tag = fields[3];
                storage[i] = new ContactInfo(id, name, description, tag);
            }
            return SaloonRecordStore.saveEntries(storage);
        } catch (IOException ioe) {
            return false;
        }
    }

}
