/*
 * Lays out a list of tags as TextViews in wrapped rows, styling each by its disasterType and
 * passing clicks on link tags to a listener. setTags stores the list and calls relayoutTags,
 * either at once or, when the view has no measured width yet, from a one-shot layout listener
 * posted to the main handler. relayoutTags rebuilds every child from scratch using RelativeLayout
 * rules that refer to generated view ids. The pending listener field is only read or changed while
 * holding the mainHandler lock. An optional maximum height from attributes stops adding rows once
 * the next row would reach it.
 */
package jp.or.evnedor.news.views.custom

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.io.Serializable
import jp.or.evnedor.news.R

class TagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr, defStyleRes), View.OnClickListener {
    interface OnTagClickListener {
        fun onTagClick(param: TagsParam)
    }

    data class TagsParam @JvmOverloads constructor(
        val index: Int = 0,
        val text: String,
        val disasterType: Int,
        var clickable: Boolean = false
    ) : Serializable

    /**
     * Left margin in pixels between tags in one row; it is also counted in the wrap check in
     * relayoutTags.
     */
    private val horizontalSpacing = resources.getDimensionPixelSize(2131166021)
    private val verticalSpacing = resources.getDimensionPixelSize(2131166022)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Stays null until a setter is called; while null, clicks are ignored.
     */
    private var tagsClickListener: OnTagClickListener? = null
    /**
     * Selects the first drawable of each background pair in bindTag.
     */
    private var alternateStyle = false
    /**
     * A value of -1 means no limit; otherwise relayoutTags drops the remaining tags once the
     * summed text heights would reach this value.
     */
    private val maxHeight: Int
    /**
     * The pending one-shot listener; setTags keeps at most one registered.
     */
    private var layoutChangeListener: OnLayoutChangeListener? = null
    private var tags: List<TagsParam>? = null

    init {
        // Attributes are read only when attrs is given; index 1 is the style flag and index 0 is
        // the height limit.
        val ta = attrs?.let { context.obtainStyledAttributes(it, R.styleable.TagsView) }
        ta?.let {
            alternateStyle = it.getBoolean(1, false)
        }
        maxHeight = ta?.getDimensionPixelOffset(0, -1) ?: -1
        ta?.recycle()
    }

    /**
     * Wraps the function in TagsClickAdapter and replaces any earlier listener.
     */
    fun setOnTagsClickListener(onClickTagItem: (TagsParam) -> Unit) {
        tagsClickListener = TagsClickAdapter(onClickTagItem)
    }

    fun setOnTagsClickListener(h: OnTagClickListener) {
        tagsClickListener = h
    }

    /**
     * Only clickable tags get this listener and a TagsParam tag, so the cast sees a TagsParam. A
     * clickable tag of type 5 still reaches here but is not passed on.
     */
    override fun onClick(v: View) {
        val p = v.tag as TagsParam
        val isLink = p.disasterType != 5 && p.clickable
        if (tagsClickListener != null && isLink) {
            tagsClickListener!!.onTagClick(p)
        }
    }

    /**
     * Uses the same type set as the text colour choice in bindTag, so highlighted tags get the
     * matching icon.
     */
    private fun isHighlightType(disasterType: Int): Boolean {
        return listOf(4, 8, 10, 11, 12).contains(disasterType)
    }

    /**
     * Sets the text, colour and background, adds a leading icon to link tags and wires up clicks.
     * Each view is freshly inflated by relayoutTags, so nothing is reset here.
     */
    private fun bindTag(p: TagsParam, v: TextView) {
        val textColor = ContextCompat.getColor(
            context,
            when (p.disasterType) {
                4, 8, 10, 11, 12 -> 2131100489
                else -> 2131100491
            }
        )
        // Background pair: first for the alternate style, second otherwise.
        val drawables = when (p.disasterType) {
            1 -> 2131231288 to 2131231287
            2 -> 2131231286 to 2131231285
            3 -> 2131231284 to 2131231283
            4 -> 2131231282 to 2131231281
            6 -> 2131231297 to 2131231296
            7 -> 2131231299 to 2131231298
            8 -> 2131231295 to 2131231294
            else -> 2131231292 to 2131231291
        }
        // Types whose background does not depend on the style.
        val disasterCircle = when (p.disasterType) {
            9 -> 2131231290
            10 -> 2131231293
            11 -> 2131231300
            12 -> 2131231289
            // These types reuse drawables from the pair table: 13, 17 and 18 get type 2's second
            // drawable, 14 to 16 type 1's, and 19 type 3's.
            13, 17, 18 -> 2131231285
            14, 15, 16 -> 2131231287
            19 -> 2131231283
            else -> null
        }
        val bg = ContextCompat.getDrawable(
            context,
            disasterCircle ?: if (alternateStyle) {
                drawables.first
            } else {
                drawables.second
            }
        )
        v.text = p.text
        v.background = bg
        v.setTextColor(textColor)
        // Same link condition as onClick, so only tags that will pass on clicks show the icon.
        if (p.disasterType != 5 && p.clickable) {
            v.setCompoundDrawablesWithIntrinsicBounds(
                if (isHighlightType(p.disasterType)) {
                    2131231100
                } else {
                    2131231101
                }, 0, 0, 0
            )
        }
        if (p.clickable) {
            v.setOnClickListener(this)
            v.tag = p
        }
    }

    /**
     * Needs a measured width because relayoutTags wraps against width; calling it again replaces
     * the list, and any pending listener, with the newest call.
     */
    fun setTags(tags: List<TagsParam>) {
        val self = this
        self.tags = tags
        //refresh tags.
        fun OnLayoutChangeListener.remove() {
            self.removeOnLayoutChangeListener(this)
            self.layoutChangeListener = null
        }
        if (measuredWidth == 0) {
            requestLayout()
            synchronized(mainHandler) {
                //check duplicate events.
                self.layoutChangeListener?.let {
                    self.removeOnLayoutChangeListener(it)
                }
                layoutChangeListener = OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    synchronized(mainHandler) {
                        // The field check makes the callback act once. The relayout is posted
                        // instead of run inside the layout callback.
                        self.layoutChangeListener?.let {
                            it.remove()
                            mainHandler.post { self.relayoutTags() }
                        }
                    }
                }
                addOnLayoutChangeListener(layoutChangeListener)
            }
        } else {
            // Already measured, so any pending listener is dropped and the rows are rebuilt at
            // once.
            synchronized(mainHandler) {
                self.layoutChangeListener?.remove()
                relayoutTags()
            }
        }
    }


    /**
     * The first tag is pinned to the top left; each later tag is placed right of the previous one
     * or starts a new row below the first view of the previous row. A null or empty list leaves
     * the view empty.
     */
    private fun relayoutTags() {
        removeAllViews()
        val tags = tags ?: return
        if (tags.isEmpty()) return
        var prevViewId = 0
        val limit = width
        var currentWidth = 0
        var currentHeight = 0
        // Child ids count up from 1 so RIGHT_OF and BELOW rules can refer to earlier children;
        // this holds the id of the last child added.
        var lastViewId = 0
        var childLayout = View.inflate(context, 2131558674, null)
        childLayout as TextView
        bindTag(tags[0], childLayout)
        var currentViewWidth = measureWidth(childLayout)
        childLayout.id = ++lastViewId
        val layoutParam = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParam.addRule(ALIGN_PARENT_LEFT)
        layoutParam.addRule(ALIGN_PARENT_TOP)
        layoutParam.setMargins(0, 0, 0, 0)
        addView(childLayout, layoutParam)
        currentWidth += currentViewWidth
        if (maxHeight != -1) {
            currentHeight += measureHeight(childLayout)
        }
        // Holds the id of the first view in the current row, which the next row is placed below.
        prevViewId = lastViewId
        for (i in 1 until tags.size) {
            childLayout = View.inflate(
                context,
                2131558674, null
            )
            childLayout as TextView
            bindTag(tags[i], childLayout)
            currentViewWidth = measureWidth(childLayout)
            val childParam = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            // Fits when the row plus spacing plus the new tag stays within width. For example,
            // with width 300, spacing 10 and a row of 200, an 80-wide tag fits (290 >= 280) and
            // the row becomes 290; a 95-wide tag starts a new row.
            if ((limit - horizontalSpacing >= currentWidth + currentViewWidth)) {
                childParam.setMargins(horizontalSpacing, 0, 0, 0)
                childParam.addRule(RIGHT_OF, lastViewId)
                childParam.addRule(ALIGN_BASELINE, lastViewId)
                currentWidth += currentViewWidth + horizontalSpacing
            } else {
                childParam.setMargins(0, verticalSpacing, 0, 0)
                childParam.addRule(ALIGN_PARENT_LEFT)
                childParam.addRule(BELOW, prevViewId)
                currentWidth = currentViewWidth
                if (maxHeight != -1) {
                    // Stops before the row that would reach the limit; verticalSpacing is not part
                    // of the sum. For example, with limit 100 and 60 used, a 40-high row ends the
                    // loop.
                    if (maxHeight <= currentHeight + measureHeight(childLayout)) {
                        break
                    }
                    currentHeight += measureHeight(childLayout)
                }
                // This view starts the new row.
                prevViewId = lastViewId + 1
            }
            childLayout.id = ++lastViewId
            addView(childLayout, childParam)
        }
    }

    /**
     * Estimates height from the padding and font metrics instead of the laid-out size, so it works
     * on views that have not been measured yet.
     */
    private fun measureHeight(v: TextView): Int {
        return (v.paddingTop + v.paddingBottom +
                (v.paint.descent() - v.paint.ascent())).toInt()
    }

    /**
     * Compound padding includes space for the leading icon, so link tags measure wider.
     */
    private fun measureWidth(v: TextView): Int {
        return (v.compoundPaddingLeft + v.compoundPaddingRight +
                Layout.getDesiredWidth(v.text, v.paint)).toInt()
    }

    companion object
}
