/*
 * Record-store filter accepting a record whose first byte equals any byte of the set given at
 * construction.
 */
package unnamed;

import javax.microedition.rms.RecordFilter;

class ByteSetRecordFilter implements RecordFilter {
  byte[] bytes;

  ByteSetRecordFilter(byte[] theBytes) {
    bytes = theBytes;
  }

  public boolean matches(byte[] candidate) {
    for (int index = 0; index < bytes.length; index++) {
      if (bytes[index] == candidate[0]) {
        return true;
      }
    }
    return false;
  }
}
