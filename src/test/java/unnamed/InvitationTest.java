package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.junit.After;
import org.junit.Test;
import org.microemu.cldc.sms.Connection;

/**
 * Issue 6's jobs 1 and 3: the invitation SMS goes to the number typed on the keypad; back
 * returns to the main menu.
 */
public class InvitationTest {
    private Phone phone;
    private MessageConnection friend;

    @After
    public void stop() throws Exception {
        if (friend != null) {
            friend.close();
        }
        if (phone != null) {
            phone.stop();
        }
    }

    private Object text(String key) throws Throwable {
        return Phone.call(null, phone.type("LocalizedMessages"), "get", key);
    }

    @Test
    public void theInvitationGoesToTheTypedNumber() throws Throwable {
        phone = Phone.start();
        Object menu = phone.screen();
        phone.select(3);
        phone.waitFor("MobileInputForm");
        // the field, then 1 to 9 on the keypad's numeric page after the prefilled 09, then OK
        phone.key(phone.gameKey(Canvas.FIRE));
        phone.waitFor("PersianKeypadScreen");
        for (int i = 0; i < 9; i++) {
            phone.key(phone.gameKey(Canvas.FIRE));
            phone.key(phone.gameKey(Canvas.RIGHT));
        }
        for (int i = 0; i < 4; i++) {
            phone.key(phone.gameKey(Canvas.UP));
        }
        phone.key(phone.gameKey(Canvas.FIRE));
        phone.waitFor("MobileInputForm");
        friend = Connection.open("sms://:59103", "09123456789");
        synchronized (friend) {
            // the SMS waits to be delivered while the friend's phone is held
            phone.command("sendCommand");
            assertEquals("WaitDialog", phone.screenName());
        }
        TextMessage sms = (TextMessage) friend.receive();
        assertEquals("sms://" + Connection.PHONE_NUMBER, sms.getAddress());
        assertEquals(Phone.call(null, phone.type("LocalizedMessages"), "formatOne", "message.info", "www.content-portal.example"),
                sms.getPayloadText());
        phone.waitFor("AlertScreen");
        assertTrue(phone.texts().contains((String) text("alert.successSent")));
        phone.command("backCommand");
        assertSame(menu, phone.waitFor("MainMenuScreen"));
    }

    @Test
    public void backReturnsToTheMainMenu() throws Throwable {
        phone = Phone.start();
        Object menu = phone.screen();
        int sent = Connection.sent;
        phone.select(3);
        phone.waitFor("MobileInputForm");
        phone.command("backCommand");
        assertSame(menu, phone.waitFor("MainMenuScreen"));
        assertEquals(sent, Connection.sent);
    }
}
