package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

public class RecordStores {

    /**
     * Creates the store if it is missing; returns null if opening fails.
     */
    public static RecordStore open(String sn) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(sn, true);
        } catch (Exception ex) {
            //the excuse: just making sure it's there
        }
        return rs;
    }

    /**
     * Errors while closing are swallowed, including a null store.
     */
    public static void close(RecordStore rs) {
        try {
            rs.closeRecordStore();
        } catch (Exception ex) {
            //the excuse: make sure it's closed
        }
    }
    /**
     * Does nothing when no stores exist; a missing store is ignored.
     */
    public static void delete(String sn) {
        if (RecordStore.listRecordStores() != null) {
            try {
                RecordStore.deleteRecordStore(sn);
            } catch (RecordStoreNotFoundException ex) {
            } catch (Exception ex) {
                //the excuse: making sure it is not there
            }
        }
    }
}
