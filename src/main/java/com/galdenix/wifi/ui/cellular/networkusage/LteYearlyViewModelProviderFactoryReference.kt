package com.galdenix.wifi.ui.cellular.networkusage

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory

/**
 * Supplies a view model provider factory for the held view by calling viewModelProviderFactory()
 * on it afresh each time it is invoked.
 */
class LteYearlyViewModelProviderFactoryReference(
    private val view: View
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = view.viewModelProviderFactory()
}
