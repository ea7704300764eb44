/*
 * Stores and loads contact records in the saloonRecordStore record store, one record per contact.
 * Write success is reported as a boolean. Loading applies no filter and fills the array in
 * enumeration order.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class SaloonRecordStore {

	/**
	 * Same record layout as CinemaRecordStore; returns false when the entry could not be written.
	 */
	public static boolean saveEntry(ContactInfo entry) {
		RecordStore recordStore = RecordStores.open("saloonRecordStore");
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dout = new DataOutputStream(baos);
		try {
			dout.writeByte(entry.getCategory());
			dout.writeUTF(entry.getTitle());
			dout.writeUTF(entry.getPhone());
			dout.writeUTF(entry.getAddress());
			dout.flush();

			byte[] bytes = baos.toByteArray();
			recordStore.addRecord(bytes, 0, bytes.length);

			dout.close();
			baos.close();
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			RecordStores.close(recordStore);
		}
	}

	/**
	 * Keeps writing the remaining entries after a failure. The &= makes the result true only if
	 * every write succeeded, and true for an empty array.
	 */
	public static boolean saveEntries(ContactInfo[] entries) {
		boolean saved = true;
		for (int i = 0; i < entries.length; i++)
			saved &= saveEntry(entries[i]);
		return saved;
	}

	/**
	 * Returns null when the store is empty or when any record fails to read.
	 */
	public static ContactInfo[] loadEntries() {
		ContactInfo[] entries = null;
		RecordStore recordStore = RecordStores.open("saloonRecordStore");
		try {
			RecordEnumeration recordEnum = recordStore.enumerateRecords(null, null, false);
			if (recordEnum.numRecords() > 0) {
				entries = new ContactInfo[recordEnum.numRecords()];
				// The index advances upward, so entries follow the enumeration order. With a null
				// comparator, RMS defines no particular order.
				int i = 0;
				byte[] bytes;
				ByteArrayInputStream bais = null;
				DataInputStream din;
				int recordId;
				while (recordEnum.hasNextElement()) {
					recordId = recordEnum.nextRecordId();
					bytes = new byte[recordStore.getRecordSize(recordId)];
					bais = new ByteArrayInputStream(bytes);
					din = new DataInputStream(bais);
					recordStore.getRecord(recordId, bytes, 0);
					entries[i] = new ContactInfo(din.readByte(), din.readUTF(), din.readUTF(), din.readUTF());
					i++;
					bais.reset();
				}
				bais.close();
			}
			recordEnum.destroy();
		} catch (Exception e) {
			entries = null;
		} finally {
			RecordStores.close(recordStore);
		}
		return entries;
	}

}
