/*
 * String helpers for splitting on a delimiter and for converting between bytes and uppercase
 * hexadecimal text; spaces and U+200C are ignored on input.
 */
package unnamed;

public class HexUtil {

  /**
   * Splits on every occurrence of delim; empty fields between delimiters are kept but a trailing
   * one is not, so "a,,b," gives a, empty, b, and an empty subject gives one empty string.
   */
  public static String[] split(String subject, String delim) {
    String[] parts = {};
    String str = subject;
    int idx = -1;
    do {
      String part;
      idx = str.indexOf(delim);
      if (idx >= 0) {
        part = str.substring(0, idx);
      } else {
        part = str;
      }
      // The array grows by one copy per field.
      String[] n = new String[parts.length + 1];
      for (int idx2 = 0; idx2 < parts.length; idx2++) {
        n[idx2] = parts[idx2];
      }
      n[n.length - 1] = part;
      parts = n;
      if (idx >= 0) {
        str = str.substring(idx + delim.length(), str.length());
      }
    } while (str.length() > 0 && idx >= 0);

    return parts;
  }

  public static String toHex(byte bytes[]) {
    String cs = "0123456789ABCDEF";

    if (bytes == null) {
      return null;
    }

    StringBuffer sb = new StringBuffer();

    for (int idx = 0; idx < bytes.length; idx++) {
      byte bt = bytes[idx];

      // Masking with 0xf0 and 0x0f keeps sign extension out of the lookup, so byte -1 gives "FF"
      // and 0x3A gives "3A".
      sb.append(cs.charAt((bt & 0xf0) >> 4))
              .append(cs.charAt((bt & 0x0f) >> 0));
    }

    return sb.toString();
  }

  /**
   * Reads two characters per byte after stripping, so "3a ff" gives 0x3A and 0xFF; the stripped
   * text needs an even digit count.
   */
  public static byte[] fromHex(String s) {
    StringBuffer pair = new StringBuffer();
    String sIn = stripSpaces(s);

    byte sOut[] = new byte[sIn.length() / 2];

    int i = 0;
    int j = 0;

    while (i < sIn.length()) {
      pair.append(sIn.charAt(i++));
      pair.append(sIn.charAt(i++));
      sOut[j] = (byte) Integer.parseInt(pair.toString(), 16);
      j++;

      pair = new StringBuffer();
    }

    return sOut;
  }

  public static String stripSpaces(String s) {
    StringBuffer res = new StringBuffer();

    char[] ch = new char[s.length()];

    s.getChars(0, s.length(), ch, 0);
    for (int idx = 0; idx < s.length(); idx++) {
      if (ch[idx] != '\u200C' && ch[idx] != ' ') {
        res.append(ch[idx]);
      }
    }

    return res.toString();

  }
  
}
