package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.microedition.io.Connector;
import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import contentserver.ContentServer;
import contentserver.ServerData;

/**
 * The stubs/ content server, reached through the sms: stand-in as the app reaches it: requests
 * built by the app's codecs, replies joined as SmsReceiver joins them and parsed by the codecs.
 */
public class ContentServerStubTest {

    private ContentServer server;
    private MessageConnection phone;

    @Before
    public void start() throws Exception {
        Emulator.freshRms();
        VersionRegistry.refresh();
        AppState.setVersions(VersionRegistry.loadVersions());
        server = ContentServer.start(ServerData.load(new File("stubs/server-data.txt")), "5000");
        phone = (MessageConnection) Connector.open("sms://:59103");
    }

    @After
    public void stop() throws Exception {
        phone.close();
        server.stop();
    }

    @Test
    public void movieListComesBackInPartsWithBundledCinemaIds() throws Exception {
        Packet request = new MessageCodec().buildReply();
        Packet reply = roundTrip(request, false);
        assertEquals(0, reply.getStatus());
        Session[] movies = new MessageCodec().parseRecords(reply.getPayload());
        assertTrue(movies.length > ids("movies.txt").size());
        Set<String> cinemas = ids("cinemalist.txt");
        for (Session m : movies) {
            for (byte c : m.getCategories()) {
                assertTrue(m.getTitle() + " at " + c, cinemas.contains(String.valueOf(c)));
            }
        }
    }

    @Test
    public void theaterListUsesBundledSaloonIds() throws Exception {
        Packet reply = roundTrip(new RecordService().createHandshake(), false);
        DataRecord[] theaters = new RecordService().parseRecords(reply.getPayload());
        assertTrue(theaters.length > ids("theaterlist.txt").size());
        Set<String> saloons = ids("saloonsList.txt");
        for (DataRecord t : theaters) {
            assertTrue(t.getTitle(), t.getKind() == -1 || saloons.contains("" + t.getKind()));
        }
    }

    @Test
    public void unknownTheaterAskedInHexGetsStatus43() throws Exception {
        Packet request = new RecordService().buildRecordRequest(
                new DataRecord((short) 999, "?", (byte) -1, ""));
        Packet reply = roundTrip(request, true);
        assertEquals(43, reply.getStatus());
        assertEquals(0, reply.getPayloadLength());
    }

    /** Sends as SmsSender does and joins the reply parts by SmsReceiver's framing. */
    private Packet roundTrip(Packet request, boolean asHexText) throws Exception {
        MessageConnection out = (MessageConnection) Connector.open("sms://5000:59103");
        Message sms;
        if (asHexText) {
            sms = out.newMessage(MessageConnection.TEXT_MESSAGE);
            ((TextMessage) sms).setPayloadText(HexUtil.toHex(request.toBytes()));
        } else {
            sms = out.newMessage(MessageConnection.BINARY_MESSAGE);
            ((BinaryMessage) sms).setPayloadData(request.toBytes());
        }
        out.send(sms);
        out.close();

        Hashtable parts = new Hashtable();
        int count;
        do {
            byte[] b = ((BinaryMessage) phone.receive()).getPayloadData();
            assertTrue(b[6] >= 0 && b.length == 7 + b[6]);
            count = b[4];
            parts.put(Integer.valueOf(b[5]), ByteUtil.copyRange(b, 7, b[6]));
        } while (parts.size() < count);
        byte[] joined = new byte[0];
        for (int n = 1; n <= Math.max(count, 1); n++) {
            byte[] p = (byte[]) parts.get(Integer.valueOf(n));
            byte[] j = new byte[joined.length + p.length];
            System.arraycopy(joined, 0, j, 0, joined.length);
            System.arraycopy(p, 0, j, joined.length, p.length);
            joined = j;
        }
        Packet reply = new Packet(joined);
        assertEquals(request.getType(), reply.getType());
        assertEquals(request.getCode(), reply.getCode());
        assertEquals(joined.length - 6, reply.getPayloadLength());
        return reply;
    }

    /** The ids (first fields) of a bundled list. */
    private static Set<String> ids(String list) throws Exception {
        Set<String> ids = new HashSet<>();
        String text = new String(Files.readAllBytes(Paths.get("src/main/resources", list)),
                StandardCharsets.UTF_8);
        for (String record : text.split("#")) {
            ids.add(record.split(";")[0]);
        }
        return ids;
    }
}
