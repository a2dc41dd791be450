/*
 * Makes the back action finish the hosting activity, with the callback bound to the given
 * lifecycle owner so it is removed with it.
 */
package com.galdenix.node.onboarding.ui.app

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.galdenix.common.ui.behavior.UiBehavior

class CloseApplicationOnBackPressedBehavior(
    fragment: Fragment,
) : UiBehavior(fragment) {

    var closeOnBackPress = true

    override fun onCreateBehavior(lifecycleOwner: LifecycleOwner) {
        // The flag is read only here, so it must be set before the behavior is created.
        if (closeOnBackPress) {
            val activity = fragment.requireActivity()
            val onBackPressedDispatcher = activity.onBackPressedDispatcher
            onBackPressedDispatcher.addCallback(lifecycleOwner) {
                fragment.requireActivity().finish()
            }
        }
    }
}
