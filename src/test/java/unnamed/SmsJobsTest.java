/*
 * Runs the MIDlet's SMS jobs end to end. Each test starts the MIDlet, moves through its screens
 * with keys and soft-key commands, and checks what the content server on 5000 answered against the
 * lines of its data file. Connection.sent counts the SMS the phone sends, which tells a job served
 * from the record store from one that asked the server. For the error and truncated-list cases, a
 * MessageConnection on the reply port takes the server's place and replies by hand.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.invoke.MethodHandles;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.microedition.lcdui.Canvas;
import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.MessageConnection;

import org.junit.After;
import org.junit.Test;
import org.microemu.cldc.sms.Connection;

import contentserver.ContentServer;
import contentserver.ServerData;

/**
 * The SMS jobs: list updates, details, show times and errors, each from the MIDlet's start against
 * the content server stand-in on 5000.
 */
public class SmsJobsTest {
    private static final File DATA = new File("stubs/server-data.txt");
    private Phone phone;
    private ContentServer server;
    /**
     * Opened on the phone's reply port under the server's number; it reads the phone's requests
     * and sends hand-built replies.
     */
    private MessageConnection fake;

    @After
    public void stop() throws Exception {
        if (phone != null) {
            phone.stop();
        }
        if (server != null) {
            server.stop();
        }
        if (fake != null) {
            fake.close();
        }
        // every request has closed the phone's reply port
        Connection.open("sms://:59103", Connection.PHONE_NUMBER).close();
    }

    /** The rest of each line of the server's data that starts with prefix. */
    private static List<String> served(String prefix) throws Exception {
        // For a prefix such as "movie|6|", each data line that starts with it gives its remainder;
        // updateTheMovieList expects field 0 of the first remainder to be shown.
        List<String> rest = new ArrayList<>();
        for (String line : Files.readAllLines(DATA.toPath())) {
            if (line.startsWith(prefix)) {
                rest.add(line.substring(prefix.length()));
            }
        }
        return rest;
    }

    private String text(String key) throws Throwable {
        return (String) Phone.call(null, phone.type("LocalizedMessages"), "get", key);
    }

    /**
     * texts joins the screen's item texts with newlines, so a multi-line expectation such as the
     * joined about lines matches consecutive items.
     */
    private boolean shows(String text) throws Throwable {
        return phone.texts().contains(text);
    }

    /** Moves the list's focus to the row whose entry in the screen's array has that code. */
    private void focus(String array, String getter, int code) throws Throwable {
        Object screen = phone.screen();
        Object[] entries = (Object[]) Phone.get(screen, array);
        int row = 0;
        // Walks the array until the getter returns code; a code that is absent runs past the end
        // and fails with an index error.
        while (((Number) Phone.call(entries[row], entries[row].getClass(), getter)).intValue() != code) {
            row++;
        }
        // Steps one key at a time from the focused row: from row 0 to row 2 takes two DOWN
        // presses, from row 3 to row 1 two UP presses.
        for (int at = (Integer) Phone.call(screen, screen.getClass(), "getSelectedIndex"); at != row; at += at < row ? 1 : -1) {
            phone.key(phone.gameKey(at < row ? Canvas.DOWN : Canvas.UP));
        }
    }

    /** Asks with the command and waits for the screen; returns the SMS sent on the way. */
    private int ask(String command, String screen) throws Throwable {
        // The tests read more than one sent SMS as a request that went to the server, and at most
        // one as an answer from the store.
        int before = Connection.sent;
        phone.command(command);
        phone.waitFor(screen);
        return Connection.sent - before;
    }

    /** Checks the header's last-update line against the list's version slot. */
    private void assertUpdatedAt(int slot, long from) throws Throwable {
        Object version = Phone.call(null, phone.type("AppState"), "getVersion", slot);
        // The slot's description holds the update time as decimal milliseconds, which must lie
        // between the test's start mark and now.
        long date = Long.parseLong((String) Phone.call(version, version.getClass(), "getDescription"));
        assertTrue(date >= from && date <= System.currentTimeMillis());
        Object shown = Phone.call(null, phone.type("CalendarDates"), "toPersianDate", new Date(date));
        // The header must show the lastUpdate text directly followed by that time, as
        // CalendarDates.toPersianDate renders it.
        assertTrue(shows(text("header.lastUpdate") + shown));
    }

    @Test
    public void updateTheMovieList() throws Throwable {
        phone = Phone.start();
        phone.select(0);
        phone.waitFor("MovieListScreen");
        // Before the first update, the list header says the list was never updated.
        assertTrue(shows(text("header.notUpdated")));
        long from = System.currentTimeMillis();
        assertTrue(ask("updateMoviesListCommand", "AlertScreen") > 1);
        assertTrue(shows(text("message.movieListUpdated")));
        phone.command("backCommand");
        Object list = phone.waitFor("MovieListScreen");
        // There must be one list entry per movie line of the data, with movie 6's text on screen;
        // the movie list uses version slot 5.
        assertEquals(served("movie|").size(), ((Object[]) Phone.get(list, "movies")).length);
        assertTrue(shows(served("movie|6|").get(0).split("\\|")[0]));
        assertUpdatedAt(5, from);
    }

    @Test
    public void aboutAMovieIsAskedOnceThenShownFromTheStore() throws Throwable {
        phone = Phone.start();
        String about = String.join("\n", served("about|2|"));
        for (int i = 0; i < 2; i++) {
            phone.select(0);
            phone.waitFor("MovieListScreen");
            focus("movies", "getCode", 2);
            // The first pass asks the server; the second must show the same text without a new
            // request, read from the store.
            assertEquals(i == 0, ask("aboutMovieCommand", "DetailScreen") > 1);
            assertTrue(shows(about));
            phone.command("backCommand");
            phone.waitFor("MovieListScreen");
            phone.command("backCommand");
            phone.waitFor("MainMenuScreen");
        }
    }

    @Test
    public void showTimesAreAskedOnceAndNoTimesSaySo() throws Throwable {
        phone = Phone.start();
        phone.select(0);
        phone.waitFor("MovieListScreen");
        focus("movies", "getCode", 1);
        phone.key(phone.gameKey(Canvas.FIRE));
        phone.waitFor("ItemListScreen");
        // The movie's items are found by category, not code; category 1 has a show line, and
        // category 3 below has none.
        focus("items", "getCategory", 1);
        phone.key(phone.gameKey(Canvas.FIRE));
        for (int i = 0; i < 2; i++) {
            phone.waitFor("RecordListScreen");
            assertEquals(i == 0, ask("seanceInfoCommand", "DetailScreen") > 1);
            for (String time : served("show|1|1|").get(0).split(",")) {
                assertTrue(time, shows(time));
            }
            phone.command("backCommand");
        }
        phone.command("backCommand");
        phone.waitFor("ItemListScreen");
        focus("items", "getCategory", 3);
        // With no show line for category 3 the request still goes out, and the detail screen shows
        // the no-seance text.
        assertTrue(served("show|1|3|").isEmpty());
        phone.key(phone.gameKey(Canvas.FIRE));
        phone.waitFor("RecordListScreen");
        assertTrue(ask("seanceInfoCommand", "DetailScreen") > 1);
        assertTrue(shows(text("alert.noSeanceIndicated")));
    }

    @Test
    public void updateTheTheaterListAndATheatersDetailsWithItsHall() throws Throwable {
        phone = Phone.start();
        phone.select(1);
        phone.waitFor("TheaterListScreen");
        long from = System.currentTimeMillis();
        ask("updateTheatersListCommand", "AlertScreen");
        assertTrue(shows(text("message.theaterListUpdate")));
        phone.command("backCommand");
        Object list = phone.waitFor("TheaterListScreen");
        assertEquals(served("theater|").size(), ((Object[]) Phone.get(list, "theaters")).length);
        // Theaters use version slot 7, concerts slot 6.
        assertUpdatedAt(7, from);
        focus("theaters", "getCode", 1);
        assertTrue(ask("moreInfoCommand", "DetailScreen") > 1);
        for (String line : served("theaterinfo|1|")) {
            assertTrue(line, shows(line));
        }
        assertTrue(shows("تالار اصلی تئاتر شهر")); // saloon 1 of saloonsList.txt
    }

    @Test
    public void updateTheConcertListAndAConcertsDetailsLaterShownLocally() throws Throwable {
        phone = Phone.start();
        // the request ids go on from 0 after 127
        Object requestId = Phone.call(null, phone.type("AppState"), "getVersion", 4);
        Phone.call(requestId, requestId.getClass(), "setName", "127");
        phone.select(2);
        phone.waitFor("ConcertListScreen");
        long from = System.currentTimeMillis();
        // The concert list reply goes straight back to ConcertListScreen, with no alert in
        // between.
        assertTrue(ask("concertsListCommand", "ConcertListScreen") > 1);
        Object list = phone.screen();
        assertEquals(served("concert|").size(), ((Object[]) Phone.get(list, "concerts")).length);
        assertTrue(shows(served("concert|5|").get(0)));
        assertUpdatedAt(6, from);
        focus("concerts", "getCode", 1);
        for (int i = 0; i < 2; i++) {
            assertEquals(i == 0, ask("moreInfoCommand", "DetailScreen") > 1);
            for (String line : served("concertinfo|1|")) {
                assertTrue(line, shows(line));
            }
            phone.command("backCommand");
            phone.waitFor("ConcertListScreen");
        }
    }

    /** Waits until the receiver waits for the reply, with its idle check running. */
    private void awaitReceiver() throws Throwable {
        // Polls every 20 ms until the receiver's static timeout field is set.
        while (phone.staticField("SmsReceiver", "timeout") == null) {
            Thread.sleep(20);
        }
    }

    private void assertErrorThenBackToTheList() throws Throwable {
        phone.waitFor("AlertScreen");
        assertTrue(shows(text("error.unknown")));
        phone.command("backCommand");
        phone.waitFor("MovieListScreen");
    }

    @Test(timeout = 90000)
    public void errorsEndAtAnAlertOrTheList() throws Throwable {
        phone = Phone.start();
        phone.select(0);
        phone.waitFor("MovieListScreen");
        // a server without movie 2: status 43
        phone.stop();
        // The server started with the MIDlet was just stopped; a new one on 5000 serves a copy of
        // the data without the movie, about and show lines of code 2.
        File data = File.createTempFile("server-data", ".txt");
        data.deleteOnExit();
        List<String> lines = Files.readAllLines(DATA.toPath());
        lines.removeIf(l -> l.matches("(movie|about|show)\\|2\\|.*"));
        Files.write(data.toPath(), lines);
        server = ContentServer.start(ServerData.load(data), "5000");
        focus("movies", "getCode", 2);
        ask("aboutMovieCommand", "AlertScreen");
        assertTrue(shows(text("info.43")));
        phone.command("backCommand");
        phone.waitFor("MovieListScreen");
        // a server that reads requests and does not answer
        server.stop();
        fake = Connection.open("sms://:59103", "5000");
        phone.command("updateMoviesListCommand");
        phone.waitFor("WaitDialog");
        // receive returns once the request has arrived, showing it was sent before the job is
        // canceled.
        assertNotNull(fake.receive());
        awaitReceiver();
        phone.command("cancelCommand");
        phone.waitFor("MovieListScreen");
        // the idle check at its 120th second
        phone.command("updateMoviesListCommand");
        phone.waitFor("WaitDialog");
        assertNotNull(fake.receive());
        awaitReceiver();
        Class<?> receiver = phone.type("SmsReceiver");
        // Setting tick to 120 brings the idle check to its limit without waiting; the job must
        // then end at the unknown-error alert.
        MethodHandles.privateLookupIn(receiver, MethodHandles.lookup()).findStaticVarHandle(receiver, "tick", int.class).set(120);
        assertErrorThenBackToTheList();
        // a reply whose packet declares 5 payload bytes and holds 3
        phone.command("updateMoviesListCommand");
        reply(new byte[] {0, 0, 0, 1, 1, 1, 9, 0, 5, requestType(), 0, 1, 0, 1, 2, 3});
        assertErrorThenBackToTheList();
    }

    /** The type of the request the fake server reads next. */
    private byte requestType() throws Exception {
        // Reads the next request and returns byte 2 of its payload; each reply puts it at offset
        // 9, so it answers a request of that type.
        return ((BinaryMessage) fake.receive()).getPayloadData()[2];
    }

    /** Sends the SMS from the fake server to the phone's reply port. */
    private void reply(byte[] sms) throws Exception {
        BinaryMessage reply = (BinaryMessage) fake.newMessage(MessageConnection.BINARY_MESSAGE);
        // Addressed to the emulator's phone number on port 59103, where the phone waits for
        // replies.
        reply.setAddress("sms://" + Connection.PHONE_NUMBER + ":59103");
        reply.setPayloadData(sms);
        fake.send(reply);
    }

    @Test
    public void listRepliesThatEndAfterTheirFirstEntryKeepTheStoredLists() throws Throwable {
        phone = Phone.start();
        // With the server stopped, the fake connection takes number 5000 and answers every request
        // of this test.
        phone.stop();
        fake = Connection.open("sms://:59103", "5000");
        phone.select(1);
        // The stored count is taken before the update, so the test can show that the truncated
        // reply leaves it unchanged.
        int theaters = ((Object[]) Phone.get(phone.waitFor("TheaterListScreen"), "theaters")).length;
        phone.command("updateTheatersListCommand");
        // version 5, two theaters: 1 "A" in hall 1, and no second
        reply(new byte[] {0, 0, 0, 1, 1, 1, 15, 0, 9, requestType(), 0, 5, 0, 1, 5, 2, 0, 1, 0, 1, 'A', 1});
        phone.waitFor("AlertScreen");
        phone.command("backCommand");
        assertEquals(theaters, ((Object[]) Phone.get(phone.waitFor("TheaterListScreen"), "theaters")).length);
        phone.command("backCommand");
        phone.waitFor("MainMenuScreen");
        // Focus is still on row 1 of the menu, so one more DOWN lands on row 2, the concerts.
        phone.select(1);
        int concerts = ((Object[]) Phone.get(phone.waitFor("ConcertListScreen"), "concerts")).length;
        phone.command("concertsListCommand");
        // version 5, two concerts: 1 "A", and no second
        reply(new byte[] {0, 0, 0, 2, 1, 1, 14, 0, 8, requestType(), 0, 3, 0, 1, 5, 2, 0, 1, 0, 1, 'A'});
        // No alert is waited for here; the concert list comes back with its stored count.
        assertEquals(concerts, ((Object[]) Phone.get(phone.waitFor("ConcertListScreen"), "concerts")).length);
    }
}
