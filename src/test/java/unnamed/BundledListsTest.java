/*
 * Checks that the bundled lists, once RecordParser has put them into empty in-memory stores, read
 * back field for field. The records helper reads each resource on its own as UTF-8, checks that
 * TextCodec.decode gives the same text, and splits it into records separated by '#', each with
 * fields separated by ';' and an id as its first field. Each test then looks up every stored item
 * by that id in the file's records. Movies also fetch their cinemas from their category bytes,
 * which ties the movie and cinema files together.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/**
 * The first-start load: RecordParser puts each bundled list into its store, and the stores give
 * back what the files hold, with ids that agree across the files.
 */
public class BundledListsTest {

    /**
     * Runs before every test, so each load starts from empty stores and the stored counts must
     * equal the file's record counts exactly.
     */
    @Before
    public void emptyStores() {
        Emulator.freshRms();
    }

    /** Records and fields of a bundled list, read and split by the test itself. */
    private static String[][] records(String path) throws Exception {
        // Reading through the URI and Files bypasses TextCodec, so the next assertion compares the
        // codec against a plain UTF-8 decode of the same bytes.
        String text = new String(Files.readAllBytes(Paths.get(BundledListsTest.class.getResource(path).toURI())),
                StandardCharsets.UTF_8);
        assertEquals(text, TextCodec.decode(path));
        // The split below assumes one line with no byte order mark; any of these characters would
        // end up inside a field.
        assertFalse(path, text.indexOf('\n') >= 0 || text.indexOf('\r') >= 0 || text.indexOf('\uFEFF') >= 0);
        String[] r = text.split("#");
        String[][] out = new String[r.length][];
        for (int i = 0; i < r.length; i++) {
            // The -1 limit keeps trailing empty fields, so "3;Name;" gives ["3", "Name", ""] and
            // the next assertion fails on the empty last field.
            out[i] = r[i].split(";", -1);
            assertFalse(path + " record " + i, out[i][out[i].length - 1].isEmpty());
        }
        return out;
    }

    private static String[] byId(String[][] records, int id) {
        for (String[] r : records) {
            // A first field that is not a decimal number throws NumberFormatException and fails
            // the test.
            if (Integer.parseInt(r[0]) == id) return r;
        }
        throw new AssertionError("no record with id " + id);
    }

    @Test
    public void moviesReadBackWithTheCinemasThatShowThem() throws Exception {
        String[][] cinemas = records("/cinemalist.txt");
        String[][] movies = records("/movies.txt");
        assertTrue(RecordParser.loadCinemas("/cinemalist.txt"));
        RecordParser.loadMovies("/movies.txt");

        Session[] stored = SessionStore.loadMovies();
        assertEquals(movies.length, stored.length);
        for (Session s : stored) {
            String[] m = byId(movies, s.getCode());
            assertEquals(m[1], s.getTitle());
            assertEquals("", s.getDescription());
            // Field 2 is the count of cinema ids and fields 3 onward are the ids, so
            // "5;Title;2;1;4" expects the bytes {1, 4}.
            byte[] expected = new byte[Integer.parseInt(m[2])];
            for (int j = 0; j < expected.length; j++) expected[j] = Byte.parseByte(m[3 + j]);
            assertArrayEquals(expected, s.getCategories());

            // Each listed id must yield exactly one cinema, whose title, phone and address match
            // the fields of that id's record in the cinema file.
            ContactInfo[] shown = CinemaRecordStore.loadRecords(s.getCategories());
            assertEquals(s.getTitle(), expected.length, shown.length);
            for (ContactInfo c : shown) {
                String[] f = byId(cinemas, c.getCategory());
                assertEquals(Arrays.asList(f[1], f[2], f[3]),
                        Arrays.asList(c.getTitle(), c.getPhone(), c.getAddress()));
            }
        }
    }

    @Test
    public void concertsTheatersAndSaloonsReadBack() throws Exception {
        String[][] concerts = records("/concertsList.txt");
        String[][] theaters = records("/theaterlist.txt");
        String[][] saloons = records("/saloonsList.txt");
        RecordParser.loadConcerts("/concertsList.txt");
        RecordParser.loadTheaters("/theaterlist.txt");
        RecordParser.loadSaloons("/saloonsList.txt");

        ResultItem[] c = ConcertStorage.loadConcerts();
        assertEquals(concerts.length, c.length);
        for (ResultItem r : c) assertEquals(byId(concerts, r.getCode())[1], r.getText());

        DataRecord[] t = RecordStorage.loadRecords();
        assertEquals(theaters.length, t.length);
        for (DataRecord r : t) {
            assertEquals(byId(theaters, r.getCode())[1], r.getTitle());
            assertEquals(-1, r.getKind());
        }

        ContactInfo[] s = SaloonRecordStore.loadEntries();
        assertEquals(saloons.length, s.length);
        for (ContactInfo r : s) {
            String[] f = byId(saloons, r.getCategory());
            assertEquals(Arrays.asList(f[1], f[2], f[3]),
                    Arrays.asList(r.getTitle(), r.getPhone(), r.getAddress()));
        }
    }

    @Test(expected = IOException.class)
    public void missingListThrows() throws IOException {
        // A resource that does not exist must raise IOException rather than give an empty text.
        TextCodec.decode("/noSuchList.txt");
    }
}
