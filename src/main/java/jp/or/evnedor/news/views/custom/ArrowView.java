/*
 * A plain View that declares only the constructor layout inflation calls, adding no drawing or
 * behaviour of its own.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ArrowView extends View {
    public ArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
