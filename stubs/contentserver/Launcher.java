/*
 * Part of the stand-in for the content server (not part of the MIDlet jar): the start class of
 * a run in the emulator. It starts the server on its thread, then runs the emulator's main class
 * in the same JVM, so the app's SMS reach the server through the SMS stand-in.
 *
 *   java -Dcontentserver.data=stubs/server-data.txt -Dcontentserver.number=5000 \
 *        contentserver.Launcher org.microemu.app.Main|org.microemu.app.Headless [emulator args]
 */
package contentserver;

import java.io.File;
import java.util.Arrays;

public final class Launcher {

	private Launcher() {
	}

	public static void main(String[] args) throws Exception {
		if (args.length == 0) {
			System.err.println("usage: contentserver.Launcher EMULATOR_MAIN_CLASS [ARGS...]");
			System.exit(2);
		}
		String file = System.getProperty("contentserver.data", "stubs/server-data.txt");
		String number = System.getProperty("contentserver.number", "5000");
		ContentServer.start(ServerData.load(new File(file)), number);
		System.out.println("content server: answering on " + number + ":" + ContentServer.PORT
				+ " from " + file);
		Class.forName(args[0]).getMethod("main", String[].class)
				.invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
	}
}
