/*
 * Part of the stand-in for the content server (not part of the MIDlet jar): the data it serves,
 * read from its own text file (stubs/server-data.txt, format described there), and the reply
 * packets for the seven request codes, encoded as the app's codecs read them.
 */
package contentserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ServerData {

	/** Reply status for an id the server does not hold (and for an unknown request). */
	public static final int NOT_HELD = 43;

	/** Show times are given as HH:MM of today in Tehran time. */
	static final ZoneOffset TEHRAN = ZoneOffset.ofHoursMinutes(3, 30);

	/** One movie, theater or concert: its list fields and its detail lines. */
	private static final class Entry {
		final String title;
		final byte[] refs; // movie: cinema ids; theater: { saloon id }; concert: none
		final List<String> lines = new ArrayList<>();
		final Map<Byte, String> shows = new LinkedHashMap<>(); // movie: cinema id -> "HH:MM,..."

		Entry(String title, byte[] refs) {
			this.title = title;
			this.refs = refs;
		}
	}

	private final Map<Short, Entry> movies = new LinkedHashMap<>();
	private final Map<Short, Entry> theaters = new LinkedHashMap<>();
	private final Map<Short, Entry> concerts = new LinkedHashMap<>();

	public static ServerData load(File file) throws IOException {
		ServerData d = new ServerData();
		List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i).trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			try {
				d.add(line.split("\\|", -1));
			} catch (RuntimeException e) {
				throw new IOException(file + ":" + (i + 1) + ": " + e.getMessage(), e);
			}
		}
		return d;
	}

	private void add(String[] f) {
		String kind = f[0];
		if (f.length != ("show".equals(kind) || "movie".equals(kind) || "theater".equals(kind) ? 4 : 3))
			throw new IllegalArgumentException("wrong number of fields for " + kind);
		short id = Short.parseShort(f[1]);
		switch (kind) {
		case "movie":
			if (f[2].getBytes(StandardCharsets.UTF_8).length > 127)
				throw new IllegalArgumentException("movie title longer than 127 bytes");
			String[] c = f[3].split(",");
			if (c.length > 127)
				throw new IllegalArgumentException("more than 127 cinemas");
			byte[] cinemas = new byte[c.length];
			for (int i = 0; i < c.length; i++)
				cinemas[i] = Byte.parseByte(c[i]);
			put(movies, id, new Entry(f[2], cinemas));
			break;
		case "theater":
			put(theaters, id, new Entry(f[2], new byte[] { Byte.parseByte(f[3]) }));
			break;
		case "concert":
			put(concerts, id, new Entry(f[2], new byte[0]));
			break;
		case "about":
			get(movies, id).lines.add(f[2]);
			break;
		case "theaterinfo":
			get(theaters, id).lines.add(f[2]);
			break;
		case "concertinfo":
			get(concerts, id).lines.add(f[2]);
			break;
		case "show":
			for (String t : f[3].split(","))
				LocalTime.parse(t); // checks the format now rather than at request time
			get(movies, id).shows.put(Byte.parseByte(f[2]), f[3]);
			break;
		default:
			throw new IllegalArgumentException("unknown record kind " + kind);
		}
	}

	private static void put(Map<Short, Entry> map, short id, Entry e) {
		if (map.size() == 127)
			throw new IllegalArgumentException("more than 127 entries");
		if (map.put(id, e) != null)
			throw new IllegalArgumentException("duplicate id " + id);
	}

	private static Entry get(Map<Short, Entry> map, short id) {
		Entry e = map.get(id);
		if (e == null)
			throw new IllegalArgumentException("no such id " + id + " (list it first)");
		return e;
	}

	/**
	 * Builds the reply packet to a request: 6-byte header (u16 payload length, type, flag 0, code,
	 * status) and payload. Type and code are the request's.
	 */
	public byte[] answer(byte type, byte code, byte[] request) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		boolean held = payload(code, request, out);
		byte[] payload = held ? bytes.toByteArray() : new byte[0];
		byte[] packet = new byte[6 + payload.length];
		packet[0] = (byte) (payload.length >> 8);
		packet[1] = (byte) payload.length;
		packet[2] = type;
		packet[4] = code;
		packet[5] = (byte) (held ? 0 : NOT_HELD);
		System.arraycopy(payload, 0, packet, 6, payload.length);
		return packet;
	}

	/** Writes the payload for a request; false when the id (or the code) is not held. */
	private boolean payload(byte code, byte[] req, DataOutputStream out) throws IOException {
		int needed = code == 2 ? 3 : code == 4 || code == 6 || code == 7 ? 2 : 0;
		if (req.length < needed)
			return false;
		short id = needed == 0 ? 0 : (short) (((req[0] & 0xff) << 8) | (req[1] & 0xff));
		Entry e;
		switch (code) {
		case 1: // long ts; byte n; n x {short id; bstr title; byte m; m x byte cinemaId}
			writeLong(out, System.currentTimeMillis());
			out.writeByte(movies.size());
			for (Map.Entry<Short, Entry> m : movies.entrySet()) {
				out.writeShort(m.getKey());
				byte[] title = m.getValue().title.getBytes(StandardCharsets.UTF_8);
				out.writeByte(title.length);
				out.write(title);
				out.writeByte(m.getValue().refs.length);
				out.write(m.getValue().refs);
			}
			return true;
		case 7: // sstr details
			if ((e = movies.get(id)) == null)
				return false;
			writeSstr(out, String.join("\n", e.lines));
			return true;
		case 2: // byte n; n x long showTimeEpochMs
			if ((e = movies.get(id)) == null)
				return false;
			String times = e.shows.get(req[2]);
			String[] t = times == null ? new String[0] : times.split(",");
			out.writeByte(t.length);
			for (String hhmm : t)
				writeLong(out, LocalDate.now(TEHRAN).atTime(LocalTime.parse(hhmm))
						.toInstant(TEHRAN).toEpochMilli());
			return true;
		case 3: // long ver; byte n; n x {short id; sstr title}
		case 5: // long ver; byte n; n x {short id; sstr title; byte saloonId}
			Map<Short, Entry> list = code == 3 ? concerts : theaters;
			writeLong(out, System.currentTimeMillis());
			out.writeByte(list.size());
			for (Map.Entry<Short, Entry> m : list.entrySet()) {
				out.writeShort(m.getKey());
				writeSstr(out, m.getValue().title);
				if (code == 5)
					out.writeByte(m.getValue().refs[0]);
			}
			return true;
		case 4: // byte n; n x sstr line
		case 6:
			if ((e = (code == 4 ? concerts : theaters).get(id)) == null)
				return false;
			out.writeByte(Math.min(e.lines.size(), 127));
			for (int i = 0; i < e.lines.size() && i < 127; i++)
				writeSstr(out, e.lines.get(i));
			return true;
		default:
			return false;
		}
	}

	/** long: u8 length (here always 8), then the value big-endian. */
	private static void writeLong(DataOutputStream out, long v) throws IOException {
		out.writeByte(8);
		out.writeLong(v);
	}

	/** sstr: u16 length, then UTF-8 bytes. */
	private static void writeSstr(DataOutputStream out, String s) throws IOException {
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		out.writeShort(b.length);
		out.write(b);
	}
}
