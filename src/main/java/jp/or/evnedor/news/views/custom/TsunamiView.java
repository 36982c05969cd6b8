/*
 * Shows one row of the tsunami table, with its layout inflated straight into the TableRow.
 * setTsunamiInfo stores a mutable TsunamiInfo, and bindData then writes the title, the content
 * and, when the status is not blank, the status text, colour and background. onMeasure stretches
 * the title cell to the height of the content cell so both columns line up.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import jp.or.evnedor.news.R;

import androidx.core.content.ContextCompat;

/**
 * 津波情報のテーブル内で表示される行を表すビュー
 */
public class TsunamiView extends TableRow {

    /** ビューに値を設定する {@link TsunamiInfo} */
    public TsunamiInfo info;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public TsunamiView(Context context) {
        
        super(context);
        initView(context);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        
        // The parent measure must run first so that getMeasuredHeight below returns the heights
        // from this pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        // タイトルの高さを内容の高さに合わせる
        final TextView title = findViewById(R.id.title);
        final TextView contents = findViewById(R.id.contents);
        // Only a shorter title is changed. For example, a title of 48 px beside content of 96 px
        // gets a fixed height of 96; a taller title is left as it is.
        if (title.getMeasuredHeight() < contents.getMeasuredHeight()) {
            ViewGroup.LayoutParams params = title.getLayoutParams();
            params.height = contents.getMeasuredHeight();
            title.setLayoutParams(params);
        }
    }

    /**
     * 文字列が空、または空白文字のみかを判定する
     * @param text 判定する文字列
     * @return 空、または空白文字のみの場合は true
     */
    public static boolean isBlank(CharSequence text) {

        // TextUtils.isEmpty treats both null and "" as blank, so only a non-empty string is
        // scanned. For example, " \t" returns true and " a" returns false.
        if (!TextUtils.isEmpty(text)) {
            int length = text.length();
            for (int i = 0; i < length; i++) {
                if (!Character.isWhitespace(text.charAt(i))) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * ビューの初期化を行う
     *
     * @param context コンテキスト
     */
    public final void initView(Context context) {
        
        // Passing this as the root attaches the inflated children directly to the row, which is
        // why findViewById on this view finds title, contents and status.
        inflate(context, 2131558677, this);
    }

    /**
     * ビューに {@link TsunamiInfo} の値を設定する
     */
    public final void bindData() {

        TextView title = findViewById(R.id.title);
        TextView contents = findViewById(R.id.contents);
        TextView status = findViewById(R.id.status);

        title.setText(info.title);
        contents.setText(info.content);
        // A blank status leaves the status view's text, colour and background unchanged, so after
        // rebinding the previous status stays visible.
        if (!isBlank(info.status)) {
            status.setText(info.status);
            // statusColor is a colour value for setTextColor, whereas statusBackground is a
            // drawable resource id resolved through ContextCompat.
            status.setTextColor(info.statusColor);
            status.setBackground(ContextCompat.getDrawable(getContext(), info.statusBackground));
        }
    }

    /**
     * 現在表示されている {@link TsunamiInfo} を設定して、ビューを更新する
     *
     * @param info {@link TsunamiInfo}
     */
    public void setTsunamiInfo(TsunamiInfo info) {
        // bindData reads info directly, so a null model fails there.
        this.info = info;
        bindData();
    }

    /**
     * 津波情報の行を表すモデル
     */
    public static class TsunamiInfo {
        
        /**
         * The fields are public and mutable, but changing them does not update the screen until
         * setTsunamiInfo or bindData runs again.
         */
        public String title;
        public String content;
        public String status;
        public int statusColor;
        public int statusBackground;

        /**
         * {@link TsunamiInfo} の作成
         *
         * @param title　種別
         * @param content　内容
         * @param status　状態
         * @param statusColor　状態の文字色
         * @param statusBackground　状態の背景
         */

        public TsunamiInfo(String title, String content, String status, int statusColor, int statusBackground) {
            this.title = title;
            this.content = content;
            this.status = status;
            this.statusColor = statusColor;
            this.statusBackground = statusBackground;
        }
    }
}
