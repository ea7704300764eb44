/*
 * Persists contact records in the cinemasRecordStore record store and reads them back filtered by
 * category. Each record is a category byte followed by three writeUTF strings: title, phone and
 * address. loadRecords reads the fields back in that same order. Every call opens the store and
 * closes it through RecordStores.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class CinemaRecordStore {

	/**
	 * Appends one record. Any write failure is swallowed, and the store is closed in finally
	 * either way.
	 */
	public static void saveRecord(ContactInfo contact) {
		RecordStore recordStore = RecordStores.open("cinemasRecordStore");
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dout = new DataOutputStream(baos);
		try {
			dout.writeByte(contact.getCategory());
			dout.writeUTF(contact.getTitle());
			dout.writeUTF(contact.getPhone());
			dout.writeUTF(contact.getAddress());
			dout.flush();

			byte[] bytes = baos.toByteArray();
			recordStore.addRecord(bytes, 0, bytes.length);

			dout.close();
			baos.close();
		} catch (Exception e) {
		} finally {
			RecordStores.close(recordStore);
		}
	}

	/**
	 * Adds one record per contact with no duplicate check. A null array throws a
	 * NullPointerException.
	 */
	public static void saveRecords(ContactInfo[] contacts) {
		for (int i = 0; i < contacts.length; i++)
			saveRecord(contacts[i]);
	}

	/**
	 * Returns null when nothing matches the categories or when any read fails. It never returns an
	 * empty array.
	 */
	public static ContactInfo[] loadRecords(byte[] categories) {
		ContactInfo[] contacts = null;
		RecordStore recordStore = RecordStores.open("cinemasRecordStore");
		try {
			RecordEnumeration recordEnum = recordStore.enumerateRecords(new ByteSetRecordFilter(categories), null,
					false);
			if (recordEnum.numRecords() > 0) {
				contacts = new ContactInfo[recordEnum.numRecords()];
				// The array is filled from its end, so it holds records in the reverse of the
				// enumeration order.
				int i = contacts.length - 1;
				while (recordEnum.hasNextElement()) {
					int recordId = recordEnum.nextRecordId();
					byte[] bytes = new byte[recordStore.getRecordSize(recordId)];
					ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
					DataInputStream din = new DataInputStream(bais);
					recordStore.getRecord(recordId, bytes, 0);
					contacts[i--] = new ContactInfo(din.readByte(), din.readUTF(), din.readUTF(), din.readUTF());
					bais.close();
					din.close();
				}
			}
			recordEnum.destroy();
		} catch (Exception e) {
			contacts = null;
		} finally {
			RecordStores.close(recordStore);
		}
		return contacts;
	}

}
