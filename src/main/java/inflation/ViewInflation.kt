package inflation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** Inflates [layoutRes] with this group as its parent; returns the group itself when attached. */
fun ViewGroup.inflateView(
    @LayoutRes layoutRes: Int,
    attachToRoot: Boolean = false,
): View = LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
