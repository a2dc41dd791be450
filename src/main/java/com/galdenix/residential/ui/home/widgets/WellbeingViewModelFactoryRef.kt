package com.galdenix.residential.ui.home.widgets

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory

/**
 * Provides the view model factory of the given view.
 */
internal class WellbeingViewModelFactoryRef(private val view: View) : () -> ViewModelProvider.Factory {
    /**
     * Resolved on each invocation, so the factory reflects the view's state at call time.
     */
    override fun invoke(): ViewModelProvider.Factory =
        view.viewModelProviderFactory()
}
