/*
 * Keeps each movie schedule as one record: a short movie id, a byte hall number, a byte count,
 * then that many long show times. loadSchedule selects records with a filter built from the movie
 * id and hall number, and reads the first match back in the same order. Both methods discard any
 * exception and close the store in finally.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Stores movie schedules in a record store.
 */

public class ScheduleStore {

	public static void clearSchedules() {
		RecordStores.delete("movieSchedule");
	}

	public static void saveSchedule(ShowtimeInfo schedule) {
		RecordStore store = RecordStores.open("movieSchedule");
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream stream = new DataOutputStream(bos);
		try {
			stream.writeShort(schedule.getMovieId());
			stream.writeByte(schedule.getHallNumber());
			long[] showTimes = schedule.getShowTimes();
			if (showTimes.length > 0) {
				// The count takes one byte and is read back signed, so only counts from 1 to 127
				// round-trip.
				stream.writeByte(showTimes.length);
				for (byte i = 0; i < showTimes.length; i++)
					stream.writeLong(showTimes[i]);
			} else {
				// An empty times array is stored with count 0; loading then passes null rather
				// than an empty array.
				stream.writeByte(0);
			}
			stream.flush();
			byte[] b = bos.toByteArray();
			// Each save adds a new record and leaves older ones for the same movie and hall in
			// place; loading returns whichever match the enumeration yields first.
			store.addRecord(b, 0, b.length);
			stream.close();
			bos.close();
		} catch (Exception e) {
		} finally {
			RecordStores.close(store);
		}
	}

	public static ShowtimeInfo loadSchedule(short movieId, byte hallNumber) {
		ShowtimeInfo schedule = null;
		RecordStore store = RecordStores.open("movieSchedule");
		try {
			RecordEnumeration enumer = store.enumerateRecords(new RecordHeaderFilter(movieId, hallNumber), null, false);
			if (enumer.numRecords() > 0) {
				int id = enumer.nextRecordId();
				byte[] data = new byte[store.getRecordSize(id)];
				ByteArrayInputStream bis = new ByteArrayInputStream(data);
				DataInputStream stream = new DataInputStream(bis);
				// The data stream was created over the array before the record was copied into it;
				// this works because ByteArrayInputStream reads the array it was given, so it sees
				// the copied bytes.
				store.getRecord(id, data, 0);
				movieId = stream.readShort();
				hallNumber = stream.readByte();
				byte timeCount = stream.readByte();
				long[] showTimes = null;
				if (timeCount > 0) {
					showTimes = new long[timeCount];
					for (byte i = 0; i < timeCount; i++) {
						showTimes[i] = stream.readLong();
					}
				}
				schedule = new ShowtimeInfo(movieId, hallNumber, showTimes);
				stream.close();
				bis.close();
			}
			enumer.destroy();
		} catch (Exception e) {
		} finally {
			RecordStores.close(store);
		}
		// Null when nothing matched or any step threw.
		return schedule;
	}
}
