package ow0

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item [start] pixels of margin on the left and [end] on the right, and [divider]
 * pixels between one item and the next.
 */
class ItemSpacingDecoration(
    private val start: Int,
    private val end: Int,
    private val divider: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = start
        outRect.right = end
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = divider
        }
    }
}
