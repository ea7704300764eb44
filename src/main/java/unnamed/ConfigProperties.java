/*
 * Parses key/value lines from a byte stream into the inherited hash map. Values are stored as
 * strings or, on request, as Integer objects. Input is read in 2048-byte chunks, decoded as UTF-8
 * and split at '\r' or '\n', and lines starting with the comment character are skipped. Bytes of
 * an unfinished last line are carried to the front of the buffer and completed by the next read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ConfigProperties extends ObjectHashMap {

   private char separator = '=';
   private char commentChar = '#';
   private boolean integerValues;

   public ConfigProperties() {
   }

   public ConfigProperties(String resourcePath, String encoding) throws IOException {
      // The resource path is resolved relative to this class, and the stream is closed in the
      // finally block even if parsing throws.
      InputStream input = this.getClass().getResourceAsStream(resourcePath);
      try {
         this.loadEncoded(input, encoding, false);
      } finally {
         input.close();
      }
   }

   public String getValue(String key) {
      return (String) this.get(key);
   }

   public void load(InputStream input) throws IOException {
      this.loadEncoded(input, null, false);
   }

   public void loadEncoded(InputStream input, String encoding, boolean useIntegerValues) throws IOException {
      String charsetName = "UTF-8";
      this.integerValues = useIntegerValues;

      int carried = 0;
      int lineEnd = 0;
      byte[] buffer = new byte[2048];

      int bytesRead;
      while ((bytesRead = input.read(buffer, carried, buffer.length - carried)) != -1) {
         // When a read leaves room in the buffer and does not end in a line break, a '\r' is
         // appended so that the last line is parsed.
         if (buffer.length != carried + bytesRead && buffer[carried + bytesRead - 1] != '\n'
                 && buffer[carried + bytesRead - 1] != '\r') {
            buffer[carried + bytesRead] = '\r';
            bytesRead++;
         }
         int dataLength = carried + bytesRead;

         String content = charsetName != null ? new String(buffer, 0, dataLength, charsetName) :
                 new String(buffer, 0, dataLength);

         int lineStart = 0;
         boolean hasMore = true;
         while (hasMore) {
            int breakFound = 0;
            char currentChar = 0;
            for (int i = lineStart; i < content.length(); i++) {
               currentChar = content.charAt(i);
               if ((currentChar == '\r') || (currentChar == '\n')) {
                  lineEnd = i;
                  breakFound = 1;
                  break;
               }
            }
            if (breakFound != 0) {
               // A line counts as a comment only when the comment character is its very first
               // character.
               if (content.indexOf(this.commentChar, lineStart) != lineStart) {
                  int separatorIndex = content.indexOf(this.separator, lineStart);
                  // A line whose first separator lies past its break, a blank line included,
                  // throws an IOException that quotes the line.
                  if (separatorIndex == -1 || separatorIndex > lineEnd) {
                     StringBuffer errorMsg = new StringBuffer().append("no ").append(this.separator).append(" separator: ");
                     errorMsg.append(content.substring(lineStart, lineEnd));
                     throw new IOException(errorMsg.toString());
                  }

                  // The key runs up to the first separator and the value up to the line break,
                  // with no trimming: "a=b=c" gives key "a" and value "b=c".
                  String key = content.substring(lineStart, separatorIndex);
                  String value = content.substring(separatorIndex + 1, lineEnd);

                  if (this.integerValues) {
                     try {
                        this.put(key, Integer.valueOf(value));
                     } catch (NumberFormatException e) {
                        throw new IOException(e.toString());
                     }
                  } else {
                     this.put(key, value);
                  }
               }

               // A '\r' is taken as the start of a "\r\n" pair, so the next line starts two
               // characters later.
               if (currentChar == '\r') {
                  lineStart = lineEnd + 2;
               } else {
                  lineStart = lineEnd + 1;
               }
            } else {
               hasMore = false;
            }
         }

         // lineStart counts characters; the tail is kept in bytes.
         int parsedBytes = lineStart < content.length() ? content.substring(0, lineStart).getBytes(charsetName).length : dataLength;
         // The parsed prefix is re-encoded to get its byte length, because "é=1\r\n" is five
         // characters but six bytes. The remaining bytes are then moved to the buffer start.
         if (parsedBytes < dataLength) {
            System.arraycopy(buffer, parsedBytes, buffer, 0, dataLength - parsedBytes);
            carried = dataLength - parsedBytes;
         } else {
            carried = 0;
         }
      }
   }
}
