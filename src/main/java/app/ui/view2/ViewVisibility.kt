/*
 * Extension helpers that set a view's visibility directly or through alpha fades; most return the
 * view so calls can chain.
 */
package app.ui.view2

import android.view.View

infix fun View.visibleIf(condition: Boolean) = apply {
    visibility = if (condition) View.VISIBLE else View.GONE
}

/**
 * True fades the view in over 500 ms; false fades it out over 500 ms.
 */
infix fun View.fadeIfVisible(condition: Boolean) = apply {
    when (condition) {
        true -> fadeIn(500)
        false -> if (!condition) {
            // The fade-out runs over 500 ms, and the view is hidden once it ends.
            animate().alpha(0f).setDuration(500).withEndAction { invisible() }.start()
        }
    }
}

fun View.visible() = apply { visibility = View.VISIBLE }

fun View.fadeIn(duration: Long = 300, alpha: Float = 1f) =
    fadeTo(duration, alpha)

fun View.fadeTo(duration: Long, alpha: Float) {
    apply {
        // A view that is not visible starts from alpha 0, so it fades up rather than jumping to
        // full alpha.
        if (visibility != View.VISIBLE) {
            setAlpha(0f)
        }
        animate().alpha(alpha).setDuration(duration).start()
        visible()
    }
}
fun View.gone() = apply { visibility = View.GONE }

fun View.invisible() = apply { visibility = View.INVISIBLE }

/**
 * INVISIBLE keeps the view's layout space, unlike the GONE used by visibleIf.
 */
infix fun View.invisibleIf(condition: Boolean) {
    visibility = if (condition) View.INVISIBLE else View.VISIBLE
}
