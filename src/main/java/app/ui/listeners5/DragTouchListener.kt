package app.ui.listeners5

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.galdenix.residential.ui.home.adapter.HomeFeatureUserPreferenceAdapter

/**
 * Starts a drag through the adapter's ItemTouchHelper as soon as a finger goes down on the handle
 * view.
 */
class DragTouchListener(
    private val adapter: HomeFeatureUserPreferenceAdapter,
    private val viewHolder: HomeFeatureUserPreferenceAdapter.HomeFeatureUserPreferenceViewHolder
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val itemTouchHelper = adapter.itemTouchHelper
        when (event.actionMasked) {
            // Only ACTION_DOWN starts the drag; ACTION_UP performs the click, other events fall
            // through.
            MotionEvent.ACTION_DOWN -> itemTouchHelper.startDrag(viewHolder)
            MotionEvent.ACTION_UP -> v.performClick()
        }
        // Returning true consumes every event, so performClick is called on ACTION_UP to keep click
        // handling and accessibility working.
        return true
    }
}
