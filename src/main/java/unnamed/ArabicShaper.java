/*
 * Converts Persian/Arabic text into presentation forms for display. Each letter is replaced by its
 * isolated, initial, medial or final glyph according to its neighbours, and ASCII digits become
 * Arabic-Indic digits. shape walks the text once, keeping a count of deferred spaces and a
 * reversed buffer for left-to-right runs. flushPending, flushSpacesBefore and appendSpaces decide
 * where the deferred spaces land, and each space helper returns 0 so the caller can reset its
 * count in the same statement.
 */
package unnamed;

class ArabicShaper {
   // Persian/Arabic letters (indexes 0..37) followed by the ASCII digits (38..47)
   private static final char[] letters = new char[]{'\u0621', '\u0622', '\u0627', '\u0628', '\u067e', '\u062a', '\u062b', '\u062c', '\u0686', '\u062d', '\u062e', '\u062f', '\u0630', '\u0631', '\u0632', '\u0698', '\u0633', '\u0634', '\u0635', '\u0636', '\u0637', '\u0638', '\u0639', '\u063a', '\u0641', '\u0642', '\u0643', '\u06a9', '\u06af', '\u0644', '\u0645', '\u0646', '\u0647', '\u0648', '\u064a', '\u06cc', '\u0626', '\u0649', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
   // whether the letter at the same index joins to the following letter
   private static final boolean[] connects = new boolean[]{false, false, false, true, true, true, true, true, true, true, true, false, false, false, false, false, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, false, true, true, true, true, false, false, false, false, false, false, false, false, false, false};
   // per letter: isolated, initial, medial and final presentation form
   private static final char[][] presentationForms = new char[][]{{'\ufe80', '\ufe80', '\ufe80', '\ufe80'}, {'\ufe81', '\ufe81', '\ufe82', '\ufe82'}, {'\ufe8d', '\ufe8d', '\ufe8e', '\ufe8e'}, {'\ufe8f', '\ufe91', '\ufe92', '\ufe90'}, {'\ufb56', '\ufb58', '\ufb59', '\ufb57'}, {'\ufe95', '\ufe97', '\ufe98', '\ufe96'}, {'\ufe99', '\ufe9b', '\ufe9c', '\ufe9a'}, {'\ufe9d', '\ufe9f', '\ufea0', '\ufe9e'}, {'\ufb7a', '\ufb7c', '\ufb7d', '\ufb7b'}, {'\ufea1', '\ufea3', '\ufea4', '\ufea2'}, {'\ufea5', '\ufea7', '\ufea8', '\ufea6'}, {'\ufea9', '\ufea9', '\ufeaa', '\ufeaa'}, {'\ufeab', '\ufeab', '\ufeac', '\ufeac'}, {'\ufead', '\ufead', '\ufeae', '\ufeae'}, {'\ufeaf', '\ufeaf', '\ufeb0', '\ufeb0'}, {'\ufb8a', '\ufb8a', '\ufb8b', '\ufb8b'}, {'\ufeb1', '\ufeb3', '\ufeb4', '\ufeb2'}, {'\ufeb5', '\ufeb7', '\ufeb8', '\ufeb6'}, {'\ufeb9', '\ufebb', '\ufebc', '\ufeba'}, {'\ufebd', '\ufebf', '\ufec0', '\ufebe'}, {'\ufec1', '\ufec3', '\ufec4', '\ufec2'}, {'\ufec5', '\ufec7', '\ufec8', '\ufec6'}, {'\ufec9', '\ufecb', '\ufecc', '\ufeca'}, {'\ufecd', '\ufecf', '\ufed0', '\ufece'}, {'\ufed1', '\ufed3', '\ufed4', '\ufed2'}, {'\ufed5', '\ufed7', '\ufed8', '\ufed6'}, {'\ufed9', '\ufedb', '\ufedc', '\ufeda'}, {'\ufb8e', '\ufb90', '\ufb91', '\ufb8f'}, {'\ufb92', '\ufb94', '\ufb95', '\ufb93'}, {'\ufedd', '\ufedf', '\ufee0', '\ufede'}, {'\ufee1', '\ufee3', '\ufee4', '\ufee2'}, {'\ufee5', '\ufee7', '\ufee8', '\ufee6'}, {'\ufee9', '\ufeeb', '\ufeec', '\ufeea'}, {'\ufeed', '\ufeed', '\ufeee', '\ufeee'}, {'\ufbfc', '\ufef3', '\ufef4', '\ufbfd'}, {'\ufbfc', '\ufef3', '\ufef4', '\ufbfd'}, {'\ufe89', '\ufe8b', '\ufe8c', '\ufe8a'}, {'\ufeef', '\ufef3', '\ufef4', '\ufef0'}, {'\u0660', '\u0660', '\u0660', '\u0660'}, {'\u0661', '\u0661', '\u0661', '\u0661'}, {'\u0662', '\u0662', '\u0662', '\u0662'}, {'\u0663', '\u0663', '\u0663', '\u0663'}, {'\u0664', '\u0664', '\u0664', '\u0664'}, {'\u0665', '\u0665', '\u0665', '\u0665'}, {'\u0666', '\u0666', '\u0666', '\u0666'}, {'\u0667', '\u0667', '\u0667', '\u0667'}, {'\u0668', '\u0668', '\u0668', '\u0668'}, {'\u0669', '\u0669', '\u0669', '\u0669'}};

   /**
    * Linear search over the 48 table entries. Returns -1 for anything not in the table, including
    * spaces and Latin letters.
    */
   private static int findLetterIndex(char c) {
      for(int i = 0; i < letters.length; ++i) {
         if (c == letters[i]) {
            return i;
         }
      }

      return -1;
   }

   // Replaces letters by their joined presentation forms and reverses left-to-right runs for display
   public static String shape(String text) {
      // Null or empty input returns "" rather than null.
      if (text != null && text.length() != 0) {
         int i = 0;
         int spaces = 0;
         // ltrRun collects a left-to-right run (digits, Latin, joining punctuation) in reversed order,
         // since each char is inserted at index 0.
         StringBuffer ltrRun = new StringBuffer();
         StringBuffer result = new StringBuffer();

         while(i < text.length()) {
            char c = text.charAt(i);
            int index = findLetterIndex(c);
            if (index != -1) {
               // Indexes above 37 are the digits, which join the reversed run like other
               // left-to-right characters, so "12" is buffered as the form of 2 followed by the
               // form of 1.
               if (index > 37) {
                  spaces = flushSpacesBefore(spaces, ltrRun, result);
                  ltrRun.insert(0, presentationForms[index][0]);
               } else {
                  // A letter first emits any pending run and then the deferred spaces, so both
                  // come before the letter in the result.
                  flushPending(ltrRun, result);
                  spaces = appendSpaces(spaces, result);
                  // isFirst stays true unless the previous character is a table letter whose
                  // connects flag is set. Digits and characters outside the table never join.
                  boolean isFirst = true;
                  if (i > 0) {
                     int previous = findLetterIndex(text.charAt(i - 1));
                     if (previous >= 0 && previous <= 37 && connects[previous]) {
                        isFirst = false;
                     }
                  }

                  // isLast only checks whether the next character is a letter. For letters that do
                  // not join forward, the table repeats the isolated form as the initial form and
                  // the final form as the medial form, so the choice still collapses to two
                  // glyphs. For example, beh beh gives the initial form for the first beh and the
                  // final form for the second.
                  boolean isLast = true;
                  if (i < text.length() - 1) {
                     int next = findLetterIndex(text.charAt(i + 1));
                     if (next >= 0 && next <= 37) {
                        isLast = false;
                     }
                  }

                  if (isFirst && isLast) {
                     result.append(presentationForms[index][0]);
                  } else if (isFirst) {
                     result.append(presentationForms[index][1]);
                  } else if (isLast) {
                     result.append(presentationForms[index][3]);
                  } else {
                     result.append(presentationForms[index][2]);
                  }
               }
            } else if (c == ' ') {
               // Spaces are only counted here. The next non-space character decides whether they
               // go into the reversed run or straight into the result.
               ++spaces;
            } else if (isAlphanumeric(c)) {
               spaces = flushSpacesBefore(spaces, ltrRun, result);
               ltrRun.insert(0, c);
            } else if (c >= 1536 || c == '\n') {
               flushPending(ltrRun, result);
               spaces = appendSpaces(spaces, result);
               result.append(c);
            } else {
               // Other punctuation joins the left-to-right run only if it touches an alphanumeric
               // on its non-space side. A trailing mark (followed by a space or the end) checks
               // the previous character, a leading mark checks the next one, and an inner mark
               // needs both. In "a.b" the dot joins, while a mark with a space on each side does
               // not.
               boolean joinsRun = false;
               if ((i + 1 == text.length() || text.charAt(i + 1) == ' ') && i > 0 && text.charAt(i - 1) != ' ') {
                  joinsRun = isAlphanumeric(text.charAt(i - 1));
               } else if (i + 1 < text.length() && text.charAt(i + 1) != ' ' && (i - 1 < 0 || text.charAt(i - 1) == ' ')) {
                  joinsRun = isAlphanumeric(text.charAt(i + 1));
               } else if (i + 1 < text.length() && text.charAt(i + 1) != ' ' && i > 0 && text.charAt(i - 1) != ' ') {
                  joinsRun = isAlphanumeric(text.charAt(i - 1)) && isAlphanumeric(text.charAt(i + 1));
               }

               if (joinsRun) {
                  spaces = flushSpacesBefore(spaces, ltrRun, result);
                  ltrRun.insert(0, c);
               } else {
                  flushPending(ltrRun, result);
                  spaces = appendSpaces(spaces, result);
                  result.append(c);
               }
            }

            ++i;
         }

         // After the loop the run is emitted before the trailing spaces.
         flushPending(ltrRun, result);
         appendSpaces(spaces, result);
         return result.toString();
      } else {
         return "";
      }
   }

   private static void flushPending(StringBuffer buffer, StringBuffer result) {
      if (buffer.length() > 0) {
         result.append(buffer.toString());
         buffer.delete(0, buffer.length());
      }

   }

   /**
    * With a pending run, the spaces go to the run's front, so after the reversal they stay between
    * words. For example, "ab cd" is buffered as "dc ba". With no pending run, the spaces go
    * straight to the result.
    */
   private static int flushSpacesBefore(int count, StringBuffer buffer, StringBuffer result) {
      if (count > 0) {
         int i;
         if (buffer.length() > 0) {
            for(i = 0; i < count; ++i) {
               buffer.insert(0, ' ');
            }
         } else {
            for(i = 0; i < count; ++i) {
               result.append(' ');
            }
         }
      }

      return 0;
   }

   /**
    * Appends count spaces to the end of the buffer and returns 0 as the new count.
    */
   private static int appendSpaces(int count, StringBuffer buffer) {
      if (count > 0) {
         for(int i = 0; i < count; ++i) {
            buffer.append(' ');
         }
      }

      return 0;
   }

   /**
    * Only ASCII digits and Latin letters count; accented or other letters do not.
    */
   private static boolean isAlphanumeric(char c) {
      return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z';
   }
}
