/*
 * Sends one SMS to the given address on port 59103. It sends a binary message when binary bytes
 * were given and a text message otherwise. It reports success or failure to the listener. The
 * connection is then closed in either case, with close errors ignored.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class SmsSender extends SmsBase {

	public SmsSender(String address, String text, byte[] binary, Listener callback) {
		super(address, text, binary, callback);
	}

	public SmsSender(String address, String text, Listener callback) {
		super(address, text, callback);
	}

	public void run() {
		String url = "sms://" + this.address + ":" + "59103";
		MessageConnection connection = null;
		try {
			connection = (MessageConnection) Connector.open(url);
			Message message;
			if (binaryPayload != null) {
				message = connection.newMessage(MessageConnection.BINARY_MESSAGE);
				((BinaryMessage) message).setPayloadData(binaryPayload);
			} else {
				message = connection.newMessage(MessageConnection.TEXT_MESSAGE);
				((TextMessage) message).setPayloadText(text);
			}
			// The full sms URL, port included, is used as the destination address.
			message.setAddress(url);
			connection.send(message);
			message = null;
			listener.onSent();
		} catch (Exception e) {
			ErrorReporter.report();
			listener.onSendFailed();
		}
		if (connection != null) {
			try {
				connection.close();
			} catch (Exception e2) {
			}
		}
	}
}
