package app.ui.util

import android.view.View
import androidx.core.view.allViews
import com.plumewifi.plume.R

/**
 * Notifies the pooling container listener holder of this view and of every view below it,
 * creating and storing a holder in the view's tag where none is set yet.
 */
internal fun View.notifyPoolingContainers() {
    // allViews yields this view as well as every descendant, so the receiver's own holder is
    // notified too.
    this.allViews.forEach { view ->
        // Get or set the pooling holder kept in the view's tag.
        (
            view.getTag(
                R.id.pooling_container_listener_holder_tag
            ) as PoolingContainerListenerHolder?
                ?: PoolingContainerListenerHolder().also {
                    // The new holder is stored in the tag so that later calls reuse the same
                    // holder rather than creating a fresh one.
                    view.setTag(
                        R.id.pooling_container_listener_holder_tag,
                        it
                    )
                }
            ).notifyListeners()
    }
}
