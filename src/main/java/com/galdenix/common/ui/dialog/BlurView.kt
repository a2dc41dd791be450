package com.galdenix.common.ui.dialog

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.fragment.app.DialogFragment
import app.listeners2.blurView

/**
 * A view showing a blurred picture of the dialog's activity window, laid behind the dialog.
 * The picture is taken once the view is attached and laid out.
 */
class BlurView(private val dialogFragment: DialogFragment, context: Context?) : View(context) {

    init {
        post {
            val decorView = dialogFragment.activity?.window?.decorView ?: return@post
            background = BitmapDrawable(resources, decorView.blurView())
        }
    }
}
