package extensions

import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.findViewTreeLifecycleOwner

/** Once this view is attached, adds [observer] to the lifecycle of the view's owner (a fragment's view). */
fun View.postObserver(observer: LifecycleObserver) {
    post { findViewTreeLifecycleOwner()?.lifecycle?.addObserver(observer) }
}
