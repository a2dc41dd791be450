/*
 * On dialog show, springs the dialog's first content view up into place and, when blur is
 * requested, moves the base dialog's overlay view into the activity's decor view.
 */
package ui.listeners

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import com.galdenix.common.ui.dialog.BaseDialog

class BaseDialogShowListener(private val baseDialog: BaseDialog, private val dialog: Dialog) :
    DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        // Returns without animating or moving the overlay when the dialog has no window.
        val decorView = dialog.window?.decorView ?: return
        val group = decorView as ViewGroup
        // Springs the dialog content up from the bottom edge of the window
        val springAnimation = SpringAnimation(group.getChildAt(0), DynamicAnimation.TRANSLATION_Y, 0f)
        springAnimation.spring.setStiffness(200f)
        springAnimation.spring.setDampingRatio(0.7f)
        // The spring starts at the decor view's height, for example 800 px, so the content begins
        // one window height below its rest position and settles at 0; a damping ratio of 0.7 is
        // below 1, so it overshoots slightly.
        springAnimation.setStartValue(group.height.toFloat())
        springAnimation.start()
        // The overlay is first detached from any current parent, because Android's addView throws
        // for a view that already has one.
        if (baseDialog.applyBlurred) {
            // Moves the overlay view onto the activity's window
            (baseDialog.blurView.parent as? ViewGroup)?.removeView(baseDialog.blurView)
            (baseDialog.activity?.window?.decorView as ViewGroup?)?.addView(baseDialog.blurView)
        }
    }
}
