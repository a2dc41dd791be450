package app.integration2

import a9.h_2
import android.view.View
import androidx.core.widget.NestedScrollView
import com.google.firebase.messaging.FirebaseMessaging
import com.galdenix.residential.ui.meldaro.detectiondevices.MotionDetectionDevicesFragment
import com.plumewifi.plume.R

/**
 * Runnable with two jobs selected by [kind]: for 0 it passes [argument] to [FirebaseMessaging];
 * otherwise it scrolls the nested scroll view of the [MotionDetectionDevicesFragment] in [target]
 * to the header view in [argument].
 *
 * @property target The FirebaseMessaging instance or the MotionDetectionDevicesFragment.
 * @property argument The task source for FirebaseMessaging or the header view used as a scroll target.
 * @property kind Selects which of the two jobs runs.
 */
class MotionDetectionScrollRunnable(
    private val target: Any,
    private val argument: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            // Kind 0 ignores the scroll logic entirely and casts both fields to the messaging
            // types.
            0 -> FirebaseMessaging.d(target as FirebaseMessaging, argument as h_2)
            else -> {
                val fragment = target as MotionDetectionDevicesFragment
                val view = argument as View
                val scrollView: NestedScrollView =
                    fragment.requireView().findViewById(R.id.motion_detection_devices_nested_scroll_view)
                // Sum the offsets of the header and its ancestors up to the scroll view
                var scrollTarget = 0
                var currentView = view
                while (true) {
                    scrollTarget += currentView.top
                    val parent = currentView.parent
                    // Assumes the header sits inside the scroll view; a parent that is not a View
                    // throws ClassCastException.
                    currentView = parent as View
                    // Compared before its own top is added, since the scroll view's position is
                    // not part of its content offset.
                    if (currentView === scrollView) {
                        scrollView.B(scrollTarget)
                        return
                    }
                }
            }
        }
    }
}
