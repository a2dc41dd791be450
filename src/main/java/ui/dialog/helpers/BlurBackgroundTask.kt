package ui.dialog.helpers

import android.graphics.drawable.BitmapDrawable
import android.view.View
import app.listeners2.blurView as toBlurredBitmap
import com.galdenix.common.ui.core.dialog.BlurredDialogBase

/**
 * Sets a bitmap of the activity's decor view as the background of [blurView].
 *
 * @param dialogFragment the dialog whose activity window is drawn
 */
class BlurBackgroundTask(
    val dialogFragment: BlurredDialogBase,
    val blurView: View
) : Runnable {
    /**
     * Captures the activity window as it is drawn at run time, so it must run after layout;
     * requireActivity throws if the fragment is detached.
     */
    override fun run() {
        val activity = dialogFragment.requireActivity()
        val decorView = activity.window.decorView
        val resources = decorView.resources

        val screenShot = decorView.toBlurredBitmap()
        blurView.background = BitmapDrawable(resources, screenShot)
    }
}
