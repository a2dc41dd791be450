/*
 * Supplies a view-model factory on demand by delegating to the wrapped view's
 * viewModelProviderFactory extension; nothing is kept between calls.
 */
package com.galdenix.residential.ui.home.widgets

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory

class NetworkControlHomeCardViewViewModelFactoryProvider(
    private val view: View
) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory {
        return view.viewModelProviderFactory()
    }
}
