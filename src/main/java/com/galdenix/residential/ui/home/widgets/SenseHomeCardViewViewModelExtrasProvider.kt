/*
 * Returns the wrapped view's view model extras as Any, calling viewModelExtras on the view at each
 * invocation.
 */
package com.galdenix.residential.ui.home.widgets

import android.view.View
import com.galdenix.common.ui.viewmodel.viewModelExtras

private class SenseHomeCardViewViewModelExtrasProvider(
    private val view: View
) : () -> kotlin.Any {
    override fun invoke(): kotlin.Any {
        return view.viewModelExtras()
    }
}
