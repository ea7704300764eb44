/*
 * Loads catalogs of cinemas, movies, concerts, theaters and saloons from text resources decoded by
 * TextCodec. Each loader splits the text into records and fields, builds one array entry per
 * record and hands the whole array to its store in a single call. Only IOException is caught, so
 * number-parse and missing-field errors reach the caller.
 */
package unnamed;

import java.io.IOException;

public abstract class RecordParser {

    /**
     * The resource's text holds records separated by '#' and fields by ';'. A malformed number
     * throws NumberFormatException, which is not caught here.
     */
    public static boolean loadCinemas(String resourcePath) {
        ContactInfo[] storage = null;
        try {
            // decode and read data
            String decoded = TextCodec.decode(resourcePath);
            String[] records = HexUtil.split(decoded, "#");
            storage = new ContactInfo[records.length];
            for (int i = 0; i < records.length; i++) {
                String record = records[i];
                String[] fields = HexUtil.split(record, ";");
                // For example, the record "3;Name;Desc;Tag" becomes ContactInfo(3, "Name", "Desc",
                // "Tag"); an id outside -128..127 makes Byte.parseByte throw.
                storage[i] = new ContactInfo(Byte.parseByte(fields[0]), fields[1], fields[2], fields[3]);
            }
            CinemaRecordStore.saveRecords(storage);
            return true;
        } catch (IOException ioe) {
            return false;
        }
    }

    public static boolean loadMovies(String resourcePath) {
        Session[] storage = null;
        try {
            // decode and read data
            String decoded = TextCodec.decode(resourcePath);
            String[] records = HexUtil.split(decoded, "#");
            storage = new Session[records.length];
            for (int i = 0; i < storage.length; i++) {
                String record = records[i];
                String[] fields = HexUtil.split(record, ";");
                short code = Short.parseShort(fields[0]);
                String name = fields[1];
                // Field 2 gives the metadata count, and the fields after it hold the bytes. For
                // example, "12;Title;2;5;7" gives code 12 and metadata {5, 7}. A count larger than
                // the number of remaining fields throws ArrayIndexOutOfBoundsException.
                byte[] metadata = new byte[Byte.parseByte(fields[2])];
                for (int j = 0; j < metadata.length; j++) {
                    metadata[j] = Byte.parseByte(fields[3 + j]);
                }
                storage[i] = new Session(code, name, metadata);
            }
            SessionStore.saveSessions(storage, false);
        } catch (IOException ioe) {}

        return false;
    }

    public static boolean loadConcerts(String resourcePath) {
        try {
            // decode and read data
            String decoded = TextCodec.decode(resourcePath);
            String[] records = HexUtil.split(decoded, "#");
            ResultItem[] storage = new ResultItem[records.length];
            for (int i = 0; i < storage.length; i++) {
                String record = records[i];
                // seperate fields
                String[] fields = HexUtil.split(record, ";");
                // Only an id and a name are read; any further fields in a record are ignored.
                storage[i] = new ResultItem(Short.parseShort(fields[0]), fields[1]);
            }
            ConcertStorage.saveConcerts(storage, false);
        } catch (IOException e) {}

        return false;
    }

    public static boolean loadTheaters(String resourcePath) {
        DataRecord[] storage = null;
        try {
            // decode and read data
            String decoded = TextCodec.decode(resourcePath);
            String[] records = HexUtil.split(decoded, "#");
            storage = new DataRecord[records.length];
            for (int i = 0; i < storage.length; i++) {
                String record = records[i];
                String[] fields = HexUtil.split(record, ";");
                short id = Short.parseShort(fields[0]);
                String name = fields[1];
                // Theaters carry only an id and a name; the other fields are filled with -1 and "".
                storage[i] = new DataRecord(id, name, (byte) -1, "");
            }
            // The store's own result becomes the return value.
            return RecordStorage.saveRecords(storage, false);
        } catch (IOException ioe) {
            return false;
        }
    }

    public static boolean loadSaloons(String resourcePath) {
        ContactInfo[] storage = null;
        try {
            // decode and read data
            String decoded = TextCodec.decode(resourcePath);
            String[] records = HexUtil.split(decoded, "#");
            storage = new ContactInfo[records.length];
            for (int i = 0; i < storage.length; i++) {
                String record = records[i];
                // seperate fields
                String[] fields = HexUtil.split(record, ";");
                // Saloon records use the same four-field layout as cinema records.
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
