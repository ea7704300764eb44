/*
 * Stand-in for an SMS network inside one JVM (not part of the MIDlet jar). MicroEmulator 2.0.4's
 * Connector opens "sms:" URLs by instantiating org.microemu.cldc.sms.Connection and calling
 * ClosedConnection.open(url); this class is that handler and the MessageConnection it returns.
 *
 * "sms://NUMBER:PORT" is a client connection that sends to NUMBER:PORT; "sms://:PORT" is a server
 * connection that receives what is sent to its owner's number at PORT (one per number and port).
 * Connections opened through Connector belong to the emulated phone, PHONE_NUMBER; the content
 * server stand-in opens its own with open(url, number). A received message's address is
 * "sms://SENDER". A message sent to a number and port that nobody listens on is dropped. Every
 * message sent is printed on standard output, one line each.
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {

	/** The emulated phone's own number. */
	public static final String PHONE_NUMBER = "09120000000";

	/** How many messages have been sent, for tests. */
	public static volatile int sent;

	/** Open server connections by "NUMBER:PORT". */
	private static final Map<String, Connection> LISTENERS = new HashMap<>();

	private String owner;
	private String target; // "NUMBER:PORT" of a client connection
	private String listenKey; // "OWNER:PORT" of a server connection
	private final LinkedList<Message> inbox = new LinkedList<>();
	private boolean closed;

	/** For the emulator's Connector, which then calls open(String). */
	public Connection() {
	}

	public javax.microedition.io.Connection open(String url) throws IOException {
		return open(url, PHONE_NUMBER);
	}

	/** Opens an sms URL on behalf of the device with the number ownNumber. */
	public static MessageConnection open(String url, String ownNumber) throws IOException {
		if (!url.startsWith("sms://"))
			throw new IllegalArgumentException("not an sms URL: " + url);
		Connection c = new Connection();
		c.owner = ownNumber;
		String rest = url.substring("sms://".length());
		if (!rest.startsWith(":")) {
			c.target = rest;
			return c;
		}
		if (rest.length() == 1)
			throw new IllegalArgumentException("no port: " + url);
		c.listenKey = ownNumber + rest;
		synchronized (LISTENERS) {
			if (LISTENERS.containsKey(c.listenKey))
				throw new IOException("port already open: " + c.listenKey);
			LISTENERS.put(c.listenKey, c);
		}
		return c;
	}

	public Message newMessage(String type) {
		if (TEXT_MESSAGE.equals(type))
			return new Text();
		if (BINARY_MESSAGE.equals(type))
			return new Binary();
		throw new IllegalArgumentException("message type " + type);
	}

	/** Sends to the message's address if it has one, else to the connection's. */
	public void send(Message message) throws IOException {
		if (closed)
			throw new IOException("connection closed");
		if (!(message instanceof Sms))
			throw new IllegalArgumentException("not made by newMessage");
		String to = message.getAddress() == null ? target : message.getAddress();
		if (to == null)
			throw new IOException("no address to send to");
		if (to.startsWith("sms://"))
			to = to.substring("sms://".length());
		Sms copy = ((Sms) message).copy();
		copy.setAddress("sms://" + owner);
		Connection receiver;
		synchronized (LISTENERS) {
			receiver = LISTENERS.get(to);
		}
		sent++;
		System.out.println("SMS " + owner + " -> " + to + " " + copy
				+ (receiver == null ? " (nobody listens: dropped)" : ""));
		if (receiver != null)
			receiver.deliver(copy);
	}

	private synchronized void deliver(Message message) {
		inbox.addLast(message);
		notifyAll();
	}

	/**
	 * If the connection is closed during the wait, this throws a plain IOException, where JSR-120
	 * specifies InterruptedIOException. ContentServer.run catches IOException, so it ends either
	 * way.
	 */
	public synchronized Message receive() throws IOException {
		if (listenKey == null)
			throw new IOException("not a server connection");
		try {
			while (inbox.isEmpty() && !closed)
				wait();
		} catch (InterruptedException e) {
			throw new InterruptedIOException("receive interrupted");
		}
		if (closed)
			throw new IOException("connection closed");
		return inbox.removeFirst();
	}

	/** Frees the port; a receive() blocked on this connection ends with an IOException. */
	public void close() {
		synchronized (LISTENERS) {
			if (listenKey != null && LISTENERS.get(listenKey) == this)
				LISTENERS.remove(listenKey);
		}
		synchronized (this) {
			closed = true;
			notifyAll();
		}
	}

	private abstract static class Sms implements Message {
		private String address;

		public void setAddress(String address) {
			this.address = address;
		}

		public String getAddress() {
			return address;
		}

		abstract Sms copy();
	}

	private static final class Text extends Sms implements TextMessage {
		private String text;

		public void setPayloadText(String text) {
			this.text = text;
		}

		public String getPayloadText() {
			return text;
		}

		Sms copy() {
			Text t = new Text();
			t.text = text;
			return t;
		}

		public String toString() {
			return "text \"" + (text == null ? null : text.replace("\n", "\\n")) + "\"";
		}
	}

	private static final class Binary extends Sms implements BinaryMessage {
		private byte[] data;

		public void setPayloadData(byte[] data) {
			this.data = data;
		}

		public byte[] getPayloadData() {
			return data;
		}

		Sms copy() {
			Binary b = new Binary();
			b.data = data == null ? null : data.clone();
			return b;
		}

		public String toString() {
			StringBuilder s = new StringBuilder("binary ");
			for (int i = 0; data != null && i < data.length; i++)
				s.append(Character.toUpperCase(Character.forDigit((data[i] >> 4) & 15, 16)))
						.append(Character.toUpperCase(Character.forDigit(data[i] & 15, 16)));
			return s.toString();
		}
	}
}
