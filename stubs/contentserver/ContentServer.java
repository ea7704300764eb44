/*
 * Stand-in for the content server (not part of the MIDlet jar). It runs on a thread in the
 * emulator's JVM, receives requests on its own number through the SMS stand-in
 * (org.microemu.cldc.sms.Connection), and answers each with reply SMS to the sender's number at
 * port 59103: binary parts of at most 127 bytes, framed as frame() below describes.
 * Requests may be binary or text holding hex.
 */
package contentserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class ContentServer implements Runnable {

	/** The port the app sends requests to and receives replies on. */
	public static final String PORT = "59103";

	/** Largest chunk in one reply SMS. */
	public static final int CHUNK = 127;

	private final ServerData data;
	private final MessageConnection connection;
	private int nextId = new Random().nextInt();

	private ContentServer(ServerData data, MessageConnection connection) {
		this.data = data;
		this.connection = connection;
	}

	/** Listens on sms NUMBER:59103 and answers on a daemon thread until stop(). */
	public static ContentServer start(ServerData data, String number) throws IOException {
		ContentServer server = new ContentServer(data,
				org.microemu.cldc.sms.Connection.open("sms://:" + PORT, number));
		Thread t = new Thread(server, "content server " + number);
		t.setDaemon(true);
		t.start();
		return server;
	}

	public void stop() {
		try {
			connection.close();
		} catch (IOException e) {
			// closing the stand-in does not fail
		}
	}

	public void run() {
		while (true) {
			Message request;
			try {
				request = connection.receive();
			} catch (IOException closed) {
				return;
			}
			try {
				answer(request);
			} catch (Exception e) {
				System.out.println("content server: request not answered: " + e);
			}
		}
	}

	private void answer(Message request) throws IOException {
		byte[] req = request instanceof BinaryMessage ? ((BinaryMessage) request).getPayloadData()
				: fromHex(((TextMessage) request).getPayloadText());
		int length = req.length < 6 ? -1 : ((req[0] & 0xff) << 8) | (req[1] & 0xff);
		if (length < 0 || req.length < 6 + length)
			throw new IOException("malformed request of " + req.length + " bytes");
		byte[] payload = new byte[length];
		System.arraycopy(req, 6, payload, 0, length);
		byte[] reply = data.answer(req[2], req[4], payload);

		String sender = request.getAddress().substring("sms://".length());
		int colon = sender.indexOf(':');
		String to = "sms://" + (colon < 0 ? sender : sender.substring(0, colon)) + ":" + PORT;
		for (byte[] part : frame(reply, nextId++)) {
			BinaryMessage sms = (BinaryMessage) connection.newMessage(MessageConnection.BINARY_MESSAGE);
			sms.setAddress(to);
			sms.setPayloadData(part);
			connection.send(sms);
		}
	}

	/**
	 * Splits a reply packet into SMS payloads: 4-byte message id, part count, part number
	 * (1..count), chunk size (0..127), chunk.
	 */
	public static List<byte[]> frame(byte[] packet, int id) {
		int count = Math.max(1, (packet.length + CHUNK - 1) / CHUNK);
		if (count > 127)
			throw new IllegalArgumentException("reply too long: " + packet.length + " bytes");
		List<byte[]> parts = new ArrayList<>();
		for (int n = 1; n <= count; n++) {
			int offset = (n - 1) * CHUNK;
			int size = Math.min(CHUNK, packet.length - offset);
			byte[] sms = new byte[7 + size];
			sms[0] = (byte) (id >> 24);
			sms[1] = (byte) (id >> 16);
			sms[2] = (byte) (id >> 8);
			sms[3] = (byte) id;
			sms[4] = (byte) count;
			sms[5] = (byte) n;
			sms[6] = (byte) size;
			System.arraycopy(packet, offset, sms, 7, size);
			parts.add(sms);
		}
		return parts;
	}

	/** Hex digits of either case; spaces and U+200C are skipped, as the app's HexUtil does. */
	static byte[] fromHex(String text) throws IOException {
		String hex = text == null ? "" : text.replace(" ", "").replace("\u200C", "");
		if (hex.length() % 2 != 0)
			throw new IOException("odd number of hex digits");
		byte[] b = new byte[hex.length() / 2];
		try {
			for (int i = 0; i < b.length; i++)
				b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		} catch (NumberFormatException e) {
			throw new IOException("not hex: " + text);
		}
		return b;
	}
}
