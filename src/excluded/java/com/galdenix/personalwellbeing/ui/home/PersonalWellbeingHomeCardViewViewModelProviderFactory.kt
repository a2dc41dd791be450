/*
 * Gets a ViewModelProvider.Factory for the given Android view by delegating to the shared
 * ViewModelAccessor on each call.
 */
package com.galdenix.personalwellbeing.ui.home

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.galdenix.common.ui.viewmodel.ViewModelAccessor

class PersonalWellbeingHomeCardViewViewModelProviderFactory(
    private val view: View
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelAccessor.viewModelProviderFactory(view)
    }
}
