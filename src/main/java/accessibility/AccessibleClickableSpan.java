/*
 * Turns a click on a text span into an accessibility action: each span carries its own id and an
 * action id, and a click passes both to the shared handler rather than acting itself.
 */
package accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public final class AccessibleClickableSpan extends ClickableSpan {
    public final int actionId;
    public final int spanId;
    public final SpanActionHandler handler;

    public AccessibleClickableSpan(final int spanId, final SpanActionHandler handler, int actionId) {
        this.spanId = spanId;
        this.handler = handler;
        this.actionId = actionId;
    }

    @Override
    public void onClick(@NonNull View widget) {
        final Bundle args = new Bundle();
        // The span id is the only argument sent, and the handler reads it back under this fixed
        // key.
        args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        handler.performAction(actionId, args);
    }
}
