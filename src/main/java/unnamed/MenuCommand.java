/*
 * Extends the platform Command and keeps its own copies of the labels, type and priority, plus an
 * optional Attributes action. Equality and hashing use only the short label, type and priority, so
 * the long label and action do not distinguish commands. dispatch first offers the command to the
 * source item and its ItemGroup parents through commandListener, then to fallbackListener with the
 * target.
 */
package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Command that is dispatched to the handler of the item or parent group that accepts it,
 * or else to a fallback listener.
 */

public class MenuCommand extends Command {
    private String longLabel;
    private int commandType;
    private int priority;
    private int spare1 = 5, spare2 = 5;
    private Attributes action;

    private String label;
    private CommandHandler commandListener;
    private ActionListener fallbackListener;

    public MenuCommand(String shortLabel, int commandType, int priority) {
        this(shortLabel, shortLabel, commandType, priority, null);
    }

    public MenuCommand(String shortLabel, String longLabel, int commandType, int priority) {
        this(shortLabel, longLabel, commandType, priority, null);
    }

    public MenuCommand(String shortLabel, String longLabel, int commandType, int priority, Attributes action) {
        super(shortLabel, longLabel, commandType, priority);
        this.label = shortLabel;
        this.longLabel = longLabel;
        this.commandType = commandType;
        this.priority = priority;
        this.action = action;
    }

    public String getLabel() {
        return label;
    }

    public String getLongLabel() {
        return longLabel;
    }

    public int getCommandType() {
        return commandType;
    }

    public int getPriority() {
        return priority;
    }

    public boolean equals(Object cmd) {
        if (!(cmd instanceof MenuCommand))
            return false;
        MenuCommand c = (MenuCommand) cmd;
        // Priority and type are compared before the label string, which is the costlier check.
        if (c.priority != priority || c.commandType != commandType)
            return false;
        return c.label.equals(label);
    }

    public int hashCode() {
        // Equal commands share label, priority and type, so their hashes match. Example: priority
        // 1 and type 4 give label.hashCode() | 1 | 32.
        return label.hashCode() | priority | commandType << 3;
    }

    public boolean dispatch(FocusTarget src, Displayable2 target) {
        // call the listener
        if (src != null) {
            // The walk stops when the source runs out or no command listener is set. A group whose
            // filter is missing or rejects the command hands off to its parent; any other item
            // receives it only if its own filter accepts it, and otherwise the walk ends.
            while (src != null && commandListener != null) {
                // propagate to the parents until somebody accepts the command
                if (src instanceof ItemGroup &&
                        (src.commandFilter == null || !src.commandFilter.accepts(this))) {
                    src = ((ItemGroup) src).getParent();
                } else {
                    if (src != null && src.commandFilter != null &&
                            src.commandFilter.accepts(this)) {
                        commandListener.onCommand(this, src);
                        return true;
                    }
                    break;
                }
            }
        }

        // Reached when no source accepted the command; the fallback needs both a target and a
        // fallback listener, else dispatch returns false.
        if (target != null) {
            if (fallbackListener != null) {
                // fallback to the target itself
                fallbackListener.onAction(this, target);
                return true;
            }
        }
        return false;
    }

    public Attributes getAction() {
        return action;
    }
}
