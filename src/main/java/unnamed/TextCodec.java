/*
 * Reads a bundled resource into memory in 512-byte chunks, then decodes all of the bytes as UTF-8
 * text in one step.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TextCodec {

    /**
     * Reads the whole resource and returns it as UTF-8 text; a missing resource throws
     * IOException.
     */
    public static String decode(String resourcePath) throws IOException {
        InputStream in = TextCodec.class.getResourceAsStream(resourcePath);
        if (in == null)
            throw new IOException(resourcePath);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[512];
        int n;
        try {
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        // Decoding only after the full read keeps a multi-byte character intact when it spans two
        // chunks.
        return new String(bytes.toByteArray(), "UTF-8");
    }
}
