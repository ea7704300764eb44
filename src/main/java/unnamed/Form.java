/*
 * Builds a screen from text, images, arbitrary items and a selectable list. List rows go into one
 * lazily created implicit ChoiceGroup, while other items are appended to the page content
 * directly. Selection and titles read back from that group.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Image;

/**
 * A page of items; list rows are kept in one implicit ChoiceGroup, whose select command reaches
 * the page's listener through invokeCommand.
 */
public class Form extends Page {
    public static MenuCommand selectCommand;
    private ChoiceGroup list;
    private TextItem header;

    public Form(String title, int anchor) {
        this(title, anchor, null);
    }

    public Form(String title, int anchor, Attributes style) {
        super(title, style);
    }

    /**
     * The group is appended to the content on first use, so it follows whatever was added before
     * that call.
     */
    private ChoiceGroup getList() {
        if (this.list == null) {
            this.list = new ChoiceGroup(null, Choice.IMPLICIT, null, StyleRegistry.defaultStyle, true);
            this.content.add(this.list);
        }
        return this.list;
    }

    public void addItem(String label, Image icon, Attributes style) {
        this.getList().append(new ChoiceItem(label, icon, Choice.IMPLICIT, style));
    }

    /**
     * The index counts list rows only.
     */
    public int getSelectedIndex() {
        return this.list == null ? -1 : this.list.getSelectedIndex();
    }

    /**
     * Requires a list row to exist; index is a list-row index, as from getSelectedIndex.
     */
    public String titleFor(int index) {
        return this.list.getItem(index).getText();
    }

    /**
     * Only list rows are removed; the header and other text or image items stay.
     */
    public void deleteAll() {
        if (this.list != null) {
            this.list.clear();
        }
    }

    /**
     * Creates the list if needed, so the command is kept for rows added later.
     */
    public void setDefaultCommand(MenuCommand command) {
        this.getList().setSelectCommand(command);
    }

    /**
     * Text shown above the list.
     */
    public void setHeader(String text) {
        // The header item is created and appended once, so its place among the items depends on
        // call order; later calls only change its text.
        if (this.header == null) {
            this.header = new TextItem(null, text, StyleRegistry.labelStyle);
            this.content.add(this.header);
        } else {
            this.header.setText(text);
        }
    }

    public void addText(String text, Attributes style) {
        this.content.add(new TextItem(null, text, style));
    }

    /**
     * Appends a new text item on each call instead of replacing one.
     */
    public void setLabel(String text, Attributes style) {
        this.addText(text, style);
    }

    public void addImage(Image image, Attributes style) {
        this.content.add(new ImageTextItem(null, image, 3, null, style));
    }

    public void appendItem(FocusTarget item) {
        this.content.add(item);
    }

    /**
     * applyStyle sets baseStyle, which FocusTarget.setScreen prefers over a resolved style;
     * explicitStyle stays false, so ItemContainer.applyStyleToItems may still replace it.
     */
    public void appendStyledItem(FocusTarget item, Attributes style) {
        item.applyStyle(style);
        this.content.add(item);
    }
}
