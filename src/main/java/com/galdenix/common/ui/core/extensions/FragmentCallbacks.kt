/*
 * Registers action as a back-press callback on the host activity, bound to this fragment's
 * lifecycle.
 */
package com.galdenix.common.ui.core.extensions

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

fun Fragment.addOnBackPressedCallback(action: () -> Unit) {
    requireActivity()
        .onBackPressedDispatcher
        .addCallback(this) {
            action()
        }
}
