/*
 * Starts the app through Phone, walks from the main menu into the movie, theater and concert
 * lists, and checks what the screens show against what the stores return. Every test gets its own
 * started Phone and stops it afterwards. The helpers refer to app types only by name through
 * phone.type, calling methods and constructors by name. The detail tests first save a record with
 * details through the store's save method, then open its list and compare the screen texts.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The movie, theater and concert lists from the main menu over the bundled lists, and the log.
 */
public class ListsTest {
    private Phone phone;

    /**
     * A new Phone per test keeps screens and stores from one test out of the next.
     */
    @Before
    public void start() throws Throwable {
        phone = Phone.start();
    }

    @After
    public void stop() throws Exception {
        phone.stop();
    }

    private String text(String key) throws Throwable {
        return (String) Phone.call(null, phone.type("LocalizedMessages"), "get", key);
    }

    /**
     * Calls a static, argument-free load method of a store class and returns its records as an
     * array.
     */
    private Object[] stored(String store, String load) throws Throwable {
        return (Object[]) Phone.call(null, phone.type(store), load);
    }

    /**
     * The method is found on the object's runtime class, so any app object can be called without a
     * compile-time type.
     */
    private Object call(Object target, String method, Object... args) throws Throwable {
        return Phone.call(target, target.getClass(), method, args);
    }

    /**
     * The constructor is found by its exact parameter types, for example (short, String, byte,
     * String) for DataRecord.
     */
    private Object make(String type, MethodType ctor, Object... args) throws Throwable {
        return MethodHandles.publicLookup().findConstructor(phone.type(type), ctor).invokeWithArguments(args);
    }

    @Test
    public void movieToItsCinemasToACinemaAndBack() throws Throwable {
        Object menu = phone.screen();
        phone.select(0);
        Object movies = phone.waitFor("MovieListScreen");
        String texts = phone.texts();
        // Before any list reply, the list header is followed by the not-updated line.
        assertTrue(texts.startsWith(text("header.movies") + "\n" + text("header.notUpdated")));
        // The first stored movie is expected as the first row of the list.
        Object movie = stored("SessionStore", "loadMovies")[0];
        assertEquals(call(movie, "getTitle"), call(movies, "titleFor", 0));
        phone.select(0);
        Object cinemas = phone.waitFor("ItemListScreen");
        assertEquals(call(movie, "getTitle"), call(cinemas, "getTitle"));
        // The movie's category bytes select the cinemas its list should show, in the same order as
        // the screen.
        Object[] expected = (Object[]) Phone.call(null, phone.type("CinemaRecordStore"), "loadRecords", call(movie, "getCategories"));
        assertEquals(call(expected[0], "getTitle"), call(cinemas, "titleFor", 0));
        phone.select(0);
        Object cinema = phone.waitFor("RecordListScreen");
        assertEquals(call(expected[0], "getTitle"), call(cinema, "getTitle"));
        assertTrue(phone.texts().contains((String) call(expected[0], "getPhone")));
        assertTrue(phone.texts().contains((String) call(expected[0], "getAddress")));
        // Reads the screen's commands field directly to check that the seance info command is
        // offered for a cinema.
        Object commands = Phone.get(cinema, "commands");
        assertTrue((Boolean) call(commands, "contains", phone.type("CommandRegistry").getField("seanceInfoCommand").get(null)));
        phone.command("backCommand");
        // Each back step must return the very same screen object, so earlier screens are kept
        // rather than rebuilt.
        assertSame(cinemas, phone.waitFor("ItemListScreen"));
        phone.command("backCommand");
        assertSame(movies, phone.waitFor("MovieListScreen"));
        phone.command("backCommand");
        assertSame(menu, phone.waitFor("MainMenuScreen"));
    }

    @Test
    public void theaterWithStoredDetailsShowsThemWithItsHall() throws Throwable {
        Object theater = stored("RecordStorage", "loadRecords")[0];
        Object hall = stored("SaloonRecordStore", "loadEntries")[0];
        // The hall's category links the theater to the first saloon; '#' ends each detail line,
        // which the screen must show as separate lines.
        Object withDetails = make("DataRecord", MethodType.methodType(void.class, short.class, String.class, byte.class, String.class),
                call(theater, "getCode"), call(theater, "getTitle"), call(hall, "getCategory"), "line one#line two#");
        // Taking the stored record's id makes the save apply to the first theater, the one focused
        // when the list opens.
        call(withDetails, "setRecordId", call(theater, "getRecordId"));
        Phone.call(null, phone.type("RecordStorage"), "saveRecord", withDetails, true);
        phone.select(1);
        Object list = phone.waitFor("TheaterListScreen");
        assertTrue(phone.texts().startsWith(text("header.theaters") + "\n" + text("header.notUpdated")));
        phone.command("moreInfoCommand");
        phone.waitFor("DetailScreen");
        String texts = phone.texts();
        assertTrue(texts.contains("line one\nline two\n"));
        assertTrue(texts.contains((String) call(hall, "getTitle")));
        assertTrue(texts.contains((String) call(hall, "getAddress")));
        phone.command("backCommand");
        assertSame(list, phone.waitFor("TheaterListScreen"));
    }

    @Test
    public void concertWithStoredDetailsShowsThem() throws Throwable {
        Object concert = stored("ConcertStorage", "loadConcerts")[0];
        Object withDetails = make("ResultItem", MethodType.methodType(void.class, short.class, String.class, String[].class, boolean.class),
                call(concert, "getCode"), call(concert, "getText"), new String[] {"orchestra", "tonight"}, true);
        call(withDetails, "setIndex", call(concert, "getIndex"));
        Phone.call(null, phone.type("ConcertStorage"), "saveConcert", withDetails, true);
        phone.select(2);
        Object list = phone.waitFor("ConcertListScreen");
        assertTrue(phone.texts().startsWith(text("header.concerts") + "\n" + text("header.notUpdated")));
        phone.command("moreInfoCommand");
        phone.waitFor("DetailScreen");
        // Exact equality: the detail screen shows the two strings, each on its own line, and
        // nothing else.
        assertEquals("orchestra\ntonight\n", phone.texts());
        phone.command("backCommand");
        assertSame(list, phone.waitFor("ConcertListScreen"));
    }

    @Test
    public void emptyStoresAndAMovieWithNoCinemaOpenAsEmptyLists() throws Throwable {
        Phone.call(null, phone.type("SessionStore"), "clearSessions");
        Phone.call(null, phone.type("RecordStorage"), "clearStore");
        Phone.call(null, phone.type("ConcertStorage"), "clearStore");
        phone.select(0);
        phone.waitFor("MovieListScreen");
        phone.command("backCommand");
        phone.waitFor("MainMenuScreen");
        // Category 99 is an id the test uses for no cinema, so the movie's cinema list must open
        // empty without failing.
        Object movie = make("Session", MethodType.methodType(void.class, short.class, String.class, byte[].class),
                (short) 99, "no cinema", new byte[] {99});
        Phone.call(null, phone.type("SessionStore"), "saveSession", movie, false);
        phone.select(0);
        phone.waitFor("MovieListScreen");
        phone.select(0);
        phone.waitFor("ItemListScreen");
        phone.command("backCommand");
        phone.waitFor("MovieListScreen");
        phone.command("backCommand");
        phone.waitFor("MainMenuScreen");
        phone.select(1);
        phone.waitFor("TheaterListScreen");
        phone.command("backCommand");
        phone.waitFor("MainMenuScreen");
        phone.select(1);
        phone.waitFor("ConcertListScreen");
        // the empty list is filled from the server
        phone.command("concertsListCommand");
        assertTrue(((Object[]) Phone.get(phone.waitFor("ConcertListScreen"), "concerts")).length > 0);
    }

    @Test
    public void logFromTheTheaterListIsClearedOnceShown() throws Throwable {
        phone.select(1);
        Object list = phone.waitFor("TheaterListScreen");
        // The class is loaded from the same loader as the app's screens, because each loaded copy
        // has its own statics and only this copy's log is shown.
        Class<?> midlet = phone.type("MainMenuScreen").getClassLoader().loadClass("com.braveTia.honarNama.HonarNamaMIDlet");
        Phone.call(null, midlet, "addLogLine", "a logged line");
        phone.command("showLogCommand");
        phone.waitFor("AlertScreen");
        assertTrue(phone.texts().contains("a logged line"));
        phone.command("backCommand");
        assertSame(list, phone.waitFor("TheaterListScreen"));
        // Showing the log a second time no longer contains the line, so showing it once empties
        // it.
        phone.command("showLogCommand");
        phone.waitFor("AlertScreen");
        assertFalse(phone.texts().contains("a logged line"));
    }
}
