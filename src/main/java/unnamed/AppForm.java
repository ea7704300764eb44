package unnamed;

import com.braveTia.honarNama.HonarNamaMIDlet;

/**
 * Base form of the application: it hands each command to execute()
 * and offers helpers to show the dialogs.
 *
 */
public abstract class AppForm extends Form implements Focusable, ActionListener {

    public String errorMessage = null;
    private String tip;
    private boolean deferred = false;

    public AppForm(String title) {
        this(title, 3);
    }

    public AppForm(String title, Attributes attrs) {
        this(title, 3, attrs);
    }

    public AppForm(String title, int anchor)  {
        super(title, anchor);
    }

    public AppForm(String title, int anchor, Attributes attrs)  {
        super(title, anchor, attrs);
    }

    /**
     * This constructor marks the form as deferred, so sizeChanged calls initLayout again; the
     * token argument is not used.
     */
    public AppForm(String title, int anchor, String token, Attributes attrs)  {
        super(title, anchor, attrs);
        this.deferred = true;
        // picking a startup tip
        String tip = AppState.nextTip();
        if(tip == null){
            //try a second time
            tip = AppState.nextTip();
        }
        this.tip = tip;
        this.initLayout();
    }


    /**
     * Any exception from execute resets the app state and shows a generic error that leads to a
     * new main menu.
     */
    public void onAction(MenuCommand cmd, Displayable2 sender) {

        try {
            //we delegate to the explicit handling method.
            this.execute(cmd, sender);
        } catch (Exception ex) {
            //there was an exception, so we reset the app state
            AppState.reset();
            //we keep the error message
            this.errorMessage = ex.getMessage();
            //we let the user know about this, too
            this.showError(null, LocalizedMessages.get("error.unknown"), HonarNamaMIDlet.getInstance().getNewMainMenu());
        }

    }

    public void attachTo(FocusTarget editedItem){
        //does nothing by default
    }

    /**
     * Handles the just-invoked command; called from onAction.
     * @param cmd the actual command that was executed.
     * @param sender the Displayable (form) from which the command fired up
     */
    public abstract void execute(MenuCommand cmd, Displayable2 sender);


    protected void showScreen(Displayable2 screen) {
        HonarNamaMIDlet.getInstance().show(screen);
    }

    protected void showConfirm(String title, String message,
            ActionListener continuation) {
        HonarNamaMIDlet.showConfirm(title,message, continuation);
    }


    protected void showSuccess(String title, String message, Displayable2 continuation) {
        HonarNamaMIDlet.showSuccess(title, message, continuation);
    }

    protected void showError(String title, String message, Displayable2 continuation) {
        HonarNamaMIDlet.showError(title, message, continuation);
    }

    protected void showAlert(String title, String message, Displayable2 continuation) {
        HonarNamaMIDlet.showAlert(title, message, continuation);
    }

    public void initLayout() {
               //nothing; to be overloaded if needed
    }


    /**
     * The screen mode is updated before the deferred layout runs, so initLayout sees the new
     * orientation.
     */
    public void sizeChanged(int w, int h) {
        //the screen mode only tells horizontal from vertical
        if(w > h){
             //this is a horizontal screen
            HonarNamaMIDlet.setScreenMode((byte) 2);
         }
        else {
            HonarNamaMIDlet.setScreenMode((byte) 1);
        }

        if(this.deferred){
            //deferred forms lay themselves out again
            this.initLayout();
        }
        super.sizeChanged(w, h);
    }

}
