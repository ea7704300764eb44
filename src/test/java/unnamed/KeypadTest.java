package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Test;

/**
 * Propose to friends: the mobile-number field opens the on-screen keypad, keys type into it, OK
 * commits the number back to the form, and send checks the number first.
 */
public class KeypadTest {
    private Phone phone;

    @After
    public void stop() {
        if (phone != null) {
            phone.stop();
        }
    }

    private String fieldText(Object form) throws Throwable {
        Object field = Phone.get(form, "mobileField");
        return (String) Phone.call(field, field.getClass(), "getText");
    }

    /** Selects the number field, types the digits from the first key on, and presses OK. */
    private Object typeNumber(int digits) throws Throwable {
        phone.key(phone.gameKey(Canvas.FIRE));
        Object keypad = phone.waitFor("PersianKeypadScreen");
        for (int i = 0; i < digits; i++) {
            phone.key(phone.gameKey(Canvas.FIRE));
            phone.key(phone.gameKey(Canvas.RIGHT));
        }
        // up from the keys' first row reaches the row holding the typed text and OK
        for (int i = 0; i < 4; i++) {
            phone.key(phone.gameKey(Canvas.UP));
        }
        phone.key(phone.gameKey(Canvas.FIRE));
        return keypad;
    }

    @Test
    public void keysTypeIntoTheFieldAndOkCommitsIt() throws Throwable {
        phone = Phone.start();
        phone.select(3);
        Object form = phone.waitFor("MobileInputForm");
        assertEquals("09", fieldText(form));
        Object keypad = typeNumber(9);
        assertSame(form, phone.waitFor("MobileInputForm"));
        assertEquals("09123456789", Phone.call(keypad, keypad.getClass(), "getText"));
        assertEquals("09123456789", fieldText(form));
    }

    @Test
    public void sendChecksTheNumberFirst() throws Throwable {
        phone = Phone.start();
        phone.select(3);
        Object form = phone.waitFor("MobileInputForm");
        typeNumber(2);
        phone.waitFor("MobileInputForm");
        assertEquals("0912", fieldText(form));
        phone.command("sendCommand");
        Object alert = phone.waitFor("AlertScreen");
        Object view = Phone.get(alert, "view");
        Class<?> texts = phone.type("LocalizedMessages");
        Object expected = Phone.call(null, texts, "formatOne", "error.invalid", Phone.call(null, texts, "get", "param.mobile"));
        assertEquals(expected, Phone.call(view, view.getClass(), "getText"));
    }
}
