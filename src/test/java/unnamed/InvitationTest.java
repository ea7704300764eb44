package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.junit.After;
import org.junit.Test;
import org.microemu.cldc.sms.Connection;

/**
 * Propose to friends: the number field opens the on-screen keypad, keys type into it and OK
 * commits the number; send checks it, then the invitation SMS goes to it; back returns to the
 * main menu.
 */
public class InvitationTest {
    private Phone phone;
    private MessageConnection friend;

    @After
    public void stop() throws Exception {
        // Either may still be null when a test failed before opening it.
        if (friend != null) {
            friend.close();
        }
        if (phone != null) {
            phone.stop();
        }
    }

    private Object text(String key) throws Throwable {
        // A null target calls the static method.
        return Phone.call(null, phone.type("LocalizedMessages"), "get", key);
    }

    private Object field(Object form) throws Throwable {
        return Phone.get(form, "mobileField");
    }

    /** Selects the number field, types 1, 2... on the keypad's numeric page after the prefilled 09, and presses OK. */
    private void typeDigits(int digits) throws Throwable {
        // FIRE on the number field opens the keypad.
        phone.key(phone.gameKey(Canvas.FIRE));
        phone.waitFor("PersianKeypadScreen");
        for (int i = 0; i < digits; i++) {
            // FIRE types the focused key and RIGHT moves to the next one. Nine rounds after "09"
            // give "09123456789".
            phone.key(phone.gameKey(Canvas.FIRE));
            phone.key(phone.gameKey(Canvas.RIGHT));
        }
        // up from the keys' first row reaches the row holding the typed text and OK
        for (int i = 0; i < 4; i++) {
            phone.key(phone.gameKey(Canvas.UP));
        }
        phone.key(phone.gameKey(Canvas.FIRE));
    }

    @Test
    public void theInvitationGoesToTheTypedNumber() throws Throwable {
        phone = Phone.start();
        Object menu = phone.screen();
        phone.select(3);
        Object form = phone.waitFor("MobileInputForm");
        typeDigits(9);
        // OK returns to the same form instance, not a new one.
        assertSame(form, phone.waitFor("MobileInputForm"));
        assertEquals("09123456789", Phone.call(field(form), field(form).getClass(), "getText"));
        // The receiver is opened on the port before sending, so the message is caught.
        friend = Connection.open("sms://:59103", "09123456789");
        synchronized (friend) {
            // the SMS waits to be delivered while the friend's phone is held
            phone.command("sendCommand");
            assertEquals("WaitDialog", phone.screenName());
        }
        // Blocks until the SMS held above is delivered.
        TextMessage sms = (TextMessage) friend.receive();
        assertEquals("sms://" + Connection.PHONE_NUMBER, sms.getAddress());
        assertEquals(Phone.call(null, phone.type("LocalizedMessages"), "formatOne", "message.info", "www.content-portal.example"),
                sms.getPayloadText());
        phone.waitFor("AlertScreen");
        assertTrue(phone.texts().contains((String) text("alert.successSent")));
        phone.command("backCommand");
        assertSame(menu, phone.waitFor("MainMenuScreen"));
    }

    /** An empty, a short and a number not starting with 09 each show their error on the form. */
    @Test
    public void sendChecksTheNumberFirst() throws Throwable {
        phone = Phone.start();
        phone.select(3);
        Object form = phone.waitFor("MobileInputForm");
        Class<?> texts = phone.type("LocalizedMessages");
        Object mobile = Phone.call(null, texts, "get", "param.mobile");
        // Numbers and errors pair by index. "0912" is too short, "" is missing, and 11 digits not
        // starting with 09 are invalid.
        String[] numbers = {"0912", "", "12345678901"};
        String[] errors = {"error.invalid", "error.isRequired", "error.invalid"};
        int sent = Connection.sent;
        for (int i = 0; i < numbers.length; i++) {
            Phone.call(field(form), field(form).getClass(), "setText", numbers[i]);
            phone.command("sendCommand");
            phone.waitFor("AlertScreen");
            // The alert holds exactly one line: the error formatted with the field's name.
            assertEquals(Phone.call(null, texts, "formatOne", errors[i], mobile) + "\n", phone.texts());
            phone.command("backCommand");
            assertSame(form, phone.waitFor("MobileInputForm"));
        }
        // After the rejected numbers the field is back at the prefilled 09.
        assertEquals("09", Phone.call(field(form), field(form).getClass(), "getText"));
        // An unchanged count shows that no rejected number sent an SMS.
        assertEquals(sent, Connection.sent);
    }

    /** A drag across the keypad leaves its keys as they were: the focused key still types. */
    @Test
    public void aDragKeepsTheKeys() throws Throwable {
        phone = Phone.start();
        phone.select(3);
        Object form = phone.waitFor("MobileInputForm");
        phone.key(phone.gameKey(Canvas.FIRE));
        phone.waitFor("PersianKeypadScreen");
        phone.key(phone.gameKey(Canvas.RIGHT));
        phone.display().pointerDragged(200, 10);
        // Waits until the drag is handled, so the next key sees its result.
        phone.sync();
        phone.key(phone.gameKey(Canvas.FIRE));
        for (int i = 0; i < 4; i++) {
            phone.key(phone.gameKey(Canvas.UP));
        }
        phone.key(phone.gameKey(Canvas.FIRE));
        assertSame(form, phone.waitFor("MobileInputForm"));
        // RIGHT had moved focus to the 2 key before the drag, and FIRE still typed it.
        assertEquals("092", Phone.call(field(form), field(form).getClass(), "getText"));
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
        // Leaving by back sends nothing.
        assertEquals(sent, Connection.sent);
    }
}
