/*
 * A LinearLayout that declares only the constructor layout inflation uses, adding no behaviour or
 * drawing of its own.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DisasterButton extends LinearLayout {
    public DisasterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
