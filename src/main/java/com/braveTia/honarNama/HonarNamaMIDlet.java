/*
 * Boots the application and gives other classes static access to its instance, display, screen
 * mode and a text log. On a fresh start, startApp classifies the screen by size and orientation
 * and picks the menu style. It then shows the splash, starts a once-a-second tick task and loads
 * version data, plus the bundled list files on a first run. Next it loads the Persian locale and
 * commands, and finally sets the splash delay. The four dialog helpers each build an AlertScreen
 * with an icon chosen by screen size and a message style chosen by language code, attach a
 * listener and show it.
 */
package com.braveTia.honarNama;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.ActionListener;
import unnamed.AlertDismissCommand;
import unnamed.AlertScreen;
import unnamed.AppState;
import unnamed.CommandRegistry;
import unnamed.Displayable2;
import unnamed.Display2;
import unnamed.ErrorDismissCommand;
import unnamed.ErrorReporter;
import unnamed.FocusTarget;
import unnamed.ImageTextItem;
import unnamed.LocaleFlags;
import unnamed.LocaleStrings;
import unnamed.LocalizedMessages;
import unnamed.LogDismissCommand;
import unnamed.MainMenuScreen;
import unnamed.MidletTickTask;
import unnamed.NamedItem;
import unnamed.RecordParser;
import unnamed.SplashScreen;
import unnamed.StyleRegistry;
import unnamed.SuccessDismissCommand;
import unnamed.VersionRegistry;

public class HonarNamaMIDlet extends MIDlet {

    /**
     * Static but assigned in the constructor, so the static helpers that read it work only after
     * an instance exists.
     */
    private static Display2 display;
    /**
     * Set by pauseApp; the next startApp clears it and returns early, so resuming skips the whole
     * start-up sequence.
     */
    private boolean pause;
    /**
     * Read at the end of startApp to shorten the splash delay.
     */
    private int timeCounter = 0;
    /**
     * Starts with a header line that clearLog discards; showLog shows the text and then clears it.
     */
    private static String log = "log\n";


    /**
     * Holds 1 when the screen is taller than or as tall as it is wide, and 2 when it is wider than
     * tall.
     */
    private static byte screen_mode;


    /**
     * The last constructed instance; getInstance returns it, and every static dialog helper shows
     * its screen through it.
     */
    private static HonarNamaMIDlet honarNamaMIDlet;

    public HonarNamaMIDlet() {
        // Writes the static field, so constructing another instance replaces the shared display.
        this.display = Display2.getDisplay(this);
        this.pause = false;
        this.honarNamaMIDlet = this;
    }


    public static void setScreenMode(byte screen_mode) {
        HonarNamaMIDlet.screen_mode = screen_mode;
    }


    public static byte getScreenMode() {
        return screen_mode;
    }

    /**
     * Counts one tick of MidletTickTask and returns the count before it.
     */
    public static int countTick(HonarNamaMIDlet midlet) {
        return midlet.timeCounter++;
    }

    public static HonarNamaMIDlet getInstance(){
        return honarNamaMIDlet;
    }

    protected void startApp() {
        // On resume after pauseApp, only the flag is cleared and nothing is rebuilt.
        if (this.pause) {
            this.pause = false;
            return;
        }

        AppState.setReady(true);

        boolean firstRun;

        NamedItem[] _vers = VersionRegistry.loadVersions();
        // A null result or a different count counts as a first run; for example, 3 stored entries
        // against 4 expected takes the reload path below.
        firstRun = _vers == null || _vers.length != VersionRegistry.versions.length;

        // Built only to measure the screen; it is never shown.
        AlertScreen initScr = new AlertScreen("");

        // For example, 480x320 gives mode 2, while 240x320 or a square 240x240 gives mode 1.
        if (initScr.getWidth() > initScr.getHeight()) {
            screen_mode = 2;
        }
        else{
            screen_mode = 1;
        }
        // Small screens (width at most 200, height under 250) set the small-screen flag, which
        // picks the small icons and menu style.
        AppState.setSmallScreen(initScr.getWidth() <= 200 && initScr.getHeight() < 250);
        // Large screens in either orientation, such as 320x480 or 480x320, set the large-screen flag,
        // which picks the large menu style and the right-aligned icon style.
        AppState.setLargeScreen(initScr.getWidth() > 300 && initScr.getHeight() > 400 ||
                initScr.getWidth() > 400 && initScr.getHeight() > 300);

        //the menu item style depends on the screen size
        if(AppState.isLargeScreen()){
            // The small and large flags cannot both be set, because small needs a width of at most
            // 200 and large needs more than 300. If neither is set, the menu item style is left
            // unchanged.
            StyleRegistry.menuItemStyle = StyleRegistry.menuItemLargeStyle;
            // The style is stored under its name as well as in the field, so lookups by "menuitem"
            // also see the chosen style.
            StyleRegistry.styles.put("menuitem", StyleRegistry.menuItemStyle);
        }
        else if(AppState.isSmallScreen()){
            StyleRegistry.menuItemStyle = StyleRegistry.menuItemSmallStyle;
            StyleRegistry.styles.put("menuitem", StyleRegistry.menuItemStyle);
        }



        //short pause before the first screen is built
        try{
            // Waits 200 ms; an interruption is ignored and start-up simply continues.
            Thread.sleep(200);
        }catch(InterruptedException ex){
        }

        // setDelay at the end starts the shown splash's switch to the main menu.
        SplashScreen spl = new SplashScreen();
        // Shown before the loading below, so the splash stays on screen while the work runs.
        show(spl);

        //tick task running once a second
        Timer awaiterTimer = new Timer();
        // The task first runs after 1 s and then every 1 s, with the Timer reference not kept.
        // Ticks counted during the loading shorten the splash: after 5 ticks the delay set at the
        // end is 3000 - 500 = 2500 ms.
        awaiterTimer.schedule(new MidletTickTask(this), 1000, 1000);

        //on first run the versions are refreshed and the bundled lists are loaded
        if (firstRun) {
            // Versions are refreshed first and then read back, so AppState gets the refreshed list
            // rather than the stale or missing one.
            VersionRegistry.refresh();
            AppState.setVersions(VersionRegistry.loadVersions());
            RecordParser.loadCinemas("/cinemalist.txt");
            RecordParser.loadMovies("/movies.txt");
            RecordParser.loadConcerts("/concertsList.txt");
            RecordParser.loadTheaters("/theaterlist.txt");
            RecordParser.loadSaloons("/saloonsList.txt");
        } else {
            // The versions read earlier are reused; no list files are parsed.
            AppState.setVersions(_vers);
        }

        try {
            // An IOException here skips the rest of the block, so localeReady is not set here and
            // the label styles keep their previous values.
            LocaleStrings.loadResource("/fa.loc");
            LocalizedMessages.load();
            LocaleFlags.localeReady = true;

            // Both label styles become the default label style and are then registered by name.
            StyleRegistry.sepahLabelStyle = StyleRegistry.labelDefaultStyle;
            StyleRegistry.labelStyle = StyleRegistry.labelDefaultStyle;

            StyleRegistry.styles.put("sepahlabel", StyleRegistry.sepahLabelStyle);
            StyleRegistry.styles.put("label", StyleRegistry.labelStyle);
        } catch (IOException ex) {
        }

        //we initialize the application commands
        CommandRegistry.initCommands();

        //the splash delay shrinks by 100 ms for every tick counted so far
        spl.setDelay(3000 - (100 * this.timeCounter));
    }

    protected void pauseApp() {
        // Only marks the pause; nothing is released.
        this.pause = true;
    }

    protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
        // Flushes pending error reports before the MIDlet ends.
        ErrorReporter.flush();

    }

    public void exit() {
        try {
            // destroyApp runs first. If it throws MIDletStateChangeException, notifyDestroyed is
            // skipped and the exception is swallowed.
            this.destroyApp(false);
            this.notifyDestroyed();
        } catch (MIDletStateChangeException ex) {
        }

    }

    public void show(Displayable2 form) {
        display.show(form);
    }

    public MainMenuScreen getNewMainMenu() {
        // A fresh menu is built on each call, so callers never share one instance.
        return new MainMenuScreen(StyleRegistry.mainMenuStyle);
    }

    public void showNewMainMenu() {
        display.show(getNewMainMenu());
    }

    public Displayable2 getCurrentShow() {
        return display.getCurrent();
    }

    public void focus(FocusTarget el) {
        // Hands the shared display to the target, which decides what to do with it.
        el.attachTo(this.display);
    }

    public static void showSuccess(String message, String detail, Displayable2 continuation) {
        // message becomes the screen title and detail the body text.
        AlertScreen prompt = new AlertScreen(message);

        try {
            Image ico;
            // Small screens get the s- icon; all others get the m- icon.
            if(AppState.isSmallScreen()) ico = Image.createImage("/s-success.png");
            else ico = Image.createImage("/m-success.png");
            ImageTextItem iconItem;
            // Large screens use the right-aligned icon style; the others use the left-aligned one.
            if(AppState.isLargeScreen()) iconItem = new ImageTextItem(null, ico, 3, null, StyleRegistry.iconStyleRtl);
            else iconItem = new ImageTextItem(null, ico, 3, null, StyleRegistry.iconStyleLtr);
            prompt.setIcon(iconItem);

            // Sits inside the try, so the back command is added only when the icon loads.
            prompt.addCommand(CommandRegistry.backCommand);
        } catch (IOException ex) {
            // nothing
        }


        //Persian messages get their own style
        String langcode = AppState.getVersion(2).getName();
        // The language code comes from the version entry at index 2; "fa" selects the Farsi
        // message style, and any other code selects the Latin style.
        if (langcode.equals("fa")) {
            prompt.setMessage(detail, StyleRegistry.messageStyleFarsi);
        } else {
            prompt.setMessage(detail, StyleRegistry.messageStyleLatin);
        }

        // The listener shows the continuation screen on any command.
        prompt.setListener(new SuccessDismissCommand(continuation));
        // Goes through getInstance, so an instance must already be constructed.
        HonarNamaMIDlet.getInstance().show(prompt);
    }

    /**
     * Same steps as showSuccess, with the fail icons and a listener that returns to the
     * continuation.
     */
    public static void showError(String message, String detail, Displayable2 continuation) {
        AlertScreen prompt = new AlertScreen(message);

        try {
            Image ico;
            if(AppState.isSmallScreen()) ico = Image.createImage("/s-fail.png");
            else ico = Image.createImage("/m-fail.png");
            ImageTextItem iconItem;
            if(AppState.isLargeScreen()) iconItem = new ImageTextItem(null, ico, 3, null, StyleRegistry.iconStyleRtl);
            else iconItem = new ImageTextItem(null, ico, 3, null, StyleRegistry.iconStyleLtr);
            prompt.setIcon(iconItem);

            prompt.addCommand(CommandRegistry.backCommand);
        } catch (IOException ex) {
            // nothing
        }


        //Persian messages get their own style
        String langcode = AppState.getVersion(2).getName();
        if (langcode.equals("fa")) {
            prompt.setMessage(detail, StyleRegistry.messageStyleFarsi);
        } else {
            prompt.setMessage(detail, StyleRegistry.messageStyleLatin);
        }

        prompt.setListener(new ErrorDismissCommand(continuation));
        HonarNamaMIDlet.getInstance().show(prompt);
    }

    /**
     * Same steps as showSuccess, with the alert icons.
     */
    public static void showAlert(String message, String detail, Displayable2 continuation) {
        AlertScreen prompt = new AlertScreen(message);

        try {
            Image ico;
            if(AppState.isSmallScreen()) ico = Image.createImage("/s-alert.png");
            else ico = Image.createImage("/m-alert.png");
            ImageTextItem iconItem ;
            if(AppState.isLargeScreen()) iconItem = new ImageTextItem(null, ico, 3, null, StyleRegistry.iconStyleRtl);
            else iconItem = new ImageTextItem(null, ico, 3, null, StyleRegistry.iconStyleLtr);
            prompt.setIcon(iconItem);

            prompt.addCommand(CommandRegistry.backCommand);
        } catch (IOException ex) {
            // nothing
        }


        //Persian messages get their own style
        String langcode = AppState.getVersion(2).getName();
        if (langcode.equals("fa")) {
            prompt.setMessage(detail, StyleRegistry.messageStyleFarsi);
        } else {
            prompt.setMessage(detail, StyleRegistry.messageStyleLatin);
        }

        prompt.setListener(new AlertDismissCommand(continuation));
        HonarNamaMIDlet.getInstance().show(prompt);
    }

    /**
     * Unlike the other helpers, this takes no continuation screen; the caller's listener decides
     * what follows.
     */
    public static void showConfirm(String message, String detail, ActionListener confirmation) {
        AlertScreen prompt = new AlertScreen(message);

        try {
            Image ico;
            if(AppState.isSmallScreen()) ico = Image.createImage("/s-confirm.png");
            else ico = Image.createImage("/m-confirm.png");
            ImageTextItem iconItem ;
            if(AppState.isLargeScreen()) iconItem = new ImageTextItem(null, ico, 3, null, StyleRegistry.iconStyleRtl);
            else iconItem = new ImageTextItem(null, ico, 3, null, StyleRegistry.iconStyleLtr);
            prompt.setIcon(iconItem);

        } catch (IOException ex) {
            // The only helper that prints the stack trace when the icon fails; the prompt is still
            // shown without an icon.
            ex.printStackTrace();
        }

        //Persian messages get their own style
        String langcode = AppState.getVersion(2).getName();
        if (langcode.equals("fa")) {
            prompt.setMessage(detail, StyleRegistry.messageStyleFarsi);
        } else {
            prompt.setMessage(detail, StyleRegistry.messageStyleLatin);
        }

        // Yes and no are added outside the try, so they are present even when the icon fails.
        prompt.addCommand(CommandRegistry.yesCommand);
        prompt.addCommand(CommandRegistry.noCommand);
        // The same listener receives both commands and must tell them apart by the command passed
        // to onAction.
        prompt.setListener(confirmation);

        HonarNamaMIDlet.getInstance().show(prompt);
    }

    public static Displayable2 getCurrentDisplayable() {
        return display.getCurrent();
    }

    public static void addLogLine(String line) {
        // Appends by concatenation, so the log keeps growing until clearLog or showLog runs.
        log = log + line + "\n";
    }

    public static void clearLog() {
        // Also drops the initial header line.
        log = "";
    }

    public static void showLog(Displayable2 continuation) {
        AlertScreen prompt = new AlertScreen("");

        // Always uses the Farsi style, whatever the language code.
        prompt.setMessage(log, StyleRegistry.messageStyleFarsi);
        // Clearing only reassigns the static field; the text already handed to the prompt is
        // unaffected.
        clearLog();
        prompt.addCommand(CommandRegistry.backCommand);
        prompt.setListener(new LogDismissCommand(continuation));
        HonarNamaMIDlet.getInstance().show(prompt);
    }

}
