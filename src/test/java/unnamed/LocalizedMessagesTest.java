/*
 * Checks the MIDlet's message lookup, whose classes each test runs in a fresh emulator class
 * loader so their static state starts empty. Before any load a lookup hands back the key. After
 * LocaleStrings reads the pack and LocalizedMessages loads, every key named as a string literal in
 * the main sources must give a non-empty text that differs from the key. Error codes must map to
 * their own texts, and formatOne must fill its {0} slot.
 */
package unnamed;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;

/**
 * Texts from /fa.loc. LocaleStrings finds the pack through String.class.getResourceAsStream,
 * which only the emulator's class loader serves, so the main classes run in a fresh
 * MIDletClassLoader copy and are called by name.
 */
public class LocalizedMessagesTest {

    /**
     * Replaced before every test, so texts loaded by one test never reach another;
     * keysWorkBeforeLoad depends on that.
     */
    private ClassLoader midlet;

    private String call(String cls, String method, Object... args) throws Throwable {
        return (String) Emulator.call(midlet, "unnamed." + cls, method, args);
    }

    private String get(String key) throws Throwable {
        return call("LocalizedMessages", "get", key);
    }

    @Before
    public void newMidlet() throws Throwable {
        midlet = Emulator.midletLoader();
    }

    private void load() throws Throwable {
        call("LocaleStrings", "loadResource", "/fa.loc");
        call("LocalizedMessages", "load");
    }

    @Test
    public void keysWorkBeforeLoad() throws Throwable {
        // Unloaded, get answers with the key itself and getError(null) with the unknown-error key,
        // so the later tests treat a text equal to its key as missing.
        assertEquals("command.back", get("command.back"));
        assertEquals("error.unknown", call("LocalizedMessages", "getError", (String) null));
    }

    @Test
    public void everyKeyTheCodeAsksForHasAText() throws Throwable {
        load();
        Set<String> keys = new TreeSet<>();
        Pattern p = Pattern.compile("LocalizedMessages\\s*\\.\\s*(?:get|formatOne)\\(\\s*\"([^\"]+)\"");
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            // The cast turns the filtered stream's iterator method into an Iterable, so the for
            // loop, not a lambda, can throw the checked IOException of readAllBytes.
            for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".java"))::iterator) {
                Matcher m = p.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
                // "info." + status is asked for status 43 only.
                while (m.find()) keys.add(m.group(1).endsWith(".") ? m.group(1) + "43" : m.group(1));
            }
        }
        // Guards against a pattern or path that matches nothing, which would let the loop below
        // pass without checking a single key.
        assertTrue(keys.size() > 50);
        for (String key : keys) {
            String text = get(key);
            assertFalse(key, text.equals(key) || text.isEmpty());
        }
        for (int id : new int[] {14, 17, 20}) {
            assertFalse("string " + id, call("LocaleStrings", "getString", id).isEmpty());
        }
    }

    @Test
    public void errorsAndParameters() throws Throwable {
        load();
        String unknown = get("error.unknown");
        assertEquals(unknown, call("LocalizedMessages", "getError", (String) null));
        // A null and a text that is not an error code both fall back to error.unknown, while a
        // code such as "02" gets error.02.
        assertEquals(unknown, call("LocalizedMessages", "getError", "Connection refused"));
        assertEquals(get("error.02"), call("LocalizedMessages", "getError", "02"));
        assertNotEquals(unknown, get("error.02"));

        String info = call("LocalizedMessages", "formatOne", "message.info", "www.example.org");
        assertTrue(info, info.contains("www.example.org") && !info.contains("{0}"));
        String mobile = get("param.mobile");
        for (String key : new String[] {"error.isRequired", "error.invalid"}) {
            String text = call("LocalizedMessages", "formatOne", key, mobile);
            assertTrue(text, text.contains(mobile) && !text.contains("{0}"));
        }
    }
}
