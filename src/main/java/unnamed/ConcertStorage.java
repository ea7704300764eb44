/*
 * Persists ResultItem records in a record store, one record per item. Each record holds a short
 * code, UTF text, a finished flag and a length-prefixed array of extra strings. saveConcert either
 * adds a record and writes the new record id back into the item, or overwrites the record at the
 * item's stored index. loadConcerts reads every record back in the same field order and restores
 * each id. Writer and reader must stay in step, since records carry no field tags.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class ConcertStorage {
   public static void clearStore() {
      RecordStores.delete("concertsRecordStore");
   }

   public static void saveConcert(ResultItem concert, boolean update) {
      RecordStore store = RecordStores.open("concertsRecordStore");
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      DataOutputStream dos = new DataOutputStream(bos);

      try {
         dos.writeShort(concert.getCode());
         dos.writeUTF(concert.getText());
         dos.writeBoolean(concert.isFinished());
         writeStringArray(concert.getExtras(), dos);
         dos.flush();
         byte[] temp = bos.toByteArray();
         if (!update) {
            // Storing the returned id lets a later call with update=true overwrite the same
            // record.
            concert.setIndex(store.addRecord(temp, 0, temp.length));
         } else {
            store.setRecord(concert.getIndex(), temp, 0, temp.length);
         }

         dos.close();
         bos.close();
      } catch (Exception e) {
         // Any exception ends the save without notice; the finally block still closes the store.
         return;
      } finally {
         RecordStores.close(store);
      }

   }

   private static void writeStringArray(String[] strings, DataOutputStream dos) throws IOException {
      if (strings != null) {
         // The count is written as one byte and read back signed, and only counts above zero
         // produce an array, so at most 127 strings round-trip. A null array and an empty array
         // are both written as 0.
         dos.writeByte(strings.length);

         for(int j = 0; j < strings.length; ++j) {
            dos.writeUTF(strings[j]);
         }
      } else {
         dos.writeByte(0);
      }

   }

   public static void saveConcerts(ResultItem[] concerts, boolean update) {
      for(int i = 0; i < concerts.length; ++i) {
         saveConcert(concerts[i], update);
      }

   }

   public static ResultItem[] loadConcerts() {
      ResultItem[] concerts = null;
      RecordStore store = RecordStores.open("concertsRecordStore");

      try {
         RecordEnumeration enumeration = store.enumerateRecords(null, null, false);
         if (enumeration.numRecords() > 0) {
            concerts = new ResultItem[enumeration.numRecords()];
            int i = 0;

            while(enumeration.hasNextElement()) {
               int index = enumeration.nextRecordId();
               // The buffer is sized before the streams wrap it and filled by getRecord
               // afterwards. This works because ByteArrayInputStream reads the array contents only
               // when read is called.
               byte[] temp = new byte[store.getRecordSize(index)];
               ByteArrayInputStream bis = new ByteArrayInputStream(temp);
               DataInputStream dis = new DataInputStream(bis);
               store.getRecord(index, temp, 0);
               short code = dis.readShort();
               String text = dis.readUTF();
               boolean finished = dis.readBoolean();
               String[] extras = readStringArray(dis);
               concerts[i] = new ResultItem(code, text, extras, finished);
               concerts[i++].setIndex(index);
               bis.close();
               dis.close();
            }

            enumeration.destroy();
         }
      } catch (Exception e) {
         return null;
      } finally {
         RecordStores.close(store);
      }

      // Returns null when the store has no records or reading fails.
      return concerts;
   }

   /**
    * A zero or negative count returns null, so an empty array saved earlier loads back as null.
    */
   private static String[] readStringArray(DataInputStream dis) throws IOException {
      String[] strings = null;
      byte length = dis.readByte();
      if (length > 0) {
         strings = new String[length];

         for(int i = 0; i < length; ++i) {
            strings[i] = dis.readUTF();
         }
      }

      return strings;
   }
}
