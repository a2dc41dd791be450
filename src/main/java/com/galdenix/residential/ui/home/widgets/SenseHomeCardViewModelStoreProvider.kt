/*
 * Calls viewModelStore on the wrapped view at each invocation and returns the result typed as Any.
 */
package com.galdenix.residential.ui.home.widgets

import android.view.View
import com.galdenix.common.ui.viewmodel.viewModelStore

private class SenseHomeCardViewModelStoreProvider(
    private val view: View
) : () -> kotlin.Any {
    override fun invoke(): kotlin.Any {
        return view.viewModelStore()
    }
}
