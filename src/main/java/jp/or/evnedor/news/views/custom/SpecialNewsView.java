/*
 * Displays one special recommendation as a tappable card with a title and a remotely loaded image,
 * or opens it at once. showSpecialNews first hides the view, checks the content, wires the click
 * handler, sets the title and starts the Picasso image load. The view becomes visible only when
 * that image arrives and is hidden again if loading fails. Taps record a referrer on the tracker
 * before opening the content.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import analytics.Tracker2;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.config.ConfigRecommendContent;

import app.viewmodel.RecommendContentViewModel;

import lombok.NonNull;

import app.binding.ListItemBinding;

public class SpecialNewsView extends FrameLayout
{
    public ListItemBinding binding;

    public SpecialNewsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initView(context);
    }

    /**
     * Returns true only when the content is valid and autoOpen is set, after opening it
     * immediately; the card may still become visible later once its image loads. A null tracker
     * throws before anything changes.
     */
    public boolean showSpecialNews(ConfigRecommendContent specialNews, boolean autoOpen, @NonNull Tracker2 tracker)
    {
        if (tracker == null)
        {
            throw new NullPointerException("tracker is marked non-null but is null");
        }
        this.setVisibility(GONE);
        if (hasValidContent(specialNews))
        {
            bindClick(binding.container, specialNews, tracker);
            setSpecialNewsTitle(specialNews.getTitle());
            setSpecialNewsImage(specialNews.getImageUrl());
            if (autoOpen)
            {
                RecommendContentViewModel recommendContentViewModel = new RecommendContentViewModel(specialNews);
                recommendContentViewModel.openContent(getContext(), Boolean.TRUE);
                return true;
            }
        }
        return false;
    }

    public final boolean hasValidContent(ConfigRecommendContent specialNews)
    {
        // A card needs an image URL plus either a web URL or an in-app link; the title is not
        // checked here, so a null title passes this check and then makes setSpecialNewsTitle
        // throw.
        return specialNews != null
                && !TextUtils.isEmpty(specialNews.getImageUrl())
                && (!TextUtils.isEmpty(specialNews.getUrl(null)) || !TextUtils.isEmpty(specialNews.getInAppLinkUrl()));
    }

    public final void initView(Context context)
    {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_setting_auto_refresh_interval, this, false);
        addView(binding.getRoot());
        // Stays hidden until an image has loaded.
        setVisibility(GONE);
    }

    public final void bindClick(View view, ConfigRecommendContent specialNews, @NonNull Tracker2 tracker)
    {
        if (specialNews == null)
        {
            throw new NullPointerException("specialNews is marked non-null but is null");
        }
        if (tracker == null)
        {
            throw new NullPointerException("tracker is marked non-null but is null");
        }
        // specialNews and tracker are required, but a null view is skipped silently without
        // binding a listener.
        if (view == null)
        {
            return;
        }
        view.setOnClickListener(v -> onSpecialClicked(tracker, specialNews, v));
    }

    private void onSpecialClicked(Tracker2 tracker, ConfigRecommendContent specialNews, View view)
    {
        tracker.setReferrer("tap_special_recommend");
        RecommendContentViewModel recommendContentViewModel = new RecommendContentViewModel(specialNews);
        recommendContentViewModel.openContent(getContext(), Boolean.FALSE);
    }

    private void setSpecialNewsTitle(@NonNull String title)
    {
        if (title == null)
        {
            throw new NullPointerException("title is marked non-null but is null");
        }
        // A literal yen sign followed by n in the title also counts as a line break.
        String s = title.replace("¥n", "\n");
        if (s.contains("\n"))
        {
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            binding.bodyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            binding.bodyText.setVisibility(VISIBLE);
            // Only the first two lines are shown: lines A, B, C put A in titleText and B in
            // bodyText and drop C, while a lone line break splits to an empty array and leaves
            // both texts empty.
            String[] array = s.split("\n");
            binding.titleText.setText(array.length > 0 ? array[0] : "");
            binding.bodyText.setText(array.length > 1 ? array[1] : "");
        }
        else
        {
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            binding.bodyText.setVisibility(GONE);
            binding.titleText.setText(s);
        }
    }

    private void setSpecialNewsImage(@NonNull String url)
    {
        if (url == null)
        {
            throw new NullPointerException("imageUrl is marked non-null but is null");
        }
        Picasso.get().load(url).into(imageCallback);
    }

    /**
     * Kept in a field because Picasso holds targets weakly, and a target with no other reference
     * could be collected before its callback runs.
     */
    public final Target imageCallback = new Target()
    {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom)
        {
            binding.iconImage.setImageBitmap(bitmap);
            setVisibility(VISIBLE);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable)
        {
            setVisibility(GONE);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable)
        {
        }
    };
}
