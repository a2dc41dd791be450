package app.ralreno

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Gives every item [start] pixels of margin on the left and [end] pixels on the right. */
class SpacingItemDecoration(
    private val start: Int,
    private val end: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = start
        outRect.right = end
    }
}
