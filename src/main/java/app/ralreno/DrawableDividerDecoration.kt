/*
 * Draws a drawable divider under each attached RecyclerView child except the last one. The divider
 * spans the width inside the parent's left and right padding and is as tall as the drawable's
 * intrinsic height.
 */
package app.ralreno

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.LayoutParams

class DrawableDividerDecoration(private val divider: Drawable?) : ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A null drawable turns the decoration into a no-op.
        if (divider == null) return

        val horizontalPadding = parent.paddingLeft
        val parentWidth = parent.width
        val horizontalStartPosition: Int = horizontalPadding
        val horizontalEndPosition: Int = parentWidth - parent.paddingRight
        val childCount = parent.childCount
        // The last child gets no divider below it
        for (i in 0 until childCount - 1) {
            val childView = parent.getChildAt(i)
            val layoutParams: LayoutParams? = childView.layoutParams as LayoutParams?
            val verticalDrawablePosition: Int = childView.bottom + layoutParams?.bottomMargin!!
            // The divider starts at the child's bottom plus its bottom margin, so with bottom 200,
            // margin 8 and intrinsic height 2 it covers 208 to 210.
            val verticalBoundariesPosition: Int = verticalDrawablePosition + divider.intrinsicHeight
            divider.setBounds(
                horizontalStartPosition,
                verticalDrawablePosition,
                horizontalEndPosition,
                verticalBoundariesPosition
            )
            // Drawn in onDrawOver, so the divider paints on top of the children rather than
            // beneath them.
            divider.draw(canvas)
        }
    }
}
