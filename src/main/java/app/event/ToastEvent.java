/*
 * Immutable message for the user; NewsPresenter posts one with showDialog false when a news fetch
 * fails.
 */
package app.event;

/**
 * A message to show the user, as a toast or, when showDialog is set, as a dialog.
 */
public class ToastEvent {

    private final String message;
    private final boolean showDialog;

    public ToastEvent(String message, boolean showDialog) {
        this.message = message;
        this.showDialog = showDialog;
    }

    public String getMessage() {
        return message;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    /**
     * Includes both fields; a null message is printed as the text null.
     */
    @Override
    public String toString() {
        return "ToastEvent{message=" + message + ", showDialog=" + showDialog + "}";
    }
}
