/*
 * When the dialog is shown, its window's decor view slides up into place on a spring, and then the
 * fragment's blur view is attached to the activity's decor view. The animation runs only when the
 * dialog has a window. The blur step runs either way, and any exception it throws is logged at
 * info level instead of propagating.
 */
package ui.dialog.helpers

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import app.logging2.ReportLogEntry
import com.galdenix.common.logger.getGlobalLogger
import com.galdenix.common.ui.core.dialog.BlurredDialogBase

class BlurredDialogShowListener(
    val dialogFragment: BlurredDialogBase,
    val dialog: Dialog
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val window = dialog.window
        if (window != null) {
            val decorView = window.decorView
            if (decorView != null) {
                val finalTranslationY = 0f
                // The start offset equals the view's height. For example, an 800 px tall decor
                // view starts 800 px down and springs back to 0.
                val startTranslationY = decorView.height - finalTranslationY
                if (decorView.visibility != View.VISIBLE) {
                    decorView.visibility = View.VISIBLE
                }

                val springAnimation = SpringAnimation(decorView, DynamicAnimation.TRANSLATION_Y, finalTranslationY)
                // A damping ratio below 1 lets the view overshoot its resting place slightly
                // before it settles.
                springAnimation.spring.stiffness = 200.0f
                springAnimation.spring.dampingRatio = 0.7f

                springAnimation.setStartValue(startTranslationY)
                springAnimation.start()
            }
        }

        // The blur view is added on top of the activity's content, behind the dialog
        try {
            val activity = dialogFragment.requireActivity()
            val restOver = activity.window.decorView as ViewGroup
            // If the blur view already has a parent, addView throws, and the catch below logs it.
            restOver.addView(dialogFragment.blurView)
        } catch (ex: Exception) {
            getGlobalLogger().i(
                ReportLogEntry.Factory.create(
                    BlurredDialogBase::class.java.name,
                    "setBlur: Could not blur the background"
                ), ex
            )
        }
    }
}
