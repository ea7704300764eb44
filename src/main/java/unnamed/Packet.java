/*
 * A message with a six-byte header followed by a payload. When parsing, bytes 0 and 1 give the
 * length, then come type, flag, code and status. The outgoing constructor takes its type from a
 * persisted rolling request id. toBytes writes length, type, flag and code, and leaves byte 5 as
 * 0.
 */
package unnamed;

public class Packet {

	private int length;
	private byte type;
	private byte code;
	private byte flag;
	private byte status;
	byte[] payload;

	public Packet(byte[] headerAndPayload) {
		parseHeader(ByteUtil.copyRange(headerAndPayload, 0, 6));
		payload = ByteUtil.copyRange(headerAndPayload, 6, headerAndPayload.length - 6);
	}

	public Packet(byte[] payload, byte code) {
		this.payload = payload;
		this.length = payload == null? 0: payload.length;
		this.code = code;
		this.flag = 0;
		this.type = nextRequestId();
	}

	public byte[] toBytes() {
		int i = 0;
		byte[] result = new byte[length + 6];
		// The two header length bytes are bytes 2 and 3 of the four-byte form from
		// ByteUtil.intToBytes.
		System.arraycopy(ByteUtil.intToBytes(length), 2, result, i, 2); i += 2;
		result[i++] = this.type;
		result[i++] = this.flag;
		result[i] = this.code;
		// With an empty or null payload, only the six header bytes are produced.
		if (length != 0) {
			System.arraycopy(this.payload, 0, result, 6, payload.length);
		}
		return result;
	}

	public byte getType() {
		return type;
	}

	public byte getCode() {
		return code;
	}

	public byte[] getPayload() {
		return payload;
	}

	public int getPayloadLength() {
		return length;
	}

	private void parseHeader(byte[] headerBytes) {
		int i = 0;
		byte[] lenBytes = ByteUtil.copyRange(headerBytes, i, 2); i += 2;
		length = ByteUtil.bytesToInt(lenBytes);
		type = headerBytes[i++];
		flag = headerBytes[i++];
		code = headerBytes[i++];
		status = headerBytes[i];
	}

	public byte getStatus() {
		return status;
	}

	private byte nextRequestId() {
		// The stored id goes 0..127 and then from 0 again, so it always reads back as a byte.
		byte requestIdValue = Byte.parseByte(AppState.getVersion(4).getName());
		// Saving the next id means the following packet gets it; a stored 127 is returned and 0 is
		// saved in its place.
		VersionRegistry.add(new NamedItem(4, String.valueOf((requestIdValue + 1) % 128)));
		AppState.setVersions(VersionRegistry.toArray());
		return requestIdValue;
	}

	public boolean isSuccess() {
		// Outgoing packets never set status, so they read as successful.
		return (status == 0);
	}

}
