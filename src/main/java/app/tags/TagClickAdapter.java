/*
 * Binds a fixed source id to a listener: each tag click from the view goes on together with the id
 * given at construction, so one listener can serve many bindings and tell them apart.
 */
package app.tags;

import jp.or.evnedor.news.views.custom.TagsView;

/**
 * Hands a tag click to its binding with the source id the binding gave it.
 */
public final class TagClickAdapter implements TagsView.OnTagClickListener {
    final TagClickListener mListener;
    final int mSourceId;

    public TagClickAdapter(TagClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTagClick(TagsView.TagsParam callbackArg_0) {
        mListener.onTagClick(mSourceId, callbackArg_0);
    }

    public interface TagClickListener {
        void onTagClick(int sourceId, TagsView.TagsParam callbackArg_0);
    }
}
