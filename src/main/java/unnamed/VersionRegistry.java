package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * The version slots, one record each, kept by id. Slot 2 is the language, 4 the next request id,
 * 5, 6 and 7 the movie, concert and theater lists ("no" until a list reply, then "yes" with the
 * reply time as description).
 */
public class VersionRegistry {

    /**
     * Each slot's id equals its index here, and refresh writes them in this order.
     */
    public static NamedItem[] versions = {
        new NamedItem(0, "0"),
        new NamedItem(1, "0"),
        new NamedItem(2, "fa"),
        new NamedItem(3, "0"),
        new NamedItem(4, "0"),
        new NamedItem(5, "no"),
        new NamedItem(6, "no"),
        new NamedItem(7, "no")
    };

    /**
     * Replaces the stored slots with the built-in list.
     */
    public static void refresh() {
        // Deleting first drops any stored id that is not in the list. Every add then finds no
        // match and appends.
        RecordStores.delete("versionsRecordStore");
        for (int i = 0; i < versions.length; i++) {
            add(versions[i]);
        }
    }

    /**
     * Record layout: int id, UTF name, UTF description ("" for null). A slot with the same id is
     * overwritten, so the stored count stays that of the built-in list.
     */
    public static void add(NamedItem item) {
        RecordStore store = RecordStores.open("versionsRecordStore");
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);

        try {
            dos.writeInt(item.getId());
            dos.writeUTF(item.getName());
            // A null description is stored as "", and loadVersions gives back "" rather than null.
            dos.writeUTF(item.getDescription() == null ? "" : item.getDescription());
            dos.flush();
            byte[] temp = bos.toByteArray();

            int recordId = -1;
            RecordEnumeration enumeration = store.enumerateRecords(null, null, false);
            // Every record is read, so when an id appears twice, the last one enumerated is
            // overwritten.
            while (enumeration.hasNextElement()) {
                int index = enumeration.nextRecordId();
                DataInputStream dis = new DataInputStream(new ByteArrayInputStream(store.getRecord(index)));
                if (dis.readInt() == item.getId()) {
                    recordId = index;
                }
                dis.close();
            }
            enumeration.destroy();

            if (recordId < 0) {
                store.addRecord(temp, 0, temp.length);
            } else {
                store.setRecord(recordId, temp, 0, temp.length);
            }

            dos.close();
            bos.close();
        } catch (Exception e) {
        } finally {
            RecordStores.close(store);
        }
    }

    /**
     * Returns null when nothing is stored; slots come in no guaranteed order.
     */
    public static NamedItem[] loadVersions() {
        NamedItem[] items = null;
        RecordStore store = RecordStores.open("versionsRecordStore");

        try {
            RecordEnumeration enumeration = store.enumerateRecords(null, null, false);
            // An empty store gives null, not an empty array.
            if (enumeration.numRecords() > 0) {
                items = new NamedItem[enumeration.numRecords()];
                int i = 0;

                while (enumeration.hasNextElement()) {
                    DataInputStream dis = new DataInputStream(new ByteArrayInputStream(
                            store.getRecord(enumeration.nextRecordId())));
                    // Fields are read in the order add writes them.
                    items[i++] = new NamedItem(dis.readInt(), dis.readUTF(), dis.readUTF());
                    dis.close();
                }
            }

            enumeration.destroy();
        } catch (Exception e) {
        } finally {
            RecordStores.close(store);
        }

        return items;
    }

    public static NamedItem[] toArray() {
        return loadVersions();
    }
}
