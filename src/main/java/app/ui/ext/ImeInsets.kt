/*
 * Keeps a view clear of the soft keyboard. On API 30 and above it grows the view's bottom margin
 * frame by frame as the keyboard animates. Below that it switches the window to adjust-resize mode
 * instead.
 */
package app.ui.ext

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.WindowManager
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins

fun View.applyImeBottomMargin(window: Window){
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // The margin is read once when this is called, so each frame adds to the original value
        // instead of stacking. A view without margin params starts from 0.
        val startingBottomMargin = (layoutParams as? ViewGroup.MarginLayoutParams)
            ?.bottomMargin ?: 0
        // DISPATCH_MODE_STOP keeps the animation from being dispatched to this view's children.
        setWindowInsetsAnimationCallback(object : WindowInsetsAnimation.Callback(
            WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP
        ) {
            override fun onProgress(
                insets: WindowInsets,
                animations: MutableList<WindowInsetsAnimation>
            ): WindowInsets {
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The navigation bar height is subtracted because the keyboard inset already
                    // covers it. For example, IME 900 and nav 48 with a starting margin of 16 give
                    // 868. When the keyboard is hidden, 0 minus 48 is clamped to 0, leaving 16.
                    updateMargins(
                        bottom = startingBottomMargin + (
                            insets.getInsets(WindowInsets.Type.ime()).bottom -
                            insets.getInsets(WindowInsets.Type.navigationBars()).bottom
                        ).coerceAtLeast(0)
                    )
                }

                return insets
            }
        })
    } else {
        // Without inset animations, let the window resize for the keyboard instead
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
