/*
 * Builders that replace a view's layout params with new RecyclerView.LayoutParams and return the
 * view so calls can be chained. Any earlier params, margins included, are discarded.
 */
package app.ui.view2

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Sets match-parent width and wrap-content height.
 */
fun View.setMatchParentWidth(): View {
    layoutParams = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    return this
}

/**
 * A null margin still resets the view to match/wrap, but with no margins. Otherwise the dimension
 * resource is converted to pixels and applied equally to all four sides.
 */
fun <V : View> V.setMargins(@DimenRes margin: Int?): V {
    val layoutParams = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    margin?.let {
        val dimensionPixelSize = resources.getDimensionPixelSize(it)
        layoutParams.setMargins(
            dimensionPixelSize, dimensionPixelSize,
            dimensionPixelSize, dimensionPixelSize
        )
    }
    this.layoutParams = layoutParams
    return this
}

/**
 * Fills the parent in both directions.
 */
fun <V : View> V.setMatchParent(): V {
    layoutParams = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    return this
}
