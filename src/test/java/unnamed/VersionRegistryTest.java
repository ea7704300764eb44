package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/**
 * Version slots: what a first start stores, and that later writes replace a slot by id, so the
 * next start does not count as a first run and load the bundled lists again.
 */
public class VersionRegistryTest {

    @Before
    public void firstStart() {
        Emulator.freshRms();
        // The emptied store reads back as null before refresh() writes anything.
        assertNull(VersionRegistry.loadVersions());
        VersionRegistry.refresh();
        AppState.setVersions(VersionRegistry.loadVersions());
    }

    @Test
    public void refreshStoresTheBuiltInSlots() {
        assertEquals(VersionRegistry.versions.length, VersionRegistry.loadVersions().length);
        assertTrue(AppState.isFarsi());
        assertEquals("0", AppState.getVersion(4).getName());
        for (int id = 5; id <= 7; id++) {
            assertEquals("header.notUpdated", AppState.lastUpdateText(id));
        }
    }

    @Test
    public void requestIdsCountUpInPlace() {
        // Each packet stores slot 4 again with a null description.
        assertEquals(0, new Packet(null, (byte) 1).getType());
        // Ids continue from the stored name of slot 4, which is "0" after refresh().
        assertEquals(1, new Packet(null, (byte) 1).getType());
        NamedItem[] stored = VersionRegistry.loadVersions();
        assertEquals(VersionRegistry.versions.length, stored.length);
        AppState.setVersions(stored);
        // After two requests slot 4 is named "2", and the null description reads back as "".
        assertEquals("2", AppState.getVersion(4).getName());
        assertEquals("", AppState.getVersion(4).getDescription());
    }

    @Test
    public void listReplyReplacesItsSlot() {
        // 2010-11-17 12:00 GMT is 26 Aban 1389.
        AppState.addVersion(new NamedItem(5, "yes", "1289995200000"));
        AppState.setVersions(VersionRegistry.toArray());
        // The length is unchanged, so slot 5 was replaced by id rather than appended.
        assertEquals(VersionRegistry.versions.length, VersionRegistry.toArray().length);
        assertEquals("header.lastUpdate1389/8/26", AppState.lastUpdateText(5));
        assertEquals("header.notUpdated", AppState.lastUpdateText(6));
    }
}
