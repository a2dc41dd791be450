/*
 * Lets rows of a RecyclerView be dragged vertically and swiped sideways through an
 * ItemTouchHelper, passing drag and swipe starts to swipeListener and finished moves and swipes to
 * actionHandler. The inner callback reads the public enable flags afresh on each gesture. When
 * hintStyle is set, it paints a background and a text hint behind the row as the row slides. Only
 * reattachTouchHelper attaches the helper to the list.
 */
package swipe.action

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.widget.interactablerecyclerview.RecyclerViewSwipeDirection
import res.TypedValueCache
import kotlin.math.abs

internal class SwipeActionHelper(private val recyclerView: RecyclerView) {

    /**
     * Screen density scale, used only to shrink the hint text's baseline offset in onChildDraw.
     */
    private val density = recyclerView.context.resources.displayMetrics.density
    /**
     * Starts as a no-op listener, so the callback can notify it without null checks.
     */
    var swipeListener: SwipeActionListener = SwipeActionListener.NoOpSwipeActionListener()
    var dragEnabled = true
    var leftSwipeEnabled = true
    var rightSwipeEnabled = true
    /**
     * Created in init but not attached there; reattachTouchHelper replaces it and attaches the new
     * one.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper
    var actionHandler: SwipeActionHandler? = null
    var hintStyle: SwipeHintStyle? = null

    init {
        itemTouchHelper = ItemTouchHelper(createCallback())
    }

    private fun createCallback(): SwipeActionCallback {
        // The values captured here only seed SimpleCallback, because the overrides below recompute
        // both masks from the current fields.
        val dragDirs = if (dragEnabled) (ItemTouchHelper.UP or ItemTouchHelper.DOWN) else 0
        val swipeDirs = (if (leftSwipeEnabled) ItemTouchHelper.LEFT else 0) or
            (if (rightSwipeEnabled) ItemTouchHelper.RIGHT else 0)
        return SwipeActionCallback(dragDirs, swipeDirs)
    }

    fun reattachTouchHelper() {
        // Detaching first means the old and new helpers are never attached to the list at the same
        // time.
        itemTouchHelper.attachToRecyclerView(null)
        itemTouchHelper = ItemTouchHelper(createCallback())
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    private inner class SwipeActionCallback(dragDirs: Int, swipeDirs: Int) :
        ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

        /**
         * Reads dragEnabled live rather than the constructor flags.
         */
        override fun getDragDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            return if (dragEnabled) {
                (ItemTouchHelper.UP or ItemTouchHelper.DOWN)
            } else {
                return 0
            }
        }

        /**
         * Recomputed on each call, so toggling either flag changes the allowed swipes without a
         * rebuild; with both flags false, no swipe is allowed.
         */
        override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            return (if (leftSwipeEnabled) ItemTouchHelper.LEFT else 0) or
                (if (rightSwipeEnabled) ItemTouchHelper.RIGHT else 0)
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // ItemTouchHelper passes null when a selection ends, and this skips it, so only drag
            // and swipe starts reach the listener.
            viewHolder?.let {
                when (actionState) {
                    ItemTouchHelper.ACTION_STATE_DRAG -> swipeListener.onDragStarted(it)
                    ItemTouchHelper.ACTION_STATE_SWIPE -> swipeListener.onSwipeStarted(it)
                }
            }
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            viewHolder.bindingAdapterPosition
            target.bindingAdapterPosition
            // With no handler set, false tells ItemTouchHelper that the row did not move.
            return actionHandler?.handleMove() ?: false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            actionHandler?.let {
                viewHolder.bindingAdapterPosition
                RecyclerViewSwipeDirection.values().firstOrNull { swipeDirection -> swipeDirection.flag == direction }
                it.handleSwipe()
            }
        }

        override fun onChildDraw(
            canvas: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            hintStyle?.run {
                // Dims the row to activeAlpha only while the finger is down, and restores full
                // opacity otherwise.
                viewHolder.itemView.alpha = if (isCurrentlyActive) activeAlpha else 1f

                // Set background color
                canvas.drawColor(backgroundColor)

                // Draw text
                val view: View = viewHolder.itemView
                val p = Paint().apply {
                    color = textColor
                    isAntiAlias = true
                    textSize = this@run.textSize.toFloat()
                    TypedValueCache.getTypeface(
                        this@SwipeActionHelper.recyclerView.context,
                        fontRes
                    )?.let { typeface = it }

                }

                val padding = textPadding

                val textWidth = p.measureText(text) + padding
                // Example: textWidth 100 and dX -40 give an extra 60, so the text starts at
                // view.right - 40 and shows only as far as the row has moved. From |dX| 100 on,
                // the extra is 0 and the text rests at view.right - 100. abs makes both swipe
                // directions anchor it at the right edge.
                val sliderExtraWidth = if (abs(dX) < textWidth) {
                    textWidth - abs(dX)
                } else {
                    0f
                }

                val rectF = RectF(
                    view.right.toFloat() - textWidth + sliderExtraWidth,
                    view.top.toFloat(),
                    view.right.toFloat() + sliderExtraWidth,
                    view.bottom.toFloat()
                )

                canvas.drawText(
                    text,
                    rectF.left,
                    rectF.centerY() + textSize / density,
                    p
                )
            }
            // Runs after the hint is painted, so the default row translation draws on top of it.
            super.onChildDraw(
                canvas,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }
    }
}
