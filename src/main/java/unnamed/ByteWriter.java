/*
 * Collects bytes and big-endian shorts in memory through a DataOutputStream wrapped around a byte
 * buffer, then returns everything written as one array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ByteWriter {
	private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	private DataOutputStream dataStream = new DataOutputStream(buffer);

	public void writeByte(byte data) throws IOException {
		dataStream.writeByte(data);
	}

	public void writeShort(short data) throws IOException {
		dataStream.writeShort(data);
	}

	/**
	 * Flushes before copying so no buffered data is lost, then closes both streams; any
	 * IOException yields null.
	 */
	public byte[] toByteArray() {
		try {
			dataStream.flush();
			byte[] content = buffer.toByteArray();
			dataStream.close();
			buffer.close();
			return content;
		} catch (IOException ex) {
		}
		return null;
	}
}
