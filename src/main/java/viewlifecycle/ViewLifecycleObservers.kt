package viewlifecycle

import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.findViewTreeLifecycleOwner

/**
 * Adds [observer] to the lifecycle of the screen that holds [view]. Posted, because the owner is
 * only found once the view is attached to its screen's hierarchy.
 */
fun addLifecycleObserver(view: View, observer: LifecycleObserver) {
    view.post {
        view.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(observer)
    }
}
