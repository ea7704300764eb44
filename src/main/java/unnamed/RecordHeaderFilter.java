/*
 * Record-store filter that accepts a record whose bytes start with a big-endian short equal to
 * type and then a byte equal to subtype. Records shorter than three bytes make the reads throw,
 * and they are rejected.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.rms.RecordFilter;

class RecordHeaderFilter implements RecordFilter {

    private short type;
    private byte subtype;

    public RecordHeaderFilter(short type, byte subtype) {
        this.type = type;
        this.subtype = subtype;
    }

    public boolean matches(byte[] candidate) {
        ByteArrayInputStream bais = new ByteArrayInputStream(candidate);
        DataInputStream dais = new DataInputStream(bais);

        boolean res = false;
        try {
            short t = dais.readShort();
            byte st = dais.readByte();
            if (this.type == t && this.subtype == st) {
                res = true;
            }
        } catch (IOException ex) {
            //nothing; we return false
        }

        return res;
    }
}
