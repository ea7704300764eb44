/*
 * Encodes requests as Packet objects tagged with a type byte (0x01 list, 0x07 record, 0x02
 * showtimes) and decodes the replies. Decoding writes the results into SessionStore or
 * ScheduleStore as a side effect. An IOException while parsing gives a null return instead of
 * being thrown.
 */
package unnamed;

import java.io.IOException;

/**
 * Builds request packets and parses replies. parseRecord and parseShowtimes rely on state stored
 * by buildRecordMessage and buildShowtimesRequest, so each pair must run in that order.
 */
public class MessageCodec {

    /**
     * movieId and hallNumber come from buildShowtimesRequest, and pendingRecord from
     * buildRecordMessage.
     */
    private short movieId;
    private Session pendingRecord;
    private byte hallNumber;

    public Packet buildListRequest() {
        return new Packet(null, (byte) 0x01);
    }

    /**
     * The payload holds a timestamp (readLong format), a count byte, then for each record a short
     * id, a byte-prefixed UTF-8 name and a byte-prefixed metadata block. A count of 0, or above
     * 127 (a negative byte), returns null without touching the store.
     */
    public Session[] parseRecords(byte[] payload) {
        ByteReader r = new ByteReader(payload);
        Session[] records = null;
        try {
            long timestamp = r.readLong();
            byte count = r.readByte();
            if(count > 0) {
                records = new Session[count];
                for (byte i = 0; i < count; i++) {
                    short id = r.readShort();
                    String name = r.readByteString();
                    int metadataLength = r.readByte();
                    if (metadataLength < 0) {
                        throw new IOException("Invalid metadata length: " + metadataLength);
                    }
                    byte[] metadata = new byte[metadataLength];
                    for(byte j = 0; j < metadata.length; j++) {
                        metadata[j] = r.readByte();
                    }
                    records[i] = new Session(id, name, metadata);
                }

                // Stored sessions are replaced only after every record has parsed; a read failure
                // partway through leaves the stored sessions unchanged and returns null.
                SessionStore.clearSessions();
                SessionStore.saveSessions(records, false);
                // Version entry 5 is marked "yes" and given the timestamp as its description.
                NamedItem version = AppState.getVersion(5);
                version.setName("yes");
                version.setDescription(String.valueOf(timestamp));
                AppState.addVersion(version);
            }
        } catch (IOException ioe) {
            records = null;
        }
        return records;
    }

    public Packet buildRecordMessage(Session record) throws IOException {
        this.pendingRecord = record;
        ByteWriter w = new ByteWriter();
        w.writeShort(record.getCode());
        return new Packet(w.toByteArray(), (byte) 0x07);
    }

    /**
     * The reply is a short-prefixed string, which becomes the pending record's description before
     * the record is saved.
     */
    public Session parseRecord(byte[] payload) {
        ByteReader r = new ByteReader(payload);
        try {
            String name = r.readShortString();
            pendingRecord.setDescription(name);
            SessionStore.saveSession(pendingRecord, true);
            return pendingRecord;
        } catch (IOException ioe) {
            return null;
        }
    }

    /**
     * The payload is the movie id as a short followed by the hall number as a byte.
     */
    public Packet buildShowtimesRequest(short movieId, byte hallNumber) throws IOException {
        ByteWriter w = new ByteWriter();
        this.movieId = movieId;
        this.hallNumber = hallNumber;
        w.writeShort(movieId);
        w.writeByte(hallNumber);
        return new Packet(w.toByteArray(), (byte) 0x02);
    }

    public ShowtimeInfo parseShowtimes(byte[] payload) {
        ByteReader r = new ByteReader(payload);
        ShowtimeInfo showtime = null;
        try {
            // A count byte is followed by that many longs, each with its own byte-length prefix. A
            // count of zero or below returns null.
            byte count = r.readByte();
            if(count <= 0) return null;
            long[] data = new long[count];
            for(byte i = 0; i < count; i++) {
                data[i] = r.readLong();
            }
            // Tags the data with the movie and hall from the last buildShowtimesRequest call.
            showtime = new ShowtimeInfo(movieId, hallNumber, data);
            ScheduleStore.saveSchedule(showtime);
            return showtime;
        } catch (IOException ioe) {
            return null;
        }
    }

}
