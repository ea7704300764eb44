/*
 * Stand-in for JSR-120's javax.wireless.messaging.BinaryMessage, which MicroEmulator 2.0.4 lacks.
 * Not part of the MIDlet jar. Only the members the app calls.
 */
package javax.wireless.messaging;

public interface BinaryMessage extends Message {

	void setPayloadData(byte[] data);

	byte[] getPayloadData();
}
