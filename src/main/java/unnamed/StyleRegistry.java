/*
 * Builds the application's whole set of display styles once, when the class is initialized, and
 * hands them to the rest of the UI through one shared name-keyed table. Each Attributes object
 * carries a name, a numeric second argument, an optional background and border, and parallel
 * arrays of short keys and values whose values can be strings, Dimensions, Colors, renderers or
 * other Attributes. Because of those cross-references, the three register methods run in
 * dependency order, and the last one fills the table. applyDeviceStyles then patches registered
 * styles in place when a media-query string matches the display. resolveStyle picks a style for a
 * FocusTarget from composite screen, parent and element keys and caches it, while loadImage and
 * clearStyles manage a lazily created image cache.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Everything is static and the constructor is private, so the class only holds shared state. The
 * first use of any member, even a plain getStyle call, runs the field initializers and the static
 * block in source order, which builds and registers every style. Code outside that initialization
 * therefore sees the fields already assigned, in the order the static block leaves them.
 */
public final class StyleRegistry {

    /**
     * Name-to-Image cache used by loadImage. It stays null until the first load with cache set to
     * true creates it, and clearStyles empties it but keeps the table object. Keys are the
     * resource names exactly as passed, so "/a.png" and "a.png" would be loaded and stored as two
     * separate entries.
     */
    protected static Hashtable imageCache;

    // shared backgrounds and borders
    public static final Component focusedPaint = new GradientLine(16776960, 16763904, 0, 0, 100, true);
    /**
     * Shared paint and border instances: every style that names one of these fields holds the same
     * object, not a copy. applyStyles replaces a style's background or border reference rather
     * than editing the referenced object, so an override on one style cannot reach another style
     * through these. focusedPaint and yellowGradient are built from identical arguments, but they
     * are two distinct objects, and the key styles use keyGradient, grayGradient and
     * yellowGradient by reference.
     */
    public static final Component grayPaint = new SolidPaint(new Color(14737632, false));
    public static final Component keyGradient = new GradientLine(14211026, 11249825, 0, 0, 100, true);
    public static final Component yellowPaint = new SolidPaint(new Color(16776960, false));
    public static final Component grayGradient = new GradientLine(14737632, 0, 0, 0, 100, true);
    public static final Component yellowGradient = new GradientLine(16776960, 16763904, 0, 0, 100, true);
    /**
     * lightBorder appears only in the large-screen override of
     * "sepahfarsitextfieldmultilinefocused". yellowBorder is shared by the round list-item styles,
     * the plain list-item styles and rightItemStyle, so all of them point at one Stroke object.
     */
    public static final InsetRegion lightBorder = new UniformLineBorder(14424346, 2);
    public static final InsetRegion yellowBorder = new Stroke(16763955, 1);
    public static final InsetRegion blackBorder = new UniformLineBorder(0, 2);

    /**
     * Named nulls passed to defaultStyle's constructor, so that style has neither a background nor
     * a border. A style built from these behaves as one given a literal null for the same
     * arguments.
     */
    public static final Component nullPaint = null;
    public static final InsetRegion nullBorder = null;

    /**
     * The fallback style. resolveStyle returns it for an element without a screen and when no key
     * matches, and getStyleFor returns it for a page whose name is not in the table. It is also
     * registered under "default", so a plain lookup of that name finds the same object.
     */
    public static Attributes defaultStyle;
    public static Attributes busyIndicatorStyle;
    public static Attributes browserTextItalicStyle;
    public static Attributes keyboardViewHeaderStyle;
    public static Attributes leftCommandStyle;
    public static Attributes browserOptionItemStyle;
    public static Attributes centerStyle;
    public static Attributes centeredImageStyle;
    public static Attributes browserTextStyle;
    public static Attributes browserChoiceGroupExclusiveStyle;
    public static Attributes browserRadioStyle;
    public static Attributes browserTextCodeStyle;
    public static Attributes browserChoiceGroupMultipleStyle;
    public static Attributes browserTextBoldItalicStyle;
    public static Attributes browserTextBoldStyle;
    public static Attributes browserOptionStyle;
    public static Attributes scrollbarStyle;
    public static Attributes browserStyle;
    public static Attributes tabbedPaneIconsStyle;
    public static Attributes rssDescriptionAlertStyle;
    public static Attributes keyboardStyle;
    public static Attributes rightCommandStyle;
    public static Attributes keyBlankStyle;
    public static Attributes browserCheckboxStyle;
    /**
     * Registered as "label". It is built with the same arguments as customLabelStyle but is a
     * separate object, so an override of one does not reach the other. Both device override lists
     * patch "sepahlabel" and neither patches "label", so this style keeps its base values on every
     * screen size.
     */
    public static Attributes labelStyle;
    /**
     * Registered as "sepahlabel" and copied into sepahLabelStyle after the static block. Because
     * applyStyles edits the registered object in place, the alias also sees the device overrides:
     * a larger string under key 38 and a Dimension under key -5 on large screens, and a different
     * string on small ones.
     */
    public static Attributes customLabelStyle;
    public static Attributes customLabelRightStyle;
    public static Attributes customLabelRightLandscapeStyle;
    public static Attributes customLabelLeftLandscapeStyle;
    /**
     * Registered under the "sepah..." spelling of its name, like the other custom* fields. Lookups
     * through getStyle or resolveStyle must therefore use that table key, not the Java field name.
     */
    public static Attributes customListItemRoundRightFocusedStyle;
    public static Attributes customFarsiTextFieldFocusedStyle;
    public static Attributes customFarsiTextFieldMultilineFocusedStyle;
    public static Attributes customPopupGroupFocusedStyle;
    public static Attributes choiceItemLeftLayoutFocusedStyle;
    public static Attributes bankCommandFocusedStyle;
    public static Attributes bankCommandListFocusedStyle;
    public static Attributes bankCommandListLeftFocusedStyle;
    public static Attributes keyDimensionStyle;
    public static Attributes keySpaceDimensionStyle;
    public static Attributes productTreeFocusedStyle;
    public static Attributes keyboardViewDisplayLandscapeFocusedStyle;
    public static Attributes keyboardViewSubmitLandscapeFocusedStyle;
    public static Attributes keyboardViewSubmitLandscapePressedStyle;
    /**
     * These landscape pressed and focused key styles are built in registerBasicStyles because the
     * matching ...LandscapeStyle key styles in registerListStyles store them as values. If
     * registerListStyles ran first, those values would be stored as null, since the fields would
     * still be unassigned.
     */
    public static Attributes keyLandscapePressedStyle;
    public static Attributes keyLandscapeFocusedStyle;
    public static Attributes keySpaceLandscapePressedStyle;
    public static Attributes keySpaceLandscapeFocusedStyle;
    public static Attributes keyShiftLandscapePressedStyle;
    public static Attributes keyModeLandscapePressedStyle;
    public static Attributes keyModeLandscapeFocusedStyle;
    public static Attributes keyDeleteLandscapePressedStyle;
    public static Attributes keyDeleteLandscapeFocusedStyle;
    public static Attributes keyClearLandscapePressedStyle;
    public static Attributes keyClearLandscapeFocusedStyle;
    public static Attributes centeredCellFocusedStyle;
    public static Attributes parentTitleFocusedStyle;
    public static Attributes childTitleFocusedStyle;
    public static Attributes childPriceFocusedStyle;
    public static Attributes itemCellTitleFocusedStyle;
    public static Attributes itemCellPriceFocusedStyle;
    public static Attributes productTreeLandscapeFocusedStyle;
    public static Attributes productTreeItemLandscapeStyle;
    public static Attributes productTreeItemFocusedStyle;
    public static Attributes productTreeSubItemFocusedStyle;
    public static Attributes productTreeSubItemLandscapeFocusedStyle;
    public static Attributes productTreeSubItemEmptyFocusedStyle;
    public static Attributes productTreeSubItemEmptyLandscapeFocusedStyle;
    public static Attributes customMenuItemLargeLandscapeFocusedStyle;
    public static Attributes customMenuItemLargeFocusedStyle;
    public static Attributes customMenuItemSmallFocusedStyle;
    public static Attributes customLabelLeftStyle;
    public static Attributes customListItemRightFocusedStyle;
    public static Attributes customListItemLeftFocusedStyle;
    public static Attributes menuScreenListFocusedStyle;
    public static Attributes menuScreenListLeftFocusedStyle;
    public static Attributes treeTitleRightFocusedStyle;
    public static Attributes treeTitleLeftFocusedStyle;
    public static Attributes treeNodeBodyRightFocusedStyle;
    public static Attributes treeNodeBodyLeftFocusedStyle;
    /**
     * The portrait pressed and focused key styles. keyPressedStyle and keyFocusedStyle are held by
     * keyStyle, keyAbcStyle and key123Style alike, so the three key kinds share one pressed object
     * and one focused object.
     */
    public static Attributes keyPressedStyle;
    public static Attributes keyFocusedStyle;
    public static Attributes keySpacePressedStyle;
    public static Attributes keySpaceFocusedStyle;
    public static Attributes keyRowFocusedStyle;
    public static Attributes keyboardViewSubmitFocusedStyle;
    public static Attributes keyboardViewSubmitPressedStyle;
    public static Attributes keyboardViewDisplayFocusedStyle;
    public static Attributes keyShiftPressedStyle;
    public static Attributes keyShiftFocusedStyle;
    public static Attributes keyModePressedStyle;
    public static Attributes keyModeFocusedStyle;
    public static Attributes keyDeletePressedStyle;
    public static Attributes keyDeleteFocusedStyle;
    public static Attributes keyClearPressedStyle;
    public static Attributes keyClearFocusedStyle;
    public static Attributes customListItemRoundCenterFocusedStyle;
    /**
     * Held under key 397 by both mainTitleStyle and titleStyle. The large-screen override of
     * "maintitlelandscape" therefore reaches the landscape form of both titles, even though only
     * "maintitle" itself is patched.
     */
    public static Attributes mainTitleLandscapeStyle;
    public static Attributes mainMenuCommandFocusedStyle;
    public static Attributes contentTitleStyle;
    public static Attributes customListItemRoundLeftFocusedStyle;
    public static Attributes keyboardLeftCommandStyle;
    public static Attributes menuScreenFocusedStyle;
    public static Attributes customTextFieldFocusedStyle;
    public static Attributes menuCommandsContainerFocusedStyle;
    public static Attributes browserInputFocStyle;
    public static Attributes nothingFocusedStyle;
    public static Attributes rightStringFocusedStyle;
    public static Attributes keyboardTitleLandscapeStyle;
    public static Attributes choiceItemFocusedStyle;
    public static Attributes browserLinkFocStyle;
    public static Attributes underlineFocusedStyle;
    public static Attributes menuCommandsContainerLandscapeFocusedStyle;
    public static Attributes topSpaceStyleLandscape;
    public static Attributes popupItemFocusedStyle;
    public static Attributes centerStringFocusedStyle;
    public static Attributes customChoiceGroupFocusedStyle;
    public static Attributes customMenuItemFocusedStyle;
    /**
     * Held under key 237 by mainMenuBarStyle, mainMenuBarLandscapeStyle and menuBarStyle, so a
     * single "mainrightcommand" override changes the right command in all three menu bars at once.
     */
    public static Attributes mainRightCommandStyle;
    public static Attributes mainMenuCommandLandscapeFocusedStyle;
    public static Attributes mainLeftCommandStyle;
    public static Attributes leftStringFocusedStyle;
    public static Attributes browserChoiceGroupPopupFocusedStyle;
    /**
     * Landscape key styles built in registerListStyles after the pressed and focused styles they
     * hold. keyStyle, keyShiftStyle and the other portrait key styles then store these under key
     * 397, so they must exist before those are built.
     */
    public static Attributes keyDeleteLandscapeStyle;
    public static Attributes keyModeLandscapeStyle;
    public static Attributes keyLandscapeStyle;
    public static Attributes keySpaceLandscapeStyle;
    public static Attributes keyShiftLandscapeStyle;
    public static Attributes keyboardViewSubmitLandscapeStyle;
    public static Attributes keyboardViewDisplayLandscapeStyle;
    public static Attributes keyClearLandscapeStyle;
    public static Attributes productTreeSubItemLandscapeStyle;
    public static Attributes productTreeSubItemEmptyLandscapeStyle;
    public static Attributes customMenuItemLargeLandscapeStyle;
    public static Attributes rightItemFocusedStyle;
    public static Attributes mainMenuCommandLandscapeStyle;
    /**
     * Held under key 2 by every screen style that carries a title, including formStyle, listStyle
     * and the menu screens. It is the object patched by the "maintitle" overrides.
     */
    public static Attributes mainTitleStyle;
    public static Attributes menuCommandsContainerStyle;
    public static Attributes keyboardTitleStyle;
    public static Attributes customDateTextFieldFocusedStyle;
    public static Attributes menuCommandsContainerLandscapeStyle;
    public static Attributes keyboardMenuBarStyle;
    public static Attributes keyboardViewLandscapeStyle;
    public static Attributes mainMenuBarLandscapeStyle;
    /**
     * Held under key 117 by the screen styles, as the way those screens reach their menu bar. It
     * is built before any of them in registerListStyles.
     */
    public static Attributes mainMenuBarStyle;
    public static Attributes mainMenuScreenLandscapeStyle;
    public static Attributes menuScreenLandscapeStyle;
    public static Attributes mainScreenLandscapeStyle;
    public static Attributes menuScreenListStyle;
    public static Attributes customListItemRightStyle;
    public static Attributes keyShiftStyle;
    public static Attributes browserChoiceGroupPopupStyle;
    public static Attributes menuBarStyle;
    public static Attributes keyClearStyle;
    public static Attributes topSpaceStyle;
    public static Attributes keyboardViewStyle;
    public static Attributes treeNodeBodyRightStyle;
    public static Attributes keyModeStyle;
    /**
     * The base key style. keyAbcStyle and key123Style repeat its arguments under other names and
     * share its pressed, focused and landscape objects.
     */
    public static Attributes keyStyle;
    public static Attributes keyboardViewDisplayStyle;
    public static Attributes contentScreenStyle;
    public static Attributes treeTitleRightStyle;
    public static Attributes nothingStyle;
    public static Attributes rightStringStyle;
    public static Attributes keyboardViewSubmitStyle;
    public static Attributes menuItemStyle;
    public static Attributes menuScreenStyle;
    public static Attributes customListItemLeftStyle;
    public static Attributes keySpaceStyle;
    public static Attributes contentRightStringStyle;
    public static Attributes menuScreenListLeftStyle;
    public static Attributes customDateTextFieldStyle;
    /**
     * Built with the same arguments as mainTitleStyle but registered as "title". Since neither
     * override list names "title", only mainTitleStyle changes on large or small screens.
     */
    public static Attributes titleStyle;
    public static Attributes treeNodeBodyLeftStyle;
    public static Attributes underlineStyle;
    public static Attributes mainMenuScreenStyle;
    public static Attributes mainMenuCommandStyle;
    public static Attributes customListItemRoundCenterStyle;
    public static Attributes rightItemStyle;
    public static Attributes leftStringStyle;
    public static Attributes browserInputStyle;
    public static Attributes keyDeleteStyle;
    public static Attributes centerStringStyle;
    public static Attributes treeTitleLeftStyle;
    public static Attributes browserLinkStyle;
    public static Attributes keyRowStyle;
    public static Attributes centeredCellStyle;
    public static Attributes parentTitleStyle;
    public static Attributes childTitleStyle;
    public static Attributes childPriceStyle;
    public static Attributes itemCellTitleStyle;
    public static Attributes itemCellPriceStyle;
    public static Attributes productTreeLandscapeStyle;
    public static Attributes productTreeItemStyle;
    public static Attributes productTreeSubItemStyle;
    public static Attributes productTreeSubItemEmptyStyle;
    public static Attributes customMenuItemLargeStyle;
    public static Attributes customMenuItemSmallStyle;
    public static Attributes customListItemRoundLeftStyle;
    /**
     * Copies of keyStyle's argument list under the names "keyabc" and "key123". Each is its own
     * Attributes object, but its nested styles are the shared keyPressedStyle, keyFocusedStyle and
     * keyLandscapeStyle.
     */
    public static Attributes keyAbcStyle;
    public static Attributes key123Style;
    /**
     * Registered under two-word names such as "mainscreen textfield". resolveStyle tries exactly
     * that "screen element" form, so a text field on a screen styled "mainscreen" resolves to this
     * style.
     */
    public static Attributes mainScreenTextFieldStyle;
    public static Attributes mainScreenDateFieldStyle;
    public static Attributes mainScreenChoiceGroupStyle;
    public static Attributes mainScreenListItemStyle;
    public static Attributes mainScreenRadioBoxStyle;
    public static Attributes mainScreenCheckBoxStyle;
    public static Attributes mainScreenPopupStyle;
    /**
     * formStyle and listStyle are built from identical arguments but are separate objects.
     * listStyle is also exposed as screenStyle.
     */
    public static Attributes formStyle;
    public static Attributes listStyle;
    public static Attributes listItemStyle;
    public static Attributes textFieldStyle;
    public static Attributes dateFieldStyle;
    public static Attributes choiceGroupStyle;
    public static Attributes checkBoxStyle;
    public static Attributes radioBoxStyle;
    public static Attributes popupStyle;
    // Styles of the app's own screens and dialogs, built in registerFormStyles.
    public static Attributes textStyle;
    /**
     * Built at the end of registerFormStyles. None of these holds another registry style, so they
     * could be made at any point before the table is filled.
     */
    public static Attributes detailLineStyle;
    public static Attributes bioTextStyle;
    public static Attributes messageStyle;
    public static Attributes spacerStyle;
    /**
     * messageStyleFarsi and messageStyleLatin differ only in the string under key 38 and in the
     * second argument, 2050 against 2049.
     */
    public static Attributes messageStyleFarsi;
    public static Attributes messageStyleLatin;
    /**
     * iconStyleRtl and iconStyleLtr hold identical key and value arrays and differ only in the
     * second argument, 2050 against 2049.
     */
    public static Attributes iconStyleRtl;
    public static Attributes iconStyleLtr;
    /**
     * Its arguments repeat customLabelRightStyle's apart from the name, so the two are equal in
     * content but are distinct objects.
     */
    public static Attributes labelDefaultStyle;

    /**
     * Holds every registered style by name. Once resolveStyle runs, it also holds composite keys
     * cached there, so it grows while the app runs and clearStyles does not remove those keys. It
     * must be assigned before the static block below, which its place in the file ensures; moving
     * it after the block would make registerFormStyles fail with NullPointerException. 216 is only
     * the initial capacity, and Hashtable rehashes when more entries arrive.
     */
    public static final Hashtable styles = new Hashtable(216);

    /**
     * Built in the static block after the three register methods and never put into styles. Only
     * code reading this field gets it, and getStyle("focused") finds nothing.
     */
    public static Attributes focusedStyle;
    /**
     * activeDisplay, display, midlet and taskRunner are shared references that nothing in this
     * class assigns. They stay null until other code sets them, so code here that runs during
     * class initialization cannot rely on them.
     */
    public static Display2 activeDisplay;
    /**
     * The page the update loop works on; Display2 sets it when a page is shown.
     */
    public static Page currentPage;
    /**
     * The alerts' default command (AlertScreen.DEFAULT_COMMAND). It is made here, when this class
     * loads, so it exists before CommandRegistry.initCommands has run.
     */
    public static MenuCommand alertDefaultCommand = new MenuCommand(LocalizedMessages.get("command.back"), Command.BACK, 1);
    /**
     * A second Display2 reference alongside activeDisplay. This class reads neither of them, and
     * its media-query code asks the static Display2 methods for width, height and the display
     * instead.
     */
    public static Display2 display;
    public static MIDlet midlet;
    public static TaskRunner taskRunner;
    /**
     * Assigned in the static block after every style is built, so none of the register methods can
     * read them. Until then they are null.
     */
    public static TextSettings largeTextSettings;
    public static TextSettings smallTextSettings;

    static {
        // The order of these calls is required. registerListStyles stores styles made by
        // registerBasicStyles, and registerFormStyles stores styles from both and then puts
        // everything into styles. If the order were swapped, referenced fields would still be null
        // when they are read, and Hashtable.put would throw NullPointerException on the first null
        // value.
        registerBasicStyles();
        registerListStyles();
        registerFormStyles();
        // focusedStyle gets a SolidPaint built from a plain int and a single Color value under key
        // -17, with no border. It is made here rather than in a register method, so the table
        // never holds it.
        focusedStyle = new Attributes("focused", 0, new SolidPaint(0), null, new short[]{-17},
                new Object[]{new Color(16777215, false)});
        // largeTextSettings and smallTextSettings differ in the Fonts.get argument and in the
        // first int, 4 against 3. The second int is 2 in both.
        largeTextSettings = new TextSettings(Fonts.get(15), 4, 2);
        smallTextSettings = new TextSettings(Fonts.get(8), 3, 2);
    }

    /*
     * Second names that callers use for styles built in the static block above. These initializers
     * run after that block because they come later in the file, so each copies the built object.
     */
    public static Attributes sepahLabelStyle = customLabelStyle;
    /**
     * Each alias copies a reference. Edits that applyStyles makes to the registered object show
     * through the alias, but if other code later puts a different object under the same table
     * name, the alias keeps pointing at the old one.
     */
    public static Attributes menuItemLargeStyle = customMenuItemLargeStyle;
    public static Attributes menuItemSmallStyle = customMenuItemSmallStyle;
    public static Attributes mainMenuStyle = mainMenuScreenStyle;
    /**
     * screenStyle is the same object as listStyle and as the "list" entry of the table.
     */
    public static Attributes screenStyle = listStyle;
    // the on-screen keypad
    public static Attributes panelStyle = keyboardViewStyle;
    /**
     * okButtonStyle, inputFieldStyle and groupStyle alias the keyboard view's submit, display and
     * header styles. The submit style holds its Focused, Pressed and Landscape styles, and the
     * display style holds its Focused and Landscape ones, so the aliases bring those along.
     */
    public static Attributes okButtonStyle = keyboardViewSubmitStyle;
    public static Attributes inputFieldStyle = keyboardViewDisplayStyle;
    public static Attributes groupStyle = keyboardViewHeaderStyle;

    /**
     * No instances: all state lives in the static fields.
     */
    private StyleRegistry() {}

    /**
     * Builds the styles that hold no other registry style among their values, so they can be made
     * first. registerListStyles then refers to many of them: the landscape and focused key states,
     * the focused list items and the product-tree items.
     */
    private static final void registerBasicStyles() {
        // Built from the named null paint and border and from empty key and value arrays rather
        // than null ones, so it sets no keyed values of its own. It is the last fallback of
        // resolveStyle and getStyleFor.
        defaultStyle = new Attributes("default", 0, nullPaint, nullBorder, new short[0], new Object[0]);
        // Ten keys and ten values paired by position, as in every style here. applyStyles walks
        // the values array and reads the key at the same index, so the two arrays must stay equal
        // in length and in order whenever an entry is added or removed. The values mix a
        // SpinnerItem, Integers, image resource paths and Dimensions. The second argument, 51, is
        // the one the key styles also use.
        busyIndicatorStyle = new Attributes("busyindicator", 51, null, null,
                new short[]{39, 289, 279, 277, 278, 275, 129, 276, -5, -4},
                new Object[]{new SpinnerItem(), new Integer(400), "/lightGreen.png", new Integer(10), new Integer(3),
                "/red.png", new Integer(1), "/green.png", new Dimension(7, true), new Dimension(10, true)});
        // Like the other browser styles, this one sets key 209 to Attributes.FALSE_VALUE. The
        // italic, bold-italic and bold variants differ in the Integer under key -14 (2, 3 and 1),
        // and the bold one adds a Color under -17.
        browserTextItalicStyle = new Attributes("browsertextitalic", 0, null, null, new short[]{209, -14},
                new Object[]{Attributes.FALSE_VALUE, new Integer(2)});
        // Also exposed as groupStyle. Its only values are an Integer, a Dimension and
        // Attributes.TRUE_VALUE, so it depends on no other style.
        keyboardViewHeaderStyle = new Attributes("keyboardviewheader", 0, null, null, new short[]{4, -6, 381},
                new Object[]{new Integer(2), new Dimension(0, false), Attributes.TRUE_VALUE});
        // leftCommandStyle and mainLeftCommandStyle are built from identical arguments, and so are
        // rightCommandStyle and mainRightCommandStyle. Only the main ones are held by the menu
        // bars and named in the overrides, so these two keep their base values.
        leftCommandStyle = new Attributes("leftcommand", 1, null, null, new short[]{38, -17, -7, -9, -3, 88},
                new Object[]{"tehranb_18", new Color(15658734, false), new Dimension(6, true), new Dimension(8, true),
                new Dimension(-20, true), new TextLayoutRenderer()});
        browserOptionItemStyle = new Attributes("browseroptionitem", 0, null, null, new short[]{209},
                new Object[]{Attributes.FALSE_VALUE});
        // centerStyle and centeredImageStyle pass null for both arrays and differ only in the
        // second argument, 2051 against 3.
        centerStyle = new Attributes("centerstyle", 2051, null, null, null, null);
        centeredImageStyle = new Attributes("centeredimage", 3, null, null, null, null);
        browserTextStyle = new Attributes("browsertext", 0, null, null, new short[]{209},
                new Object[]{Attributes.FALSE_VALUE});
        browserChoiceGroupExclusiveStyle = new Attributes("browserchoicegroupexclusive", 0, null, null,
                new short[]{209}, new Object[]{Attributes.FALSE_VALUE});
        browserRadioStyle = new Attributes("browserradio", 0, null, null, new short[]{209},
                new Object[]{Attributes.FALSE_VALUE});
        // The code variant replaces the -14 entry of its siblings with Integer 32 under key -16.
        browserTextCodeStyle = new Attributes("browsertextcode", 0, null, null, new short[]{209, -16},
                new Object[]{Attributes.FALSE_VALUE, new Integer(32)});
        browserChoiceGroupMultipleStyle = new Attributes("browserchoicegroupmultiple", 0, null, null,
                new short[]{209}, new Object[]{Attributes.FALSE_VALUE});
        browserTextBoldItalicStyle = new Attributes("browsertextbolditalic", 0, null, null, new short[]{209, -14},
                new Object[]{Attributes.FALSE_VALUE, new Integer(3)});
        browserTextBoldStyle = new Attributes("browsertextbold", 0, null, null, new short[]{209, -14, -17},
                new Object[]{Attributes.FALSE_VALUE, new Integer(1), new Color(0, false)});
        // browserOptionStyle matches browserOptionItemStyle's arrays and differs only in the
        // second argument, 2049 against 0.
        browserOptionStyle = new Attributes("browseroption", 2049, null, null, new short[]{209},
                new Object[]{Attributes.FALSE_VALUE});
        // A two-entry style: one Dimension and one Color. No override list names "scrollbar", so
        // it is the same on every screen size.
        scrollbarStyle = new Attributes("scrollbar", 0, null, null, new short[]{119, 120},
                new Object[]{new Dimension(2, true), new Color(9671571, false)});
        browserStyle = new Attributes("browser", 0, null, null, new short[]{209},
                new Object[]{Attributes.FALSE_VALUE});
        // The only style here with a LineBorder. Its ClippingListContainer under key 39 is a fresh
        // instance held by this style alone, just as keyRowStyle and keyRowFocusedStyle each build
        // their own.
        tabbedPaneIconsStyle = new Attributes("tabbedpaneicons", 2048,
                new GradientLine(16185078, 11316657, 0, 0, 0, false),
                new LineBorder(11184810, 1, 0, 0, 0),
                new short[]{39},
                new Object[]{new ClippingListContainer()});
        rssDescriptionAlertStyle = new Attributes("rssdescriptionalert", 0, null, null, new short[]{209},
                new Object[]{Attributes.FALSE_VALUE});
        // Three Dimension entries with no font string or Color, so nothing about text is set by
        // this style.
        keyboardStyle = new Attributes("keyboard", 0, null, null, new short[]{-5, -4, -6},
                new Object[]{new Dimension(3, true), new Dimension(3, true), new Dimension(0, false)});
        // Uses the same seven keys as mainRightCommandStyle in the same order with equal values.
        // Changing one list without the other makes the two right-command styles drift apart.
        rightCommandStyle = new Attributes("rightcommand", 2, null, null, new short[]{-3, -7, -8, -9, 38, -17, 88},
                new Object[]{new Dimension(0, false), new Dimension(0, true), new Dimension(6, true),
                new Dimension(8, true), "tehranb_18", new Color(15658734, false), new TextLayoutRenderer()});
        // keyBlankStyle and keyDimensionStyle hold identical arrays, with Dimension(15, true)
        // under both 144 and 58. keySpaceDimensionStyle changes only the value under 58, to 45.
        keyBlankStyle = new Attributes("keyblank", 0, null, null, new short[]{144, 58},
                new Object[]{new Dimension(15, true), new Dimension(15, true)});
        browserCheckboxStyle = new Attributes("browsercheckbox", 0, null, null, new short[]{209},
                new Object[]{Attributes.FALSE_VALUE});
        // Seven entries starting with Attributes.TRUE_VALUE under 261. The same list, in the same
        // order, is repeated by the three label variants that follow and by labelDefaultStyle.
        labelStyle = new Attributes("label", 2051, null, null, new short[]{261, -7, -8, -4, 38, -17, 88},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(4, true), new Dimension(4, true),
                new Dimension(3, true), "tehranb_18", new Color(0, false), new TextLayoutRenderer()});
        // Same arguments as labelStyle. Both override lists patch "sepahlabel", so after
        // applyDeviceStyles the two labels can differ even though they start equal.
        customLabelStyle = new Attributes("sepahlabel", 2051, null, null, new short[]{261, -7, -8, -4, 38, -17, 88},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(4, true), new Dimension(4, true),
                new Dimension(3, true), "tehranb_18", new Color(0, false), new TextLayoutRenderer()});
        // The right variant, and customLabelLeftStyle built later in this method, differ from
        // customLabelStyle only in the second argument: 2050 and 2049 against 2051.
        // labelDefaultStyle repeats this right variant's arguments under another name.
        customLabelRightStyle = new Attributes("sepahlabelright", 2050, null, null,
                new short[]{261, -7, -8, -4, 38, -17, 88},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(4, true), new Dimension(4, true),
                new Dimension(3, true), "tehranb_18", new Color(0, false), new TextLayoutRenderer()});
        // The landscape pair puts a Dimension(10, true) entry right after 261 and moves the -4
        // entry forward. The right one uses key -3 with 2050 and the left one key -2 with 2049;
        // the remaining entries match the portrait labels.
        customLabelRightLandscapeStyle = new Attributes("sepahlabelrightlandscape", 2050, null, null,
                new short[]{261, -3, -4, -7, -8, 38, -17, 88},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(10, true), new Dimension(3, true),
                new Dimension(4, true), new Dimension(4, true), "tehranb_18", new Color(0, false),
                new TextLayoutRenderer()});
        customLabelLeftLandscapeStyle = new Attributes("sepahlabelleftlandscape", 2049, null, null,
                new short[]{261, -2, -4, -7, -8, 38, -17, 88},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(10, true), new Dimension(3, true),
                new Dimension(4, true), new Dimension(4, true), "tehranb_18", new Color(0, false),
                new TextLayoutRenderer()});
        // Mirrors customListItemRoundLeftFocusedStyle: 2050 against 2049, Integer -10 against 10
        // under key 83, and 1 against 0 under key 7. It shares the yellowBorder object with the
        // other round list items.
        customListItemRoundRightFocusedStyle = new Attributes("sepahlistitemroundrightfocused", 2050,
                new HorizontalGradient(16737792, 16763955, 0, 0, 100, true), yellowBorder,
                new short[]{261, 88, 83, 7, 38, -17},
                new Object[]{Attributes.TRUE_VALUE, new TextLayoutRenderer(), new Integer(-10), new Integer(1),
                "tehranb_18", new Color(0, false)});
        // Eleven keys and eleven values. The multiline variant below uses a different SolidPaint
        // Color value and adds entries such as Dimension(75, true) and Dimension(80, true) under
        // 144 and 145. Each builds its own Shadow with the same arguments the text-field styles
        // use in the other methods.
        customFarsiTextFieldFocusedStyle = new Attributes("sepahfarsitextfieldfocused", 2049,
                new SolidPaint(new Color(14014689, false)),
                new Shadow(-16514044, 268435456, 5, 1, 3),
                new short[]{261, 38, -14, -17, -15, 29, -10, -6, -9, 32712, 88},
                new Object[]{Attributes.TRUE_VALUE, "tehranb_18", new Integer(1), new Color(0, false), new Integer(0),
                Attributes.FALSE_VALUE, new Dimension(2, true), new Dimension(2, true), new Dimension(2, true),
                new Dimension(0, false), new TextLayoutRenderer()});
        // Fifteen paired entries. Key 150 is set to TRUE_VALUE here, while key 29 is FALSE_VALUE
        // as in the single-line variant. The large-screen override of this name also sets the
        // shared lightBorder as its border.
        customFarsiTextFieldMultilineFocusedStyle = new Attributes("sepahfarsitextfieldmultilinefocused", 2049,
                new SolidPaint(new Color(11711168, false)),
                new Shadow(-16514044, 268435456, 5, 1, 3),
                new short[]{261, -5, 32712, 38, -14, -17, -15, 150, 88, 144, 145, 29, -10, -6, -9},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(6, true), new Dimension(0, false), "tehranb_18",
                new Integer(1), new Color(0, false), new Integer(0), Attributes.TRUE_VALUE, new TextLayoutRenderer(),
                new Dimension(75, true), new Dimension(80, true), Attributes.FALSE_VALUE, new Dimension(2, true),
                new Dimension(2, true), new Dimension(2, true)});
        // The value paired with key 3 is an explicit null, and the image path "/arrow.png" sits
        // under key 13. The small-screen override swaps that path for "/s-arrow.png" and the large
        // one for "/l-arrow.png", both under the same key.
        customPopupGroupFocusedStyle = new Attributes("sepahpopupgroupfocused", 3,
                new SolidPaint(new Color(6710886, false)), new RoundRectBorder(11340555, 2, 10, 10),
                new short[]{261, 38, -17, 13, 3, -10, -7, -8, -9, 88, 83},
                new Object[]{Attributes.TRUE_VALUE, "tehranb_18", new Color(0, false), "/arrow.png", null,
                new Dimension(2, true), new Dimension(1, true), new Dimension(1, true), new Dimension(2, true),
                new TextLayoutRenderer(), new Integer(-8)});
        // Its HorizontalGradient takes choiceItemFocusedStyle's two Color ints in reverse order.
        // It also uses Integer 8 under 83 and 0 under 421, where choiceItemFocusedStyle has -8 and
        // 1.
        choiceItemLeftLayoutFocusedStyle = new Attributes("choiceitemleftlayoutfocused", 2049,
                new HorizontalGradient(11340555, 15700626, 0, 0, 100, true),
                new RoundRectBorder(11340555, 1, 10, 10),
                new short[]{261, 32712, 88, 83, 421, 38, -17, -10, -7, -8, -9},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(0, false), new TextLayoutRenderer(), new Integer(8),
                new Integer(0), "tehranb_18", new Color(0, false), new Dimension(2, true), new Dimension(5, true),
                new Dimension(5, true), new Dimension(2, true)});
        // The three bank styles each build their own RoundRectBorder with identical arguments.
        // They differ in the second argument (2051, 2050, 2049) and in the Integer under key 7 (4,
        // 1 and 0), and only this one sets Dimension(100, false) under 59.
        bankCommandFocusedStyle = new Attributes("bankcommandfocused", 2051, null,
                new RoundRectBorder(-922760192, 2, 10, 10),
                new short[]{261, 38, -17, 59, 7, -6, -9, 88},
                new Object[]{Attributes.TRUE_VALUE, "tehranb_18", new Color(16777215, false),
                new Dimension(100, false), new Integer(4), new Dimension(5, true), new Dimension(5, true),
                new TextLayoutRenderer()});
        bankCommandListFocusedStyle = new Attributes("bankcommandlistfocused", 2050, null,
                new RoundRectBorder(-922760192, 2, 10, 10),
                new short[]{261, 38, -17, 7, -6, -9, 88},
                new Object[]{Attributes.TRUE_VALUE, "tehranb_18", new Color(16777215, false), new Integer(1),
                new Dimension(5, true), new Dimension(5, true), new TextLayoutRenderer()});
        bankCommandListLeftFocusedStyle = new Attributes("bankcommandlistleftfocused", 2049, null,
                new RoundRectBorder(-922760192, 2, 10, 10),
                new short[]{261, 7, 38, -17, -6, -9, 88},
                new Object[]{Attributes.TRUE_VALUE, new Integer(0), "tehranb_18", new Color(16777215, false),
                new Dimension(5, true), new Dimension(5, true), new TextLayoutRenderer()});
        keyDimensionStyle = new Attributes("keydimension", 0, null, null, new short[]{144, 58},
                new Object[]{new Dimension(15, true), new Dimension(15, true)});
        keySpaceDimensionStyle = new Attributes("keyspacedimension", 0, null, null, new short[]{144, 58},
                new Object[]{new Dimension(15, true), new Dimension(45, true)});
        // Holds "/m-sum.png" under 254 and "/m-sub.png" under 255. Both override lists keep the
        // same key-to-image pairing and swap in paths with an "l-" or "s-" prefix.
        productTreeFocusedStyle = new Attributes("producttreefocused", 1, null, null, new short[]{-2, -4, 254, 255},
                new Object[]{new Dimension(7, true), new Dimension(5, true), "/m-sum.png", "/m-sub.png"});
        // The display styles all use 2096 as the second argument and Integer 49 under 388. The
        // landscape forms set Integer 5 under 369 where the portrait forms set 10.
        keyboardViewDisplayLandscapeFocusedStyle = new Attributes("keyboardviewdisplaylandscapefocused", 2096,
                new SolidPaint(new Color(16777215, false)),
                new UniformLineBorder(0, 1),
                new short[]{261, 369, 412, -2, 32712, 88, 388, 38},
                new Object[]{Attributes.TRUE_VALUE, new Integer(5), new Integer(1), new Dimension(2, true),
                new Dimension(1, true), new TextLayoutRenderer(), new Integer(49), "tehranb_24"});
        // The landscape submit focused and pressed styles are built from identical arguments and
        // share the focusedPaint object. Each still gets its own UniformLineBorder, and they are
        // registered under different names.
        keyboardViewSubmitLandscapeFocusedStyle = new Attributes("keyboardviewsubmitlandscapefocused", 48,
                focusedPaint, new UniformLineBorder(0, 1), new short[]{261, 145, 59, 32712, 144, 58, 388, -17, -15},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(10, true), new Dimension(10, true),
                new Dimension(1, true), new Dimension(15, true), new Dimension(15, true), new Integer(51),
                new Color(0, false), new Integer(16)});
        keyboardViewSubmitLandscapePressedStyle = new Attributes("keyboardviewsubmitlandscapepressed", 48,
                focusedPaint, new UniformLineBorder(0, 1), new short[]{261, 145, 59, 32712, 144, 58, 388, -17, -15},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(10, true), new Dimension(10, true),
                new Dimension(1, true), new Dimension(15, true), new Dimension(15, true), new Integer(51),
                new Color(0, false), new Integer(16)});
        // Pressed key styles build their SolidPaint and their UniformLineBorder from one and the
        // same Color int. Compared with keyPressedStyle, the landscape form adds 261, 145 and 59,
        // with Dimension(10, true) under both 145 and 59.
        keyLandscapePressedStyle = new Attributes("keylandscapepressed", 51,
                new SolidPaint(new Color(11468800, false)), new UniformLineBorder(11468800, 1),
                new short[]{38, -17, -15, 145, 59, 261, 32712, 88, 388, 144, 58},
                new Object[]{"tehranb_24", new Color(16777215, false), new Integer(16), new Dimension(10, true),
                new Dimension(10, true), Attributes.TRUE_VALUE, new Dimension(1, true), new TextLayoutRenderer(),
                new Integer(51), new Dimension(15, true), new Dimension(15, true)});
        // Uses the shared keyGradient. The shift, delete and clear landscape focused styles use
        // grayGradient instead, with otherwise matching arrays.
        keyLandscapeFocusedStyle = new Attributes("keylandscapefocused", 51, keyGradient, new UniformLineBorder(0, 1),
                new short[]{145, 59, 261, 32712, 38, -17, -15, 88, 388, 144, 58},
                new Object[]{new Dimension(10, true), new Dimension(10, true), Attributes.TRUE_VALUE,
                new Dimension(1, true), "tehranb_24", new Color(16777215, false), new Integer(16),
                new TextLayoutRenderer(), new Integer(51), new Dimension(15, true), new Dimension(15, true)});
        // The space key's landscape forms use Dimension(68, true) under 59 where the other
        // landscape keys use 10. They keep 45 under 58, as keySpaceDimensionStyle does.
        keySpaceLandscapePressedStyle = new Attributes("keyspacelandscapepressed", 51,
                new SolidPaint(new Color(11468800, false)), new UniformLineBorder(11468800, 1),
                new short[]{38, -17, -15, 261, 145, 59, 32712, 144, 58, 88},
                new Object[]{"tehranb_24", new Color(16777215, false), new Integer(16), Attributes.TRUE_VALUE,
                new Dimension(10, true), new Dimension(68, true), new Dimension(1, true), new Dimension(15, true),
                new Dimension(45, true), new TextLayoutRenderer()});
        keySpaceLandscapeFocusedStyle = new Attributes("keyspacelandscapefocused", 51, grayGradient,
                new UniformLineBorder(0, 1), new short[]{261, 145, 59, 32712, 38, -17, -15, 144, 58, 88},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(10, true), new Dimension(68, true),
                new Dimension(1, true), "tehranb_24", new Color(16777215, false), new Integer(16),
                new Dimension(15, true), new Dimension(45, true), new TextLayoutRenderer()});
        keyShiftLandscapePressedStyle = new Attributes("keyshiftlandscapepressed", 51,
                new SolidPaint(new Color(11468800, false)), new UniformLineBorder(11468800, 1),
                new short[]{38, -17, -15, 261, 145, 59, 32712, 88, 388, 144, 58},
                new Object[]{"tehranb_24", new Color(16777215, false), new Integer(16), Attributes.TRUE_VALUE,
                new Dimension(10, true), new Dimension(10, true), new Dimension(1, true), new TextLayoutRenderer(),
                new Integer(51), new Dimension(15, true), new Dimension(15, true)});
        // The mode key is the one key whose border width is 2 rather than 1. It uses -10, -7 and
        // -9 Dimensions in place of the -15, 388, 144 and 58 entries the other keys carry.
        keyModeLandscapePressedStyle = new Attributes("keymodelandscapepressed", 51,
                new SolidPaint(new Color(11468800, false)), new UniformLineBorder(11468800, 2),
                new short[]{38, -17, 261, 145, 59, 32712, -10, -7, -9, 88},
                new Object[]{"tehranb_24", new Color(16777215, false), Attributes.TRUE_VALUE, new Dimension(10, true),
                new Dimension(20, true), new Dimension(1, true), new Dimension(2, true), new Dimension(2, true),
                new Dimension(2, true), new TextLayoutRenderer()});
        // Uses the shared yellowGradient and, unlike the other focused key styles, sets no Color
        // under -17.
        keyModeLandscapeFocusedStyle = new Attributes("keymodelandscapefocused", 51, yellowGradient,
                new UniformLineBorder(0, 2), new short[]{261, 145, 59, 32712, 38, -10, -7, -9, 88},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(10, true), new Dimension(20, true),
                new Dimension(1, true), "tehranb_24", new Dimension(2, true), new Dimension(2, true),
                new Dimension(2, true), new TextLayoutRenderer()});
        keyDeleteLandscapePressedStyle = new Attributes("keydeletelandscapepressed", 51,
                new SolidPaint(new Color(11468800, false)), new UniformLineBorder(11468800, 1),
                new short[]{38, -17, -15, 261, 145, 59, 32712, 88, 388, 144, 58},
                new Object[]{"tehranb_24", new Color(16777215, false), new Integer(16), Attributes.TRUE_VALUE,
                new Dimension(10, true), new Dimension(10, true), new Dimension(1, true), new TextLayoutRenderer(),
                new Integer(51), new Dimension(15, true), new Dimension(15, true)});
        keyDeleteLandscapeFocusedStyle = new Attributes("keydeletelandscapefocused", 51, grayGradient,
                new UniformLineBorder(0, 1), new short[]{261, 145, 59, 32712, 38, -17, -15, 88, 388, 144, 58},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(10, true), new Dimension(10, true),
                new Dimension(1, true), "tehranb_24", new Color(16777215, false), new Integer(16),
                new TextLayoutRenderer(), new Integer(51), new Dimension(15, true), new Dimension(15, true)});
        keyClearLandscapePressedStyle = new Attributes("keyclearlandscapepressed", 51,
                new SolidPaint(new Color(11468800, false)), new UniformLineBorder(11468800, 1),
                new short[]{38, -17, -15, 261, 145, 59, 32712, 88, 388, 144, 58},
                new Object[]{"tehranb_24", new Color(16777215, false), new Integer(16), Attributes.TRUE_VALUE,
                new Dimension(10, true), new Dimension(10, true), new Dimension(1, true), new TextLayoutRenderer(),
                new Integer(51), new Dimension(15, true), new Dimension(15, true)});
        keyClearLandscapeFocusedStyle = new Attributes("keyclearlandscapefocused", 51, grayGradient,
                new UniformLineBorder(0, 1), new short[]{261, 145, 59, 32712, 38, -17, -15, 88, 388, 144, 58},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(10, true), new Dimension(10, true),
                new Dimension(1, true), "tehranb_24", new Color(16777215, false), new Integer(16),
                new TextLayoutRenderer(), new Integer(51), new Dimension(15, true), new Dimension(15, true)});
        // The only values are TRUE_VALUE, a string and a renderer. centeredCellStyle holds this
        // object under key 1.
        centeredCellFocusedStyle = new Attributes("centeredcellfocused", 3, null, null, new short[]{261, 38, 88},
                new Object[]{Attributes.TRUE_VALUE, "tehranb_18", new TextLayoutRenderer()});
        // The focused title and price cells repeat their unfocused styles' paint and values. They
        // omit only key 1, which in the unfocused styles points back at these focused objects.
        parentTitleFocusedStyle = new Attributes("parenttitlefocused", 2051,
                new SolidPaint(new Color(11340555, false)), null, new short[]{38, -17, 261, 88},
                new Object[]{"tehranb_18", new Color(16777215, false), Attributes.TRUE_VALUE,
                new TextLayoutRenderer()});
        // Title and price styles differ in the Dimension under 59: 70 for titles and 30 for
        // prices. The small-screen overrides keep those two numbers.
        childTitleFocusedStyle = new Attributes("childtitlefocused", 2051,
                new SolidPaint(new Color(6710886, false)), null, new short[]{38, -17, 59, 261, 88},
                new Object[]{"tehranb_18", new Color(15711826, false), new Dimension(70, true), Attributes.TRUE_VALUE,
                new TextLayoutRenderer()});
        childPriceFocusedStyle = new Attributes("childpricefocused", 2051,
                new SolidPaint(new Color(6710886, false)), null, new short[]{38, -17, 59, 261, 88},
                new Object[]{"tehranb_18", new Color(15711826, false), new Dimension(30, true), Attributes.TRUE_VALUE,
                new TextLayoutRenderer()});
        // Item cells carry no background. Focused and unfocused forms differ in the Color under
        // -17, where the parent and child cells keep the same Color in both states.
        itemCellTitleFocusedStyle = new Attributes("itemcelltitlefocused", 2051, null, null,
                new short[]{38, -17, 59, 261, 88},
                new Object[]{"tehranb_18", new Color(11340555, false), new Dimension(70, true), Attributes.TRUE_VALUE,
                new TextLayoutRenderer()});
        itemCellPriceFocusedStyle = new Attributes("itemcellpricefocused", 2051, null, null,
                new short[]{38, -17, 59, 261, 88},
                new Object[]{"tehranb_18", new Color(11340555, false), new Dimension(30, true), Attributes.TRUE_VALUE,
                new TextLayoutRenderer()});
        // Lists 255 before 254, the reverse of productTreeFocusedStyle, but each image path stays
        // with the same key.
        productTreeLandscapeFocusedStyle = new Attributes("producttreelandscapefocused", 1, null, null,
                new short[]{261, -2, -4, 255, 254},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(3, true), new Dimension(3, true), "/m-sub.png",
                "/m-sum.png"});
        // Builds its own GradientLine with the same arguments as keyGradient instead of reusing
        // it. Every product-tree item style sets Dimension(-20, false) under key 335.
        productTreeItemLandscapeStyle = new Attributes("producttreeitemlandscape", 2049,
                new GradientLine(14211026, 11249825, 0, 0, 100, true), new RoundRectBorder(0, 1, 10, 10),
                new short[]{261, 38, -5, -7, -6, 335, 59, 88},
                new Object[]{Attributes.TRUE_VALUE, "tehranb_18", new Dimension(1, true), new Dimension(4, true),
                new Dimension(4, true), new Dimension(-20, false), new Dimension(90, true), new TextLayoutRenderer()});
        productTreeItemFocusedStyle = new Attributes("producttreeitemfocused", 2049,
                new GradientLine(0, 10066329, 0, 0, 100, true), new RoundRectBorder(0, 1, 10, 10),
                new short[]{261, 38, -17, -5, -7, -6, 335, 59, 88},
                new Object[]{Attributes.TRUE_VALUE, "tehranb_18", new Color(15711826, false), new Dimension(1, true),
                new Dimension(4, true), new Dimension(4, true), new Dimension(-20, false), new Dimension(90, true),
                new TextLayoutRenderer()});
        // productTreeSubItemFocusedStyle and productTreeSubItemEmptyFocusedStyle are built from
        // identical arguments, and so are the two landscape focused forms that follow. Only their
        // names tell them apart.
        productTreeSubItemFocusedStyle = new Attributes("producttreesubitemfocused", 2049,
                new GradientLine(10066329, 0, 0, 0, 100, true), new RoundRectBorder(0, 1, 10, 10),
                new short[]{38, -17, -5, -2, 59, 261, -7, -6, 335, 88},
                new Object[]{"tehranb_18", new Color(15711826, false), new Dimension(1, true), new Dimension(15, true),
                new Dimension(100, true), Attributes.TRUE_VALUE, new Dimension(4, true), new Dimension(4, true),
                new Dimension(-20, false), new TextLayoutRenderer()});
        productTreeSubItemLandscapeFocusedStyle = new Attributes("producttreesubitemlandscapefocused", 2049,
                new GradientLine(10066329, 0, 0, 0, 100, true), new RoundRectBorder(0, 1, 10, 10),
                new short[]{261, 38, -17, -7, -6, -8, -5, -2, 59, 335, 88},
                new Object[]{Attributes.TRUE_VALUE, "tehranb_18", new Color(15711826, false), new Dimension(4, true),
                new Dimension(4, true), new Dimension(10, true), new Dimension(1, true), new Dimension(15, true),
                new Dimension(100, true), new Dimension(-20, false), new TextLayoutRenderer()});
        productTreeSubItemEmptyFocusedStyle = new Attributes("producttreesubitememptyfocused", 2049,
                new GradientLine(10066329, 0, 0, 0, 100, true), new RoundRectBorder(0, 1, 10, 10),
                new short[]{38, -17, -5, -2, 59, 261, -7, -6, 335, 88},
                new Object[]{"tehranb_18", new Color(15711826, false), new Dimension(1, true), new Dimension(15, true),
                new Dimension(100, true), Attributes.TRUE_VALUE, new Dimension(4, true), new Dimension(4, true),
                new Dimension(-20, false), new TextLayoutRenderer()});
        productTreeSubItemEmptyLandscapeFocusedStyle = new Attributes("producttreesubitememptylandscapefocused",
                2049, new GradientLine(10066329, 0, 0, 0, 100, true), new RoundRectBorder(0, 1, 10, 10),
                new short[]{261, 38, -17, -7, -6, -8, -5, -2, 59, 335, 88},
                new Object[]{Attributes.TRUE_VALUE, "tehranb_18", new Color(15711826, false), new Dimension(4, true),
                new Dimension(4, true), new Dimension(10, true), new Dimension(1, true), new Dimension(15, true),
                new Dimension(100, true), new Dimension(-20, false), new TextLayoutRenderer()});
        // No paint and no border. It sets Dimension(1, false) under 32712, where the non-landscape
        // focused form sets Dimension(0, false).
        customMenuItemLargeLandscapeFocusedStyle = new Attributes("sepahmenuitemlargelandscapefocused", 2049, null,
                null, new short[]{-10, -7, -9, 261, 32712, 38, -17, 88},
                new Object[]{new Dimension(0, false), new Dimension(5, true), new Dimension(0, false),
                Attributes.TRUE_VALUE, new Dimension(1, false), "tehranb_24", new Color(0, false),
                new TextLayoutRenderer()});
        customMenuItemLargeFocusedStyle = new Attributes("sepahmenuitemlargefocused", 2049,
                new HorizontalGradient(16737792, 16763955, 0, 0, 100, true), new RoundRectBorder(11340555, 1, 10, 10),
                new short[]{32712, 261, 38, -17, -10, -7, -9, 88},
                new Object[]{new Dimension(0, false), Attributes.TRUE_VALUE, "tehranb_24", new Color(0, false),
                new Dimension(2, true), new Dimension(5, true), new Dimension(2, true), new TextLayoutRenderer()});
        // The small menu item uses the "arialb_14" string where the large ones use "tehranb_24".
        // Its gradient and border arguments match customMenuItemLargeFocusedStyle.
        customMenuItemSmallFocusedStyle = new Attributes("sepahmenuitemsmallfocused", 2049,
                new HorizontalGradient(16737792, 16763955, 0, 0, 100, true), new RoundRectBorder(11340555, 1, 10, 10),
                new short[]{38, -17, 32712, 261, -7, 88},
                new Object[]{"arialb_14", new Color(0, false), new Dimension(0, false), Attributes.TRUE_VALUE,
                new Dimension(3, true), new TextLayoutRenderer()});
        // Built here, before registerListStyles, because both date text field styles store this
        // object under key 3.
        customLabelLeftStyle = new Attributes("sepahlabelleft", 2049, null, null,
                new short[]{261, -7, -8, -4, 38, -17, 88},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(4, true), new Dimension(4, true),
                new Dimension(3, true), "tehranb_18", new Color(0, false), new TextLayoutRenderer()});
        // Mirrors customListItemLeftFocusedStyle. The -7 and -8 Dimensions are swapped (3 and 1
        // against 1 and 3), key 83 holds -5 against 5, key 7 holds 1 against 0, and the second
        // argument is 2050 against 2049.
        customListItemRightFocusedStyle = new Attributes("sepahlistitemrightfocused", 2050,
                new GradientLine(0, 10066329, 0, 0, 100, true), new Stroke(0, 1),
                new short[]{261, -7, -8, 88, 83, 7, -5, -2, -3, -4, 38, -17},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(3, true), new Dimension(1, true),
                new TextLayoutRenderer(), new Integer(-5), new Integer(1), new Dimension(0, false),
                new Dimension(-3, true), new Dimension(-3, true), new Dimension(0, false), "tehranb_18",
                new Color(15711826, false)});
        customListItemLeftFocusedStyle = new Attributes("sepahlistitemleftfocused", 2049,
                new GradientLine(0, 10066329, 0, 0, 100, true), new Stroke(0, 1),
                new short[]{261, -7, -8, 88, 83, 7, -5, -2, -3, -4, 38, -17},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(1, true), new Dimension(3, true),
                new TextLayoutRenderer(), new Integer(5), new Integer(0), new Dimension(0, false),
                new Dimension(-3, true), new Dimension(-3, true), new Dimension(0, false), "tehranb_18",
                new Color(15711826, false)});
        // The menu-screen list focused styles share the bank styles' RoundRectBorder arguments.
        // The right one has 1 under key 7 and the left one 0.
        menuScreenListFocusedStyle = new Attributes("menuscreenlistfocused", 2050, null,
                new RoundRectBorder(-922760192, 2, 10, 10), new short[]{261, -6, 38, -17, 7, 88},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(5, true), "tehranb_18", new Color(16777215, false),
                new Integer(1), new TextLayoutRenderer()});
        menuScreenListLeftFocusedStyle = new Attributes("menuscreenlistleftfocused", 2049, null,
                new RoundRectBorder(-922760192, 2, 10, 10), new short[]{261, 7, -6, 38, -17, 88},
                new Object[]{Attributes.TRUE_VALUE, new Integer(0), new Dimension(5, true), "tehranb_18",
                new Color(16777215, false), new TextLayoutRenderer()});
        // The tree title pair uses Integer -10 and 1 (right) against 10 and 0 (left) under keys 83
        // and 7, each with its own Stroke of equal arguments.
        treeTitleRightFocusedStyle = new Attributes("treetitlerightfocused", 2050, null, new Stroke(11340555, 2),
                new short[]{261, -7, -8, 38, -17, 7, 88, 83},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(3, true), new Dimension(3, true), "tehranb_18",
                new Color(0, false), new Integer(1), new TextLayoutRenderer(), new Integer(-10)});
        treeTitleLeftFocusedStyle = new Attributes("treetitleleftfocused", 2049, null, new Stroke(11340555, 2),
                new short[]{261, -7, -8, 7, 88, 83, 38, -17},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(3, true), new Dimension(3, true), new Integer(0),
                new TextLayoutRenderer(), new Integer(10), "tehranb_18", new Color(0, false)});
        // The right body sets only -8, while the left body sets both -7 and -8. Each is held under
        // key 1 by its unfocused style.
        treeNodeBodyRightFocusedStyle = new Attributes("treenodebodyrightfocused", 2050, null, null,
                new short[]{261, -8, 38, -17, 88},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(3, true), "tehranb_18", new Color(0, false),
                new TextLayoutRenderer()});
        treeNodeBodyLeftFocusedStyle = new Attributes("treenodebodyleftfocused", 2049, null, null,
                new short[]{261, -7, -8, 38, -17, 88},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(3, true), new Dimension(3, true), "tehranb_18",
                new Color(0, false), new TextLayoutRenderer()});
        // keyPressedStyle, keyShiftPressedStyle, keyDeletePressedStyle and keyClearPressedStyle
        // are built from identical argument lists. They are four separate objects, so each can be
        // overridden by name on its own.
        keyPressedStyle = new Attributes("keypressed", 51, new SolidPaint(new Color(11468800, false)),
                new UniformLineBorder(11468800, 1), new short[]{38, -17, -15, 32712, 88, 388, 144, 58},
                new Object[]{"tehranb_24", new Color(16777215, false), new Integer(16), new Dimension(1, true),
                new TextLayoutRenderer(), new Integer(51), new Dimension(15, true), new Dimension(15, true)});
        // Uses keyGradient. The shift, delete and clear focused styles use grayGradient with
        // otherwise the same eight entries.
        keyFocusedStyle = new Attributes("keyfocused", 51, keyGradient, new UniformLineBorder(0, 1),
                new short[]{32712, 38, -17, -15, 88, 388, 144, 58},
                new Object[]{new Dimension(1, true), "tehranb_24", new Color(16777215, false), new Integer(16),
                new TextLayoutRenderer(), new Integer(51), new Dimension(15, true), new Dimension(15, true)});
        // The space key adds Dimension(38, true) under 59 and 45 under 58, and it has no 388
        // entry.
        keySpacePressedStyle = new Attributes("keyspacepressed", 51, new SolidPaint(new Color(11468800, false)),
                new UniformLineBorder(11468800, 1), new short[]{38, -17, -15, 32712, 59, 144, 58, 88},
                new Object[]{"tehranb_24", new Color(16777215, false), new Integer(16), new Dimension(1, true),
                new Dimension(38, true), new Dimension(15, true), new Dimension(45, true), new TextLayoutRenderer()});
        keySpaceFocusedStyle = new Attributes("keyspacefocused", 51, grayGradient, new UniformLineBorder(0, 1),
                new short[]{32712, 38, -17, -15, 59, 144, 58, 88},
                new Object[]{new Dimension(1, true), "tehranb_24", new Color(16777215, false), new Integer(16),
                new Dimension(38, true), new Dimension(15, true), new Dimension(45, true), new TextLayoutRenderer()});
        // Its ClippingListContainer is a separate instance from keyRowStyle's own, even though
        // both are built with no arguments.
        keyRowFocusedStyle = new Attributes("keyrowfocused", 3, null, null, new short[]{39, -6},
                new Object[]{new ClippingListContainer(), new Dimension(0, false)});
        // Identical arguments for the submit focused and pressed styles, sharing focusedPaint. The
        // portrait forms use Dimension 20 under 145 and 59 where the landscape forms use 10.
        keyboardViewSubmitFocusedStyle = new Attributes("keyboardviewsubmitfocused", 48, focusedPaint,
                new UniformLineBorder(0, 1), new short[]{32712, 144, 58, 388, 145, 59, -17, -15},
                new Object[]{new Dimension(1, true), new Dimension(15, true), new Dimension(15, true), new Integer(51),
                new Dimension(20, true), new Dimension(20, true), new Color(0, false), new Integer(16)});
        keyboardViewSubmitPressedStyle = new Attributes("keyboardviewsubmitpressed", 48, focusedPaint,
                new UniformLineBorder(0, 1), new short[]{32712, 144, 58, 388, 145, 59, -17, -15},
                new Object[]{new Dimension(1, true), new Dimension(15, true), new Dimension(15, true), new Integer(51),
                new Dimension(20, true), new Dimension(20, true), new Color(0, false), new Integer(16)});
        // Holds Integer 10 under 369 where the landscape display forms hold 5, and it has no 261
        // entry.
        keyboardViewDisplayFocusedStyle = new Attributes("keyboardviewdisplayfocused", 2096,
                new SolidPaint(new Color(16777215, false)), new UniformLineBorder(0, 1),
                new short[]{32712, -2, 88, 388, 369, 412, 38},
                new Object[]{new Dimension(1, true), new Dimension(2, true), new TextLayoutRenderer(), new Integer(49),
                new Integer(10), new Integer(1), "tehranb_24"});
        keyShiftPressedStyle = new Attributes("keyshiftpressed", 51, new SolidPaint(new Color(11468800, false)),
                new UniformLineBorder(11468800, 1), new short[]{38, -17, -15, 32712, 88, 388, 144, 58},
                new Object[]{"tehranb_24", new Color(16777215, false), new Integer(16), new Dimension(1, true),
                new TextLayoutRenderer(), new Integer(51), new Dimension(15, true), new Dimension(15, true)});
        keyShiftFocusedStyle = new Attributes("keyshiftfocused", 51, grayGradient, new UniformLineBorder(0, 1),
                new short[]{32712, 38, -17, -15, 88, 388, 144, 58},
                new Object[]{new Dimension(1, true), "tehranb_24", new Color(16777215, false), new Integer(16),
                new TextLayoutRenderer(), new Integer(51), new Dimension(15, true), new Dimension(15, true)});
        // The portrait mode key repeats its landscape form's border width of 2 and its -10, -7 and
        // -9 Dimensions, but it has no 145, 59 or 261 entries.
        keyModePressedStyle = new Attributes("keymodepressed", 51, new SolidPaint(new Color(11468800, false)),
                new UniformLineBorder(11468800, 2), new short[]{38, -17, 32712, -10, -7, -9, 88},
                new Object[]{"tehranb_24", new Color(16777215, false), new Dimension(1, true), new Dimension(2, true),
                new Dimension(2, true), new Dimension(2, true), new TextLayoutRenderer()});
        keyModeFocusedStyle = new Attributes("keymodefocused", 51, yellowGradient, new UniformLineBorder(0, 2),
                new short[]{32712, 38, -10, -7, -9, 88},
                new Object[]{new Dimension(1, true), "tehranb_24", new Dimension(2, true), new Dimension(2, true),
                new Dimension(2, true), new TextLayoutRenderer()});
        keyDeletePressedStyle = new Attributes("keydeletepressed", 51, new SolidPaint(new Color(11468800, false)),
                new UniformLineBorder(11468800, 1), new short[]{38, -17, -15, 32712, 88, 388, 144, 58},
                new Object[]{"tehranb_24", new Color(16777215, false), new Integer(16), new Dimension(1, true),
                new TextLayoutRenderer(), new Integer(51), new Dimension(15, true), new Dimension(15, true)});
        keyDeleteFocusedStyle = new Attributes("keydeletefocused", 51, grayGradient, new UniformLineBorder(0, 1),
                new short[]{32712, 38, -17, -15, 88, 388, 144, 58},
                new Object[]{new Dimension(1, true), "tehranb_24", new Color(16777215, false), new Integer(16),
                new TextLayoutRenderer(), new Integer(51), new Dimension(15, true), new Dimension(15, true)});
        keyClearPressedStyle = new Attributes("keyclearpressed", 51, new SolidPaint(new Color(11468800, false)),
                new UniformLineBorder(11468800, 1), new short[]{38, -17, -15, 32712, 88, 388, 144, 58},
                new Object[]{"tehranb_24", new Color(16777215, false), new Integer(16), new Dimension(1, true),
                new TextLayoutRenderer(), new Integer(51), new Dimension(15, true), new Dimension(15, true)});
        keyClearFocusedStyle = new Attributes("keyclearfocused", 51, grayGradient, new UniformLineBorder(0, 1),
                new short[]{32712, 38, -17, -15, 88, 388, 144, 58},
                new Object[]{new Dimension(1, true), "tehranb_24", new Color(16777215, false), new Integer(16),
                new TextLayoutRenderer(), new Integer(51), new Dimension(15, true), new Dimension(15, true)});
        // Held under key 1 by customListItemRoundCenterStyle, mainScreenListItemStyle and
        // listItemStyle, so all three share one focused object.
        customListItemRoundCenterFocusedStyle = new Attributes("sepahlistitemroundcenterfocused", 2051,
                new HorizontalGradient(16737792, 16763955, 0, 0, 100, true), yellowBorder, new short[]{38, -17, 88},
                new Object[]{"tehranb_18", new Color(0, false), new TextLayoutRenderer()});
        // Built in registerBasicStyles because mainTitleStyle and titleStyle store it under 397 in
        // the next method.
        mainTitleLandscapeStyle = new Attributes("maintitlelandscape", 2051,
                new GradientLine(15527148, 6710886, 0, 0, 100, true), new Stroke(0, 1), new short[]{-6, 38, -17, 88},
                new Object[]{new Dimension(1, true), "tehranb_18", new Color(0, false), new TextLayoutRenderer()});
        // Uses the same ColorFill int as the menu bars. Under key 37 it sets FALSE_VALUE, as its
        // unfocused counterpart does.
        mainMenuCommandFocusedStyle = new Attributes("mainmenucommandfocused", 2050, new ColorFill(1184458342),
                new RoundRectBorder(16763955, 1, 10, 10), new short[]{-2, 32712, -3, 38, -17, -8, 7, 88, 83, 37},
                new Object[]{new Dimension(5, true), new Dimension(0, false), new Dimension(5, true), "tehranb_18",
                new Color(16763955, false), new Dimension(2, true), new Integer(1), new TextLayoutRenderer(),
                new Integer(-10), Attributes.FALSE_VALUE});
        // Held by contentScreenStyle under key 2, in the place where other screens hold
        // mainTitleStyle.
        contentTitleStyle = new Attributes("contenttitle", 2050, null, new Stroke(16777215, 2),
                new short[]{38, -17, -6, -2, -3, 88},
                new Object[]{"tehranb_24", new Color(16763955, false), new Dimension(4, true), new Dimension(30, true),
                new Dimension(5, true), new TextLayoutRenderer()});
        customListItemRoundLeftFocusedStyle = new Attributes("sepahlistitemroundleftfocused", 2049,
                new HorizontalGradient(16737792, 16763955, 0, 0, 100, true), yellowBorder, new short[]{88, 83, 7, 38, -17},
                new Object[]{new TextLayoutRenderer(), new Integer(10), new Integer(0), "tehranb_18",
                new Color(0, false)});
    }

    /**
     * Builds styles in dependency order. Every style stored as a value must already exist, either
     * from registerBasicStyles or from earlier in this method; for example,
     * menuCommandsContainerStyle reads menuCommandsContainerFocusedStyle, which is built near the
     * top. If a reference came before its target, the value stored would be null because the field
     * would still be unassigned.
     */
    private static final void registerListStyles() {
        // Null key and value arrays. keyboardMenuBarStyle holds this object under 238.
        keyboardLeftCommandStyle = new Attributes("keyboardleftcommand", 0, new SolidPaint(new Color(14737632, false)),
                null, null, null);
        // The ImageView takes an int, an image path and Graphics.HCENTER | Graphics.VCENTER as its
        // anchor. Both override lists replace it with another ImageView that uses a different
        // image path.
        menuScreenFocusedStyle = new Attributes("menuscreenfocused", 3,
                new ImageView(14737632, "/m-selected-icon-bg.png", Graphics.HCENTER | Graphics.VCENTER, 0, 0), null,
                new short[]{-5, -4, 272, 7, 37},
                new Object[]{new Dimension(8, true), new Dimension(8, true), Attributes.TRUE_VALUE, new Integer(4),
                Attributes.TRUE_VALUE});
        // Held under key 1 by the four form-level text and date field styles and by the
        // small-screen "sepahtextfield" override. Unlike the farsi variants, it carries no string
        // under 38.
        customTextFieldFocusedStyle = new Attributes("sepahtextfieldfocused", 2049,
                new SolidPaint(new Color(11711168, false)), new Shadow(-16514044, 268435456, 5, 1, 3),
                new short[]{-14, -17, -15, -10, -6, -9, 29, 32712},
                new Object[]{new Integer(1), new Color(0, false), new Integer(0), new Dimension(2, true),
                new Dimension(2, true), new Dimension(2, true), Attributes.TRUE_VALUE, new Dimension(0, false)});
        // The portrait and landscape containers differ mainly in the Dimension under 59, 90
        // against 50. Each builds its own FlowContainerView.
        menuCommandsContainerFocusedStyle = new Attributes("menucommandscontainerfocused", 2049,
                new HorizontalGradient(6710886, 15527148, 0, 0, 100, true), new RoundRectBorder(13289929, 1, 10, 10),
                new short[]{39, -5, -2, 59},
                new Object[]{new FlowContainerView(), new Dimension(5, true), new Dimension(5, true),
                new Dimension(90, true)});
        // The input styles each build their own RoundRectBorder. The focused one has width 2 and
        // Dimension(1, false) under -6, where the unfocused one has width 1 and Dimension(2,
        // false).
        browserInputFocStyle = new Attributes("browserinputfoc", 2049, null, new RoundRectBorder(1321040, 2, 10, 10),
                new short[]{-6, 209}, new Object[]{new Dimension(1, false), Attributes.FALSE_VALUE});
        nothingFocusedStyle = new Attributes("nothingfocusedstyle", 0, null, null, null, null);
        // Held under key 1 by rightStringStyle, rightItemFocusedStyle and contentRightStringStyle,
        // so three different styles share this single focused form.
        rightStringFocusedStyle = new Attributes("rightstringfocusedstyle", 2050, null, null,
                new short[]{-9, 38, -17, 88},
                new Object[]{new Dimension(2, true), "tehranb_18", new Color(0, false), new TextLayoutRenderer()});
        keyboardTitleLandscapeStyle = new Attributes("keyboardtitlelandscape", 2050,
                new SolidPaint(new Color(14737632, false)), null, new short[]{-8, -9, 38, -17, 88},
                new Object[]{new Dimension(30, false), new Dimension(20, false), "tehranb_24", new Color(0, false),
                new TextLayoutRenderer()});
        // choiceItemFocusedStyle and popupItemFocusedStyle are built from identical arrays and
        // differ only in their names and in the second argument, 2050 against 2051.
        choiceItemFocusedStyle = new Attributes("choiceitemfocused", 2050,
                new HorizontalGradient(15700626, 11340555, 0, 0, 100, true), new RoundRectBorder(11340555, 1, 10, 10),
                new short[]{32712, 38, -17, -10, -7, -8, -9, 88, 83, 421},
                new Object[]{new Dimension(0, false), "tehranb_18", new Color(0, false), new Dimension(2, true),
                new Dimension(5, true), new Dimension(5, true), new Dimension(2, true), new TextLayoutRenderer(),
                new Integer(-8), new Integer(1)});
        // Differs from browserLinkStyle only in the Color under -17 and in having no key 1 entry.
        browserLinkFocStyle = new Attributes("browserlinkfoc", 0, null, null, new short[]{209, -10, -8, -14, -17},
                new Object[]{Attributes.FALSE_VALUE, new Dimension(1, false), new Dimension(1, false), new Integer(1),
                new Color(16711680, false)});
        // Null arrays. It builds its own Stroke with the same arguments as underlineStyle's, so
        // changing one Stroke leaves the other untouched.
        underlineFocusedStyle = new Attributes("underlinefocused", 2051, null, new Stroke(11340555, 2), null, null);
        menuCommandsContainerLandscapeFocusedStyle = new Attributes("menucommandscontainerlandscapefocused", 2049,
                new HorizontalGradient(6710886, 15527148, 0, 0, 100, true), new RoundRectBorder(13289929, 1, 10, 10),
                new short[]{-5, -2, 59, 39},
                new Object[]{new Dimension(2, true), new Dimension(2, true), new Dimension(50, true),
                new FlowContainerView()});
        // Sets -4 to Dimension(0, false). topSpaceStyle sets 30 and holds this object under 397.
        topSpaceStyleLandscape = new Attributes("topspacestylelandscape", 2051, null, null, new short[]{-4},
                new Object[]{new Dimension(0, false)});
        popupItemFocusedStyle = new Attributes("popupitemfocused", 2051,
                new HorizontalGradient(15700626, 11340555, 0, 0, 100, true), new RoundRectBorder(11340555, 1, 10, 10),
                new short[]{32712, 38, -17, -10, -7, -8, -9, 88, 83, 421},
                new Object[]{new Dimension(0, false), "tehranb_18", new Color(0, false), new Dimension(2, true),
                new Dimension(5, true), new Dimension(5, true), new Dimension(2, true), new TextLayoutRenderer(),
                new Integer(-8), new Integer(1)});
        // centerStringFocusedStyle and leftStringFocusedStyle differ only in the name and the
        // second argument. rightStringFocusedStyle uses Dimension 2 under -9 where these two use
        // 3.
        centerStringFocusedStyle = new Attributes("centerstringfocusedstyle", 2051, null, null,
                new short[]{-9, 38, -17, 88},
                new Object[]{new Dimension(3, true), "tehranb_18", new Color(0, false), new TextLayoutRenderer()});
        // The same entries as choiceGroupStyle without key 1. It is the object that choice group
        // styles hold under that key.
        customChoiceGroupFocusedStyle = new Attributes("sepahchoicegroupfocused", 2051,
                new SolidPaint(new Color(6710886, false)), new RoundRectBorder(13289929, 1, 10, 10),
                new short[]{-5, -2, -3, 59, 38, -17, 88},
                new Object[]{new Dimension(5, true), new Dimension(-10, false), new Dimension(-10, false),
                new Dimension(98, true), "tehranb_18", new Color(0, false), new TextLayoutRenderer()});
        customMenuItemFocusedStyle = new Attributes("sepahmenuitemfocused", 2049,
                new HorizontalGradient(16737792, 16763955, 0, 0, 100, true), new RoundRectBorder(11340555, 1, 10, 10),
                new short[]{32712, 38, -17, -7, 88},
                new Object[]{new Dimension(0, false), "tehranb_18", new Color(0, false), new Dimension(3, true),
                new TextLayoutRenderer()});
        // Held under 237 by all three menu bar styles and patched by the "mainrightcommand"
        // override entries.
        mainRightCommandStyle = new Attributes("mainrightcommand", 2, null, null,
                new short[]{-3, -7, -8, -9, 38, -17, 88},
                new Object[]{new Dimension(0, false), new Dimension(0, true), new Dimension(6, true),
                new Dimension(8, true), "tehranb_18", new Color(15658734, false), new TextLayoutRenderer()});
        // Adds -8 and -9 Dimensions of 2 to the portrait focused form's entries, and it is held
        // under key 1 by mainMenuCommandLandscapeStyle.
        mainMenuCommandLandscapeFocusedStyle = new Attributes("mainmenucommandlandscapefocused", 2050,
                new ColorFill(1184458342), new RoundRectBorder(16763955, 1, 10, 10),
                new short[]{-8, -9, 32712, -2, -3, 38, -17, 7, 88, 83, 37},
                new Object[]{new Dimension(2, true), new Dimension(2, true), new Dimension(0, false),
                new Dimension(5, true), new Dimension(5, true), "tehranb_18", new Color(16763955, false),
                new Integer(1), new TextLayoutRenderer(), new Integer(-10), Attributes.FALSE_VALUE});
        mainLeftCommandStyle = new Attributes("mainleftcommand", 1, null, null, new short[]{38, -17, -7, -9, -3, 88},
                new Object[]{"tehranb_18", new Color(15658734, false), new Dimension(6, true), new Dimension(8, true),
                new Dimension(-20, true), new TextLayoutRenderer()});
        leftStringFocusedStyle = new Attributes("leftstringfocusedstyle", 2049, null, null,
                new short[]{-9, 38, -17, 88},
                new Object[]{new Dimension(3, true), "tehranb_18", new Color(0, false), new TextLayoutRenderer()});
        // Held under key 1 by browserChoiceGroupPopupStyle, which is built further down and would
        // otherwise store null.
        browserChoiceGroupPopupFocusedStyle = new Attributes("browserchoicegrouppopupfocused", 0,
                new SolidPaint(new Color(12632256, false)), null, new short[]{209},
                new Object[]{Attributes.FALSE_VALUE});
        // Stores keyDeleteLandscapePressedStyle under 292 and keyDeleteLandscapeFocusedStyle under
        // 1, the pairing the other key styles use. Both were built in registerBasicStyles.
        keyDeleteLandscapeStyle = new Attributes("keydeletelandscape", 51, grayGradient, new UniformLineBorder(0, 1),
                new short[]{261, 145, 59, 292, 1, 32712, 38, -17, -15, 88, 388, 144, 58},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(10, true), new Dimension(10, true),
                keyDeleteLandscapePressedStyle, keyDeleteLandscapeFocusedStyle, new Dimension(1, true), "tehranb_24",
                new Color(16777215, false), new Integer(16), new TextLayoutRenderer(), new Integer(51),
                new Dimension(15, true), new Dimension(15, true)});
        // Uses yellowGradient and a border width of 2, and it holds the mode key's landscape
        // pressed and focused styles under 292 and 1.
        keyModeLandscapeStyle = new Attributes("keymodelandscape", 51, yellowGradient, new UniformLineBorder(0, 2),
                new short[]{261, 145, 59, 292, 1, 32712, 38, -10, -7, -9, 88},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(10, true), new Dimension(20, true),
                keyModeLandscapePressedStyle, keyModeLandscapeFocusedStyle, new Dimension(1, true), "tehranb_24",
                new Dimension(2, true), new Dimension(2, true), new Dimension(2, true), new TextLayoutRenderer()});
        // Held under 397 by keyStyle, keyAbcStyle and key123Style, so all three switch to this one
        // landscape object.
        keyLandscapeStyle = new Attributes("keylandscape", 51, keyGradient, new UniformLineBorder(0, 1),
                new short[]{261, 145, 59, 292, 1, 32712, 38, -17, -15, 88, 388, 144, 58},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(10, true), new Dimension(10, true),
                keyLandscapePressedStyle, keyLandscapeFocusedStyle, new Dimension(1, true), "tehranb_24",
                new Color(16777215, false), new Integer(16), new TextLayoutRenderer(), new Integer(51),
                new Dimension(15, true), new Dimension(15, true)});
        // Thirteen keys minus the 388 entry, with Dimension 68 under 59 and 45 under 58.
        keySpaceLandscapeStyle = new Attributes("keyspacelandscape", 51, grayGradient, new UniformLineBorder(0, 1),
                new short[]{261, 145, 59, 292, 1, 32712, 38, -17, -15, 144, 58, 88},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(10, true), new Dimension(68, true),
                keySpaceLandscapePressedStyle, keySpaceLandscapeFocusedStyle, new Dimension(1, true), "tehranb_24",
                new Color(16777215, false), new Integer(16), new Dimension(15, true), new Dimension(45, true),
                new TextLayoutRenderer()});
        // Holds only keyShiftLandscapePressedStyle, under 292, and has no key 1 entry. Its key and
        // value arrays both have twelve elements.
        keyShiftLandscapeStyle = new Attributes("keyshiftlandscape", 51, grayGradient, new UniformLineBorder(0, 1),
                new short[]{261, 145, 59, 292, 32712, 38, -17, -15, 88, 388, 144, 58},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(10, true), new Dimension(10, true),
                keyShiftLandscapePressedStyle, new Dimension(1, true), "tehranb_24", new Color(16777215, false),
                new Integer(16), new TextLayoutRenderer(), new Integer(51), new Dimension(15, true),
                new Dimension(15, true)});
        // Lists key 1 before 292, but the pairing matches the other keys: the focused style sits
        // under 1 and the pressed style under 292.
        keyboardViewSubmitLandscapeStyle = new Attributes("keyboardviewsubmitlandscape", 48, focusedPaint,
                new UniformLineBorder(0, 1), new short[]{261, 145, 59, 1, 292, 32712, 144, 58, 388, -17, -15},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(10, true), new Dimension(10, true),
                keyboardViewSubmitLandscapeFocusedStyle, keyboardViewSubmitLandscapePressedStyle,
                new Dimension(1, true), new Dimension(15, true), new Dimension(15, true), new Integer(51),
                new Color(0, false), new Integer(16)});
        // Holds keyboardViewDisplayLandscapeFocusedStyle under key 1. keyboardViewDisplayStyle
        // stores this object under 397.
        keyboardViewDisplayLandscapeStyle = new Attributes("keyboardviewdisplaylandscape", 2096,
                new SolidPaint(new Color(16777215, false)), new UniformLineBorder(0, 1),
                new short[]{261, 369, 412, 1, 32712, -2, 88, 388, 38},
                new Object[]{Attributes.TRUE_VALUE, new Integer(5), new Integer(1),
                keyboardViewDisplayLandscapeFocusedStyle, new Dimension(1, true), new Dimension(2, true),
                new TextLayoutRenderer(), new Integer(49), "tehranb_24"});
        keyClearLandscapeStyle = new Attributes("keyclearlandscape", 51, grayGradient, new UniformLineBorder(0, 1),
                new short[]{261, 145, 59, 292, 1, 32712, 38, -17, -15, 88, 388, 144, 58},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(10, true), new Dimension(10, true),
                keyClearLandscapePressedStyle, keyClearLandscapeFocusedStyle, new Dimension(1, true), "tehranb_24",
                new Color(16777215, false), new Integer(16), new TextLayoutRenderer(), new Integer(51),
                new Dimension(15, true), new Dimension(15, true)});
        // Holds its landscape focused style under key 1. productTreeSubItemStyle stores this
        // object under 397.
        productTreeSubItemLandscapeStyle = new Attributes("producttreesubitemlandscape", 2049,
                new GradientLine(14211026, 11249825, 0, 0, 100, true), new RoundRectBorder(0, 1, 10, 10),
                new short[]{261, -7, -6, -8, 1, -5, -2, 59, 38, 335, 88},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(4, true), new Dimension(4, true),
                new Dimension(10, true), productTreeSubItemLandscapeFocusedStyle, new Dimension(1, true),
                new Dimension(15, true), new Dimension(100, true), "tehranb_18", new Dimension(-20, false),
                new TextLayoutRenderer()});
        // Differs from the non-empty landscape sub-item by adding a string and a Color under 38
        // and -17. That Color uses the same int as the first GradientLine argument.
        productTreeSubItemEmptyLandscapeStyle = new Attributes("producttreesubitememptylandscape", 2049,
                new GradientLine(14211026, 11249825, 0, 0, 100, true), new RoundRectBorder(0, 1, 10, 10),
                new short[]{261, -7, -6, -8, 1, 38, -17, -5, -2, 59, 335, 88},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(4, true), new Dimension(4, true),
                new Dimension(10, true), productTreeSubItemEmptyLandscapeFocusedStyle, "tehranb_18",
                new Color(14211026, false), new Dimension(1, true), new Dimension(15, true), new Dimension(100, true),
                new Dimension(-20, false), new TextLayoutRenderer()});
        // Null paint and border, like its focused form. customMenuItemLargeStyle holds it under
        // 397.
        customMenuItemLargeLandscapeStyle = new Attributes("sepahmenuitemlargelandscape", 2049, null, null,
                new short[]{-10, -7, -9, 1, 261, 32712, 38, -17, 88},
                new Object[]{new Dimension(0, false), new Dimension(5, true), new Dimension(0, false),
                customMenuItemLargeLandscapeFocusedStyle, Attributes.TRUE_VALUE, new Dimension(1, false),
                "tehranb_24", new Color(0, false), new TextLayoutRenderer()});
        // A focused style that itself holds another style, rightStringFocusedStyle, under key 1.
        rightItemFocusedStyle = new Attributes("rightitemfocused", 2050, null, null, new short[]{-9, 38, -17, 1, 88},
                new Object[]{new Dimension(2, true), "tehranb_18", new Color(0, false), rightStringFocusedStyle,
                new TextLayoutRenderer()});
        // Holds its focused form under 1 and is held under 397 by mainMenuCommandStyle.
        mainMenuCommandLandscapeStyle = new Attributes("mainmenucommandlandscape", 2050, null, null,
                new short[]{-8, -9, 1, 32712, -2, -3, 38, -17, 7, 88, 83, 37},
                new Object[]{new Dimension(2, true), new Dimension(2, true), mainMenuCommandLandscapeFocusedStyle,
                new Dimension(1, false), new Dimension(5, true), new Dimension(5, true), "tehranb_18",
                new Color(0, false), new Integer(1), new TextLayoutRenderer(), new Integer(-10),
                Attributes.FALSE_VALUE});
        // Same arguments as titleStyle. The overrides patch "maintitle" only, so titleStyle keeps
        // its base font string on every screen size.
        mainTitleStyle = new Attributes("maintitle", 2051, new GradientLine(15527148, 6710886, 0, 0, 100, true),
                new Stroke(0, 1), new short[]{-6, 38, -17, 397, 88},
                new Object[]{new Dimension(3, true), "tehranb_18", new Color(0, false), mainTitleLandscapeStyle,
                new TextLayoutRenderer()});
        // Holds its own focused form under key 1. The large-screen override re-puts that same
        // object together with a new string.
        menuCommandsContainerStyle = new Attributes("menucommandscontainer", 2049,
                new HorizontalGradient(6710886, 15527148, 0, 0, 100, true), new RoundRectBorder(13289929, 1, 10, 10),
                new short[]{39, -5, -2, 59, 1},
                new Object[]{new FlowContainerView(), new Dimension(5, true), new Dimension(5, true),
                new Dimension(90, true), menuCommandsContainerFocusedStyle});
        // keyboardTitleStyle holds keyboardTitleLandscapeStyle under 397. Both are held together
        // under key 2 by the keyboard view styles through this portrait object.
        keyboardTitleStyle = new Attributes("keyboardtitle", 2050, new SolidPaint(new Color(14737632, false)), null,
                new short[]{-8, -9, 38, -17, 397, 88},
                new Object[]{new Dimension(30, false), new Dimension(30, false), "tehranb_24", new Color(0, false),
                keyboardTitleLandscapeStyle, new TextLayoutRenderer()});
        // Must come after customLabelLeftStyle, which it stores under key 3, and before
        // customDateTextFieldStyle, which stores it under key 1.
        customDateTextFieldFocusedStyle = new Attributes("sepahdatetextfieldfocused", 2049,
                new SolidPaint(new Color(11711168, false)), new Shadow(-16514044, 268435456, 5, 1, 3),
                new short[]{3, 59, -14, -17, -15, -10, -6, -9, 29, 32712},
                new Object[]{customLabelLeftStyle, new Dimension(100, true), new Integer(1), new Color(0, false),
                new Integer(0), new Dimension(2, true), new Dimension(2, true), new Dimension(2, true),
                Attributes.TRUE_VALUE, new Dimension(0, false)});
        menuCommandsContainerLandscapeStyle = new Attributes("menucommandscontainerlandscape", 2049,
                new HorizontalGradient(6710886, 15527148, 0, 0, 100, true), new RoundRectBorder(13289929, 1, 10, 10),
                new short[]{-5, -2, 59, 1, 39},
                new Object[]{new Dimension(2, true), new Dimension(2, true), new Dimension(50, true),
                menuCommandsContainerLandscapeFocusedStyle, new FlowContainerView()});
        // Registered under "keyboarmenubar", so getStyle only finds it by that exact spelling. It
        // holds keyboardLeftCommandStyle under 238.
        keyboardMenuBarStyle = new Attributes("keyboarmenubar", 0, new SolidPaint(new Color(14737632, false)), null,
                new short[]{238}, new Object[]{keyboardLeftCommandStyle});
        // Holds keyboardTitleStyle under 2 and keyboardMenuBarStyle under 117. keyboardViewStyle
        // stores this object under 397.
        keyboardViewLandscapeStyle = new Attributes("keyboardviewlandscape", 51,
                new SolidPaint(new Color(14737632, false)), null, new short[]{261, -6, -9, 2, 117},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(10, false), new Dimension(2, false),
                keyboardTitleStyle, keyboardMenuBarStyle});
        // Holds the two main command styles and the landscape commands container under 238, 237
        // and 240. mainMenuBarStyle and menuBarStyle store it under 397.
        mainMenuBarLandscapeStyle = new Attributes("mainmenubarlandscape", 2051, new ColorFill(1184458342), null,
                new short[]{238, 237, 240},
                new Object[]{mainLeftCommandStyle, mainRightCommandStyle, menuCommandsContainerLandscapeStyle});
        // mainMenuBarStyle and menuBarStyle are built from identical arguments. Only "mainmenubar"
        // is named in the overrides, and the large-screen entry for it has null arrays, paint and
        // border, so on large screens it changes nothing.
        mainMenuBarStyle = new Attributes("mainmenubar", 2051, new ColorFill(1184458342), null,
                new short[]{238, 237, 240, 397},
                new Object[]{mainLeftCommandStyle, mainRightCommandStyle, menuCommandsContainerStyle,
                mainMenuBarLandscapeStyle});
        // Each screen style builds its own ColorBar from the same three ints, so the screens share
        // the same look but not the same object.
        mainMenuScreenLandscapeStyle = new Attributes("mainmenuscreenlandscape", 0, new ColorBar(51, 10092543, 0),
                null, new short[]{-10, -7, -8, -9, 117, 2},
                new Object[]{new Dimension(5, true), new Dimension(20, true), new Dimension(20, true),
                new Dimension(5, true), mainMenuBarStyle, mainTitleStyle});
        // Sets Integer 5 under key 4 and TRUE_VALUE under 37. menuScreenStyle stores it under 397.
        menuScreenLandscapeStyle = new Attributes("menuscreenlandscape", 2051, new ColorBar(51, 10092543, 0), null,
                new short[]{4, -10, -7, -8, -9, 37, 117, 2},
                new Object[]{new Integer(5), new Dimension(0, false), new Dimension(8, true), new Dimension(8, true),
                new Dimension(0, false), Attributes.TRUE_VALUE, mainMenuBarStyle, mainTitleStyle});
        // Held under 397 by menuScreenListStyle, menuScreenListLeftStyle, contentScreenStyle,
        // formStyle and listStyle.
        mainScreenLandscapeStyle = new Attributes("mainscreenlandscape", 0, new ColorBar(51, 10092543, 0), null,
                new short[]{-10, -7, -8, -9, 117, 2},
                new Object[]{new Dimension(2, true), new Dimension(20, true), new Dimension(20, true),
                new Dimension(2, true), mainMenuBarStyle, mainTitleStyle});
        // The list screens put the string "equal" under key 5 and Integer 1 under key 4.
        // menuScreenStyle uses 3 under key 4.
        menuScreenListStyle = new Attributes("menuscreenlist", 2050, new ColorBar(51, 10092543, 0), null,
                new short[]{7, 5, 4, 37, 1, -10, -7, -8, -9, 117, 2, 397},
                new Object[]{new Integer(1), "equal", new Integer(1), Attributes.FALSE_VALUE,
                menuScreenListFocusedStyle, new Dimension(5, true), new Dimension(8, true), new Dimension(8, true),
                new Dimension(5, true), mainMenuBarStyle, mainTitleStyle, mainScreenLandscapeStyle});
        // The unfocused right list item carries no background, only a Stroke. Its focused form,
        // held under key 1, adds a GradientLine.
        customListItemRightStyle = new Attributes("sepahlistitemright", 2050, null, new Stroke(0, 1),
                new short[]{-7, -8, 7, 88, 83, 1, -5, -2, -3, -4, 38, -17},
                new Object[]{new Dimension(3, true), new Dimension(1, true), new Integer(1), new TextLayoutRenderer(),
                new Integer(-5), customListItemRightFocusedStyle, new Dimension(0, false), new Dimension(-3, true),
                new Dimension(-3, true), new Dimension(0, false), "tehranb_18", new Color(0, false)});
        // Holds the landscape form under 397, the pressed form under 292 and the focused form
        // under 1. Like the other key styles, it must be built after all three.
        keyShiftStyle = new Attributes("keyshift", 51, grayGradient, new UniformLineBorder(0, 1),
                new short[]{32712, 38, -17, -15, 397, 292, 1, 88, 388, 144, 58},
                new Object[]{new Dimension(1, true), "tehranb_24", new Color(16777215, false), new Integer(16),
                keyShiftLandscapeStyle, keyShiftPressedStyle, keyShiftFocusedStyle, new TextLayoutRenderer(),
                new Integer(51), new Dimension(15, true), new Dimension(15, true)});
        // Holds browserChoiceGroupPopupFocusedStyle under key 1; the two differ in their
        // SolidPaint Color int.
        browserChoiceGroupPopupStyle = new Attributes("browserchoicegrouppopup", 0,
                new SolidPaint(new Color(16777215, false)), null, new short[]{209, 1},
                new Object[]{Attributes.FALSE_VALUE, browserChoiceGroupPopupFocusedStyle});
        menuBarStyle = new Attributes("menubar", 2051, new ColorFill(1184458342), null,
                new short[]{238, 237, 240, 397},
                new Object[]{mainLeftCommandStyle, mainRightCommandStyle, menuCommandsContainerStyle,
                mainMenuBarLandscapeStyle});
        keyClearStyle = new Attributes("keyclear", 51, grayGradient, new UniformLineBorder(0, 1),
                new short[]{32712, 38, -17, -15, 397, 292, 1, 88, 388, 144, 58},
                new Object[]{new Dimension(1, true), "tehranb_24", new Color(16777215, false), new Integer(16),
                keyClearLandscapeStyle, keyClearPressedStyle, keyClearFocusedStyle, new TextLayoutRenderer(),
                new Integer(51), new Dimension(15, true), new Dimension(15, true)});
        // Sets Dimension(30, true) under -4 and holds topSpaceStyleLandscape under 397.
        topSpaceStyle = new Attributes("topspacestyle", 2051, null, null, new short[]{-4, 397},
                new Object[]{new Dimension(30, true), topSpaceStyleLandscape});
        // Also exposed as panelStyle. It holds the title and menu bar under 2 and 117 and its
        // landscape form under 397.
        keyboardViewStyle = new Attributes("keyboardview", 51, new SolidPaint(new Color(14737632, false)), null,
                new short[]{-6, -9, 2, 117, 397},
                new Object[]{new Dimension(10, false), new Dimension(30, false), keyboardTitleStyle,
                keyboardMenuBarStyle, keyboardViewLandscapeStyle});
        treeNodeBodyRightStyle = new Attributes("treenodebodyright", 2050, null, null, new short[]{-8, 38, -17, 1, 88},
                new Object[]{new Dimension(3, true), "tehranb_18", new Color(0, false), treeNodeBodyRightFocusedStyle,
                new TextLayoutRenderer()});
        // Holds the mode key's landscape, pressed and focused styles under 397, 292 and 1.
        keyModeStyle = new Attributes("keymode", 51, yellowGradient, new UniformLineBorder(0, 2),
                new short[]{32712, 38, -10, -7, -9, 397, 292, 1, 88},
                new Object[]{new Dimension(1, true), "tehranb_24", new Dimension(2, true), new Dimension(2, true),
                new Dimension(2, true), keyModeLandscapeStyle, keyModePressedStyle, keyModeFocusedStyle,
                new TextLayoutRenderer()});
        // Lists 292 and 1 before 397, while keyShiftStyle lists 397 first. The order inside the
        // arrays does not matter as long as each key keeps its partner value.
        keyStyle = new Attributes("key", 51, keyGradient, new UniformLineBorder(0, 1),
                new short[]{32712, 38, -17, -15, 88, 388, 292, 1, 397, 144, 58},
                new Object[]{new Dimension(1, true), "tehranb_24", new Color(16777215, false), new Integer(16),
                new TextLayoutRenderer(), new Integer(51), keyPressedStyle, keyFocusedStyle, keyLandscapeStyle,
                new Dimension(15, true), new Dimension(15, true)});
        // Also exposed as inputFieldStyle. It holds its focused form under 1 and its landscape
        // form under 397, and it has no pressed form.
        keyboardViewDisplayStyle = new Attributes("keyboardviewdisplay", 2096,
                new SolidPaint(new Color(16777215, false)), new UniformLineBorder(0, 1),
                new short[]{-2, 32712, 88, 388, 369, 412, 1, 38, 397},
                new Object[]{new Dimension(2, true), new Dimension(1, true), new TextLayoutRenderer(), new Integer(49),
                new Integer(10), new Integer(1), keyboardViewDisplayFocusedStyle, "tehranb_24",
                keyboardViewDisplayLandscapeStyle});
        // The only screen style with a ScreenTransition, under key 62. It uses contentTitleStyle
        // rather than mainTitleStyle under key 2.
        contentScreenStyle = new Attributes("contentscreen", 0, new ColorBar(51, 10092543, 0), null,
                new short[]{62, 2, -10, -7, -8, -9, 117, 397},
                new Object[]{new ScreenTransition(), contentTitleStyle, new Dimension(5, true), new Dimension(8, true),
                new Dimension(8, true), new Dimension(5, true), mainMenuBarStyle, mainScreenLandscapeStyle});
        // Holds treeTitleRightFocusedStyle under key 1. The right and left tree titles use
        // mirrored Integers under 83 and 7.
        treeTitleRightStyle = new Attributes("treetitleright", 2050, null, new Stroke(11340555, 2),
                new short[]{-7, -8, 38, -17, 7, 88, 83, 1},
                new Object[]{new Dimension(3, true), new Dimension(3, true), "tehranb_18", new Color(0, false),
                new Integer(1), new TextLayoutRenderer(), new Integer(-10), treeTitleRightFocusedStyle});
        // Its only entry points to nothingFocusedStyle. Both are registered, with names ending in
        // "style".
        nothingStyle = new Attributes("nothingstyle", 0, null, null, new short[]{1},
                new Object[]{nothingFocusedStyle});
        rightStringStyle = new Attributes("rightstringstyle", 2050, null, null, new short[]{-9, 38, -17, 1, 88},
                new Object[]{new Dimension(2, true), "tehranb_18", new Color(0, false), rightStringFocusedStyle,
                new TextLayoutRenderer()});
        // Also exposed as okButtonStyle. It holds its focused form under 1, its pressed form under
        // 292 and its landscape form under 397.
        keyboardViewSubmitStyle = new Attributes("keyboardviewsubmit", 48, focusedPaint, new UniformLineBorder(0, 1),
                new short[]{32712, 144, 58, 388, 1, 292, 145, 59, -17, -15, 397},
                new Object[]{new Dimension(1, true), new Dimension(15, true), new Dimension(15, true), new Integer(51),
                keyboardViewSubmitFocusedStyle, keyboardViewSubmitPressedStyle, new Dimension(20, true),
                new Dimension(20, true), new Color(0, false), new Integer(16), keyboardViewSubmitLandscapeStyle});
        // Holds customMenuItemFocusedStyle under key 1. Its own name, "menuitem", is not named in
        // either override list.
        menuItemStyle = new Attributes("menuitem", 2049, null, null, new short[]{32712, 38, -17, -7, 1, 88},
                new Object[]{new Dimension(1, false), "tehranb_18", new Color(0, false), new Dimension(3, true),
                customMenuItemFocusedStyle, new TextLayoutRenderer()});
        // Holds menuScreenFocusedStyle under 1 and menuScreenLandscapeStyle under 397, plus the
        // menu bar and the title.
        menuScreenStyle = new Attributes("menuscreen", 2051, new ColorBar(51, 10092543, 0), null,
                new short[]{37, 5, 4, 1, 397, -10, -7, -8, -9, 117, 2},
                new Object[]{Attributes.TRUE_VALUE, "equal", new Integer(3), menuScreenFocusedStyle,
                menuScreenLandscapeStyle, new Dimension(5, true), new Dimension(8, true), new Dimension(8, true),
                new Dimension(5, true), mainMenuBarStyle, mainTitleStyle});
        // Mirror of customListItemRightStyle, with Integer 5 against -5 under 83 and 0 against 1
        // under key 7.
        customListItemLeftStyle = new Attributes("sepahlistitemleft", 2049, null, new Stroke(0, 1),
                new short[]{-7, -8, 88, 83, 7, 1, -5, -2, -3, -4, 38, -17},
                new Object[]{new Dimension(1, true), new Dimension(3, true), new TextLayoutRenderer(), new Integer(5),
                new Integer(0), customListItemLeftFocusedStyle, new Dimension(0, false), new Dimension(-3, true),
                new Dimension(-3, true), new Dimension(0, false), "tehranb_18", new Color(0, false)});
        // Holds pressed, focused and landscape forms under 292, 1 and 397, and keeps the Dimension
        // 38 under 59 that keySpacePressedStyle and keySpaceFocusedStyle use.
        keySpaceStyle = new Attributes("keyspace", 51, grayGradient, new UniformLineBorder(0, 1),
                new short[]{32712, 38, -17, -15, 292, 1, 59, 397, 144, 58, 88},
                new Object[]{new Dimension(1, true), "tehranb_24", new Color(16777215, false), new Integer(16),
                keySpacePressedStyle, keySpaceFocusedStyle, new Dimension(38, true), keySpaceLandscapeStyle,
                new Dimension(15, true), new Dimension(45, true), new TextLayoutRenderer()});
        // Sets Dimension(-2, true) under 32712 and a FlowContainerView under 39, and holds
        // rightStringFocusedStyle under key 1.
        contentRightStringStyle = new Attributes("contentrightstringstyle", 2050, null, null,
                new short[]{32712, -4, 39, -6, 38, -17, 1, 88},
                new Object[]{new Dimension(-2, true), new Dimension(10, false), new FlowContainerView(),
                new Dimension(10, true), "tehranb_18", new Color(0, false), rightStringFocusedStyle,
                new TextLayoutRenderer()});
        // Identical to menuScreenListStyle apart from the name, the second argument (2049),
        // Integer 0 under key 7, and the focused style it holds.
        menuScreenListLeftStyle = new Attributes("menuscreenlistleft", 2049, new ColorBar(51, 10092543, 0), null,
                new short[]{7, 5, 4, 37, 1, -10, -7, -8, -9, 117, 2, 397},
                new Object[]{new Integer(0), "equal", new Integer(1), Attributes.FALSE_VALUE,
                menuScreenListLeftFocusedStyle, new Dimension(5, true), new Dimension(8, true),
                new Dimension(8, true), new Dimension(5, true), mainMenuBarStyle, mainTitleStyle,
                mainScreenLandscapeStyle});
        // Holds customLabelLeftStyle under 3 and its focused form under 1. Apart from key 1, it
        // differs from that focused form only in its SolidPaint Color int.
        customDateTextFieldStyle = new Attributes("sepahdatetextfield", 2049,
                new SolidPaint(new Color(16777215, false)), new Shadow(-16514044, 268435456, 5, 1, 3),
                new short[]{3, 59, 1, -14, -17, -15, -10, -6, -9, 29, 32712},
                new Object[]{customLabelLeftStyle, new Dimension(100, true), customDateTextFieldFocusedStyle,
                new Integer(1), new Color(0, false), new Integer(0), new Dimension(2, true), new Dimension(2, true),
                new Dimension(2, true), Attributes.TRUE_VALUE, new Dimension(0, false)});
        // A separate object from mainTitleStyle with equal arguments, registered as "title".
        titleStyle = new Attributes("title", 2051, new GradientLine(15527148, 6710886, 0, 0, 100, true),
                new Stroke(0, 1), new short[]{-6, 38, -17, 397, 88},
                new Object[]{new Dimension(3, true), "tehranb_18", new Color(0, false), mainTitleLandscapeStyle,
                new TextLayoutRenderer()});
        treeNodeBodyLeftStyle = new Attributes("treenodebodyleft", 2049, null, null,
                new short[]{-7, -8, 1, 38, -17, 88},
                new Object[]{new Dimension(3, true), new Dimension(3, true), treeNodeBodyLeftFocusedStyle,
                "tehranb_18", new Color(0, false), new TextLayoutRenderer()});
        // Its only entry points to underlineFocusedStyle, and each of the two holds its own
        // Stroke.
        underlineStyle = new Attributes("underline", 2051, null, new Stroke(11340555, 2), new short[]{1},
                new Object[]{underlineFocusedStyle});
        // Also exposed as mainMenuStyle. It holds mainMenuScreenLandscapeStyle under 397, and the
        // large-screen override re-puts that same object.
        mainMenuScreenStyle = new Attributes("mainmenuscreen", 0, new ColorBar(51, 10092543, 0), null,
                new short[]{-10, -7, -8, -9, 397, 117, 2},
                new Object[]{new Dimension(5, true), new Dimension(7, true), new Dimension(7, true),
                new Dimension(5, true), mainMenuScreenLandscapeStyle, mainMenuBarStyle, mainTitleStyle});
        // Holds its focused form under 1 and its landscape form under 397, and the large-screen
        // override re-puts the landscape one.
        mainMenuCommandStyle = new Attributes("mainmenucommand", 2050, null, null,
                new short[]{-2, 32712, -3, -8, 38, -17, 7, 88, 83, 37, 1, 397},
                new Object[]{new Dimension(5, true), new Dimension(1, false), new Dimension(5, true),
                new Dimension(2, true), "tehranb_18", new Color(0, false), new Integer(1), new TextLayoutRenderer(),
                new Integer(-10), Attributes.FALSE_VALUE, mainMenuCommandFocusedStyle, mainMenuCommandLandscapeStyle});
        // Holds the shared round-center focused style. mainScreenListItemStyle and listItemStyle
        // repeat these arguments under other names.
        customListItemRoundCenterStyle = new Attributes("sepahlistitemroundcenter", 2051, null, yellowBorder,
                new short[]{38, -17, 1, 88},
                new Object[]{"tehranb_18", new Color(0, false), customListItemRoundCenterFocusedStyle,
                new TextLayoutRenderer()});
        // The only right or left string style with a border, the shared yellowBorder.
        rightItemStyle = new Attributes("rightitemstyle", 2050, null, yellowBorder, new short[]{1, -9, 38, -17, 88},
                new Object[]{rightItemFocusedStyle, new Dimension(2, true), "tehranb_18", new Color(0, false),
                new TextLayoutRenderer()});
        leftStringStyle = new Attributes("leftstringstyle", 2049, null, null, new short[]{-9, 38, -17, 1, 88},
                new Object[]{new Dimension(3, true), "tehranb_18", new Color(0, false), leftStringFocusedStyle,
                new TextLayoutRenderer()});
        // Holds browserInputFocStyle under key 1.
        browserInputStyle = new Attributes("browserinput", 2049, null, new RoundRectBorder(1987926, 1, 10, 10),
                new short[]{209, -6, 1},
                new Object[]{Attributes.FALSE_VALUE, new Dimension(2, false), browserInputFocStyle});
        keyDeleteStyle = new Attributes("keydelete", 51, grayGradient, new UniformLineBorder(0, 1),
                new short[]{32712, 38, -17, -15, 397, 292, 1, 88, 388, 144, 58},
                new Object[]{new Dimension(1, true), "tehranb_24", new Color(16777215, false), new Integer(16),
                keyDeleteLandscapeStyle, keyDeletePressedStyle, keyDeleteFocusedStyle, new TextLayoutRenderer(),
                new Integer(51), new Dimension(15, true), new Dimension(15, true)});
        centerStringStyle = new Attributes("centerstringstyle", 2051, null, null, new short[]{-9, 38, -17, 1, 88},
                new Object[]{new Dimension(3, true), "tehranb_18", new Color(0, false), centerStringFocusedStyle,
                new TextLayoutRenderer()});
        treeTitleLeftStyle = new Attributes("treetitleleft", 2049, null, new Stroke(11340555, 2),
                new short[]{-7, -8, 7, 88, 83, 1, 38, -17},
                new Object[]{new Dimension(3, true), new Dimension(3, true), new Integer(0), new TextLayoutRenderer(),
                new Integer(10), treeTitleLeftFocusedStyle, "tehranb_18", new Color(0, false)});
        // Holds browserLinkFocStyle under key 1; the two differ in the Color under -17.
        browserLinkStyle = new Attributes("browserlink", 0, null, null, new short[]{209, -10, -8, -14, -17, 1},
                new Object[]{Attributes.FALSE_VALUE, new Dimension(1, false), new Dimension(1, false), new Integer(1),
                new Color(255, false), browserLinkFocStyle});
        // Holds keyRowFocusedStyle under key 1. Each of the two builds its own
        // ClippingListContainer.
        keyRowStyle = new Attributes("keyrow", 3, null, null, new short[]{39, -6, 1},
                new Object[]{new ClippingListContainer(), new Dimension(0, false), keyRowFocusedStyle});
        centeredCellStyle = new Attributes("centeredcell", 3, null, null, new short[]{261, 38, 1, 88},
                new Object[]{Attributes.TRUE_VALUE, "tehranb_18", centeredCellFocusedStyle, new TextLayoutRenderer()});
        // The unfocused parent title keeps its focused form's paint and Color, so focus does not
        // change how it looks unless an override sets different values.
        parentTitleStyle = new Attributes("parenttitle", 2051, new SolidPaint(new Color(11340555, false)), null,
                new short[]{38, -17, 1, 261, 88},
                new Object[]{"tehranb_18", new Color(16777215, false), parentTitleFocusedStyle, Attributes.TRUE_VALUE,
                new TextLayoutRenderer()});
        childTitleStyle = new Attributes("childtitle", 2051, new SolidPaint(new Color(6710886, false)), null,
                new short[]{38, -17, 59, 1, 261, 88},
                new Object[]{"tehranb_18", new Color(15711826, false), new Dimension(70, true), childTitleFocusedStyle,
                Attributes.TRUE_VALUE, new TextLayoutRenderer()});
        childPriceStyle = new Attributes("childprice", 2051, new SolidPaint(new Color(6710886, false)), null,
                new short[]{38, -17, 59, 1, 261, 88},
                new Object[]{"tehranb_18", new Color(15711826, false), new Dimension(30, true), childPriceFocusedStyle,
                Attributes.TRUE_VALUE, new TextLayoutRenderer()});
        itemCellTitleStyle = new Attributes("itemcelltitle", 2051, null, null, new short[]{38, -17, 1, 59, 261, 88},
                new Object[]{"tehranb_18", new Color(0, false), itemCellTitleFocusedStyle, new Dimension(70, true),
                Attributes.TRUE_VALUE, new TextLayoutRenderer()});
        itemCellPriceStyle = new Attributes("itemcellprice", 2051, null, null, new short[]{38, -17, 1, 59, 261, 88},
                new Object[]{"tehranb_18", new Color(0, false), itemCellPriceFocusedStyle, new Dimension(30, true),
                Attributes.TRUE_VALUE, new TextLayoutRenderer()});
        // Keeps "/m-sum.png" under 254 and "/m-sub.png" under 255, and holds
        // productTreeLandscapeFocusedStyle under key 1.
        productTreeLandscapeStyle = new Attributes("producttreelandscape", 1, null, null,
                new short[]{261, -2, -4, 1, 254, 255},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(3, true), new Dimension(3, true),
                productTreeLandscapeFocusedStyle, "/m-sum.png", "/m-sub.png"});
        // Holds productTreeItemLandscapeStyle under 397 and productTreeItemFocusedStyle under 1.
        // Both come from registerBasicStyles.
        productTreeItemStyle = new Attributes("producttreeitem", 2049,
                new GradientLine(14211026, 11249825, 0, 0, 100, true), new RoundRectBorder(0, 1, 10, 10),
                new short[]{261, 38, -5, -7, -6, 335, 59, 397, 1, 88},
                new Object[]{Attributes.TRUE_VALUE, "tehranb_18", new Dimension(1, true), new Dimension(4, true),
                new Dimension(4, true), new Dimension(-20, false), new Dimension(90, true),
                productTreeItemLandscapeStyle, productTreeItemFocusedStyle, new TextLayoutRenderer()});
        // Holds its focused form under 1 and its landscape form, built earlier in this method,
        // under 397.
        productTreeSubItemStyle = new Attributes("producttreesubitem", 2049,
                new GradientLine(14211026, 11249825, 0, 0, 100, true), new RoundRectBorder(0, 1, 10, 10),
                new short[]{-5, -2, 59, 1, 397, 261, 38, -7, -6, 335, 88},
                new Object[]{new Dimension(1, true), new Dimension(15, true), new Dimension(100, true),
                productTreeSubItemFocusedStyle, productTreeSubItemLandscapeStyle, Attributes.TRUE_VALUE, "tehranb_18",
                new Dimension(4, true), new Dimension(4, true), new Dimension(-20, false), new TextLayoutRenderer()});
        // Like productTreeSubItemStyle, but it adds a string and a Color and holds the
        // empty-variant focused and landscape styles.
        productTreeSubItemEmptyStyle = new Attributes("producttreesubitemempty", 2049,
                new GradientLine(14211026, 11249825, 0, 0, 100, true), new RoundRectBorder(0, 1, 10, 10),
                new short[]{38, -17, 1, 397, -5, -2, 59, 261, -7, -6, 335, 88},
                new Object[]{"tehranb_18", new Color(14211026, false), productTreeSubItemEmptyFocusedStyle,
                productTreeSubItemEmptyLandscapeStyle, new Dimension(1, true), new Dimension(15, true),
                new Dimension(100, true), Attributes.TRUE_VALUE, new Dimension(4, true), new Dimension(4, true),
                new Dimension(-20, false), new TextLayoutRenderer()});
        // Holds the large landscape item under 397 and the large focused item under 1.
        customMenuItemLargeStyle = new Attributes("sepahmenuitemlarge", 2049, null, null,
                new short[]{261, 32712, 38, -17, -10, -7, -9, 397, 1, 88},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(1, false), "tehranb_24", new Color(0, false),
                new Dimension(2, true), new Dimension(5, true), new Dimension(2, true),
                customMenuItemLargeLandscapeStyle, customMenuItemLargeFocusedStyle, new TextLayoutRenderer()});
        // Holds customMenuItemSmallFocusedStyle under key 1. Both use the "arialb_14" string.
        customMenuItemSmallStyle = new Attributes("sepahmenuitemsmall", 2049, null, null,
                new short[]{38, -17, 261, 32712, -7, 1, 88},
                new Object[]{"arialb_14", new Color(0, false), Attributes.TRUE_VALUE, new Dimension(1, false),
                new Dimension(3, true), customMenuItemSmallFocusedStyle, new TextLayoutRenderer()});
        // Holds the round-left focused style under key 1 and shares yellowBorder with it.
        customListItemRoundLeftStyle = new Attributes("sepahlistitemroundleft", 2049, null, yellowBorder,
                new short[]{261, 88, 83, 7, 1, 38, -17},
                new Object[]{Attributes.TRUE_VALUE, new TextLayoutRenderer(), new Integer(10), new Integer(0),
                customListItemRoundLeftFocusedStyle, "tehranb_18", new Color(0, false)});
        // keyAbcStyle and key123Style repeat keyStyle's arrays, including the same nested style
        // objects.
        keyAbcStyle = new Attributes("keyabc", 51, keyGradient, new UniformLineBorder(0, 1),
                new short[]{32712, 38, -17, -15, 88, 388, 292, 1, 397, 144, 58},
                new Object[]{new Dimension(1, true), "tehranb_24", new Color(16777215, false), new Integer(16),
                new TextLayoutRenderer(), new Integer(51), keyPressedStyle, keyFocusedStyle, keyLandscapeStyle,
                new Dimension(15, true), new Dimension(15, true)});
        key123Style = new Attributes("key123", 51, keyGradient, new UniformLineBorder(0, 1),
                new short[]{32712, 38, -17, -15, 88, 388, 292, 1, 397, 144, 58},
                new Object[]{new Dimension(1, true), "tehranb_24", new Color(16777215, false), new Integer(16),
                new TextLayoutRenderer(), new Integer(51), keyPressedStyle, keyFocusedStyle, keyLandscapeStyle,
                new Dimension(15, true), new Dimension(15, true)});
    }

    /**
     * Builds the form-level styles, which store focused styles from registerListStyles, and then
     * fills the table. Because it registers every style, it must be the last register call. A
     * style built here but left out of the puts below can only be reached through its field.
     */
    private static final void registerFormStyles() {
        // The "mainscreen ..." styles are registered under two-word names that resolveStyle
        // produces as "screen element" keys. Their second arguments and entries repeat the plain
        // form-level styles built below, such as textFieldStyle.
        mainScreenTextFieldStyle = new Attributes("mainscreen textfield", 2049,
                new SolidPaint(new Color(16777215, false)),
                new Shadow(-16514044, 268435456, 5, 1, 3),
                new short[]{-14, -17, -15, -10, -6, -9, 1, 29, 32712},
                new Object[]{new Integer(1), new Color(0, false), new Integer(0), new Dimension(2, true),
                new Dimension(2, true), new Dimension(2, true), customTextFieldFocusedStyle, Attributes.TRUE_VALUE,
                new Dimension(0, false)});
        // Same arguments as mainScreenTextFieldStyle apart from the name, and both hold
        // customTextFieldFocusedStyle under key 1.
        mainScreenDateFieldStyle = new Attributes("mainscreen datefield", 2049,
                new SolidPaint(new Color(16777215, false)),
                new Shadow(-16514044, 268435456, 5, 1, 3),
                new short[]{-14, -17, -15, -10, -6, -9, 1, 29, 32712},
                new Object[]{new Integer(1), new Color(0, false), new Integer(0), new Dimension(2, true),
                new Dimension(2, true), new Dimension(2, true), customTextFieldFocusedStyle, Attributes.TRUE_VALUE,
                new Dimension(0, false)});
        // Holds customChoiceGroupFocusedStyle under key 1. choiceGroupStyle below repeats these
        // arguments under the name "choicegroup".
        mainScreenChoiceGroupStyle = new Attributes("mainscreen choicegroup", 2051,
                new SolidPaint(new Color(6710886, false)), new RoundRectBorder(13289929, 1, 10, 10),
                new short[]{-5, -2, -3, 59, 1, 38, -17, 88},
                new Object[]{new Dimension(5, true), new Dimension(-10, false), new Dimension(-10, false),
                new Dimension(98, true), customChoiceGroupFocusedStyle, "tehranb_18", new Color(0, false),
                new TextLayoutRenderer()});
        mainScreenListItemStyle = new Attributes("mainscreen listitem", 2051, null, yellowBorder,
                new short[]{38, -17, 1, 88},
                new Object[]{"tehranb_18", new Color(0, false), customListItemRoundCenterFocusedStyle,
                new TextLayoutRenderer()});
        // The radio box and check box styles, in both the mainscreen and the plain forms, are
        // built from identical arrays and all hold choiceItemFocusedStyle under key 1.
        mainScreenRadioBoxStyle = new Attributes("mainscreen radiobox", 2050, null, null,
                new short[]{32712, 38, -17, -10, -7, -8, -9, 88, 83, 421, 1},
                new Object[]{new Dimension(1, false), "tehranb_18", new Color(0, false), new Dimension(2, true),
                new Dimension(5, true), new Dimension(5, true), new Dimension(2, true), new TextLayoutRenderer(),
                new Integer(-8), new Integer(1), choiceItemFocusedStyle});
        mainScreenCheckBoxStyle = new Attributes("mainscreen checkbox", 2050, null, null,
                new short[]{32712, 38, -17, -10, -7, -8, -9, 88, 83, 421, 1},
                new Object[]{new Dimension(1, false), "tehranb_18", new Color(0, false), new Dimension(2, true),
                new Dimension(5, true), new Dimension(5, true), new Dimension(2, true), new TextLayoutRenderer(),
                new Integer(-8), new Integer(1), choiceItemFocusedStyle});
        // Lists key 1 first and holds popupItemFocusedStyle there. popupStyle repeats it under
        // "popup".
        mainScreenPopupStyle = new Attributes("mainscreen popup", 2051, null, null,
                new short[]{1, 32712, 38, -17, -10, -7, -8, -9, 88, 83, 421},
                new Object[]{popupItemFocusedStyle, new Dimension(1, false), "tehranb_18", new Color(0, false),
                new Dimension(2, true), new Dimension(5, true), new Dimension(5, true), new Dimension(2, true),
                new TextLayoutRenderer(), new Integer(-8), new Integer(1)});
        // Each of these screen styles holds mainMenuBarStyle, mainTitleStyle and
        // mainScreenLandscapeStyle under 117, 2 and 397.
        formStyle = new Attributes("form", 0, new ColorBar(51, 10092543, 0), null,
                new short[]{-10, -7, -8, -9, 117, 2, 397},
                new Object[]{new Dimension(5, true), new Dimension(8, true), new Dimension(8, true),
                new Dimension(5, true), mainMenuBarStyle, mainTitleStyle, mainScreenLandscapeStyle});
        listStyle = new Attributes("list", 0, new ColorBar(51, 10092543, 0), null,
                new short[]{-10, -7, -8, -9, 117, 2, 397},
                new Object[]{new Dimension(5, true), new Dimension(8, true), new Dimension(8, true),
                new Dimension(5, true), mainMenuBarStyle, mainTitleStyle, mainScreenLandscapeStyle});
        // Same arguments as mainScreenListItemStyle and customListItemRoundCenterStyle, with a
        // third name, "listitem".
        listItemStyle = new Attributes("listitem", 2051, null, yellowBorder, new short[]{38, -17, 1, 88},
                new Object[]{"tehranb_18", new Color(0, false), customListItemRoundCenterFocusedStyle,
                new TextLayoutRenderer()});
        // textFieldStyle and dateFieldStyle are built from identical arguments and hold the same
        // customTextFieldFocusedStyle under key 1.
        textFieldStyle = new Attributes("textfield", 2049, new SolidPaint(new Color(16777215, false)),
                new Shadow(-16514044, 268435456, 5, 1, 3), new short[]{-14, -17, -15, -10, -6, -9, 1, 29, 32712},
                new Object[]{new Integer(1), new Color(0, false), new Integer(0), new Dimension(2, true),
                new Dimension(2, true), new Dimension(2, true), customTextFieldFocusedStyle, Attributes.TRUE_VALUE,
                new Dimension(0, false)});
        dateFieldStyle = new Attributes("datefield", 2049, new SolidPaint(new Color(16777215, false)),
                new Shadow(-16514044, 268435456, 5, 1, 3), new short[]{-14, -17, -15, -10, -6, -9, 1, 29, 32712},
                new Object[]{new Integer(1), new Color(0, false), new Integer(0), new Dimension(2, true),
                new Dimension(2, true), new Dimension(2, true), customTextFieldFocusedStyle, Attributes.TRUE_VALUE,
                new Dimension(0, false)});
        // Holds customChoiceGroupFocusedStyle, like mainScreenChoiceGroupStyle.
        choiceGroupStyle = new Attributes("choicegroup", 2051, new SolidPaint(new Color(6710886, false)),
                new RoundRectBorder(13289929, 1, 10, 10), new short[]{-5, -2, -3, 59, 1, 38, -17, 88},
                new Object[]{new Dimension(5, true), new Dimension(-10, false), new Dimension(-10, false),
                new Dimension(98, true), customChoiceGroupFocusedStyle, "tehranb_18", new Color(0, false),
                new TextLayoutRenderer()});
        checkBoxStyle = new Attributes("checkbox", 2050, null, null,
                new short[]{32712, 38, -17, -10, -7, -8, -9, 88, 83, 421, 1},
                new Object[]{new Dimension(1, false), "tehranb_18", new Color(0, false), new Dimension(2, true),
                new Dimension(5, true), new Dimension(5, true), new Dimension(2, true), new TextLayoutRenderer(),
                new Integer(-8), new Integer(1), choiceItemFocusedStyle});
        radioBoxStyle = new Attributes("radiobox", 2050, null, null,
                new short[]{32712, 38, -17, -10, -7, -8, -9, 88, 83, 421, 1},
                new Object[]{new Dimension(1, false), "tehranb_18", new Color(0, false), new Dimension(2, true),
                new Dimension(5, true), new Dimension(5, true), new Dimension(2, true), new TextLayoutRenderer(),
                new Integer(-8), new Integer(1), choiceItemFocusedStyle});
        popupStyle = new Attributes("popup", 2051, null, null,
                new short[]{1, 32712, 38, -17, -10, -7, -8, -9, 88, 83, 421},
                new Object[]{popupItemFocusedStyle, new Dimension(1, false), "tehranb_18", new Color(0, false),
                new Dimension(2, true), new Dimension(5, true), new Dimension(5, true), new Dimension(2, true),
                new TextLayoutRenderer(), new Integer(-8), new Integer(1)});
        // Body text of the detail and input screens; Persian, so right-aligned.
        textStyle = new Attributes("text", 2050, null, null, new short[]{38, -17, 88},
                new Object[]{"tehranb_18", new Color(0, false), new TextLayoutRenderer()});
        // One line of a detail list, underlined to separate it from the next.
        detailLineStyle = new Attributes("detailline", 2050, null, new Stroke(13421772, 1),
                new short[]{38, -17, -7, -9, 88},
                new Object[]{"tehranb_18", new Color(0, false), new Dimension(2, true), new Dimension(2, true),
                new TextLayoutRenderer()});
        // The description under a picture.
        bioTextStyle = new Attributes("biotext", 2050, null, null, new short[]{38, -17, -7, 88},
                new Object[]{"tehranb_18", new Color(0, false), new Dimension(4, true), new TextLayoutRenderer()});
        // The wait dialog's text under the busy indicator, and the blank lines above it.
        messageStyle = new Attributes("message", 2051, null, null, new short[]{38, -17, 88},
                new Object[]{"tehranb_18", new Color(0, false), new TextLayoutRenderer()});
        // Unlike messageStyle, it sets no Color under -17, only the string and the renderer.
        spacerStyle = new Attributes("spacer", 2051, null, null, new short[]{38, 88},
                new Object[]{"tehranb_18", new TextLayoutRenderer()});
        // Alert message text, by language.
        messageStyleFarsi = new Attributes("messagefarsi", 2050, null, null, new short[]{38, -17, -7, 88},
                new Object[]{"tehranb_18", new Color(0, false), new Dimension(4, true), new TextLayoutRenderer()});
        // Uses the "arialb_14" string where messageStyleFarsi uses "tehranb_18".
        messageStyleLatin = new Attributes("messagelatin", 2049, null, null, new short[]{38, -17, -7, 88},
                new Object[]{"arialb_14", new Color(0, false), new Dimension(4, true), new TextLayoutRenderer()});
        // Alert icons, on the right or the left side.
        iconStyleRtl = new Attributes("iconrtl", 2050, null, null, new short[]{-7, -9},
                new Object[]{new Dimension(4, true), new Dimension(4, true)});
        // The icon styles set two equal Dimensions under -7 and -9 and nothing else.
        iconStyleLtr = new Attributes("iconltr", 2049, null, null, new short[]{-7, -9},
                new Object[]{new Dimension(4, true), new Dimension(4, true)});
        // Label style that the MIDlet puts under "label" and "sepahlabel" once the Persian texts
        // are loaded: the label style, right-aligned.
        labelDefaultStyle = new Attributes("labeldefault", 2050, null, null, new short[]{261, -7, -8, -4, 38, -17, 88},
                new Object[]{Attributes.TRUE_VALUE, new Dimension(4, true), new Dimension(4, true),
                new Dimension(3, true), "tehranb_18", new Color(0, false), new TextLayoutRenderer()});
        // The table key is what getStyle, applyStyles and resolveStyle look up, not the Java field
        // name. Here the keys repeat the names passed to the constructors, so "sepahlabel" is the
        // key for customLabelStyle.
        styles.put("busyindicator", busyIndicatorStyle);
        styles.put("browsertextitalic", browserTextItalicStyle);
        styles.put("keyboardviewheader", keyboardViewHeaderStyle);
        styles.put("leftcommand", leftCommandStyle);
        styles.put("browseroptionitem", browserOptionItemStyle);
        styles.put("centerstyle", centerStyle);
        styles.put("centeredimage", centeredImageStyle);
        styles.put("browsertext", browserTextStyle);
        styles.put("browserchoicegroupexclusive", browserChoiceGroupExclusiveStyle);
        styles.put("browserradio", browserRadioStyle);
        // Registering "default" lets getStyle("default") return the same object that resolveStyle
        // and getStyleFor use as their fallback.
        styles.put("default", defaultStyle);
        styles.put("browsertextcode", browserTextCodeStyle);
        styles.put("browserchoicegroupmultiple", browserChoiceGroupMultipleStyle);
        styles.put("browsertextbolditalic", browserTextBoldItalicStyle);
        styles.put("browsertextbold", browserTextBoldStyle);
        styles.put("browseroption", browserOptionStyle);
        styles.put("scrollbar", scrollbarStyle);
        styles.put("browser", browserStyle);
        styles.put("tabbedpaneicons", tabbedPaneIconsStyle);
        styles.put("rssdescriptionalert", rssDescriptionAlertStyle);
        styles.put("keyboard", keyboardStyle);
        styles.put("rightcommand", rightCommandStyle);
        styles.put("keyblank", keyBlankStyle);
        styles.put("browsercheckbox", browserCheckboxStyle);
        styles.put("label", labelStyle);
        // customLabelStyle is put under "sepahlabel". Code that later puts labelDefaultStyle under
        // this name replaces the entry, but it does not change the sepahLabelStyle alias or
        // composite keys already cached by resolveStyle.
        styles.put("sepahlabel", customLabelStyle);
        styles.put("sepahlabelright", customLabelRightStyle);
        styles.put("sepahlabelrightlandscape", customLabelRightLandscapeStyle);
        styles.put("sepahlabelleftlandscape", customLabelLeftLandscapeStyle);
        styles.put("sepahlistitemroundrightfocused", customListItemRoundRightFocusedStyle);
        styles.put("sepahfarsitextfieldfocused", customFarsiTextFieldFocusedStyle);
        styles.put("sepahfarsitextfieldmultilinefocused", customFarsiTextFieldMultilineFocusedStyle);
        styles.put("sepahpopupgroupfocused", customPopupGroupFocusedStyle);
        styles.put("choiceitemleftlayoutfocused", choiceItemLeftLayoutFocusedStyle);
        styles.put("bankcommandfocused", bankCommandFocusedStyle);
        styles.put("bankcommandlistfocused", bankCommandListFocusedStyle);
        styles.put("bankcommandlistleftfocused", bankCommandListLeftFocusedStyle);
        styles.put("keydimension", keyDimensionStyle);
        styles.put("keyspacedimension", keySpaceDimensionStyle);
        styles.put("producttreefocused", productTreeFocusedStyle);
        styles.put("keyboardviewdisplaylandscapefocused", keyboardViewDisplayLandscapeFocusedStyle);
        styles.put("keyboardviewsubmitlandscapefocused", keyboardViewSubmitLandscapeFocusedStyle);
        styles.put("keyboardviewsubmitlandscapepressed", keyboardViewSubmitLandscapePressedStyle);
        styles.put("keylandscapepressed", keyLandscapePressedStyle);
        styles.put("keylandscapefocused", keyLandscapeFocusedStyle);
        styles.put("keyspacelandscapepressed", keySpaceLandscapePressedStyle);
        styles.put("keyspacelandscapefocused", keySpaceLandscapeFocusedStyle);
        styles.put("keyshiftlandscapepressed", keyShiftLandscapePressedStyle);
        styles.put("keymodelandscapepressed", keyModeLandscapePressedStyle);
        styles.put("keymodelandscapefocused", keyModeLandscapeFocusedStyle);
        styles.put("keydeletelandscapepressed", keyDeleteLandscapePressedStyle);
        styles.put("keydeletelandscapefocused", keyDeleteLandscapeFocusedStyle);
        styles.put("keyclearlandscapepressed", keyClearLandscapePressedStyle);
        styles.put("keyclearlandscapefocused", keyClearLandscapeFocusedStyle);
        styles.put("centeredcellfocused", centeredCellFocusedStyle);
        styles.put("parenttitlefocused", parentTitleFocusedStyle);
        styles.put("childtitlefocused", childTitleFocusedStyle);
        styles.put("childpricefocused", childPriceFocusedStyle);
        styles.put("itemcelltitlefocused", itemCellTitleFocusedStyle);
        styles.put("itemcellpricefocused", itemCellPriceFocusedStyle);
        styles.put("producttreelandscapefocused", productTreeLandscapeFocusedStyle);
        styles.put("producttreeitemlandscape", productTreeItemLandscapeStyle);
        styles.put("producttreeitemfocused", productTreeItemFocusedStyle);
        styles.put("producttreesubitemfocused", productTreeSubItemFocusedStyle);
        styles.put("producttreesubitemlandscapefocused", productTreeSubItemLandscapeFocusedStyle);
        styles.put("producttreesubitememptyfocused", productTreeSubItemEmptyFocusedStyle);
        styles.put("producttreesubitememptylandscapefocused", productTreeSubItemEmptyLandscapeFocusedStyle);
        styles.put("sepahmenuitemlargelandscapefocused", customMenuItemLargeLandscapeFocusedStyle);
        styles.put("sepahmenuitemlargefocused", customMenuItemLargeFocusedStyle);
        styles.put("sepahmenuitemsmallfocused", customMenuItemSmallFocusedStyle);
        styles.put("sepahlabelleft", customLabelLeftStyle);
        styles.put("sepahlistitemrightfocused", customListItemRightFocusedStyle);
        styles.put("sepahlistitemleftfocused", customListItemLeftFocusedStyle);
        styles.put("menuscreenlistfocused", menuScreenListFocusedStyle);
        styles.put("menuscreenlistleftfocused", menuScreenListLeftFocusedStyle);
        styles.put("treetitlerightfocused", treeTitleRightFocusedStyle);
        styles.put("treetitleleftfocused", treeTitleLeftFocusedStyle);
        styles.put("treenodebodyrightfocused", treeNodeBodyRightFocusedStyle);
        styles.put("treenodebodyleftfocused", treeNodeBodyLeftFocusedStyle);
        styles.put("keypressed", keyPressedStyle);
        styles.put("keyfocused", keyFocusedStyle);
        styles.put("keyspacepressed", keySpacePressedStyle);
        styles.put("keyspacefocused", keySpaceFocusedStyle);
        styles.put("keyrowfocused", keyRowFocusedStyle);
        styles.put("keyboardviewsubmitfocused", keyboardViewSubmitFocusedStyle);
        styles.put("keyboardviewsubmitpressed", keyboardViewSubmitPressedStyle);
        styles.put("keyboardviewdisplayfocused", keyboardViewDisplayFocusedStyle);
        styles.put("keyshiftpressed", keyShiftPressedStyle);
        styles.put("keyshiftfocused", keyShiftFocusedStyle);
        styles.put("keymodepressed", keyModePressedStyle);
        styles.put("keymodefocused", keyModeFocusedStyle);
        styles.put("keydeletepressed", keyDeletePressedStyle);
        styles.put("keydeletefocused", keyDeleteFocusedStyle);
        styles.put("keyclearpressed", keyClearPressedStyle);
        styles.put("keyclearfocused", keyClearFocusedStyle);
        styles.put("sepahlistitemroundcenterfocused", customListItemRoundCenterFocusedStyle);
        styles.put("maintitlelandscape", mainTitleLandscapeStyle);
        styles.put("mainmenucommandfocused", mainMenuCommandFocusedStyle);
        styles.put("contenttitle", contentTitleStyle);
        styles.put("sepahlistitemroundleftfocused", customListItemRoundLeftFocusedStyle);
        styles.put("keyboardleftcommand", keyboardLeftCommandStyle);
        styles.put("menuscreenfocused", menuScreenFocusedStyle);
        styles.put("sepahtextfieldfocused", customTextFieldFocusedStyle);
        styles.put("menucommandscontainerfocused", menuCommandsContainerFocusedStyle);
        styles.put("browserinputfoc", browserInputFocStyle);
        styles.put("nothingfocusedstyle", nothingFocusedStyle);
        styles.put("rightstringfocusedstyle", rightStringFocusedStyle);
        styles.put("keyboardtitlelandscape", keyboardTitleLandscapeStyle);
        styles.put("choiceitemfocused", choiceItemFocusedStyle);
        styles.put("browserlinkfoc", browserLinkFocStyle);
        styles.put("underlinefocused", underlineFocusedStyle);
        styles.put("menucommandscontainerlandscapefocused", menuCommandsContainerLandscapeFocusedStyle);
        styles.put("topspacestylelandscape", topSpaceStyleLandscape);
        styles.put("popupitemfocused", popupItemFocusedStyle);
        styles.put("centerstringfocusedstyle", centerStringFocusedStyle);
        styles.put("sepahchoicegroupfocused", customChoiceGroupFocusedStyle);
        styles.put("sepahmenuitemfocused", customMenuItemFocusedStyle);
        styles.put("mainrightcommand", mainRightCommandStyle);
        styles.put("mainmenucommandlandscapefocused", mainMenuCommandLandscapeFocusedStyle);
        styles.put("mainleftcommand", mainLeftCommandStyle);
        styles.put("leftstringfocusedstyle", leftStringFocusedStyle);
        styles.put("browserchoicegrouppopupfocused", browserChoiceGroupPopupFocusedStyle);
        styles.put("keydeletelandscape", keyDeleteLandscapeStyle);
        styles.put("keymodelandscape", keyModeLandscapeStyle);
        styles.put("keylandscape", keyLandscapeStyle);
        styles.put("keyspacelandscape", keySpaceLandscapeStyle);
        styles.put("keyshiftlandscape", keyShiftLandscapeStyle);
        styles.put("keyboardviewsubmitlandscape", keyboardViewSubmitLandscapeStyle);
        styles.put("keyboardviewdisplaylandscape", keyboardViewDisplayLandscapeStyle);
        styles.put("keyclearlandscape", keyClearLandscapeStyle);
        styles.put("producttreesubitemlandscape", productTreeSubItemLandscapeStyle);
        styles.put("producttreesubitememptylandscape", productTreeSubItemEmptyLandscapeStyle);
        styles.put("sepahmenuitemlargelandscape", customMenuItemLargeLandscapeStyle);
        styles.put("rightitemfocused", rightItemFocusedStyle);
        styles.put("mainmenucommandlandscape", mainMenuCommandLandscapeStyle);
        styles.put("maintitle", mainTitleStyle);
        styles.put("menucommandscontainer", menuCommandsContainerStyle);
        styles.put("keyboardtitle", keyboardTitleStyle);
        styles.put("sepahdatetextfieldfocused", customDateTextFieldFocusedStyle);
        styles.put("menucommandscontainerlandscape", menuCommandsContainerLandscapeStyle);
        // The key keeps the "keyboarmenubar" spelling of the style's name.
        styles.put("keyboarmenubar", keyboardMenuBarStyle);
        styles.put("keyboardviewlandscape", keyboardViewLandscapeStyle);
        styles.put("mainmenubarlandscape", mainMenuBarLandscapeStyle);
        styles.put("mainmenubar", mainMenuBarStyle);
        styles.put("mainmenuscreenlandscape", mainMenuScreenLandscapeStyle);
        styles.put("menuscreenlandscape", menuScreenLandscapeStyle);
        styles.put("mainscreenlandscape", mainScreenLandscapeStyle);
        styles.put("menuscreenlist", menuScreenListStyle);
        styles.put("sepahlistitemright", customListItemRightStyle);
        styles.put("keyshift", keyShiftStyle);
        styles.put("browserchoicegrouppopup", browserChoiceGroupPopupStyle);
        styles.put("menubar", menuBarStyle);
        styles.put("keyclear", keyClearStyle);
        styles.put("topspacestyle", topSpaceStyle);
        styles.put("keyboardview", keyboardViewStyle);
        styles.put("treenodebodyright", treeNodeBodyRightStyle);
        styles.put("keymode", keyModeStyle);
        styles.put("key", keyStyle);
        styles.put("keyboardviewdisplay", keyboardViewDisplayStyle);
        styles.put("contentscreen", contentScreenStyle);
        styles.put("treetitleright", treeTitleRightStyle);
        styles.put("nothingstyle", nothingStyle);
        styles.put("rightstringstyle", rightStringStyle);
        styles.put("keyboardviewsubmit", keyboardViewSubmitStyle);
        styles.put("menuitem", menuItemStyle);
        styles.put("menuscreen", menuScreenStyle);
        styles.put("sepahlistitemleft", customListItemLeftStyle);
        styles.put("keyspace", keySpaceStyle);
        styles.put("contentrightstringstyle", contentRightStringStyle);
        styles.put("menuscreenlistleft", menuScreenListLeftStyle);
        styles.put("sepahdatetextfield", customDateTextFieldStyle);
        styles.put("title", titleStyle);
        styles.put("treenodebodyleft", treeNodeBodyLeftStyle);
        styles.put("underline", underlineStyle);
        styles.put("mainmenuscreen", mainMenuScreenStyle);
        styles.put("mainmenucommand", mainMenuCommandStyle);
        styles.put("sepahlistitemroundcenter", customListItemRoundCenterStyle);
        styles.put("rightitemstyle", rightItemStyle);
        styles.put("leftstringstyle", leftStringStyle);
        styles.put("browserinput", browserInputStyle);
        styles.put("keydelete", keyDeleteStyle);
        styles.put("centerstringstyle", centerStringStyle);
        styles.put("treetitleleft", treeTitleLeftStyle);
        styles.put("browserlink", browserLinkStyle);
        styles.put("keyrow", keyRowStyle);
        styles.put("centeredcell", centeredCellStyle);
        styles.put("parenttitle", parentTitleStyle);
        styles.put("childtitle", childTitleStyle);
        styles.put("childprice", childPriceStyle);
        styles.put("itemcelltitle", itemCellTitleStyle);
        styles.put("itemcellprice", itemCellPriceStyle);
        styles.put("producttreelandscape", productTreeLandscapeStyle);
        styles.put("producttreeitem", productTreeItemStyle);
        styles.put("producttreesubitem", productTreeSubItemStyle);
        styles.put("producttreesubitemempty", productTreeSubItemEmptyStyle);
        styles.put("sepahmenuitemlarge", customMenuItemLargeStyle);
        styles.put("sepahmenuitemsmall", customMenuItemSmallStyle);
        styles.put("sepahlistitemroundleft", customListItemRoundLeftStyle);
        styles.put("keyabc", keyAbcStyle);
        styles.put("key123", key123Style);
        // Two-word keys; resolveStyle builds this form by joining a screen name, a space and an
        // element name.
        styles.put("mainscreen textfield", mainScreenTextFieldStyle);
        styles.put("mainscreen datefield", mainScreenDateFieldStyle);
        styles.put("mainscreen choicegroup", mainScreenChoiceGroupStyle);
        styles.put("mainscreen listitem", mainScreenListItemStyle);
        styles.put("mainscreen radiobox", mainScreenRadioBoxStyle);
        styles.put("mainscreen checkbox", mainScreenCheckBoxStyle);
        styles.put("mainscreen popup", mainScreenPopupStyle);
        styles.put("form", formStyle);
        styles.put("list", listStyle);
        styles.put("listitem", listItemStyle);
        styles.put("textfield", textFieldStyle);
        styles.put("datefield", dateFieldStyle);
        styles.put("choicegroup", choiceGroupStyle);
        styles.put("checkbox", checkBoxStyle);
        styles.put("radiobox", radioBoxStyle);
        styles.put("popup", popupStyle);
        styles.put("text", textStyle);
        styles.put("detailline", detailLineStyle);
        styles.put("biotext", bioTextStyle);
        styles.put("message", messageStyle);
        styles.put("spacer", spacerStyle);
        styles.put("messagefarsi", messageStyleFarsi);
        styles.put("messagelatin", messageStyleLatin);
        styles.put("iconrtl", iconStyleRtl);
        styles.put("iconltr", iconStyleLtr);
        styles.put("labeldefault", labelDefaultStyle);

        // Hashtable.put with a key already present replaces its value. These puts store the same
        // objects under the same keys as the earlier ones, so the table holds the same entries
        // after this block as before it.
        styles.put("keydimension", keyDimensionStyle);
        styles.put("keyspacedimension", keySpaceDimensionStyle);
        styles.put("key", keyStyle);
        styles.put("keyspace", keySpaceStyle);
        styles.put("keyshift", keyShiftStyle);
        styles.put("keydelete", keyDeleteStyle);
        styles.put("keyclear", keyClearStyle);
        styles.put("keyabc", keyAbcStyle);
        styles.put("key123", key123Style);
        styles.put("keyblank", keyBlankStyle);
        styles.put("keyrow", keyRowStyle);
        styles.put("keyboard", keyboardStyle);
        styles.put("keyboardview", keyboardViewStyle);
        styles.put("keyboardviewheader", keyboardViewHeaderStyle);
        styles.put("keyboardviewsubmit", keyboardViewSubmitStyle);
        styles.put("keyboardviewdisplay", keyboardViewDisplayStyle);
        styles.put("keymode", keyModeStyle);
        styles.put("producttreefocused", productTreeFocusedStyle);
        styles.put("busyindicator", busyIndicatorStyle);
        styles.put("mainscreen textfield", mainScreenTextFieldStyle);
        styles.put("mainscreen datefield", mainScreenDateFieldStyle);
        styles.put("mainscreen choicegroup", mainScreenChoiceGroupStyle);
        styles.put("mainscreen listitem", mainScreenListItemStyle);
        styles.put("mainscreen radiobox", mainScreenRadioBoxStyle);
        styles.put("mainscreen checkbox", mainScreenCheckBoxStyle);
        styles.put("mainscreen popup", mainScreenPopupStyle);
        styles.put("form", formStyle);
        styles.put("list", listStyle);
        styles.put("listitem", listItemStyle);
        styles.put("textfield", textFieldStyle);
        styles.put("datefield", dateFieldStyle);
        styles.put("choicegroup", choiceGroupStyle);
        styles.put("checkbox", checkBoxStyle);
        styles.put("radiobox", radioBoxStyle);
        styles.put("popup", popupStyle);
    }

    // overrides registered styles for large and for small screens
    public static void applyDeviceStyles() {
        // Two media-query groups. The first matches when the display is at least 320 wide and 480
        // high, or at least 480 wide and 320 high; the second matches at most 176 wide and 220
        // high. No display satisfies both, so at most one group applies: 360x640 matches the first
        // alternative, 640x360 the second one of the same group, and 176x220 the small group.
        // applyStyles copies only background, border and key-value pairs, so an entry's second
        // argument is not applied and its null paint or border leaves the registered one in place.
        applyStyles("(min-device-width: 320px) and (min-device-height: 480px) , (min-device-width: 480px) and (min-device-height: 320px)",
                new Attributes[]{
                new Attributes("maintitle", 0, null, null, new short[]{38, 397, 88},
                        new Object[]{"tehranb_24", mainTitleLandscapeStyle, new TextLayoutRenderer()}),
                new Attributes("maintitlelandscape", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("contenttitle", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("mainleftcommand", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("mainrightcommand", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("mainrightcommandlandscape", 0, null, null, new short[]{38, -9, 88},
                        new Object[]{"tehranb_24", new Dimension(1, true), new TextLayoutRenderer()}),
                new Attributes("mainmenubar", 0, null, null, null, null),
                new Attributes("menucommandscontainer", 0, null, null, new short[]{38, 1, 88},
                        new Object[]{"tehranb_24", menuCommandsContainerFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("menucommandscontainerlandscape", 0, null, null, new short[]{38, 1, 88},
                        new Object[]{"tehranb_24", menuCommandsContainerLandscapeFocusedStyle,
                        new TextLayoutRenderer()}),
                new Attributes("menucommandscontainerlandscapefocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("menucommandscontainerfocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("sepahmenuitem", 0, null, null, new short[]{38, 1, 88},
                        new Object[]{"tehranb_24", customMenuItemFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("sepahmenuitemfocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("sepahlabel", 0, null, null, new short[]{38, -5, 88},
                        new Object[]{"tehranb_24", new Dimension(1, true), new TextLayoutRenderer()}),
                new Attributes("sepahlabelright", 0, null, null, new short[]{38, -5, 88},
                        new Object[]{"tehranb_24", new Dimension(1, true), new TextLayoutRenderer()}),
                new Attributes("sepahlabelrightlandscape", 0, null, null, new short[]{38, -5, 88},
                        new Object[]{"tehranb_24", new Dimension(1, true), new TextLayoutRenderer()}),
                new Attributes("sepahlabelleft", 0, null, null, new short[]{38, -5, 88},
                        new Object[]{"tehranb_24", new Dimension(1, true), new TextLayoutRenderer()}),
                new Attributes("sepahlabelleftlandscape", 0, null, null, new short[]{38, -5, 88},
                        new Object[]{"tehranb_24", new Dimension(1, true), new TextLayoutRenderer()}),
                new Attributes("mainscreen", 0, null, null, new short[]{-7, -8, 397},
                        new Object[]{new Dimension(7, true), new Dimension(7, true), mainScreenLandscapeStyle}),
                new Attributes("mainscreenlandscape", 0, null, null, new short[]{-7, -8},
                        new Object[]{new Dimension(20, true), new Dimension(20, true)}),
                new Attributes("mainmenuscreen", 0, null, null, new short[]{-7, -8, 397},
                        new Object[]{new Dimension(7, true), new Dimension(7, true), mainMenuScreenLandscapeStyle}),
                new Attributes("mainmenuscreenlandscape", 0, null, null, new short[]{-7, -8},
                        new Object[]{new Dimension(7, true), new Dimension(7, true)}),
                new Attributes("mainmenucommand", 0, null, null, new short[]{38, 397, 88},
                        new Object[]{"tehranb_24", mainMenuCommandLandscapeStyle, new TextLayoutRenderer()}),
                new Attributes("mainmenucommandfocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("mainmenucommandlandscape", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("mainmenucommandlandscapefocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("sepahlistitemroundcenter", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("sepahlistitemroundcenterfocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("sepahlistitemroundright", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("sepahlistitemroundrightfocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("sepahlistitemroundleft", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("sepahlistitemroundleftfocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("menuscreen", 0, null, null, new short[]{38, -7, -8, 397, 88},
                        new Object[]{"tehranb_24", new Dimension(7, true), new Dimension(7, true),
                        menuScreenLandscapeStyle, new TextLayoutRenderer()}),
                new Attributes("menuscreenlandscape", 2051, null, null, new short[]{38, -7, -8, 5, 88},
                        new Object[]{"tehranb_24", new Dimension(7, true), new Dimension(7, true), "equal",
                        new TextLayoutRenderer()}),
                new Attributes("maincommand", 0, new ImageView(16777215, "/l-icon-bg.png", Graphics.HCENTER | Graphics.VCENTER, 0, 0), null,
                        new short[]{38, 88}, new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("menuscreenfocused", 0,
                        new ImageView(16777215, "/l-selected-icon-bg.png", Graphics.HCENTER | Graphics.VCENTER, 0, 0), null,
                        new short[]{38, 88}, new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("menuscreenlist", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("maincommandlist", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("menuscreenlistfocused", 2050,
                        new ImageView(16777215, "/l-icon-bg.png", Graphics.HCENTER | Graphics.VCENTER, 0, 0), null,
                        new short[]{117, 2, 5, 4, 37, 38, -17, 88},
                        new Object[]{mainMenuBarStyle, mainTitleStyle, "equal", new Integer(1), Attributes.FALSE_VALUE,
                        "tehranb_24", new Color(16777215, false), new TextLayoutRenderer()}),
                new Attributes("menuscreenlistleft", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("maincommandlistleft", 0, null, null, new short[]{38, -17, 88},
                        new Object[]{"tehranb_24", new Color(16777215, false), new TextLayoutRenderer()}),
                new Attributes("menuscreenlistleftfocused", 0, null, null, new short[]{38, -17, 88},
                        new Object[]{"tehranb_24", new Color(16777215, false), new TextLayoutRenderer()}),
                new Attributes("sepahtextfield", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("sepahtextfieldfocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("sepahfarsitextfield", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("sepahfarsitextfieldfocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("sepahfarsitextfieldlandscapefocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("sepahdatetextfield", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("sepahdatetextfieldfocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("sepahfarsitextfieldmultiline", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("sepahfarsitextfieldmultilinefocused", 0, null, lightBorder, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("bankscreen", 2051, null, null, new short[]{38, 117, 2, 5, 4, 37, 88},
                        new Object[]{"tehranb_24", mainMenuBarStyle, mainTitleStyle, "equal", new Integer(3),
                        Attributes.FALSE_VALUE, new TextLayoutRenderer()}),
                new Attributes("bankcommand", 0, null, null, new short[]{38, -17, 59, 88},
                        new Object[]{"tehranb_24", new Color(16777215, false), new Dimension(150, false),
                        new TextLayoutRenderer()}),
                new Attributes("bankcommandfocused", 0, null, new RoundRectBorder(-922760192, 2, 10, 10),
                        new short[]{38, -17, 59, 88},
                        new Object[]{"tehranb_24", new Color(16777215, false), new Dimension(150, false),
                        new TextLayoutRenderer()}),
                new Attributes("bankscreenlist", 2050, null, null, new short[]{38, 117, 2, 5, 4, 37, 1, 88},
                        new Object[]{"tehranb_24", mainMenuBarStyle, mainTitleStyle, "equal", new Integer(1),
                        Attributes.FALSE_VALUE, bankCommandListFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("bankcommandlist", 0, null, null, new short[]{38, -17, 88},
                        new Object[]{"tehranb_24", new Color(16777215, false), new TextLayoutRenderer()}),
                new Attributes("bankcommandlistfocused", 0, null, new RoundRectBorder(-922760192, 2, 10, 10),
                        new short[]{38, -17, 88},
                        new Object[]{"tehranb_24", new Color(16777215, false), new TextLayoutRenderer()}),
                new Attributes("bankscreenlistleft", 2049, null, null, new short[]{38, 117, 2, 5, 4, 37, 1, 88},
                        new Object[]{"tehranb_24", mainMenuBarStyle, mainTitleStyle, "equal", new Integer(1),
                        Attributes.FALSE_VALUE, bankCommandListLeftFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("bankcommandlistleft", 2049, null, null, new short[]{38, 7, 88},
                        new Object[]{"tehranb_24", new Integer(0), new TextLayoutRenderer()}),
                new Attributes("bankcommandlistleftfocused", 2049, null, new RoundRectBorder(-922760192, 2, 10, 10),
                        new short[]{38, 7, 88},
                        new Object[]{"tehranb_24", new Integer(0), new TextLayoutRenderer()}),
                new Attributes("splashform", 2050, new SolidPaint(new Color(14737632, false)), null,
                        new short[]{117, 2, 54},
                        new Object[]{mainMenuBarStyle, mainTitleStyle, new Integer(0)}),
                new Attributes("centerwhitestring", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("rightwhitestring", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("leftwhitestring", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("centerstringstyle", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("rightstringstyle", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("rightstringfocusedstyle", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("rightitemstyle", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("rightitemfocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("accounttitlestyle", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("leftstringstyle", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("leftstringfocusedstyle", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("contentrightstringstyle", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("contentleftstringstyle", 0, null, null, new short[]{38, -4, -6, 88},
                        new Object[]{"tehranb_24", new Dimension(10, false), new Dimension(5, true),
                        new TextLayoutRenderer()}),
                new Attributes("adsticker", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("adstickerleftdirection", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("adstickerrightdirection", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("adstickerleftdirectionlandscape", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("adstickerrightdirectionlandscape", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("sepahpopupgroup", 0, null, null, new short[]{38, 13, 88},
                        new Object[]{"tehranb_24", "/l-arrow.png", new TextLayoutRenderer()}),
                new Attributes("sepahpopupgroupfocused", 0, null, null, new short[]{38, 13, 88},
                        new Object[]{"tehranb_24", "/l-arrow.png", new TextLayoutRenderer()}),
                new Attributes("sepahpopupgrouplandscapefocused", 0, null, null, new short[]{38, 13, -2, -3, 88},
                        new Object[]{"tehranb_24", "/l-arrow.png", new Dimension(10, true), new Dimension(10, true),
                        new TextLayoutRenderer()}),
                new Attributes("sepahchoicegroup", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("sepahchoicegroupfocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("choiceitem", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("choiceitemfocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("popupitem", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("popupitemfocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("choiceitemleftlayout", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("choiceitemleftlayoutfocused", 0, null, null, new short[]{38, 88, 83},
                        new Object[]{"tehranb_24", new TextLayoutRenderer(), new Integer(8)}),
                new Attributes("radiobuttonitem", 0, null, null, new short[]{38, 11, 12, 88},
                        new Object[]{"tehranb_24", "/l-checkBoxOn.png", "/l-checkBoxOff.png",
                        new TextLayoutRenderer()}),
                new Attributes("radiobuttonitemleftlayout", 0, null, null, new short[]{38, 11, 12, 88, 83},
                        new Object[]{"tehranb_24", "/l-checkBoxOn.png", "/l-checkBoxOff.png", new TextLayoutRenderer(),
                        new Integer(8)}),
                new Attributes("checkboxitem", 0, null, null, new short[]{38, 9, 10, 88},
                        new Object[]{"tehranb_24", "/l-checkBoxOn.png", "/l-checkBoxOff.png",
                        new TextLayoutRenderer()}),
                new Attributes("checkboxitemleftlayout", 0, null, null, new short[]{38, 88, 83, 9, 10},
                        new Object[]{"tehranb_24", new TextLayoutRenderer(), new Integer(8), "/l-checkBoxOn.png",
                        "/l-checkBoxOff.png"}),
                new Attributes("treetitleright", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("treetitlerightfocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("treetitleleft", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("treetitleleftfocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("treenodebodyright", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("treenodebodyrightfocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("treenodebodyleft", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("treenodebodyleftfocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("centeredcell", 0, null, null, new short[]{38, 1, 88},
                        new Object[]{"tehranb_24", centeredCellFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("centeredcellfocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("parenttitle", 0, null, null, new short[]{38, 1, 88},
                        new Object[]{"tehranb_24", parentTitleFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("parenttitlefocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("childtitle", 0, null, null, new short[]{38, 1, 88},
                        new Object[]{"tehranb_24", childTitleFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("childtitlefocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("childprice", 0, null, null, new short[]{38, 1, 88},
                        new Object[]{"tehranb_24", childPriceFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("childpricefocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("itemcelltitle", 0, null, null, new short[]{38, 1, 88},
                        new Object[]{"tehranb_24", itemCellTitleFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("itemcelltitlefocused", 0, null, null, new short[]{38, -17, 88},
                        new Object[]{"tehranb_24", new Color(11340555, false), new TextLayoutRenderer()}),
                new Attributes("itemcellprice", 0, null, null, new short[]{38, 1, 88},
                        new Object[]{"tehranb_24", itemCellPriceFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("itemcellpricefocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"tehranb_24", new TextLayoutRenderer()}),
                new Attributes("producttree", 0, null, null, new short[]{255, 254, 1, 397},
                        new Object[]{"/l-sub.png", "/l-sum.png", productTreeFocusedStyle, productTreeLandscapeStyle}),
                new Attributes("producttreefocused", 0, null, null, new short[]{255, 254},
                        new Object[]{"/l-sub.png", "/l-sum.png"}),
                new Attributes("producttreelandscape", 0, null, null, new short[]{255, 254, 1},
                        new Object[]{"/l-sub.png", "/l-sum.png", productTreeLandscapeFocusedStyle}),
                new Attributes("producttreelandscapefocused", 0, null, null, new short[]{255, 254},
                        new Object[]{"/l-sub.png", "/l-sum.png"}),
                new Attributes("producttreeitem", 0, null, null, new short[]{38, -2, -7, 335, 397, 1, 88},
                        new Object[]{"tehranb_24", new Dimension(-1, true), new Dimension(2, true),
                        new Dimension(-20, false), productTreeItemLandscapeStyle, productTreeItemFocusedStyle,
                        new TextLayoutRenderer()}),
                new Attributes("producttreeitemlandscape", 0, null, null, new short[]{38, -2, -7, 335, 88},
                        new Object[]{"tehranb_24", new Dimension(-1, true), new Dimension(2, true),
                        new Dimension(-20, false), new TextLayoutRenderer()}),
                new Attributes("producttreeitemfocused", 0, null, null, new short[]{38, -2, -7, 335, 88},
                        new Object[]{"tehranb_24", new Dimension(-1, true), new Dimension(2, true),
                        new Dimension(-20, false), new TextLayoutRenderer()}),
                new Attributes("producttreesubitem", 0, null, null, new short[]{38, -7, -2, 335, 1, 397, 88},
                        new Object[]{"tehranb_24", new Dimension(2, true), new Dimension(15, true),
                        new Dimension(-20, false), productTreeSubItemFocusedStyle, productTreeSubItemLandscapeStyle,
                        new TextLayoutRenderer()}),
                new Attributes("producttreesubitemfocused", 0, null, null, new short[]{38, -7, -2, 335, 88},
                        new Object[]{"tehranb_24", new Dimension(2, true), new Dimension(15, true),
                        new Dimension(-20, false), new TextLayoutRenderer()}),
                new Attributes("producttreesubitemlandscape", 0, null, null, new short[]{38, -7, 335, -2, -3, 1, 88},
                        new Object[]{"tehranb_24", new Dimension(5, true), new Dimension(-20, false),
                        new Dimension(10, true), new Dimension(10, true), productTreeSubItemLandscapeFocusedStyle,
                        new TextLayoutRenderer()}),
                new Attributes("producttreesubitemlandscapefocused", 0, null, null,
                        new short[]{38, -7, 335, -2, -3, 88},
                        new Object[]{"tehranb_24", new Dimension(5, true), new Dimension(-20, false),
                        new Dimension(10, true), new Dimension(10, true), new TextLayoutRenderer()}),
                new Attributes("producttreesubitemempty", 0, null, null, new short[]{38, -7, -2, 335, 1, 397, 88},
                        new Object[]{"tehranb_24", new Dimension(2, true), new Dimension(15, true),
                        new Dimension(-20, false), productTreeSubItemEmptyFocusedStyle,
                        productTreeSubItemEmptyLandscapeStyle, new TextLayoutRenderer()}),
                new Attributes("producttreesubitememptyfocused", 0, null, null, new short[]{38, -7, -2, 335, 88},
                        new Object[]{"tehranb_24", new Dimension(2, true), new Dimension(15, true),
                        new Dimension(-20, false), new TextLayoutRenderer()}),
                new Attributes("producttreesubitememptylandscape", 0, null, null,
                        new short[]{38, -7, 335, -2, -3, 1, 88},
                        new Object[]{"tehranb_24", new Dimension(10, true), new Dimension(-20, false),
                        new Dimension(10, true), new Dimension(10, true), productTreeSubItemEmptyLandscapeFocusedStyle,
                        new TextLayoutRenderer()}),
                new Attributes("producttreesubitememptylandscapefocused", 0, null, null,
                        new short[]{38, -7, 335, -2, -3, 88},
                        new Object[]{"tehranb_24", new Dimension(10, true), new Dimension(-20, false),
                        new Dimension(10, true), new Dimension(10, true), new TextLayoutRenderer()}),
                new Attributes("sepahlistitemcenter", 0, null, null, new short[]{38, -9, 88},
                        new Object[]{"tehranb_24", new Dimension(4, true), new TextLayoutRenderer()}),
                new Attributes("sepahlistitemcenterfocused", 2051, null, null, new short[]{38, -17, -9, 88},
                        new Object[]{"tehranb_24", new Color(15711826, false), new Dimension(4, true),
                        new TextLayoutRenderer()}),
                new Attributes("sepahlistitemright", 0, null, null, new short[]{38, -8, -9, 88, 83},
                        new Object[]{"tehranb_24", new Dimension(1, true), new Dimension(4, true),
                        new TextLayoutRenderer(), new Integer(-1)}),
                new Attributes("sepahlistitemrightfocused", 0, null, null, new short[]{38, -17, -9, 88, 83},
                        new Object[]{"tehranb_24", new Color(15711826, false), new Dimension(4, true),
                        new TextLayoutRenderer(), new Integer(-1)}),
                new Attributes("sepahlistitemleft", 0, null, null, new short[]{38, -17, -9, 88, 83},
                        new Object[]{"tehranb_24", new Color(0, false), new Dimension(4, true),
                        new TextLayoutRenderer(), new Integer(1)}),
                new Attributes("sepahlistitemleftfocused", 0, null, null, new short[]{38, -17, -9, 88, 83},
                        new Object[]{"tehranb_24", new Color(15711826, false), new Dimension(4, true),
                        new TextLayoutRenderer(), new Integer(1)})});
        // Small-screen overrides, applied only when the display is at most 176 by 220. Their
        // values refer to the same style objects the register methods built, such as
        // customTextFieldFocusedStyle, so those objects gain extra holders rather than copies.
        // Entries whose name has no registered style are skipped by applyStyles, and calling
        // applyDeviceStyles again creates fresh renderer objects and puts them again.
        applyStyles("(max-device-width: 176px) and (max-device-height: 220px)",
                new Attributes[]{
                new Attributes("maintitle", 0, null, null, new short[]{38, 88},
                        new Object[]{"arialb_14", new TextLayoutRenderer()}),
                new Attributes("contenttitle", 0, null, null, new short[]{38, 88},
                        new Object[]{"arialb_14", new TextLayoutRenderer()}),
                new Attributes("mainleftcommand", 0, null, null, new short[]{38, 88},
                        new Object[]{"arialb_14", new TextLayoutRenderer()}),
                new Attributes("mainrightcommand", 0, null, null, new short[]{38, 88},
                        new Object[]{"arialb_14", new TextLayoutRenderer()}),
                new Attributes("mainmenubar", 0, null, null, new short[]{38, 88},
                        new Object[]{"arialb_14", new TextLayoutRenderer()}),
                new Attributes("menucommandscontainer", 0, null, null, new short[]{38, 88},
                        new Object[]{"arialb_14", new TextLayoutRenderer()}),
                new Attributes("menucommandscontainerfocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"arialb_14", new TextLayoutRenderer()}),
                new Attributes("sepahmenuitem", 0, null, null, new short[]{38, 1, 88},
                        new Object[]{"arialb_14", customMenuItemFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("sepahmenuitemfocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"arialb_14", new TextLayoutRenderer()}),
                new Attributes("sepahlabel", 0, null, null, new short[]{261, 38, 88},
                        new Object[]{Attributes.TRUE_VALUE, "arialb_14", new TextLayoutRenderer()}),
                new Attributes("sepahlabelright", 2050, null, null, new short[]{38, 88},
                        new Object[]{"arialb_14", new TextLayoutRenderer()}),
                new Attributes("sepahlabelleft", 2049, null, null, new short[]{38, 88},
                        new Object[]{"arialb_14", new TextLayoutRenderer()}),
                new Attributes("mainscreen", 0, null, null, new short[]{-7, -8},
                        new Object[]{new Dimension(7, true), new Dimension(7, true)}),
                new Attributes("mainmenucommand", 0, null, null, new short[]{38, 88},
                        new Object[]{"arialb_14", new TextLayoutRenderer()}),
                new Attributes("mainmenucommandfocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"arialb_14", new TextLayoutRenderer()}),
                new Attributes("sepahlistitemroundcenter", 0, null, null, new short[]{38, 88},
                        new Object[]{"arialb_14", new TextLayoutRenderer()}),
                new Attributes("sepahlistitemroundcenterfocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"arialb_14", new TextLayoutRenderer()}),
                new Attributes("sepahlistitemroundright", 2050, null, null, new short[]{38, 7, 88, 83, 1},
                        new Object[]{"arialb_14", new Integer(1), new TextLayoutRenderer(), new Integer(-10),
                        customListItemRoundRightFocusedStyle}),
                new Attributes("sepahlistitemroundrightfocused", 2050, null, null, new short[]{38, 88, 83, 7},
                        new Object[]{"arialb_14", new TextLayoutRenderer(), new Integer(-10), new Integer(1)}),
                new Attributes("sepahlistitemroundleft", 2049, null, null, new short[]{38, 88, 83, 7, 1},
                        new Object[]{"arialb_14", new TextLayoutRenderer(), new Integer(10), new Integer(0),
                        customListItemRoundLeftFocusedStyle}),
                new Attributes("sepahlistitemroundleftfocused", 2049, null, null, new short[]{38, 88, 83, 7},
                        new Object[]{"arialb_14", new TextLayoutRenderer(), new Integer(10), new Integer(0)}),
                new Attributes("menuscreen", 2051, null, null, new short[]{37, 5, 4, 1},
                        new Object[]{Attributes.TRUE_VALUE, "equal", new Integer(3), menuScreenFocusedStyle}),
                new Attributes("maincommand", 3, new ImageView(14737632, "/m-icon-bg.png", Graphics.HCENTER | Graphics.VCENTER, 0, 0), null,
                        new short[]{-5, -4, 272, 7, 37},
                        new Object[]{new Dimension(8, true), new Dimension(8, true), Attributes.TRUE_VALUE,
                        new Integer(4), Attributes.TRUE_VALUE}),
                new Attributes("menuscreenfocused", 2051,
                        new ImageView(14737632, "/m-selected-icon-bg.png", Graphics.HCENTER | Graphics.VCENTER, 0, 0), null,
                        new short[]{-5, -4, 5, 4, 272, 7, 37},
                        new Object[]{new Dimension(8, true), new Dimension(8, true), "equal", new Integer(3),
                        Attributes.TRUE_VALUE, new Integer(4), Attributes.TRUE_VALUE}),
                new Attributes("menuscreenlist", 2050, null, null, new short[]{38, 117, 2, 5, 4, 37, 1, 88},
                        new Object[]{"arialb_14", mainMenuBarStyle, mainTitleStyle, "equal", new Integer(1),
                        Attributes.FALSE_VALUE, menuScreenListFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("maincommandlist", 0, null, null, new short[]{38, -17, 88},
                        new Object[]{"arialb_14", new Color(16777215, false), new TextLayoutRenderer()}),
                new Attributes("menuscreenlistfocused", 2050, new ImageView(16777215, "/m-icon-bg.png", Graphics.HCENTER | Graphics.VCENTER, 0, 0),
                        new RoundRectBorder(-922760192, 2, 10, 10), new short[]{117, 2, 5, 4, 37, 38, -17, 88},
                        new Object[]{mainMenuBarStyle, mainTitleStyle, "equal", new Integer(1), Attributes.FALSE_VALUE,
                        "arialb_14", new Color(16777215, false), new TextLayoutRenderer()}),
                new Attributes("menuscreenlistleft", 2049, null, null, new short[]{38, 117, 2, 5, 4, 37, 1, 88},
                        new Object[]{"arialb_14", mainMenuBarStyle, mainTitleStyle, "equal", new Integer(1),
                        Attributes.FALSE_VALUE, menuScreenListLeftFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("maincommandlistleft", 2049, null, null, new short[]{38, -17, 7, 88},
                        new Object[]{"arialb_14", new Color(16777215, false), new Integer(0),
                        new TextLayoutRenderer()}),
                new Attributes("menuscreenlistleftfocused", 2049, null, new RoundRectBorder(-922760192, 2, 10, 10),
                        new short[]{117, 2, 5, 4, 37, 38, -17, 7, 261, 88},
                        new Object[]{mainMenuBarStyle, mainTitleStyle, "equal", new Integer(1), Attributes.FALSE_VALUE,
                        "arialb_14", new Color(16777215, false), new Integer(0), Attributes.TRUE_VALUE,
                        new TextLayoutRenderer()}),
                new Attributes("bankscreen", 2051, null, null, new short[]{117, 2, 5, 4, 37, 1},
                        new Object[]{mainMenuBarStyle, mainTitleStyle, "equal", new Integer(3), Attributes.FALSE_VALUE,
                        bankCommandFocusedStyle}),
                new Attributes("bankcommand", 0, null, null, new short[]{38, -17, 59, 88},
                        new Object[]{"arialb_14", new Color(16777215, false), new Dimension(100, false),
                        new TextLayoutRenderer()}),
                new Attributes("bankcommandfocused", 0, null, new RoundRectBorder(-922760192, 2, 10, 10),
                        new short[]{38, -17, 59, 88},
                        new Object[]{"arialb_14", new Color(16777215, false), new Dimension(100, false),
                        new TextLayoutRenderer()}),
                new Attributes("bankscreenlist", 2050, null, null, new short[]{117, 2, 5, 4, 37, 1},
                        new Object[]{mainMenuBarStyle, mainTitleStyle, "equal", new Integer(1), Attributes.FALSE_VALUE,
                        bankCommandListFocusedStyle}),
                new Attributes("bankcommandlist", 0, null, null, new short[]{38, -17, 88},
                        new Object[]{"arialb_14", new Color(16777215, false), new TextLayoutRenderer()}),
                new Attributes("bankcommandlistfocused", 0, null, new RoundRectBorder(-922760192, 2, 10, 10),
                        new short[]{38, -17, 88},
                        new Object[]{"arialb_14", new Color(16777215, false), new TextLayoutRenderer()}),
                new Attributes("bankscreenlistleft", 2049, null, null, new short[]{117, 2, 5, 4, 37, 1},
                        new Object[]{mainMenuBarStyle, mainTitleStyle, "equal", new Integer(1), Attributes.FALSE_VALUE,
                        bankCommandListLeftFocusedStyle}),
                new Attributes("bankcommandlistleft", 2049, null, null, new short[]{38, -17, 7, 88},
                        new Object[]{"arialb_14", new Color(16777215, false), new Integer(0),
                        new TextLayoutRenderer()}),
                new Attributes("bankcommandlistleftfocused", 2049, null, new RoundRectBorder(-922760192, 2, 10, 10),
                        new short[]{38, -17, 7, 88},
                        new Object[]{"arialb_14", new Color(16777215, false), new Integer(0),
                        new TextLayoutRenderer()}),
                new Attributes("splashform", 2050, new SolidPaint(new Color(16763904, false)), null,
                        new short[]{117, 2, 54},
                        new Object[]{mainMenuBarStyle, mainTitleStyle, new Integer(0)}),
                new Attributes("centerwhitestring", 2051, null, null, new short[]{38, -17, 88},
                        new Object[]{"arialb_14", new Color(16777215, false), new TextLayoutRenderer()}),
                new Attributes("rightwhitestring", 2050, null, null, new short[]{38, -17, 88},
                        new Object[]{"arialb_14", new Color(16777215, false), new TextLayoutRenderer()}),
                new Attributes("leftwhitestring", 2049, null, null, new short[]{38, -17, 88},
                        new Object[]{"arialb_14", new Color(16777215, false), new TextLayoutRenderer()}),
                new Attributes("textscreen", 0, null, null, new short[]{117, 2, -7, -8, 54},
                        new Object[]{mainMenuBarStyle, mainTitleStyle, new Dimension(3, true), new Dimension(3, true),
                        new Integer(0)}),
                new Attributes("centerstringstyle", 0, null, null, new short[]{38, 88},
                        new Object[]{"arialb_14", new TextLayoutRenderer()}),
                new Attributes("rightstringstyle", 0, null, null, new short[]{38, -17, 1, 88},
                        new Object[]{"arialb_14", new Color(0, false), rightStringFocusedStyle,
                        new TextLayoutRenderer()}),
                new Attributes("rightitemstyle", 0, null, null, new short[]{38, -17, 88},
                        new Object[]{"arialb_14", new Color(0, false), new TextLayoutRenderer()}),
                new Attributes("rightitemfocused", 0, null, null, new short[]{38, -17, 88},
                        new Object[]{"arialb_14", new Color(0, false), new TextLayoutRenderer()}),
                new Attributes("accounttitlestyle", 2099, new RoundRectBackground(11249825, 8, 8), null,
                        new short[]{-9, 38, -17, 88},
                        new Object[]{new Dimension(3, true), "arialb_14", new Color(15711826, false),
                        new TextLayoutRenderer()}),
                new Attributes("rightstringfocusedstyle", 2050, null, null, new short[]{-9, 38, -17, 88},
                        new Object[]{new Dimension(3, true), "arialb_14", new Color(0, false),
                        new TextLayoutRenderer()}),
                new Attributes("leftstringstyle", 2049, null, null, new short[]{-9, 38, -17, 1, 88},
                        new Object[]{new Dimension(3, true), "arialb_14", new Color(0, false), leftStringFocusedStyle,
                        new TextLayoutRenderer()}),
                new Attributes("datestringsyle", 2049, null, null, new short[]{38, -17, -7, -6, -8, 32712, 88},
                        new Object[]{"arialb_14", new Color(0, false), new Dimension(1, true), new Dimension(0, false),
                        new Dimension(1, true), new Dimension(0, false), new TextLayoutRenderer()}),
                new Attributes("contentrightstringstyle", 2050, null, new Shadow(-16514044, 268435456, 5, 1, 4),
                        new short[]{38, -17, 32712, -4, 39, -6, 88},
                        new Object[]{"arialb_14", new Color(0, false), new Dimension(-2, true),
                        new Dimension(10, false), new FlowContainerView(), new Dimension(3, true),
                        new TextLayoutRenderer()}),
                new Attributes("sepahtextfield", 2049, new SolidPaint(new Color(16777215, false)),
                        new Shadow(-16514044, 268435456, 5, 1, 3),
                        new short[]{-14, -17, -15, -10, -6, -9, 1, 29, 32712},
                        new Object[]{new Integer(1), new Color(0, false), new Integer(8), new Dimension(2, true),
                        new Dimension(2, true), new Dimension(2, true), customTextFieldFocusedStyle,
                        Attributes.TRUE_VALUE, new Dimension(0, false)}),
                new Attributes("sepahtextfieldfocused", 2049, new SolidPaint(new Color(11711168, false)),
                        new Shadow(-16514044, 268435456, 5, 1, 3), new short[]{-14, -17, -15, -10, -6, -9, 29, 32712},
                        new Object[]{new Integer(1), new Color(0, false), new Integer(8), new Dimension(2, true),
                        new Dimension(2, true), new Dimension(2, true), Attributes.TRUE_VALUE,
                        new Dimension(0, false)}),
                new Attributes("sepahfarsitextfield", 2049, new SolidPaint(new Color(16777215, false)),
                        new Shadow(-16514044, 268435456, 5, 1, 3), new short[]{-14, 38, -17, -6, 32712, 1, 29, 88},
                        new Object[]{new Integer(1), "arialb_14", new Color(0, false), new Dimension(2, true),
                        new Dimension(0, false), customFarsiTextFieldFocusedStyle, Attributes.FALSE_VALUE,
                        new TextLayoutRenderer()}),
                new Attributes("sepahfarsitextfieldfocused", 2049, new SolidPaint(new Color(14014689, false)),
                        new Shadow(-16514044, 268435456, 5, 1, 3), new short[]{-14, 38, -17, -6, 32712, 29, 88},
                        new Object[]{new Integer(1), "arialb_14", new Color(0, false), new Dimension(2, true),
                        new Dimension(0, false), Attributes.FALSE_VALUE, new TextLayoutRenderer()}),
                new Attributes("sepahfarsitextfieldmultiline", 2049, new SolidPaint(new Color(16777215, false)),
                        new Shadow(-16514044, 268435456, 5, 1, 3),
                        new short[]{-14, 38, -17, -6, -5, 32712, 150, 88, 144, 29, 1},
                        new Object[]{new Integer(1), "arialb_14", new Color(0, false), new Dimension(2, true),
                        new Dimension(6, true), new Dimension(0, false), Attributes.TRUE_VALUE,
                        new TextLayoutRenderer(), new Dimension(75, true), Attributes.FALSE_VALUE,
                        customFarsiTextFieldMultilineFocusedStyle}),
                new Attributes("sepahfarsitextfieldmultilinefocused", 2049, new SolidPaint(new Color(11711168, false)),
                        new Shadow(-16514044, 268435456, 5, 1, 3),
                        new short[]{-14, 38, -17, -6, -5, 32712, 150, 88, 144, 29},
                        new Object[]{new Integer(1), "arialb_14", new Color(0, false), new Dimension(2, true),
                        new Dimension(6, true), new Dimension(0, false), Attributes.TRUE_VALUE,
                        new TextLayoutRenderer(), new Dimension(75, true), Attributes.FALSE_VALUE}),
                new Attributes("leftstringfocusedstyle", 0, null, null, new short[]{38, 88},
                        new Object[]{"arialb_14", new TextLayoutRenderer()}),
                new Attributes("contentleftstringstyle", 0, null, new Shadow(-16514044, 268435456, 5, 1, 4),
                        new short[]{38, 39, -4, -6, 88},
                        new Object[]{"arialb_14", new FlowContainerView(), new Dimension(10, false),
                        new Dimension(5, true), new TextLayoutRenderer()}),
                new Attributes("adsticker", 48, new GradientLine(10066329, 0, 0, 0, 100, true), new PlainBorder(0, 1),
                        new short[]{-11, -6, 35, 38, -17, 150, 88},
                        new Object[]{new Dimension(5, false), new Dimension(3, true), new Integer(1), "arialb_14",
                        new Color(15658734, false), Attributes.TRUE_VALUE, new TextLayoutRenderer()}),
                new Attributes("adstickerleftdirection", 48, new GradientLine(10066329, 0, 0, 0, 100, true),
                        new PlainBorder(0, 1), new short[]{-11, -6, 390, 35, 38, -17, 150, 88},
                        new Object[]{new Dimension(5, false), new Dimension(3, true), new Integer(0), new Integer(1),
                        "arialb_14", new Color(15658734, false), Attributes.TRUE_VALUE, new TextLayoutRenderer()}),
                new Attributes("adstickerrightdirection", 48, new GradientLine(10066329, 0, 0, 0, 100, true),
                        new PlainBorder(0, 1), new short[]{-11, -6, 390, 35, 38, -17, 150, 88},
                        new Object[]{new Dimension(5, false), new Dimension(3, true), new Integer(1), new Integer(1),
                        "arialb_14", new Color(15658734, false), Attributes.TRUE_VALUE, new TextLayoutRenderer()}),
                new Attributes("sepahlistitemcenter", 2051, new GradientLine(11249825, 14211026, 0, 0, 100, true),
                        new Stroke(0, 1), new short[]{38, -17, -7, -8, -9, -5, -2, -3, -4, 88},
                        new Object[]{"arialb_14", new Color(0, false), new Dimension(3, true), new Dimension(3, true),
                        new Dimension(4, true), new Dimension(0, false), new Dimension(-3, true),
                        new Dimension(-3, true), new Dimension(0, false), new TextLayoutRenderer()}),
                new Attributes("sepahlistitemcenterfocused", 2051, new GradientLine(0, 10066329, 0, 0, 100, true),
                        new Stroke(0, 1), new short[]{38, -17, -7, -8, -9, -5, -2, -3, -4, 88},
                        new Object[]{"arialb_14", new Color(15711826, false), new Dimension(3, true),
                        new Dimension(3, true), new Dimension(4, true), new Dimension(0, false),
                        new Dimension(-3, true), new Dimension(-3, true), new Dimension(0, false),
                        new TextLayoutRenderer()}),
                new Attributes("sepahlistitemright", 2050, new GradientLine(11249825, 14211026, 0, 0, 100, true),
                        new Stroke(0, 1), new short[]{38, -17, -7, -8, -9, -5, -2, -3, -4, 7, 88, 83, 1},
                        new Object[]{"arialb_14", new Color(0, false), new Dimension(3, true), new Dimension(1, true),
                        new Dimension(4, true), new Dimension(0, false), new Dimension(-3, true),
                        new Dimension(-3, true), new Dimension(0, false), new Integer(1), new TextLayoutRenderer(),
                        new Integer(-1), customListItemRightFocusedStyle}),
                new Attributes("sepahlistitemrightfocused", 2050, new GradientLine(0, 10066329, 0, 0, 100, true),
                        new Stroke(0, 1), new short[]{38, -17, -7, -8, -9, -5, -2, -3, -4, 88, 83, 7},
                        new Object[]{"arialb_14", new Color(15711826, false), new Dimension(3, true),
                        new Dimension(1, true), new Dimension(4, true), new Dimension(0, false),
                        new Dimension(-3, true), new Dimension(-3, true), new Dimension(0, false),
                        new TextLayoutRenderer(), new Integer(-1), new Integer(1)}),
                new Attributes("sepahlistitemleft", 2049, new GradientLine(11249825, 14211026, 0, 0, 100, true),
                        new Stroke(0, 1), new short[]{38, -17, -7, -8, -9, -5, -2, -3, -4, 88, 83, 7, 1},
                        new Object[]{"arialb_14", new Color(0, false), new Dimension(1, true), new Dimension(3, true),
                        new Dimension(4, true), new Dimension(0, false), new Dimension(-3, true),
                        new Dimension(-3, true), new Dimension(0, false), new TextLayoutRenderer(), new Integer(1),
                        new Integer(0), customListItemLeftFocusedStyle}),
                new Attributes("sepahlistitemleftfocused", 2049, new GradientLine(0, 10066329, 0, 0, 100, true),
                        new Stroke(0, 1), new short[]{38, -17, -7, -8, -9, -5, -2, -3, -4, 88, 83, 7},
                        new Object[]{"arialb_14", new Color(15711826, false), new Dimension(1, true),
                        new Dimension(3, true), new Dimension(4, true), new Dimension(0, false),
                        new Dimension(-3, true), new Dimension(-3, true), new Dimension(0, false),
                        new TextLayoutRenderer(), new Integer(1), new Integer(0)}),
                new Attributes("sepahpopupgroup", 0, null, null, new short[]{38, 13, 1, 88},
                        new Object[]{"arialb_14", "/s-arrow.png", customPopupGroupFocusedStyle,
                        new TextLayoutRenderer()}),
                new Attributes("sepahpopupgroupfocused", 0, new SolidPaint(new Color(6710886, false)),
                        new RoundRectBorder(11340555, 2, 10, 10), new short[]{38, 13, 88},
                        new Object[]{"arialb_14", "/s-arrow.png", new TextLayoutRenderer()}),
                new Attributes("sepahchoicegroup", 2051, new SolidPaint(new Color(6710886, false)),
                        new RoundRectBorder(13289929, 1, 10, 10), new short[]{38, -17, -5, -2, -3, 59, 1, 88},
                        new Object[]{"arialb_14", new Color(0, false), new Dimension(5, true),
                        new Dimension(-10, false), new Dimension(-10, false), new Dimension(98, true),
                        customChoiceGroupFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("sepahchoicegroupfocused", 2051, new SolidPaint(new Color(6710886, false)),
                        new RoundRectBorder(13289929, 1, 10, 10), new short[]{38, -17, -5, -2, -3, 59, 1, 88},
                        new Object[]{"arialb_14", new Color(0, false), new Dimension(5, true),
                        new Dimension(-10, false), new Dimension(-10, false), new Dimension(98, true),
                        menuCommandsContainerFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("choiceitem", 0, null, null, new short[]{38, 1, 88},
                        new Object[]{"arialb_14", choiceItemFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("choiceitemfocused", 0, new HorizontalGradient(15700626, 11340555, 0, 0, 100, true),
                        new RoundRectBorder(11340555, 1, 10, 10), new short[]{38, 88},
                        new Object[]{"arialb_14", new TextLayoutRenderer()}),
                new Attributes("popupitem", 2051, null, null, new short[]{38, 1, 88},
                        new Object[]{"arialb_14", popupItemFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("popupitemfocused", 2051, new HorizontalGradient(15700626, 11340555, 0, 0, 100, true),
                        new RoundRectBorder(11340555, 1, 10, 10), new short[]{38, 32712, 88},
                        new Object[]{"arialb_14", new Dimension(0, false), new TextLayoutRenderer()}),
                new Attributes("choiceitemleftlayout", 2049, null, null, new short[]{38, 88, 83, 421, 1},
                        new Object[]{"arialb_14", new TextLayoutRenderer(), new Integer(8), new Integer(0),
                        choiceItemLeftLayoutFocusedStyle}),
                new Attributes("choiceitemleftlayoutfocused", 2049,
                        new HorizontalGradient(11340555, 15700626, 0, 0, 100, true), new RoundRectBorder(11340555, 1, 10, 10),
                        new short[]{38, 88, 83, 421, 32712},
                        new Object[]{"arialb_14", new TextLayoutRenderer(), new Integer(8), new Integer(0),
                        new Dimension(0, false)}),
                new Attributes("radiobuttonitem", 0, null, null, new short[]{38, 11, 12, 88},
                        new Object[]{"arialb_14", "/checkBoxOn.png", "/checkBoxOff.png", new TextLayoutRenderer()}),
                new Attributes("radiobuttonitemleftlayout", 2049, null, null, new short[]{38, 11, 12, 88, 83, 421},
                        new Object[]{"arialb_14", "/checkBoxOn.png", "/checkBoxOff.png", new TextLayoutRenderer(),
                        new Integer(8), new Integer(0)}),
                new Attributes("checkboxitem", 0, null, null, new short[]{38, 9, 10, 88},
                        new Object[]{"arialb_14", "/checkBoxOn.png", "/checkBoxOff.png", new TextLayoutRenderer()}),
                new Attributes("checkboxitemleftlayout", 2049, null, null, new short[]{38, 88, 83, 421, 9, 10},
                        new Object[]{"arialb_14", new TextLayoutRenderer(), new Integer(8), new Integer(0),
                        "/checkBoxOn.png", "/checkBoxOff.png"}),
                new Attributes("treetitleright", 0, null, null, new short[]{38, 1, 88},
                        new Object[]{"arialb_14", treeTitleRightFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("treetitlerightfocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"arialb_14", new TextLayoutRenderer()}),
                new Attributes("treetitleleft", 2049, null, null, new short[]{38, 7, 88, 83, 1},
                        new Object[]{"arialb_14", new Integer(0), new TextLayoutRenderer(), new Integer(10),
                        treeTitleLeftFocusedStyle}),
                new Attributes("treetitleleftfocused", 2049, null, null, new short[]{38, 7, 88, 83},
                        new Object[]{"arialb_14", new Integer(0), new TextLayoutRenderer(), new Integer(10)}),
                new Attributes("treenodebodyright", 0, null, null, new short[]{38, 1, 88},
                        new Object[]{"arialb_14", treeNodeBodyRightFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("treenodebodyrightfocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"arialb_14", new TextLayoutRenderer()}),
                new Attributes("treenodebodyleft", 2049, null, null, new short[]{38, 1, 88},
                        new Object[]{"arialb_14", treeNodeBodyLeftFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("treenodebodyleftfocused", 2049, null, null, new short[]{38, 88},
                        new Object[]{"arialb_14", new TextLayoutRenderer()}),
                new Attributes("centeredcell", 0, null, null, new short[]{38, 1, 88},
                        new Object[]{"arialb_14", centeredCellFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("centeredcellfocused", 0, null, null, new short[]{38, 88},
                        new Object[]{"arialb_14", new TextLayoutRenderer()}),
                new Attributes("parenttitle", 0, new SolidPaint(new Color(11340555, false)), null,
                        new short[]{38, -17, 1, 88},
                        new Object[]{"arialb_14", new Color(16777215, false), parentTitleFocusedStyle,
                        new TextLayoutRenderer()}),
                new Attributes("parenttitlefocused", 0, new SolidPaint(new Color(11340555, false)), null,
                        new short[]{38, -17, 88},
                        new Object[]{"arialb_14", new Color(16777215, false), new TextLayoutRenderer()}),
                new Attributes("childtitle", 0, new SolidPaint(new Color(6710886, false)), null,
                        new short[]{38, -17, 59, 1, 88},
                        new Object[]{"arialb_14", new Color(15711826, false), new Dimension(70, true),
                        childTitleFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("childtitlefocused", 0, new SolidPaint(new Color(6710886, false)), null,
                        new short[]{38, -17, 59, 88},
                        new Object[]{"arialb_14", new Color(15711826, false), new Dimension(70, true),
                        new TextLayoutRenderer()}),
                new Attributes("childprice", 0, new SolidPaint(new Color(6710886, false)), null,
                        new short[]{38, -17, 59, 1, 88},
                        new Object[]{"arialb_14", new Color(15711826, false), new Dimension(30, true),
                        childPriceFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("childpricefocused", 0, new SolidPaint(new Color(6710886, false)), null,
                        new short[]{38, -17, 59, 88},
                        new Object[]{"arialb_14", new Color(15711826, false), new Dimension(30, true),
                        new TextLayoutRenderer()}),
                new Attributes("itemcelltitle", 0, null, null, new short[]{38, -17, 59, 1, 88},
                        new Object[]{"arialb_14", new Color(0, false), new Dimension(70, true),
                        itemCellTitleFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("itemcelltitlefocused", 0, null, null, new short[]{38, -17, 59, 88},
                        new Object[]{"arialb_14", new Color(11340555, false), new Dimension(70, true),
                        new TextLayoutRenderer()}),
                new Attributes("itemcellprice", 0, null, null, new short[]{38, -17, 59, 1, 88},
                        new Object[]{"arialb_14", new Color(0, false), new Dimension(30, true),
                        itemCellPriceFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("itemcellpricefocused", 0, null, null, new short[]{38, -17, 59, 88},
                        new Object[]{"arialb_14", new Color(11340555, false), new Dimension(30, true),
                        new TextLayoutRenderer()}),
                new Attributes("producttree", 0, null, null, new short[]{-7, -4, 255, 254, 1},
                        new Object[]{new Dimension(5, true), new Dimension(5, true), "/s-sub.png", "/s-sum.png",
                        productTreeFocusedStyle}),
                new Attributes("producttreefocused", 0, null, null, new short[]{-7, -4, 255, 254},
                        new Object[]{new Dimension(5, true), new Dimension(5, true), "/s-sub.png", "/s-sum.png"}),
                new Attributes("producttreeitem", 0, null, null, new short[]{38, -2, -7, 335, 1, 88},
                        new Object[]{"arialb_14", new Dimension(3, true), new Dimension(4, true),
                        new Dimension(-20, false), productTreeItemFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("producttreeitemfocused", 0, new GradientLine(0, 10066329, 0, 0, 100, true),
                        new RoundRectBorder(0, 1, 10, 10), new short[]{38, -17, -2, -7, 335, 88},
                        new Object[]{"arialb_14", new Color(15711826, false), new Dimension(3, true),
                        new Dimension(4, true), new Dimension(-20, false), new TextLayoutRenderer()}),
                new Attributes("producttreesubitem", 0, null, null, new short[]{38, -7, 335, -2, -3, 1, 88},
                        new Object[]{"arialb_14", new Dimension(4, true), new Dimension(-20, false),
                        new Dimension(15, true), new Dimension(-4, true), productTreeSubItemFocusedStyle,
                        new TextLayoutRenderer()}),
                new Attributes("producttreesubitemfocused", 0, new GradientLine(10066329, 0, 0, 0, 100, true),
                        new RoundRectBorder(0, 1, 10, 10), new short[]{38, -17, -7, 335, -2, -3, 88},
                        new Object[]{"arialb_14", new Color(15711826, false), new Dimension(4, true),
                        new Dimension(-20, false), new Dimension(15, true), new Dimension(-4, true),
                        new TextLayoutRenderer()}),
                new Attributes("producttreesubitemempty", 0, new GradientLine(14211026, 11249825, 0, 0, 100, true),
                        new RoundRectBorder(0, 1, 10, 10), new short[]{38, -17, -7, 335, -2, -3, 59, 1, 88},
                        new Object[]{"arialb_14", new Color(14211026, false), new Dimension(4, true),
                        new Dimension(-20, false), new Dimension(15, true), new Dimension(-4, true),
                        new Dimension(100, true), productTreeSubItemEmptyFocusedStyle, new TextLayoutRenderer()}),
                new Attributes("producttreesubitememptyfocused", 0, new GradientLine(0, 10066329, 0, 0, 100, true),
                        new RoundRectBorder(0, 1, 10, 10), new short[]{38, -17, -7, 335, -2, -3, 59, 88},
                        new Object[]{"arialb_14", new Color(14211026, false), new Dimension(4, true),
                        new Dimension(-20, false), new Dimension(15, true), new Dimension(-4, true),
                        new Dimension(100, true), new TextLayoutRenderer()})});
    }

    /**
     * Returns the cached image for the name when there is one, whatever the caching flag says.
     * Only when cache is true is a newly created image stored for later calls.
     * Image.createImage throws IOException when the resource cannot be read, and that propagates
     * to the caller.
     */
    public static Image loadImage(final String imageName, final Object eventListener, final boolean cache)
            throws IOException {
        // The cache is created lazily, so it can be null before any caching load. In that case
        // every call falls through to createImage.
        if (imageCache != null) {
            // Lookup uses the exact resource string, and a cast to Image is safe because loadImage
            // is the only code here that puts entries into this cache.
            final Image image = (Image) imageCache.get(imageName);
            if (image != null) {
                return image;
            }
        }
        // Image.createImage(String) reads the named resource. When cache is false, each call
        // without a cached copy loads a new Image.
        Image image = Image.createImage(imageName);
        // Only caching calls create the table, so a program that always passes false never
        // allocates it.
        if (cache) {
            if (imageCache == null) {
                // Created on the first caching load. clearStyles later empties it but keeps this
                // object.
                imageCache = new Hashtable();
            }
            imageCache.put(imageName, image);
        }
        return image;
    }

    /**
     * Provides the attributes associated with the given style name.
     *
     * @param id the style name
     * @return the style attributes, or null when no style is registered under that name
     */
    public static Attributes getStyle(String id) {
        // An exact-name lookup first. id must not be null, because Hashtable throws
        // NullPointerException for a null key.
        Attributes style = (Attributes) styles.get(id);
        if (style == null) {
            // Falls back to the lower-case form of the name. For example, getStyle("KeyAbc")
            // misses and then finds keyAbcStyle under "keyabc"; the fallback never finds names
            // that were registered with upper-case letters.
            style = (Attributes) styles.get(id.toLowerCase());
        }
        return style;
    }

    /**
     * Chooses the style for a FocusTarget from its own styleName, its screen's styleName and, one
     * level up, its parent's styleName. It tries composite keys from most to least specific and
     * then caches the first composite key, so later calls for the same combination take one
     * lookup. Targets nested deeper than one parent skip the composite keys and resolve by their
     * own name alone.
     */
    public static Attributes resolveStyle(final FocusTarget element) {
        // With no screen there is no composite key to build, so defaultStyle is returned at once.
        if (element.screen == null) {
            return defaultStyle;
        }
        // elementId can be null. StringBuffer.append writes a null String as the four characters
        // "null", so the composite keys would contain that text, and only the final fallback
        // checks for null.
        String elementId = element.styleName;
        String elementType = element.screen.styleName;
        Attributes attributes = null;
        String cacheId = null;
        final StringBuffer key = new StringBuffer();
        key.append(elementType);
        // element placed directly on the screen
        if (element.parent == null) {
            // First key: "screen>element". It is also the cache key, so once an element has been
            // resolved, later calls return here without trying any of the other forms.
            key.append('>').append(elementId);
            cacheId = key.toString();
            attributes = (Attributes) styles.get(cacheId);
            if (attributes != null) {
                return attributes;
            }
            // The same buffer is reused: setLength(0) clears it before each new key is built.
            key.setLength(0);
            // Second key: "screen element". For a screen styled "mainscreen" with element
            // "textfield", the first try "mainscreen>textfield" misses, this one finds
            // mainScreenTextFieldStyle, and the result is cached under "mainscreen>textfield".
            key.append(elementType).append(" ").append(elementId);
            attributes = (Attributes) styles.get(key.toString());
        }
        // element whose parent is placed directly on the screen
        else if (element.parent.parent == null) {
            // The element sits inside a container placed directly on the screen, so the parent's
            // name joins the keys.
            FocusTarget parent = element.parent;
            String parentId = parent.styleName;
            // A parent without a styleName uses the name its getDefaultStyleName gives, so every
            // key below is built from a name.
            if (parentId == null) {
                parentId = parent.getDefaultStyleName();
            }
            // Cache key "screen>parent>element". For screen "keyboardview", parent "keyrow" and
            // element "key", the tries are "keyboardview>keyrow>key", then "keyboardview key",
            // "keyboardview*key", "keyrow>key" and "keyrow key". None is registered, so the result
            // is the "key" entry, cached under the first form.
            key.append('>').append(parentId).append('>').append(elementId);
            cacheId = key.toString();
            attributes = (Attributes) styles.get(cacheId);
            if (attributes != null) {
                return attributes;
            }
            // The remaining forms drop part of the chain, one at a time, from the
            // screen-plus-element forms to the parent-plus-element forms.
            key.setLength(0);
            key.append(elementType).append(" ").append(elementId);
            attributes = (Attributes) styles.get(key.toString());
            if (attributes == null) {
                key.setLength(0);
                // The "screen*element" form, tried after "screen element" and before the
                // parent-based keys.
                key.append(elementType).append("*").append(elementId);
                attributes = (Attributes) styles.get(key.toString());
                if (attributes == null) {
                    key.setLength(0);
                    // Parent-based keys leave out the screen, so they match the parent and element
                    // in any screen.
                    key.append(parentId).append(">").append(elementId);
                    attributes = (Attributes) styles.get(key.toString());
                    if (attributes == null) {
                        key.setLength(0);
                        key.append(parentId).append(" ").append(elementId);
                        attributes = (Attributes) styles.get(key.toString());
                    }
                }
            }
        }
        // Fallback to the element's own name, and then to defaultStyle, so a non-null style is
        // always returned from here on.
        if (attributes == null) {
            // The null check is needed because Hashtable.get(null) throws NullPointerException.
            if (elementId != null) {
                attributes = (Attributes) styles.get(elementId);
            }
            if (attributes == null) {
                attributes = defaultStyle;
            }
        }
        // Only composite keys are cached, never the plain element name. A cached miss that ended
        // at defaultStyle stays cached too, so a style registered later under a more specific key
        // is not seen for that combination.
        if (cacheId != null && attributes != null) {
            styles.put(cacheId, attributes);
        }
        return attributes;
    }

    /**
     * A page resolves by its own styleName only, with no composite keys and no lower-case
     * fallback. A null styleName makes Hashtable.get throw NullPointerException.
     */
    public static Attributes getStyleFor(final Page element) {
        Attributes attributes = (Attributes) styles.get(element.styleName);
        if (attributes == null) {
            return defaultStyle;
        }
        return attributes;
    }

    /**
     * Patches registered styles in place when the media query matches. Because the target objects
     * are the same ones held by other styles, aliases and cached composite keys, every holder sees
     * the change.
     */
    public static void applyStyles(final String mediaQuery, final Attributes[] stylesArr) {
        // The query is evaluated once per call. When it does not match, none of the entries is
        // looked at.
        if (matchesMediaQuery(mediaQuery)) {
            for (int ii = 0; ii < stylesArr.length; ii++) {
                final Attributes newStyle = stylesArr[ii];
                // The target is found through getStyle, so an entry's name goes through the same
                // exact-then-lower-case lookup. An entry whose name is not registered is skipped.
                final Attributes targetStyle = StyleRegistry.getStyle(newStyle.name);
                if (targetStyle != null) {
                    // Null background or border in an entry leaves the target's value in place, so
                    // an override cannot clear either one.
                    if (newStyle.background != null) {
                        targetStyle.background = newStyle.background;
                    }
                    if (newStyle.border != null) {
                        targetStyle.border = newStyle.border;
                    }
                    // An entry built with null arrays changes only the background and border.
                    // Otherwise each key is put with the value at the same index; the loop runs
                    // over values.length, so the key array must be at least as long.
                    final short[] propertySet = newStyle.getKeys();
                    if (propertySet != null) {
                        final Object[] values = newStyle.getValues();
                        for (int ee = 0; ee < values.length; ee++) {
                            targetStyle.put(propertySet[ee], values[ee]);
                        }
                    }
                }
            }
        }
    }

    /**
     * Treats the comma-separated parts of the query as alternatives and returns true for the first
     * one that matches, or false when none does. A parse or arithmetic exception in one
     * alternative, such as a bad number or a zero denominator, makes only that alternative count
     * as false.
     */
    private static boolean matchesMediaQuery(final String q) {
        // One StringBuffer is shared by all alternatives, and evaluateMediaCondition clears it on
        // entry.
        final String[] qs = TextWrapper.split(q, ',');
        final StringBuffer token = new StringBuffer();
        for (int ii = 0; ii < qs.length; ii++) {
            final String mediaQuery = qs[ii];
            try {
                if (evaluateMediaCondition(mediaQuery, token)) {
                    return true;
                }
            } catch (final Exception e) {
                // ignore, try the next query
            }
        }
        // No alternative matched, or the query had no parts.
        return false;
    }

    /**
     * Scans one alternative character by character, collecting words into token and acting on each
     * word when a space or ')' follows it, or at the last character. The first word may be "only",
     * "not" or a media type; words inside parentheses name features, and the word after ':' is the
     * value. The conditions are joined with "and", and the scan stops at the first one that fails.
     * Display width and height are read once, at the start.
     */
    private static boolean evaluateMediaCondition(final String q, final StringBuffer token) {
        // Clears what the previous alternative left in the shared buffer.
        token.delete(0, token.length());
        final int width = Display2.getDisplayWidth();
        final int height = Display2.getDisplayHeight();
        boolean not = false;
        // mode 1 means no media type or first feature has been read yet; it becomes 0 after the
        // first significant word.
        int mode = 1;
        boolean result = true;
        boolean min = false;
        boolean max = false;
        String feature = null;
        boolean inBraces = false;
        boolean hasValue = false;
        // last marks the final character, which has to be processed even when it is not a space or
        // ')'.
        final int last = q.length() - 1;
        for (int ii = 0; ii <= last; ii++) {
            final char character = q.charAt(ii);
            // '(' and ':' set flags without entering the word, and ')' and spaces end the word.
            // Any other character is added, including the '/' that aspect-ratio values need.
            if ((character != ' ') && (character != ')')) {
                if (character == '(') {
                    inBraces = true;
                } else if (character == ':') {
                    hasValue = true;
                } else {
                    token.append(character);
                }
                // At the final character the loop falls through, so a trailing word like "screen"
                // is still evaluated.
                if (ii < last) {
                    continue;
                }
            }
            // Consecutive separators, such as ") and", produce an empty token and are skipped.
            if (token.length() > 0) {
                final String keyword = token.toString().toLowerCase();
                token.delete(0, token.length());
                // "only" is ignored, and only as the first word.
                if ((mode != 1) || (!"only".equals(keyword))) {
                    // "not" is only recognized as the first word. It flips the whole alternative's
                    // result at the end.
                    if ((mode == 1) && ("not".equals(keyword))) {
                        not = true;
                    } else {
                        // The first significant word ends mode 1. When it is not inside
                        // parentheses, it is a media type.
                        if (mode == 1) {
                            mode = 0;
                            if (!inBraces) {
                                // For "touchscreen", the result comes from
                                // Platform.hasPointerEvents.
                                if ("touchscreen".equals(keyword)) {
                                    result = Platform.hasPointerEvents();
                                    // Prints the outcome to standard output each time a
                                    // touchscreen query is evaluated.
                                    System.out.println("found touchscreen, result=" + result);
                                } else {
                                    // Only "all" and "screen" give true; any other media type
                                    // gives false.
                                    result = "all".equals(keyword) || "screen".equals(keyword);
                                }
                                continue;
                            }
                        }
                        // "and" starts the next condition, clearing the min, max and value flags
                        // left by the previous one.
                        if ("and".equals(keyword)) {
                            min = max = hasValue = false;
                        } else {
                            // A word read while inside parentheses is a feature name, with an
                            // optional "min-" or "max-" prefix.
                            if (inBraces) {
                                // For "min-device-width", feature becomes "device-width" and min
                                // is set. The 4 skips the four-character prefix.
                                if (keyword.startsWith("min-")) {
                                    min = true;
                                    feature = keyword.substring(4);
                                } else if (keyword.startsWith("max-")) {
                                    max = true;
                                    feature = keyword.substring(4);
                                } else {
                                    feature = keyword;
                                }
                                // Leaving the parenthesis state means the next word is read as a
                                // value.
                                inBraces = false;
                                // a feature without a value
                                if (!hasValue) {
                                    // A feature with no ':' before its word ended. For "(color)",
                                    // the result is true when the display reports more than two
                                    // colours, and any other feature with no value gives false.
                                    if ("color".equals(feature)) {
                                        result = Display2.getDisplay().getColorCount() > 2;
                                    } else {
                                        result = false;
                                    }
                                }
                            } else if (hasValue) {
                                // Sizes need a "px" suffix. Without it pixelValue stays -1, so
                                // "(min-width: 320)" compares width >= -1 and is true. A
                                // non-numeric prefix makes parseInt throw, and matchesMediaQuery
                                // then counts the alternative as false.
                                int pixelValue = -1;
                                if (keyword.endsWith("px")) {
                                    pixelValue = Integer.parseInt(keyword.substring(0, keyword.length() - 2));
                                }
                                // width and device-width are treated alike. For
                                // "(min-device-width: 320px)" on a 360-wide display, 360 >= 320
                                // gives true.
                                if (("width".equals(feature)) || ("device-width".equals(feature))) {
                                    if (min) {
                                        result = width >= pixelValue;
                                    } else if (max) {
                                        result = width <= pixelValue;
                                    } else {
                                        result = width == pixelValue;
                                    }
                                } else if (("height".equals(feature)) || ("device-height".equals(feature))) {
                                    if (min) {
                                        result = height >= pixelValue;
                                    } else if (max) {
                                        result = height <= pixelValue;
                                    } else {
                                        result = height == pixelValue;
                                    }
                                } else if ("orientation".equals(feature)) {
                                    // A square display counts as portrait, since height >= width,
                                    // and not as landscape. 240x320 is portrait and 320x240
                                    // landscape; any other value word leaves the result unchanged.
                                    if ("landscape".equals(keyword)) {
                                        result = width > height;
                                    } else if ("portrait".equals(keyword)) {
                                        result = height >= width;
                                    }
                                } else if (("aspect-ratio".equals(feature))
                                        || ("device-aspect-ratio".equals(feature))) {
                                    // The value must contain '/', otherwise the condition is
                                    // false.
                                    final int sep = keyword.indexOf('/');
                                    if (sep == -1) {
                                        result = false;
                                    } else {
                                        final int numerator = Integer.parseInt(keyword.substring(0, sep));
                                        final int denominator = Integer.parseInt(keyword.substring(sep + 1));
                                        // Ratios are compared in fixed point with eight fraction
                                        // bits. On 240x320, (240 << 8) / 320 = 192, and "3/4"
                                        // gives (3 << 8) / 4 = 192, so they are equal. Integer
                                        // division truncates, so ratios that differ by less than
                                        // 1/256 can compare equal. A zero height or denominator
                                        // throws ArithmeticException, which matchesMediaQuery
                                        // catches.
                                        final int deviceRatio = (width << 8) / height;
                                        final int ratio = (numerator << 8) / denominator;
                                        if (min) {
                                            result = deviceRatio >= ratio;
                                        } else if (max) {
                                            result = deviceRatio <= ratio;
                                        } else {
                                            result = deviceRatio == ratio;
                                        }
                                    }
                                } else if ("color".equals(feature)) {
                                    final int deviceValue = Display2.getDisplay().getColorCount();
                                    // The value is a bit depth: "(min-color: 8)" becomes 1 << 8 =
                                    // 256 and matches when getColorCount() is at least 256.
                                    final int value = 1 << Integer.parseInt(keyword);
                                    if (min) {
                                        result = deviceValue >= value;
                                    } else if (max) {
                                        result = deviceValue <= value;
                                    } else {
                                        result = deviceValue == value;
                                    }
                                } else if ("vendor".equals(feature)) {
                                    final String vendorName = Platform.getVendor();
                                    // A null vendor is compared as "unknown". The keyword is
                                    // already lower-case, so the comparison ignores case on both
                                    // sides.
                                    final String vName = vendorName == null ? "unknown" : vendorName.toLowerCase();
                                    result = keyword.equals(vName);
                                }
                            }
                            // The first failing condition ends the scan, which gives "and" its
                            // meaning; the negation below still applies.
                            if (!result) {
                                break;
                            }
                        }
                    }
                }
            }
        }
        // "not" inverts the final result, including one that stopped at a failed condition.
        if (not) {
            result = !result;
        }
        return result;
    }

    /**
     * Empties the image cache and tells every style in the table to invalidate its background; the
     * styles stay registered and are not rebuilt. Composite keys cached by resolveStyle point to
     * the same objects as other keys, so the same style can receive invalidateBackground more than
     * once.
     */
    public static void clearStyles() {
        if (imageCache != null) {
            imageCache.clear();
        }
        // Walks the table's values, not its keys, so each entry is visited once, and a style
        // stored under several keys is visited once for each key.
        Enumeration attributeEnum = styles.elements();
        while (attributeEnum.hasMoreElements()) {
            final Attributes attributes = (Attributes) attributeEnum.nextElement();
            attributes.invalidateBackground();
        }
    }
}
