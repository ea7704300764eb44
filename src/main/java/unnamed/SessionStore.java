package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class SessionStore {

    public static void clearSessions() {
        RecordStores.delete("moviesRecordStore");
    }

    /**
     * Record layout: short code, UTF title, UTF description, byte count, then the cinema ids.
     * loadMovies reads the same order. Errors are swallowed and the store is still closed.
     */
    public static void saveSession(Session session, boolean update) {
        RecordStore store = RecordStores.open("moviesRecordStore");
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);

        try {
            dos.writeShort(session.getCode());
            // writeUTF throws for more than 65535 encoded bytes. The exception is swallowed and no
            // record is written.
            dos.writeUTF(session.getTitle());
            dos.writeUTF(session.getDescription());
            byte[] categories = session.getCategories();
            // The count is one byte and is read back signed by readByte, so a session must hold at
            // most 127 ids to load.
            dos.writeByte(categories.length);
            dos.write(categories);
            dos.flush();
            byte[] temp = bos.toByteArray();
            // A new record keeps its RMS id on the session; updates write to that id.
            if (!update) {
                session.setIndex(store.addRecord(temp, 0, temp.length));
            } else {
                // This needs the id from an earlier add or load.
                store.setRecord(session.getIndex(), temp, 0, temp.length);
            }

            dos.close();
            bos.close();
        } catch (Exception e) {
        } finally {
            RecordStores.close(store);
        }
    }

    public static void saveSessions(Session[] sessions, boolean update) {
        for (int i = 0; i < sessions.length; ++i) {
            saveSession(sessions[i], update);
        }
    }

    /**
     * Returns null when the store has no records or reading fails; records come in no guaranteed
     * order.
     */
    public static Session[] loadMovies() {
        Session[] sessions = null;
        RecordStore store = RecordStores.open("moviesRecordStore");

        try {
            RecordEnumeration enumeration = store.enumerateRecords(null, null, false);
            // An empty store gives null, not an empty array.
            if (enumeration.numRecords() > 0) {
                sessions = new Session[enumeration.numRecords()];
                int i = 0;

                while (enumeration.hasNextElement()) {
                    int index = enumeration.nextRecordId();
                    DataInputStream dis = new DataInputStream(new ByteArrayInputStream(store.getRecord(index)));
                    short code = dis.readShort();
                    String title = dis.readUTF();
                    String description = dis.readUTF();
                    byte[] categories = new byte[dis.readByte()];
                    dis.readFully(categories);
                    sessions[i] = new Session(code, title, categories);
                    sessions[i].setDescription(description);
                    // i advances only here, once the session is complete.
                    sessions[i++].setIndex(index);
                    dis.close();
                }
            }

            enumeration.destroy();
        } catch (Exception e) {
            // One unreadable record discards every session read so far.
            sessions = null;
        } finally {
            RecordStores.close(store);
        }

        return sessions;
    }
}
