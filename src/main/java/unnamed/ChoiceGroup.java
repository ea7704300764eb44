/*
 * Selectable list of ChoiceItem entries that turns keys, pointer taps and menu commands into
 * selection changes. Pointer input is fed into the key path: a press runs keyPressed with FIRE and
 * a release runs keyReleased with FIRE. keyReleased changes the selection, notifies the change
 * and, for implicit groups, invokes the select command on the page. Commands raised on items come
 * back through onCommand to handleCommand, which maps the select, selected and unselected commands
 * onto setSelectedIndex. selectedCommand, unselectedCommand and tapPending are static, so every
 * group shares them.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

/**
 * Choice list whose behaviour depends on choiceType, one of lcdui Choice's: EXCLUSIVE and POPUP
 * keep one selected index, MULTIPLE toggles each item through shared selected and unselected
 * commands, IMPLICIT acts on the focused entry.
 */
public class ChoiceGroup extends ItemContainer implements CommandHandler {
    /**
     * Compared by identity in handleCommand; setStyle replaces the instance when the localized
     * label it gets differs.
     */
    public static MenuCommand selectedCommand;
    public static MenuCommand unselectedCommand;
    /**
     * -1 when nothing is selected; multiple mode leaves it untouched and keeps the flag on each
     * item instead.
     */
    private int selectedIndex;
    /**
     * Index last recorded by the two-tap flow in keyReleased; starts at 0.
     */
    private int previousIndex;
    private boolean multiple;
    protected int choiceType;
    private boolean implicitSelect;
    private MenuCommand selectCommand;
    private CommandHandler listener;
    /**
     * Set when a press counts as a tap, and cleared by the matching release.
     */
    private boolean pointerPending;
    private static ChoiceItem sharedItem;
    /**
     * Set on each tap release before keyReleased runs, and read and reset in keyReleased's
     * implicit path to tell it the release came from the pointer.
     */
    private static boolean tapPending;

    public ChoiceGroup(final String title, final int choiceType, final ChoiceItem[] choiceItems, final Attributes attributes, final boolean implicit) {
        super(title, false, attributes, -1);
        this.previousIndex = 0;
        this.selectedIndex = -1;
        // IMPLICIT is accepted only with implicit set; any other type than the four throws
        // IllegalArgumentException.
        switch (choiceType) {
            case Choice.EXCLUSIVE:
            case Choice.POPUP: {
                break;
            }
            case Choice.MULTIPLE: {
                this.multiple = true;
                break;
            }
            case Choice.IMPLICIT: {
                if (implicit) {
                    this.implicitSelect = true;
                    super.focusPending = true;
                    break;
                }
                throw new IllegalArgumentException();
            }
            default: {
                throw new IllegalArgumentException();
            }
        }
        // choiceType and multiple are set before the items are appended, because append reads
        // both.
        this.choiceType = choiceType;
        if (choiceItems != null) {
            for (int i = 0; i < choiceItems.length; ++i) {
                this.append(choiceItems[i]);
            }
        }
    }

    /**
     * images may be null, leaving every item without an image; otherwise its length must equal
     * that of labels, or IllegalArgumentException is thrown.
     */
    protected static ChoiceItem[] createItems(final String[] labels, final Image[] images, final int choiceType, final Attributes attributes) {
        if (images != null && images.length != labels.length) {
            throw new IllegalArgumentException();
        }
        final ChoiceItem[] result = new ChoiceItem[labels.length];
        for (int i = 0; i < labels.length; ++i) {
            Image image = null;
            if (images != null) {
                image = images[i];
            }
            result[i] = new ChoiceItem(labels[i], image, choiceType, attributes);
        }
        return result;
    }

    public ChoiceItem getItem(final int index) {
        return (ChoiceItem) super.items.get(index);
    }

    public int append(final ChoiceItem item) {
        return this.append(item, null);
    }

    public int append(final ChoiceItem item, final Attributes attributes) {
        super.addItem(item);
        if (attributes != null) {
            item.applyStyle(attributes);
        }
        final int index = super.items.size() - 1;
        // In an EXCLUSIVE group a newly appended selected item takes the selection from the old
        // one, keeping at most one selected.
        if (this.choiceType == Choice.EXCLUSIVE) {
            if (item.selected) {
                if (this.selectedIndex != -1) {
                    ((ChoiceItem) super.itemAt(this.selectedIndex)).setSelected(false);
                }
                this.selectedIndex = index;
            }
        }
        // Multiple-choice items get their toggle command from their current state and report commands
        // back to this group.
        if (this.multiple) {
            this.applySelection(item, item.selected);
            item.setListener(this);
        }
        return index;
    }

    /**
     * Goes through clear, which resets selectedIndex to -1 before the container clears.
     */
    public void clearSelection() {
        this.clear();
    }

    public void clear() {
        this.selectedIndex = -1;
        super.clear();
    }

    public int getSelectedIndex() {
        // Multiple-choice groups have no single selection, so this returns -1, as it does for an empty
        // list.
        if (this.multiple || super.items.size() == 0) {
            return -1;
        }
        if (this.implicitSelect && super.focusedIndex != -1) {
            return super.focusedIndex;
        }
        return this.selectedIndex;
    }

    /**
     * Example: with entry 1 selected, setSelectedIndex(3, true) clears 1 and selects 3. If the
     * group has focus, it also moves focus to 3 at once when shown, or marks it pending otherwise.
     */
    public void setSelectedIndex(final int index, final boolean selected) {
        if (this.multiple) {
            this.applySelection((ChoiceItem) super.items.get(index), selected);
        } else {
            // Outside multiple mode deselecting does nothing; a selection changes only by
            // choosing another index.
            if (!selected) {
                return;
            }
            if (this.selectedIndex != -1) {
                ((ChoiceItem) super.items.get(this.selectedIndex)).setSelected(false);
            }
            if (index != -1) {
                this.selectedIndex = index;
                final ChoiceItem item = (ChoiceItem) super.items.get(index);
                item.setSelected(true);
                if (super.focused) {
                    if (this.isShown()) {
                        this.focusItem(index, item, 0, true);
                    } else {
                        super.focusPending = true;
                        super.pendingFocusIndex = index;
                    }
                }
            }
        }
        // Relayout and repaint are skipped while the group is not shown.
        if (this.isShown()) {
            this.relayout(false);
            this.requestRepaint();
        }
    }

    @Override
    protected String getTypeName() {
        return "choicegroup";
    }

    /**
     * Keys go to the container first; only a key it leaves unhandled can activate the focused
     * entry or select by number. An empty list hands every key straight to the container.
     */
    @Override
    protected boolean keyPressed(final int keyCode, final int gameAction) {
        if (super.items.size() == 0) {
            return super.keyPressed(keyCode, gameAction);
        }
        final boolean fireKey = super.getPage().isFireKey(keyCode, gameAction);
        final boolean handled = super.keyPressed(keyCode, gameAction);
        if (!handled) {
            final ChoiceItem item = (ChoiceItem) super.focusedItem;
            if (fireKey && item != null) {
                item.activate();
                return true;
            }
            // number keys 1..9 select the matching entry directly
            if (keyCode >= Canvas.KEY_NUM1 && keyCode <= Canvas.KEY_NUM9) {
                // Key '1' gives index 0 and key '9' index 8. Entries whose focusFlags are 0 are
                // skipped.
                final int index = keyCode - Canvas.KEY_NUM1;
                if (index < super.items.size() && this.getItem(index).focusFlags != 0) {
                    this.setSelectedIndex(index, true);
                    // Implicit groups report the choice by invoking their own select command, or
                    // Form.selectCommand when none was set; other groups notify a state change
                    // instead.
                    if (this.implicitSelect) {
                        final Page page = super.getPage();
                        if (page != null) {
                            MenuCommand menuCommand = this.selectCommand;
                            if (menuCommand == null) {
                                menuCommand = Form.selectCommand;
                            }
                            page.invokeCommand(menuCommand);
                        }
                    } else {
                        this.notifyStateChanged();
                    }
                    this.activate();
                    return true;
                }
            }
        }
        return handled;
    }

    /**
     * In multiple mode the default command always offers the opposite action, removing the stale
     * one first.
     */
    protected void applySelection(final ChoiceItem item, final boolean selected) {
        // The item flag is set in every mode; commands are swapped only in multiple mode.
        item.setSelected(selected);
        if (this.multiple) {
            if (selected) {
                item.removeCommand(ChoiceGroup.selectedCommand);
                item.setDefaultCommand(ChoiceGroup.unselectedCommand);
            } else {
                item.removeCommand(ChoiceGroup.unselectedCommand);
                item.setDefaultCommand(ChoiceGroup.selectedCommand);
            }
        }
    }

    /**
     * Handles the FIRE release: multiple mode toggles the focused entry, other modes select it
     * only if it is not already the selected one, and changed reports whether anything moved. An
     * entry left pressed is then released and, for implicit groups, the select command is run.
     */
    @Override
    protected boolean keyReleased(final int keyCode, final int gameAction) {
        if (super.getPage().isFireKey(keyCode, gameAction)) {
            boolean changed = false;
            final ChoiceItem item = (ChoiceItem) super.focusedItem;
            if (item != null) {
                if (this.multiple) {
                    this.applySelection(item, !item.selected);
                    changed = true;
                } else if (this.selectedIndex != super.focusedIndex) {
                    this.setSelectedIndex(super.focusedIndex, true);
                    changed = true;
                }
                // IMPLICIT gives no state-change notice; it reports through its select command.
                if (this.choiceType != Choice.IMPLICIT) {
                    this.notifyStateChanged();
                }
                if (item.pressed) {
                    item.release();
                    if (this.implicitSelect) {
                        final Page page = super.getPage();
                        if (page != null) {
                            MenuCommand menuCommand = this.selectCommand;
                            if (menuCommand == null) {
                                menuCommand = Form.selectCommand;
                            }
                            // With a Form page, a pointer release and style integer 4 above 1, a
                            // tap needs confirming: the first tap on a new entry only records
                            // previousIndex, and a second tap on the same entry invokes the
                            // command. Example: previousIndex 0, a tap on entry 2 records 2, and a
                            // second tap on 2 runs the command. Since previousIndex starts at 0, a
                            // first tap on entry 0 runs it at once.
                            final Integer tapSetting = style.getInteger(4);
                            if (page instanceof Form && ChoiceGroup.tapPending && tapSetting != null && tapSetting > 1) {
                                ChoiceGroup.tapPending = false;
                                final FocusTarget[] itemArray = super.getItemArray();
                                if (this.selectedIndex == this.previousIndex) {
                                    page.invokeCommand(menuCommand);
                                    // When style flag 37 is set, the tapped entry's text also goes
                                    // to the page status text.
                                    if (style.getBoolean(37)) {
                                        page.setStatusText(((ChoiceItem) itemArray[this.selectedIndex]).getText());
                                    }
                                } else {
                                    this.previousIndex = this.selectedIndex;
                                    if (style.getBoolean(37)) {
                                        page.setStatusText(((ChoiceItem) itemArray[this.selectedIndex]).getText());
                                    }
                                }
                            } else {
                                // Without the two-tap setting, or for a key release, the command
                                // runs straight away.
                                ChoiceGroup.tapPending = false;
                                page.invokeCommand(menuCommand);
                            }
                        }
                    }
                }
            }
            return changed;
        }
        return super.keyReleased(keyCode, gameAction);
    }

    /**
     * Coordinates are made relative to the group origin before the hit test on the focused item.
     * The press is passed on as key code 0 with game action FIRE, so it follows the key path.
     */
    @Override
    protected boolean pointerPressed(final int x, final int y) {
        final int previousFocus = super.focusedIndex;
        boolean handled = super.pointerPressed(x, y);
        final int relativeY = y - super.originY;
        final int relativeX = x - super.originX;
        final boolean inside = handled || super.isInside(relativeX, relativeY, super.focusedItem);
        // A press counts as a tap only if focus did not change or the owner already had focus.
        if ((super.focusedIndex == previousFocus || super.owner == null || super.owner.focused) && inside) {
            this.pointerPending = true;
            handled |= this.keyPressed(0, Canvas.FIRE);
        }
        return handled;
    }

    /**
     * A drag farther than 20 pixels from the press position is left to the container as a scroll,
     * not a tap.
     */
    @Override
    protected boolean pointerReleased(final int x, final int y) {
        if (super.wasDragged) {
            if (Math.abs(this.getDragPosition() - super.pressPosition) > 20) {
                return super.pointerReleased(x, y);
            }
        }
        if (this.pointerPending) {
            this.pointerPending = false;
            ChoiceGroup.tapPending = true;
            // A tap is tried through handlePointerRelease first, then on the owner with y adjusted
            // by scrollY. Only after that is it run as a FIRE release inside the focused item,
            // which is where the selection changes.
            boolean handled = this.handlePointerRelease(x, y);
            if (!handled) {
                if (super.owner != null) {
                    handled = super.owner.pointerPressed(x, y - super.scrollY);
                }
                if (!handled && super.isInside(x - super.originX, y - super.originY, super.focusedItem)) {
                    handled = this.keyReleased(0, Canvas.FIRE);
                }
            }
            if (handled) {
                return true;
            }
        }
        return super.pointerReleased(x, y);
    }

    /**
     * Stores the command without adding it to the group's commands, unlike setSelectCommand.
     */
    @Override
    protected void assignSelectCommand(final MenuCommand selectCommand) {
        this.selectCommand = selectCommand;
    }

    /**
     * Removes the previous select command first: the shared selected command in multiple mode,
     * otherwise Form's and any earlier own one. One select command therefore remains; the new one
     * becomes the default and this group its listener.
     */
    public void setSelectCommand(final MenuCommand selectCommand) {
        if (this.choiceType == Choice.MULTIPLE) {
            super.removeCommand(ChoiceGroup.selectedCommand);
        } else {
            super.removeCommand(Form.selectCommand);
            if (this.selectCommand != null) {
                super.removeCommand(this.selectCommand);
            }
        }
        super.addCommand(selectCommand);
        this.selectCommand = selectCommand;
        super.defaultCommand = this.selectCommand;
        super.commandListener = this;
    }

    /**
     * Multiple groups refresh the shared selected and unselected commands when their localized
     * labels differ. An exclusive group with no owner installs Form.selectCommand as its select
     * command. The items then get the same attributes.
     */
    @Override
    public void setStyle(final Attributes attributes, final boolean force) {
        super.setStyle(attributes, force);
        if (this.choiceType == Choice.MULTIPLE) {
            final String selectedLabel = LocaleStrings.getString(14);
            if (selectedLabel != ChoiceGroup.selectedCommand.getLabel()) {
                ChoiceGroup.selectedCommand = new MenuCommand(selectedLabel, Command.ITEM, 9);
            }
            final String unselectedLabel = LocaleStrings.getString(20);
            if (unselectedLabel != ChoiceGroup.unselectedCommand.getLabel()) {
                ChoiceGroup.unselectedCommand = new MenuCommand(unselectedLabel, Command.ITEM, 10);
            }
        } else if (this.choiceType == Choice.EXCLUSIVE && super.owner == null) {
            final String selectLabel = LocaleStrings.getString(17);
            if (selectLabel != Form.selectCommand.getLabel()) {
                Form.selectCommand = new MenuCommand(selectLabel, Command.ITEM, 3);
            }
            this.setSelectCommand(Form.selectCommand);
        }
        super.commandListener = this;
        this.applyStyleToItems(attributes, true);
    }

    /**
     * Acts only on commands aimed at this group or one of its items; others are ignored.
     */
    @Override
    public void onCommand(final MenuCommand menuCommand, final FocusTarget focusTarget) {
        if (focusTarget == this || super.items.contains(focusTarget)) {
            this.handleCommand(menuCommand);
        }
    }

    @Override
    protected boolean handleCommand(final MenuCommand menuCommand) {
        // Select commands choose the focused entry; an implicit group returns false, so the
        // command is reported as not handled.
        if (menuCommand == Form.selectCommand || menuCommand == ChoiceGroup.selectedCommand || menuCommand == this.selectCommand) {
            if (super.focusedIndex != -1) {
                this.setSelectedIndex(super.focusedIndex, true);
                if (this.choiceType != Choice.IMPLICIT) {
                    this.notifyStateChanged();
                }
                return !this.implicitSelect;
            }
        } else if (menuCommand == ChoiceGroup.unselectedCommand) {
            // Unselect clears the focused entry; outside multiple mode setSelectedIndex ignores a
            // false flag, so only multiple groups change.
            if (super.focusedIndex != -1) {
                this.setSelectedIndex(super.focusedIndex, false);
                if (this.choiceType != Choice.IMPLICIT) {
                    this.notifyStateChanged();
                }
                return true;
            }
        } else if (this.listener != null && this.listener != this) {
            // Any other command goes to the listener, unless the listener is this group, which
            // would call back into handleCommand without end.
            this.listener.onCommand(menuCommand, this);
            return true;
        }
        return super.handleCommand(menuCommand);
    }

    public void setListener(final CommandHandler listener) {
        this.listener = listener;
    }

    static {
        // The shared commands start with localized labels; setStyle may later replace them.
        ChoiceGroup.selectedCommand = new MenuCommand(LocaleStrings.getString(14), Command.ITEM, 9);
        ChoiceGroup.unselectedCommand = new MenuCommand(LocaleStrings.getString(20), Command.ITEM, 10);
        ChoiceGroup.sharedItem = null;
        ChoiceGroup.tapPending = false;
    }
}
