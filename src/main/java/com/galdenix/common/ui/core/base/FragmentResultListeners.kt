package com.galdenix.common.ui.core.base

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/**
 * Registers each request key's listener on this manager for [lifecycleOwner]; a later
 * registration under the same key replaces the earlier one.
 */
fun FragmentManager.registerFragmentResultListeners(
    lifecycleOwner: LifecycleOwner,
    listeners: Map<String, (Bundle) -> Unit>
) {
    listeners.forEach { (requestKey, listener) ->
        setFragmentResultListener(requestKey, lifecycleOwner) { _, result -> listener(result) }
    }
}
