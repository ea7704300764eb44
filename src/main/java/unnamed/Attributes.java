/*
 * Holds one style: a name, a background component, a border, a bit field whose two low bits pick
 * the alignment, and a sparse property map. Properties live in the parallel arrays keys and values
 * and are found by a linear search on a short key. Typed getters cast the stored object, and put
 * either replaces a value or appends a new pair. Fonts are built from the font keys on first use
 * and then cached. Padding and border widths resolve stored CssLength values against a reference
 * size, falling back first to shared keys and then to fixed defaults.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Attributes {
    public transient String name;
    public Component background;
    public InsetRegion border;
    private Font font;
    public int style;
    public static final Boolean TRUE_VALUE = Boolean.TRUE;
    public static final Boolean FALSE_VALUE = Boolean.FALSE;
    /**
     * keys and values always have the same length, and index i of one pairs with index i of the
     * other; put keeps keys unique.
     */
    private short[] keys;
    private Object[] values;

    public Attributes() {
        // With style 20 the alignment bits (20 & 3) are 0, so getAlignment gives Graphics.LEFT.
        this(null, 20, null, null, null, null);
    }

    public Attributes(String name, int style, Component background, InsetRegion border, short[] keys, Object[] values) {
        this.name = name;
        this.style = style;
        this.background = background;
        this.border = border;
        this.keys = keys;
        this.values = values;
    }

    public String getString(int key) {
        if (this.keys == null) {
            return null;
        }
        int index;
        for (index = 0; index < this.keys.length; ++index) {
            // Only the first matching key is examined; a null value ends the search and yields
            // null.
            if (this.keys[index] == key) {
                Object value = this.values[index];
                if (value != null) {
                    return value.toString();
                }
                break;
            }
        }
        return null;
    }

    public Object getObject(int key) {
        if (this.keys == null) {
            return null;
        }
        int index;
        for (index = 0; index < this.keys.length; ++index) {
            if (this.keys[index] == key) {
                return this.values[index];
            }
        }
        return null;
    }

    public Integer getInteger(int key) {
        if (this.keys == null) {
            return null;
        }
        int index;
        for (index = 0; index < this.keys.length; ++index) {
            if (this.keys[index] == key) {
                Object value = this.values[index];
                // A ResolvedInt is unwrapped to its boxed value; any other value that is not an
                // Integer throws ClassCastException on the cast below.
                if (value instanceof ResolvedInt) {
                    ResolvedInt holder = (ResolvedInt) value;
                    return holder.getBoxedValue();
                }
                return (Integer) value;
            }
        }
        return null;
    }

    public ResolvedInt getHolder(int key) {
        if (this.keys == null) {
            return null;
        }
        int index;
        for (index = 0; index < this.keys.length; ++index) {
            if (this.keys[index] == key) {
                // A value that is not a ResolvedInt, such as a plain Integer put under the same
                // key, throws ClassCastException here.
                return (ResolvedInt) this.values[index];
            }
        }
        return null;
    }

    public Boolean getBoolean(int key) {
        if (this.keys == null) {
            return null;
        }
        int index;
        for (index = 0; index < this.keys.length; ++index) {
            if (this.keys[index] == key) {
                return (Boolean) this.values[index];
            }
        }
        return null;
    }

    public void invalidateBackground() {
        if (this.background != null) {
            this.background.invalidate();
        }
    }

    public int getColor() {
        ResolvedInt value = this.getHolder(-17);
        // Key -17 must hold a ResolvedInt; 0 is returned when it is absent.
        return value != null ? value.resolveValue() : 0;
    }

    // Keys -14, -15 and -16 hold the font style, size and face.
    public Font getFont() {
        // Once a font has been built it is cached, so keys put after that do not change it. If
        // none of the font keys is set, the field stays null, the method returns null, and the
        // lookup is repeated on each call.
        if (this.font == null) {
            int fontStyle = Font.STYLE_PLAIN;
            boolean found = false;
            int size = Font.SIZE_MEDIUM;
            int face = Font.FACE_SYSTEM;
            CssLength length = null;
            Integer styleValue = this.getInteger(-14);
            if (styleValue != null) {
                fontStyle = styleValue.intValue();
                found = true;
            }
            Object sizeObject = this.getObject(-15);
            if (sizeObject instanceof CssLength) {
                length = (CssLength) sizeObject;
            } else {
                Integer sizeInt = this.getInteger(-15);
                if (sizeInt != null) {
                    size = sizeInt.intValue();
                    found = true;
                }
            }

            Integer faceValue = this.getInteger(-16);
            if (faceValue != null) {
                face = faceValue.intValue();
                found = true;
            }

            // A CssLength size alone does not set found, so without a style or face key it is
            // ignored and no font is built.
            if (found) {
                if (length != null) {
                    int target;
                    // Percentages map to the three MIDP sizes: below 100% gives SMALL, exactly
                    // 100% gives MEDIUM, above gives LARGE. For example, 80% resolves to 80 and
                    // gives SMALL.
                    if (length.isPercentage()) {
                        if (length.resolve(100) < 100) {
                            size = Font.SIZE_SMALL;
                        } else if (length.resolve(100) == 100) {
                            size = Font.SIZE_MEDIUM;
                        } else {
                            size = Font.SIZE_LARGE;
                        }
                    } else {
                        // pick the font size whose height is closest to the requested length
                        target = length.resolve(100);
                        // Medium wins ties because both comparisons are strict, and small is
                        // tested first, so small wins when both other sizes are closer than
                        // medium. Example: with heights 12, 15 and 19 and a target of 17, small
                        // differs by 5, medium by 2 and large by 2, so medium stays.
                        int mediumDiff = Math.abs(Font.getFont(face, fontStyle, Font.SIZE_MEDIUM).getHeight() - target);
                        if (Math.abs(Font.getFont(face, fontStyle, Font.SIZE_SMALL).getHeight() - target) < mediumDiff) {
                            size = Font.SIZE_SMALL;
                        } else if (Math.abs(Font.getFont(face, fontStyle, Font.SIZE_LARGE).getHeight() - target) < mediumDiff) {
                            size = Font.SIZE_LARGE;
                        }
                    }

                    this.font = Font.getFont(face, fontStyle, size);
                } else {
                    this.font = Font.getFont(face, fontStyle, size);
                }
            }
        }

        return this.font;
    }

    /**
     * Keys are stored as short, so a key must lie within the short range for later int lookups to
     * match it.
     */
    public void put(int key, Object value) {
        short[] newKeys;
        if (this.keys == null) {
            this.keys = new short[]{(short) key};
            this.values = new Object[]{value};
        } else {
            boolean replaced = false;

            int index;
            for (index = 0; index < this.keys.length; ++index) {
                if (this.keys[index] == key) {
                    this.values[index] = value;
                    replaced = true;
                    break;
                }
            }

            if (!replaced) {
                // A new key grows both arrays by one element and copies the old entries, so each
                // append costs time in proportion to the number of keys.
                newKeys = new short[this.keys.length + 1];
                System.arraycopy(this.keys, 0, newKeys, 0, this.keys.length);
                newKeys[this.keys.length] = (short) key;
                Object[] newValues = new Object[this.keys.length + 1];
                System.arraycopy(this.values, 0, newValues, 0, this.keys.length);
                newValues[this.keys.length] = value;
                this.keys = newKeys;
                this.values = newValues;
            }

        }
    }

    private int lookupMetric(CssLength length, int reference) {
        // A missing side falls back to the shared length under key 32712, and to 0 when that is
        // absent too. Example: with only 32712 set to a length resolving to 4, all four padding
        // sides give 4.
        if (length == null) {
            length = (CssLength) this.getObject(32712);

        }

        if (length != null) {
            return length.resolve(reference);
        } else {
            return 0;
        }
    }

    /**
     * Padding sides use keys -2 to -5, in top, right, bottom, left order.
     */
    public int getPaddingTop(int reference) {
        return this.lookupMetric((CssLength) this.getObject(-2), reference);
    }

    public int getPaddingRight(int reference) {
        return this.lookupMetric((CssLength) this.getObject(-3), reference);
    }

    public int getPaddingBottom(int reference) {
        return this.lookupMetric((CssLength) this.getObject(-4), reference);
    }

    public int getPaddingLeft(int reference) {
        return this.lookupMetric((CssLength) this.getObject(-5), reference);
    }

    private int lookupMetricDefault(CssLength length, int reference) {
        // Same fallback as lookupMetric, but through key -6 and then a default of 1, so a border
        // with no keys set is 1 wide.
        if (length == null) {
            length = (CssLength) this.getObject(-6);

        }

        if (length != null) {
            return length.resolve(reference);
        } else {
            return 1;
        }
    }

    /**
     * Border sides use keys -7 to -10, in top, right, bottom, left order.
     */
    public int getBorderTop(int reference) {
        return this.lookupMetricDefault((CssLength) this.getObject(-7), reference);
    }

    public int getBorderRight(int reference) {
        return this.lookupMetricDefault((CssLength) this.getObject(-8), reference);
    }

    public int getBorderBottom(int reference) {
        return this.lookupMetricDefault((CssLength) this.getObject(-9), reference);
    }

    public int getBorderLeft(int reference) {
        return this.lookupMetricDefault((CssLength) this.getObject(-10), reference);
    }

    /**
     * Passes no side length, so the result is the key -6 value resolved against reference, or 1.
     */
    public int getMarginTop(int reference) {
        return this.lookupMetricDefault(null, reference);
    }

    public int getMarginLeft(int reference) {
        return this.lookupMetricDefault(null, reference);
    }

    /**
     * Both low bits mean center, so that test must come before the bit-2 test.
     */
    public int getAlignment() {
        int alignment;
        // Style 1, with only the lowest bit set, fails both tests and gives LEFT, as does 0.
        if ((this.style & 3) == 3) {
            alignment = Graphics.HCENTER;
        } else if ((this.style & 2) == 2) {
            alignment = Graphics.RIGHT;
        } else {
            alignment = Graphics.LEFT;
        }

        return alignment;
    }

    /**
     * Returns the internal array itself, so changes made by the caller change this style;
     * getValues does the same.
     */
    public short[] getKeys() {
        return keys;
    }

    public Object[] getValues() {
        return values;
    }
}
