/*
 * Stand-in for JSR-120's javax.wireless.messaging.Message, which MicroEmulator 2.0.4 lacks.
 * Not part of the MIDlet jar. Only the members the app and the stand-in server call.
 */
package javax.wireless.messaging;

public interface Message {

	/** "sms://NUMBER:PORT" to send to; on a received message, "sms://SENDER". */
	void setAddress(String address);

	String getAddress();
}
