package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Used to split and wrap text to several lines to fit restricted area
 */
public final class TextWrapper {

    /**
     * Used to split a String by a known delimiter.
     *
     * @param str original text.
     * @param delim delimiter by which the text is split into words.
     *
     * @return <code>String[]</code> that contains words.
     */
    public static String[] split(final String str, final char delim) {
        // Consecutive delimiters give empty words, and a trailing delimiter gives an empty last
        // word. For example, split("a,,b", ',') returns {"a", "", "b"}.
        char[] chars = str.toCharArray();
        int startIndex = 0;
        ObjectList words = null;
        for (int i = 0; i < chars.length; ++i) {
            if (chars[i] == delim) {
                if (words == null) {
                    words = new ObjectList();
                }
                words.add(new String(chars, startIndex, i - startIndex));
                startIndex = i + 1;
            }
        }
        // With no delimiter found, the original string is returned as the only element.
        if (words == null) {
            return new String[]{str};
        } else {
            words.add(new String(chars, startIndex, chars.length - startIndex));
            return (String[]) words.toArray(new String[words.size()]);
        }
    }

    /**
     * Used to wrap text into multiple lines that fit the given widths.
     *
     * @param text original text to be split.
     * @param font <code>Font</code> used to render the text
     * @param firstLineWidth maximum width allowed for the first line.
     * @param nextLineWidth maximum width allowed for each following line.
     *
     * @return <code>String[]</code> containing available wording.
     */
    public static String[] wrap(String text, Font font, int firstLineWidth, int nextLineWidth){
        // No line limit applies here, so the last line is never shortened with a suffix.
        return wrapLines(text, font, firstLineWidth, nextLineWidth, Integer.MAX_VALUE, null , 0);
    }

    /**
     * Wraps a text to make it fit into the provided restraints.
     *
     * @param text original text.
     * @param font font to render the text.
     * @param firstLineWidth width of the first line.
     * @param nextLineWidth width of each following line.
     * @param maxLines maximum number of lines allowed.
     * @param suffix the string to be placed at the end of the text if it cannot fit into the area.
     * @param alignment 0 to cut the last line at its end, 1 to cut it at its start.
     *
     * @return the wrapped text.
     */
    public static String[] wrapLines(final String text, final Font font, final int firstLineWidth, final int nextLineWidth, final int maxLines, String suffix, final int alignment) {
        // A non-positive width returns the text unwrapped as a single line.
        if ((firstLineWidth > 0) && (nextLineWidth > 0)) {
            boolean splitNeeded = (text.indexOf('\n') != -1);

            int lineWidth = font.stringWidth(text);
            int width = firstLineWidth;
            if ((lineWidth <= width) && !splitNeeded) {
                //everything fits in one line
                return new String[] {text};
            }

            ObjectList lines = new ObjectList();

            if (splitNeeded) {
                char[] chars = text.toCharArray();
                int start = 0;
                char ch = ' ';
                int splitCount = 0;

                for (int i = 0; i < chars.length; ++i) {
                    ch = chars[i];
                    // A CR directly followed by LF counts as one break; the LF is skipped below.
                    boolean nextLine = ((ch == '\r') && (((i < chars.length - 1) && (chars[i + 1] == '\n'))));
                    if ((ch == '\n') || (i == chars.length - 1) || nextLine) {
                        ++splitCount;

                        String str = null;
                        // A final character that is not a line feed has no break after it, so it
                        // is kept in the line.
                        if ((i == chars.length - 1) && (ch != '\n')) {
                            //the last line
                            str = new String(chars, start, i + 1 - start);
                        } else {
                            str = new String(chars, start, i - start);
                        }
                        lineWidth = font.stringWidth(str);

                        if (lineWidth <= width) {
                            //the line fits as it is
                            lines.add(str);
                            if (lines.size() == maxLines) {
                                //reached the limit imposed on the number of lines
                                break;
                            }
                        } else {
                            fitWords(str, font, lineWidth, width, nextLineWidth, lines, maxLines, alignment);
                        }
                        if (nextLine) {
                            ++i;
                        }
                        start = i + 1;

                        // Only the first line uses firstLineWidth; every later line uses
                        // nextLineWidth.
                        width = nextLineWidth;
                    }
                }

                if ((splitCount > 1) && (chars[chars.length - 1] == '\n') && (lines.size() != maxLines)) {
                    //the text ends with a line break: keep the empty last line
                    lines.add("");
                }
            } else {
                //we do not have to split the string by newline chars
                fitWords(text, font, lineWidth, firstLineWidth, nextLineWidth, lines, maxLines, alignment);
            }

            // Lines past maxLines are dropped, and the last kept line is shortened to fit with a
            // suffix. The suffix defaults to "...".
            if (lines.size() >= maxLines) {
                //the last line has to be fitting if we have reached the limit.
                String last = (String) lines.get(maxLines - 1);
                if (suffix == null) {
                    suffix = "...";
                }
                last = truncate(last, font, (maxLines == 1) ? firstLineWidth : nextLineWidth, suffix, alignment);
                lines.set(maxLines - 1, last);

                //make sure we add nothing more than this
                while (lines.size() > maxLines) {
                    lines.remove(lines.size() - 1);
                }
            }
            return (String[]) lines.toArray(new String[lines.size()]);
        }
        return new String[] {text};
    }

    /**
     * Breaks a text into lines at whitespace where possible.
     *
     * @param text the string to be split
     * @param font the font to draw the text
     * @param textWidth the drawn size of the text
     * @param currentWidth the width of the current line
     * @param nextLineWidth the width of each following line
     * @param output the container for the wrapped lines.
     */
    public static void fitWords(final String text, final Font font, final int textWidth, int currentWidth, final int nextLineWidth, final ObjectList output, final int maxLines, final int alignment) {
        // A single line cut at its start is added whole, so that truncate can remove characters
        // from its front.
        if ((alignment == 1) && (maxLines == 1)) {
            output.add(text);
            return;
        }
        int lastLineIndex = maxLines - 1;
        char[] chars = text.toCharArray();
        char ch;
        int line_start = 0;
        int last_word_start = -1;
        int last_word_length_inPixels = 0;
        int line_len = 0;

        for (int i = 0; i < chars.length; i++) {
            ch = chars[i];
            line_len = line_len + font.charWidth(ch);

            if (ch == '\n') {
                output.add(new String(chars, line_start, i - line_start));
                last_word_start = -1;
                line_start = i + 1;
                line_len = 0;

                currentWidth = nextLineWidth;

                i = line_start;
            } else if ((line_len >= currentWidth) && (i > 0)) {
                // On the last allowed line the whole remaining text goes into it, and the caller
                // truncates it later.
                if (output.size() == lastLineIndex) {
                    //we have reached the limit of the allowed number of lines
                    output.add(new String(chars, line_start, chars.length - line_start));
                    break;
                }

                if ((ch != ' ') && (ch != '\t')) {
                    //we reached the length of one line at the middle of the current word.
                    if (last_word_start == -1) {
                        //the word is too big to all fit into one line
                        output.add(new String(chars, line_start, i - line_start));
                        //reset the index to the start of the current word
                        line_start = i;
                        // The new line starts with the character that overflowed, so its width is
                        // counted again.
                        line_len = font.charWidth(chars[i]);
                    } else {
                        //use the last full word index
                        line_len -= last_word_length_inPixels;
                        output.add(new String(chars, line_start, last_word_start - line_start));
                        //reset the start index to the begining of the last word.
                        line_start = last_word_start + 1;
                        last_word_start = -1;
                    }
                } else {
                    String currentWord = new String(chars, line_start, i - line_start);
                    // If the text up to here is wider than the measured run, the line is broken at
                    // the previous whitespace instead.
                    if ((last_word_start != -1) && (font.stringWidth(currentWord) > line_len)) {
                        if (i > line_start + 1) {
                            i--;
                        }
                        output.add(new String(chars, line_start, last_word_start - line_start));
                        line_start = last_word_start;
                        line_len -= last_word_length_inPixels;
                        last_word_start = i;
                        last_word_length_inPixels = line_len;
                    } else {
                        output.add(currentWord);
                        //skip the whitespace that ended the line
                        i++;
                        line_start = i;
                        line_len = 0;
                        last_word_start = -1;
                    }
                }
                currentWidth = nextLineWidth;
            } else if ((ch == ' ') || (ch == '\t')) {
                last_word_start = i;
                last_word_length_inPixels = line_len;
            }
        }
        // The remaining tail is added unless the line limit has already been filled.
        if (output.size() != maxLines) {
            output.add(new String(chars, line_start, chars.length - line_start));
        }
    }


    /**
     * Alignment 0 drops characters from the end and appends the suffix; alignment 1 drops them
     * from the start and prepends it. If the width is smaller than the suffix, the suffix itself
     * is trimmed to fit.
     */
    private static String truncate(String text, Font font, int maxWidth, String suffix, int alignment) {
    	try {
        int suffixLen = font.stringWidth(suffix);
        int textLen = font.stringWidth(text);
        int fullWidth = textLen + suffixLen;
        if (maxWidth < suffixLen) {
            String result = suffix;
            int resLen = suffixLen;
            while (resLen > maxWidth) {
                if (alignment == 0) {
                    result = result.substring(0, result.length() - 1);
                } else if (alignment == 1) {
                    result = result.substring(1);
                }
                resLen = font.stringWidth(result);
            }
            return result;
        } else if (textLen <= maxWidth) {
            return text;
        } else {
            while (fullWidth > maxWidth) {
                if (alignment == 0) {
                    text = text.substring(0, text.length() - 1);
                } else if (alignment == 1) {
                    text = text.substring(1);
                }
                textLen = font.stringWidth(text);
                fullWidth = textLen + suffixLen;
            }
            if (alignment == 0) {
                return new StringBuffer().append(text).append(suffix).toString();
            } else {
                return new StringBuffer().append(suffix).append(text).toString();
            }
        }
    	} catch (ArrayIndexOutOfBoundsException e) {
			return "";
		}
    }
}
