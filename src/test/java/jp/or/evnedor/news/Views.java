/*
 * Walks a view tree depth-first in child order: texts gathers the non-empty texts of shown text
 * views, and find returns the first shown, on-screen text view with exactly the given text.
 */
package jp.or.evnedor.news;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/** The tests' look at a screen: the shown views' texts, and the shown view of a text. */
public final class Views {

    private Views() {
    }

    /** Adds the texts of the shown text views under the view, in layout order. */
    public static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        // A hidden group ends the descent, as none of its children can be shown.
        for (int i = 0; view instanceof ViewGroup && view.isShown() && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** The first text view on screen under the view whose text is exactly the given one, or null. */
    public static View find(View view, String text) {
        // Unlike texts, a match must also be partly on screen; contentEquals compares the
        // CharSequence as it is, so styled text matches by its characters.
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect()) && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
