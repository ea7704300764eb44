/*
 * Stand-in for JSR-120's javax.wireless.messaging.TextMessage, which MicroEmulator 2.0.4 lacks.
 * Not part of the MIDlet jar. Only the members the app calls.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message {

	void setPayloadText(String text);

	String getPayloadText();
}
