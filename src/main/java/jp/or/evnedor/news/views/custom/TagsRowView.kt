/*
 * Shows one row made of a text label and a TagsView: bind stores the row parameter, copies a
 * non-empty areaText into the label and hands the tag list to the inner TagsView, which does the
 * wrapping and click handling.
 */
package jp.or.evnedor.news.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ItemFrameBinding
import java.io.Serializable

class TagsRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: ItemFrameBinding =
        ItemFrameBinding.inflate(LayoutInflater.from(context), this, true)

    data class TagsRowParam(val tags: List<TagsView.TagsParam>, val areaText: String?) :
        Serializable

    private var param: TagsRowParam? = null

    fun bind(param: TagsRowParam?) {
        this.param = param
        // A null or empty areaText leaves the label's current text unchanged, so a reused row can
        // keep text from an earlier bind.
        param?.areaText?.let { text ->
            if (text.isNotEmpty()) binding.textView.text = text
        }
        this.param?.let {
            binding.tagsView.setTags(it.tags)
        }
    }
}
