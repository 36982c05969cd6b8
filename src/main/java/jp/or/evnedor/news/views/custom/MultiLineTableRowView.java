/*
 * Shows one label-and-content row of a detail table, whose layout is inflated through data binding
 * when the view is constructed. setMultiLineTableRowInfo stores an immutable MultiLineTableRowInfo
 * and copies its fields into the bound views: label text, content text, selectability, optional
 * phone links and an optional icon. The other setters restyle the row independently of the model:
 * the title area's width and background, and the stroke colour of the view's layered background.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import jp.or.evnedor.news.R;

import app.binding.DetailRowBinding;

import lombok.Builder;
import lombok.RequiredArgsConstructor;

/**
 *  {@link LinearLayout}
 *  詳細情報のテーブル内で表示される行を表すビュー、マルチ行をサポートする
 */
public class MultiLineTableRowView extends LinearLayout {
    
    /** ビューに値を設定する {@link MultiLineTableRowInfo} */
    public MultiLineTableRowInfo info;
    
    /** ビューと対話するための {@link DetailRowBinding} */
    public DetailRowBinding binding;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public MultiLineTableRowView(Context context) {
        
        super(context);
        initView(context);
    }

    /**
     * ビューの初期化を行う
     *
     * @param context コンテキスト
     */
    public final void initView(Context context) {
        
        // Inflating with attachToParent false and then calling addView keeps the binding's root as
        // a child of this row, so the binding's fields refer to views inside it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558662, this, false);
        addView(binding.getRoot());
    }

    /**
     * ビューに {@link MultiLineTableRowInfo} の値を設定する
     */
    public final void bindInfo() {
        
        binding.label.setText(info.title);
        binding.title.setText(info.content);
        // Selection is switched on or off on every bind, so rebinding with isContentCopy false
        // makes earlier selectable text plain again.
        binding.title.setTextIsSelectable(info.isContentCopy);
        
        // 電話番号のリンク設定
        if (info.isContentPhoneLink) {
            // Linkify scans the text that is already in the view, so it must run after setText
            // above.
            Linkify.addLinks(binding.title, Linkify.PHONE_NUMBERS);
            binding.title.setLinkTextColor(getResources().getColor(2131099799));
        }
        
        // A null icon leaves the icon view's image and visibility as they were, so rebinding with
        // null after a non-null icon keeps the earlier icon shown.
        if (info.drawableIcon != null) {
            binding.icon.setImageDrawable(info.drawableIcon);
            binding.icon.setVisibility(VISIBLE);
        }
    }

    /**
     * 背景のラインの色を設定する
     *
     * @param color 背景のラインの色
     */
    public void setLineBackgroundColor(int color) {
        
        // The background must already be a LayerDrawable whose layer with id shape is a
        // GradientDrawable; any other background fails the casts, and a missing layer gives null.
        GradientDrawable drawable = (GradientDrawable)((LayerDrawable)getBackground()).findDrawableByLayerId(R.id.shape);
        // The stroke is 1 dp converted to pixels, so on a screen with density 3.0 it is 3 px wide.
        int borderWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()
        );
        drawable.setStroke(borderWidth, color);
    }

    /**
     * 現在表示されている {@link MultiLineTableRowInfo} を設定して、ビューを更新する
     *
     * @param info {@link MultiLineTableRowInfo}
     */
    public void setMultiLineTableRowInfo(MultiLineTableRowInfo info) {
        
        // bindInfo reads the info field, so the field is assigned first; passing null makes
        // bindInfo fail on the first field access.
        this.info = info;
        bindInfo();
    }

    /**
     * タイトルの背景色を指定する
     *
     * @param color タイトルの背景色
     */
    public void setTitleBackgroundColor(int color) {
        binding.container.setBackgroundColor(color);
    }

    /**
     * タイトル領域の幅を設定する
     *
     * @param width タイトルの幅
     */
    public void setTitleWidth(int width) {
        
        // The existing LayoutParams are changed in place, so requestLayout is needed before the
        // new width takes effect.
        final ViewGroup.LayoutParams params = binding.container.getLayoutParams();
        params.width = width;
        binding.container.requestLayout();
    }

    /**
     * マルチ行詳細情報のビューを表すモデル
     */
    @RequiredArgsConstructor
    @Builder
    public static class MultiLineTableRowInfo {
        
        public final String title;
        public final String content;
        public final Drawable drawableIcon;
        public final boolean isContentCopy;
        public final boolean isContentPhoneLink;
    }
}
