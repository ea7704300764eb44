package unnamed;

import java.io.IOException;

public class ReservationCodec {

	private ResultItem current;

	public Packet buildListRequest() {
		return new Packet(null, (byte) 3);
	}

	/**
	 * Payload layout: long version, byte count, then count entries of short id and short string. A
	 * count of zero or less, or a read failure, returns null and leaves the store unchanged.
	 */
	public ResultItem[] parseRecords(byte[] payload) {
		ResultItem[] concerts = null;
		ByteReader r = new ByteReader(payload);
		try {
			long version = r.readLong();
			byte n = r.readByte();
			if (n > 0) {
				concerts = new ResultItem[n];
				for (byte i = 0; i < n; i++) {
					short id = r.readShort();
					String title = r.readShortString();
					concerts[i] = new ResultItem(id, title);
				}
				// The store is replaced only after every entry has been read.
				ConcertStorage.clearStore();
				ConcertStorage.saveConcerts(concerts, false);
				NamedItem entry = AppState.getVersion(6);
				entry.setName("yes");
				entry.setDescription(String.valueOf(version));
				AppState.addVersion(entry);
			}
		} catch (IOException e) {
			concerts = null;
		}
		return concerts;
	}

	/**
	 * Remembers the concert so that parseRecord can update it, so the reply must follow its
	 * own request.
	 */
	public Packet buildRecordRequest(ResultItem concert) throws IOException {
		current = concert;
		ByteWriter w = new ByteWriter();
		w.writeShort(concert.getCode());
		return new Packet(w.toByteArray(), (byte) 4);
	}

	public ResultItem parseRecord(byte[] payload) {
		ByteReader r = new ByteReader(payload);
		try {
			byte n = r.readByte();
			if (n > 0) {
				String[] lines = new String[n];
				for (byte i = 0; i < n; i++) {
					lines[i] = r.readShortString();
				}
				// Requires a prior buildRecordRequest, otherwise current is null.
				current.setExtras(lines);
			}
			current.markFinished();
			ConcertStorage.saveConcert(current, true);
			return current;
		} catch (IOException e) {
			return null;
		}
	}

}
