package app.ralreno

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

/**
 * Draw a space between each item in the list.
 * Also get rid of last space
 */
class SpaceItemDecoration(private val spacing: Int) : ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position: Int = parent.getChildAdapterPosition(view)
        val itemCount: Int? = parent.adapter?.itemCount
        // With no adapter every item gets the spacing; otherwise only the final adapter position
        // gets none.
        if (itemCount == null || position != itemCount - 1) {
            outRect.bottom = spacing
        }
    }
}
