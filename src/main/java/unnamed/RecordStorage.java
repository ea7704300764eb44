package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class RecordStorage {
    /**
     * Record layout: short code, UTF title, byte kind, UTF data. loadRecords reads the same order,
     * so both must change together. Returns false when the record could not be written.
     */
    public static boolean saveRecord(DataRecord record, boolean update) {
        RecordStore recordStore = RecordStores.open("theaterRecordStore");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);

        try {
            out.writeShort(record.getCode());
            out.writeUTF(record.getTitle());
            out.writeByte(record.getKind());
            out.writeUTF(record.getData());
            out.flush();
            byte[] data = bytes.toByteArray();
            // A new record takes the id the store assigns, and updates use that record id.
            if (!update) {
                record.setRecordId(recordStore.addRecord(data, 0, data.length));
            } else {
                recordStore.setRecord(record.getRecordId(), data, 0, data.length);
            }

            out.close();
            bytes.close();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            RecordStores.close(recordStore);
        }
    }

    /**
     * Each record opens and closes the store on its own. Returns false when any record could not
     * be written.
     */
    public static boolean saveRecords(DataRecord[] records, boolean update) {
        boolean saved = true;
        for (int index = 0; index < records.length; ++index) {
            saved &= saveRecord(records[index], update);
        }
        return saved;
    }

    /**
     * Returns null when the store is empty or reading fails.
     */
    public static DataRecord[] loadRecords() {
        DataRecord[] records = null;
        RecordStore recordStore = RecordStores.open("theaterRecordStore");

        try {
            // No filter or comparator, so records come back in no guaranteed order.
            RecordEnumeration enumeration = recordStore.enumerateRecords(null, null,
                    false);
            if (enumeration.numRecords() > 0) {
                records = new DataRecord[enumeration.numRecords()];
                int index = 0;

                while (enumeration.hasNextElement()) {
                    int recordId = enumeration.nextRecordId();
                    byte[] data = new byte[recordStore.getRecordSize(recordId)];
                    ByteArrayInputStream bytes = new ByteArrayInputStream(data);
                    DataInputStream in = new DataInputStream(bytes);
                    recordStore.getRecord(recordId, data, 0);
                    records[index] = new DataRecord(in.readShort(), in.readUTF(), in.readByte(),
                            in.readUTF());
                    records[index].setRecordId(recordId);
                    ++index;
                }
            }

            enumeration.destroy();
        } catch (Exception e) {
            records = null;
        } finally {
            RecordStores.close(recordStore);
        }

        return records;
    }

    public static void clearStore() {
        RecordStores.delete("theaterRecordStore");
    }
}
