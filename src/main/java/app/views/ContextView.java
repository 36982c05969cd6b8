/*
 * Base contract exposing the Android Context a screen runs in.
 */
package app.views;

import android.content.Context;

public interface ContextView {
  Context getContext();
}
