/*
 * WebView that decides nested scrolling from an optional XML attribute and shares touch control
 * with its parent. It blocks parent interception when a touch starts and releases it once vertical
 * scrolling hits an edge. On API 22 and below it is built from a context carrying a new, empty
 * Configuration.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import jp.or.evnedor.news.R;

/**
 * Enhanced Webview
 * 以下の機能が備わっている。
 *  1. 属性でネストスクロールの有効/無効を指定できる
 *  2. SDK 22以前ではConfigurationを指定したContextで生成する。
 */
public class CustomWebView extends WebView {

    /**
     * Null when the attribute is absent, which makes isNestedScrollingEnabled defer to the base
     * class.
     */
    public Boolean nestedScrolling;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(compatContext(context), attrs);
        readAttributes(attrs);
    }

    public static Context compatContext(Context context) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Configuration configuration = new Configuration();
            return context.createConfigurationContext(configuration);
        } else {
            return context;
        }
    }

    public final void readAttributes(AttributeSet attrs) {
        if (attrs == null) return;

        Context context = getContext().getApplicationContext();
        TypedArray a =context.obtainStyledAttributes(attrs, R.styleable.CustomWebView);
        // Index 0 is the first attribute of the CustomWebView styleable; the false default never
        // applies here, because hasValue has already confirmed a value.
        if (a.hasValue(0)) {
            nestedScrolling = a.getBoolean(0, false);
        }
        a.recycle();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        if (nestedScrolling == null) {
            return super.isNestedScrollingEnabled();
        } else {
            return nestedScrolling.booleanValue();
        }
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Together with onTouchEvent, this hands a gesture back to the parent only after the page
        // can scroll no further vertically.
        if (clampedY) {
            // トップ/ボトム到達時に親に制御を戻す
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // タッチ開始時に親によるイベントの横取りを無効にする
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
