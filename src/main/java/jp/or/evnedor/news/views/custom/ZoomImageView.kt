/*
 * Shows a drawable that the user can pan with one finger and pinch-zoom with two, all through a
 * single image matrix. setToScale fits the image to the view, centres it and records the fitted
 * size; scale is the zoom factor on top of that fit. Each pan or zoom updates the matrix, then
 * clampTranslation pulls the image back into bounds. Both are pushed with setImageMatrix. Touch
 * handling claims the gesture from the parent while zooming, and while panning only when the image
 * can still move in the drag direction. onMeasure records the view size and refits while scale
 * equals the default.
 */
package jp.or.evnedor.news.views.custom

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.ranges.coerceAtMost
import jp.or.evnedor.news.R
import kotlin.math.abs
import kotlin.math.sqrt

class ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    AppCompatImageView(context, attrs, defStyle) {
    // Matrix used to scale and translate the image
    private val zoomMatrix: Matrix

    /**
     * Bounds for scale as multiples of the fitted size; layout attributes at index 1 and 2 can
     * override them.
     */
    private var maxScale = 4f
    private var minScale = 1f
    /**
     * The scale applied by resetScale. onMeasure refits only while scale still equals it.
     */
    private var defaultScale = 1f
    private var scale = 1f
    /**
     * Finger spacing at the last pointer-down or two-finger move; zoom factors are ratios against
     * it.
     */
    private var previousDistance = 0f
    /**
     * Drawable size after fitting but before zoom, set only by setToScale; multiplying by scale
     * gives the shown size.
     */
    private var imageWidth = 0f
    private var imageHeight = 0f
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Position of the previous pan event; pan deltas are measured from it.
     */
    private var lastTouch = PointF()
    /**
     * When false, dispatchTouchEvent drops every touch, panning included.
     */
    private var zoomEnabled = true

    init {
        isClickable = true
        scaleType = ScaleType.MATRIX
        // Starts from the view's current image matrix. Every change is pushed back with
        // setImageMatrix, which MATRIX scale type needs.
        zoomMatrix = imageMatrix
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.ZoomImageView)
            defaultScale = ta.getFloat(0, 1f)
            maxScale = ta.getFloat(1, 4f)
            minScale = ta.getFloat(2, 1f)
            ta.recycle()
        }
    }

    /**
     * Lets a drag delta through only when the content is larger than the view on that axis. An
     * image that fits horizontally gets deltaX 0.
     */
    private fun Float.clampDelta(viewSize: Float, contentSize: Float): Float {
        return if (contentSize <= viewSize) 0f else this
    }

    /**
     * Posts the correction from clampOffset, so the translation ends up inside the allowed range
     * on both axes.
     */
    private fun clampTranslation() {
        val values = FloatArray(9)
        zoomMatrix.getValues(values)

        val deltaX = values[Matrix.MTRANS_X].clampOffset(viewWidth.toFloat(), currentImageWidth)
        val deltaY = values[Matrix.MTRANS_Y].clampOffset(viewHeight.toFloat(), currentImageHeight)
        zoomMatrix.postTranslate(deltaX, deltaY)
    }

    /**
     * Allowed translation is [view - content, 0] when the content is larger, so no gap shows at an
     * edge, and [0, view - content] when smaller. For example, with view 1000 and content 1500,
     * translation 100 returns -100 and -600 returns 100.
     */
    private fun Float.clampOffset(viewSize: Float, contentSize: Float): Float {
        val min = if (contentSize <= viewSize) 0f else viewSize - contentSize
        val max = if (contentSize <= viewSize) viewSize - contentSize else 0f
        return when {
            this < min -> min - this
            this > max -> max - this
            else -> 0f
        }
    }

    private fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        val dx = (x2 - x1).toDouble()
        val dy = (y2 - y1).toDouble()
        return sqrt(dx * dx + dy * dy).toFloat()
    }

    private fun midpoint(x1: Float, y1: Float, x2: Float, y2: Float): Pair<Float, Float> {
        val x = x1 + (x2 - x1) * 0.5f
        val y = y1 + (y2 - y1) * 0.5f
        return Pair(x, y)
    }

    /**
     * Multiplies scale and clamps it to [minScale, maxScale], applying only the part that reaches
     * the bound. For example, scale 3.5 with factor 1.5 gives 5.25; scale becomes 4 and the matrix
     * scales by 4 / 3.5 ≈ 1.143.
     */
    private fun zoomAt(scaleFactor: Float, x: Float, y: Float) {
        val previousScale = scale
        scale *= scaleFactor
        val appliedScale = if (scale > maxScale) {
            scale = maxScale
            maxScale / previousScale
        } else if (scale < minScale) {
            scale = minScale
            minScale / previousScale
        } else {
            scaleFactor
        }

        // Scaling around the pinch midpoint keeps the point between the fingers in place before
        // the bounds are enforced.
        zoomMatrix.postScale(appliedScale, appliedScale, x, y)
        clampTranslation()
        setImageMatrix(zoomMatrix)
        invalidate()
    }

    private val currentImageWidth: Float
        get() = imageWidth * scale

    private val currentImageHeight: Float
        get() = imageHeight * scale

    fun resetScale() {
        setToScale(defaultScale)
    }

    /**
     * Does nothing without a drawable or with a zero intrinsic size. Otherwise it replaces the
     * matrix with fit times newScale, centred. For example, a 540x540 drawable in a 1080x1920 view
     * fits at 2, giving 1080x1080 and a translation of (0, 420) at scale 1.
     */
    private fun setToScale(newScale: Float) {
        if (drawable == null || drawable.intrinsicWidth == 0 || drawable.intrinsicHeight == 0) {
            return
        }

        scale = newScale
        // Image width / height after fit to view.
        val intrinsicWidth = drawable.intrinsicWidth.toFloat()
        val intrinsicHeight = drawable.intrinsicHeight.toFloat()

        val scaleX = viewWidth.toFloat() / intrinsicWidth
        val scaleY = viewHeight.toFloat() / intrinsicHeight

        // The matrix scales and translates the image drawable to fit in the view.
        val fitScale = scaleX.coerceAtMost(scaleY)
        imageWidth = intrinsicWidth * fitScale
        imageHeight = intrinsicHeight * fitScale

        val scaleDeltaX = (viewWidth - currentImageWidth) * 0.5f
        val scaleDeltaY = (viewHeight - currentImageHeight) * 0.5f

        // setScale discards any earlier pan or zoom.
        zoomMatrix.setScale(fitScale * scale, fitScale * scale)
        zoomMatrix.postTranslate(scaleDeltaX, scaleDeltaY)
        setImageMatrix(zoomMatrix)
        invalidate()
    }

    /**
     * Returning false reports the event as unhandled, so onTouchEvent never runs.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (zoomEnabled) super.dispatchTouchEvent(ev) else false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Sizes come from the measure specs, not the measured dimensions.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        // A zoomed image keeps its matrix across later measure passes.
        if (scale == defaultScale) {
            resetScale()
        }
    }

    /**
     * Returns the superclass result; the view is made clickable in init, so touches are consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val scrollEvent = PointF(event.x, event.y)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouch = scrollEvent
                // Claims the gesture at first. The first move may hand it back to the parent.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Only the second finger sets the starting distance; a third finger does not reset
                // it.
                if (event.pointerCount == 2) {
                    previousDistance =
                        distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount == 1) {
                    // Scroll event
                    val deltaX = scrollEvent.x - lastTouch.x
                    val deltaY = scrollEvent.y - lastTouch.y
                    // The parent may take the gesture when the image cannot move in the drag
                    // direction.
                    parent.requestDisallowInterceptTouchEvent(canScroll(deltaX, deltaY))
                    // Scroll to bounds
                    val valueX = deltaX.clampDelta(viewWidth.toFloat(), currentImageWidth)
                    val valueY = deltaY.clampDelta(viewHeight.toFloat(), currentImageHeight)

                    zoomMatrix.postTranslate(valueX, valueY)
                    clampTranslation()
                    setImageMatrix(zoomMatrix)
                    invalidate()
                    lastTouch = scrollEvent
                } else if (event.pointerCount == 2) {
                    // Zoom event
                    parent.requestDisallowInterceptTouchEvent(true)
                    val distance =
                        distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
                    val (x, y) = midpoint(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
                    // The ratio of the new to the old spacing is the step factor; for example, 200
                    // to 250 pixels zooms by 1.25.
                    zoomAt(distance / previousDistance, x, y)
                    previousDistance = distance
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Panning continues from the finger that stays down.
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastTouch = PointF(event.getX(remaining), event.getY(remaining))
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Decides by the dominant drag axis; an image that fits on both axes always lets the parent
     * scroll.
     */
    private fun canScroll(deltaX: Float, deltaY: Float): Boolean {
        // If both axes fit in the view, or the drag axis fits, the parent is allowed to handle the
        // scroll.
        if (currentImageWidth <= viewWidth && currentImageHeight <= viewHeight) {
            return false
        }
        return if (abs(deltaX) > abs(deltaY)) {
            currentImageWidth > viewWidth && canScrollHorizontally(deltaX)
        } else {
            currentImageHeight > viewHeight && canScrollVertically(deltaY)
        }
    }

    /**
     * Takes a float delta, so it is a separate overload of the view's int-based
     * canScrollHorizontally. It is false at the left edge (translation 0) while dragging right,
     * and at the right edge while dragging left. For example, with view 1000 and content 1500,
     * translation -500 and deltaX -20 give false.
     */
    fun canScrollHorizontally(deltaX: Float): Boolean {
        val matrix = imageMatrix
        val matrixValues = FloatArray(9)
        matrix.getValues(matrixValues)
        val translateX = matrixValues[Matrix.MTRANS_X]
        if (translateX == 0f && deltaX >= 0) return false
        return !(translateX <= viewWidth - currentImageWidth && deltaX <= 0)
    }

    /**
     * Same edge test as canScrollHorizontally, applied to the top and bottom edges.
     */
    fun canScrollVertically(deltaY: Float): Boolean {
        val matrix = imageMatrix
        val matrixValues = FloatArray(9)
        matrix.getValues(matrixValues)
        val translateY = matrixValues[Matrix.MTRANS_Y]
        if (translateY == 0f && deltaY >= 0) return false
        return !(translateY <= viewHeight - currentImageHeight && deltaY <= 0)
    }

    /**
     * Turns all touch handling on or off, not only zooming.
     */
    fun setZoom(zoomEnabled: Boolean) {
        this.zoomEnabled = zoomEnabled
    }

    companion object
}
