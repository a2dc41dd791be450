package viewutils

import android.view.View
import android.view.ViewGroup
import inflation.inflateView

/** Inflates a list row's layout with its list as the parent. */
object ViewInflater {
    fun inflate(viewGroup: ViewGroup, layoutResId: Int, attachToRoot: Boolean): View =
        viewGroup.inflateView(layoutResId, attachToRoot)
}
