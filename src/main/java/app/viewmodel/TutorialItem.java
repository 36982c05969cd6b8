/*
 * Carries one tutorial page: an image resource, a required message, and an optional action made of
 * a label and a click listener. The fields are final and set once, and hasAction decides whether
 * the page offers its action.
 */
package app.viewmodel;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TutorialItem {

    @DrawableRes
    public final int imageRes;
    @NonNull
    public final String tutorialMessage;
    @Nullable
    public final String actionLabel;
    @Nullable
    public final View.OnClickListener onClickListener;

    public TutorialItem(@DrawableRes int imageRes, @NonNull String tutorialMessage,
                        @Nullable String actionLabel, @Nullable View.OnClickListener onClickListener) {
        // Enforces the @NonNull contract at run time, because the annotation alone does not stop a
        // null.
        if (tutorialMessage == null) {
            throw new NullPointerException("tutorialMessage is marked non-null but is null");
        }
        this.imageRes = imageRes;
        this.tutorialMessage = tutorialMessage;
        this.actionLabel = actionLabel;
        this.onClickListener = onClickListener;
    }

    /**
     * An action button applies only when there is both a non-empty label and a listener.
     */
    public boolean hasAction() {
        // For example, a label of "" with a listener gives false, and so does a label with a null
        // listener; TextUtils.isEmpty treats null and "" alike.
        return !TextUtils.isEmpty(actionLabel) && onClickListener != null;
    }

    @DrawableRes
    public int getImageRes() {
        return imageRes;
    }

    public String getTutorialMessage() {
        return tutorialMessage;
    }

    @Nullable
    public String getActionLabel() {
        return actionLabel;
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
