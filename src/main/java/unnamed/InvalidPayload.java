package unnamed;

import java.io.IOException;

/**
 * A reply SMS or packet whose framing or length does not add up; it carries no message.
 */
public class InvalidPayload extends IOException {
}
