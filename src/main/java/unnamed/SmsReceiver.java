/*
 * Receives one SMS, rebuilds a payload that may span several packets, and passes the resulting
 * Packet to a callback if its type is the expected one. Text messages carry hex and binary
 * messages carry raw bytes. Either kind starts with a 7-byte header: a 4-byte message id, the
 * packet count, the packet number and the payload size. Parts wait in static tables, keyed by
 * message id, until all have arrived. All of this state is static and shared by every instance, so
 * the constructor and start overwrite the callback and expected type, and reset clears them.
 */
package unnamed;

import com.braveTia.honarNama.HonarNamaMIDlet;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Timer;

import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class SmsReceiver implements Runnable {

	/**
	 * Maps each message-id key to a table from packet-number strings to that part's bytes.
	 */
	public static Hashtable pendingParts = new Hashtable();
	/**
	 * Maps each message-id key to the running total of its part sizes, used to size the joined
	 * buffer.
	 */
	public static Hashtable partSizes = new Hashtable();
	/**
	 * Packet type the callback is waiting for. clearExpectedType sets it to -1.
	 */
	public static byte expectedType;
	private static ValueListener callback;
	private static Listener listener;
	private static Timer timeout;
	private static int tick;
	private MessageConnection connection;

	public SmsReceiver(byte expectedType, ValueListener callback, Listener listener, MessageConnection connection) {
		SmsReceiver.expectedType = expectedType;
		SmsReceiver.callback = callback;
		SmsReceiver.listener = listener;
		this.connection = connection;
	}

	public void run() {
		try {
			HonarNamaMIDlet.addLogLine("try to receive");
			Message message = connection.receive();
			if (message != null) {
				byte[] bytes = null;
				if (message instanceof TextMessage) {
					String text = ((TextMessage) message).getPayloadText();
					bytes = HexUtil.fromHex(text);
					HonarNamaMIDlet.addLogLine(text);
					text = null;
				} else
					bytes = ((BinaryMessage) message).getPayloadData();
				message = null;
				// Fewer than 7 bytes means the header is incomplete.
				if (bytes == null || bytes.length < 7)
					throw new InvalidPayload();
				byte[] messageId = ByteUtil.copyRange(bytes, 0, 4);
				byte packetCount = bytes[4];
				byte packetNumber = bytes[5];
				byte packetSize = bytes[6];
				// The declared size must not exceed the number of bytes after the header.
				if (packetSize < 0 || bytes.length - 7 < packetSize)
					throw new InvalidPayload();
				// For multi-part messages, the packet number must lie between 1 and the count,
				// which are the keys the join loop reads.
				if (packetCount > 1 && (packetNumber < 1 || packetNumber > packetCount))
					throw new InvalidPayload();
				byte[] fullBytes = null;
				if (packetCount > 1) {
					HonarNamaMIDlet.addLogLine("step0");
					String key = toKey(messageId);
					Hashtable parts = (Hashtable) pendingParts.get(key);
					if (parts == null) {
						parts = new Hashtable();
						pendingParts.put(key, parts);
					}
					// A repeated part number replaces the earlier bytes, and the replaced size is
					// subtracted from the total. For example, parts of 10 and 8 bytes total 18,
					// and resending part 2 with 6 bytes gives 16.
					byte[] previous = (byte[]) parts.put(String.valueOf(packetNumber),
							ByteUtil.copyRange(bytes, 7, packetSize));
					int previousSize = previous == null ? 0 : previous.length;
					Integer totalSize = (Integer) partSizes.get(key);
					if (totalSize == null)
						totalSize = new Integer(packetSize);
					else
						totalSize = new Integer(totalSize.intValue() + packetSize - previousSize);
					partSizes.put(key, totalSize);
					// Until every part is stored, this run ends here without calling back.
					if (parts.size() != packetCount)
						return;
					int offset = 0;
					fullBytes = new byte[totalSize.intValue()];
					// Parts are joined in number order. A missing part, or one that would overflow
					// the buffer, drops the whole message and is reported as invalid.
					for (int i = 1; i <= parts.size(); i++) {
						byte[] part = (byte[]) parts.get(String.valueOf(i));
						if (part == null || part.length > fullBytes.length - offset) {
							pendingParts.remove(key);
							partSizes.remove(key);
							throw new InvalidPayload();
						}
						System.arraycopy(part, 0, fullBytes, offset, part.length);
						offset += part.length;
					}
					pendingParts.remove(key);
					partSizes.remove(key);
					parts = null;
					messageId = null;
					key = null;
					totalSize = null;
				} else {
					HonarNamaMIDlet.addLogLine("step1");
					fullBytes = ByteUtil.copyRange(bytes, 7, packetSize);
				}
				bytes = null;
				Packet packet = null;
				HonarNamaMIDlet.addLogLine("step3");
				try {
					packet = new Packet(fullBytes);
					// A packet of another type produces no callback and leaves the connection
					// open.
					if (expectedType == packet.getType()) {
						// The packet's payload length must equal the joined size minus 6.
						if (packet.getPayloadLength() != fullBytes.length - 6)
							throw new InvalidPayload();
						// reset runs before the callback, so a handler that starts a new receive
						// is not cleared afterwards.
						reset();
						callback.onResponse(packet);
						if (connection != null) {
							connection.close();
							connection = null;
						}
					}
					packet = null;
					fullBytes = null;
				} catch (InvalidPayload e) {
					reset();
					callback.onError(e.getMessage());
				}
				fullBytes = null;
			} else {
				reset();
				// A null message is reported with the error code "02".
				callback.onError("02");
			}
		} catch (IOException e) {
			reset();
			callback.onError(e.getMessage());
		} catch (Exception e) {
			reset();
			callback.onError(e.getMessage());
		}
	}

	/**
	 * Joins the decimal byte values, each followed by a comma, so id 1,23 and id 12,3 keep apart.
	 */
	public static String toKey(byte[] bytes) {
		// A null id gets the fixed key "empty", so all null ids share one table entry.
		String key = "empty";
		if (bytes != null) {
			key = "";
			for (int i = 0; i < bytes.length; i++) {
				key = key + bytes[i] + ",";
			}
		}
		return key;
	}

	public static void reset() {
		cancelTimeout();
		clearExpectedType();
	}

	public static void cancelTimeout() {
		// The field is set to null after cancelling, so a second call does nothing.
		if (timeout != null) {
			try {
				timeout.cancel();
			} catch (Exception e2) {
				callback.onError(e2.getMessage());
			}
			timeout = null;
		}
	}

	public static void clearExpectedType() {
		expectedType = -1;
	}

	/**
	 * Restarts the shared tick at zero. It then schedules an IdleCheckTask every 1000 ms after a
	 * first delay of 1000 ms.
	 */
	public void start(byte expectedType, ValueListener callback, Listener listener) {
		SmsReceiver.expectedType = expectedType;
		SmsReceiver.callback = callback;
		SmsReceiver.listener = listener;
		tick = 0;
		timeout = new Timer();
		timeout.schedule(new IdleCheckTask(this), 1000, 1000);
	}

	static int nextTick() {
		// Post-increment: returns the count before adding one.
		return tick++;
	}

	static int getTick() {
		return tick;
	}

	static Listener getListener() {
		return listener;
	}

}
