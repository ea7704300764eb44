/*
 * Stand-in for JSR-120's javax.wireless.messaging.MessageConnection, which MicroEmulator 2.0.4
 * lacks. Not part of the MIDlet jar. Only the members the app calls.
 */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {

	String TEXT_MESSAGE = "text";

	String BINARY_MESSAGE = "binary";

	Message newMessage(String type);

	void send(Message message) throws IOException;

	/** Blocks until a message arrives; close() from another thread ends it with an IOException. */
	Message receive() throws IOException;
}
