/*
 * Returns the wrapped view's view model provider factory as Any, calling viewModelProviderFactory
 * again on every invocation.
 */
package com.galdenix.residential.ui.home.widgets

import android.view.View
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory

private class SenseHomeCardViewViewModelFactoryProvider(
    private val view: View
) : () -> kotlin.Any {
    override fun invoke(): kotlin.Any {
        return view.viewModelProviderFactory()
    }
}
