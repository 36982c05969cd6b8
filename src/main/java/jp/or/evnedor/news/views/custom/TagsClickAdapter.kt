package jp.or.evnedor.news.views.custom

/**
 * Adapts a tag click function to [TagsView.OnTagClickListener].
 *
 * @property onClickTagItem called with the clicked tag
 */
class TagsClickAdapter(val onClickTagItem: (TagsView.TagsParam) -> Unit) :
    TagsView.OnTagClickListener {
    /**
     * Forwards each click unchanged to the wrapped function.
     */
    override fun onTagClick(param: TagsView.TagsParam) {
        onClickTagItem(param)
    }
}
