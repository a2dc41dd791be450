/*
 * Gets the ViewModelStore for the given Android view by delegating to the shared ViewModelAccessor
 * on each call.
 */
package com.galdenix.personalwellbeing.ui.home

import android.view.View
import androidx.lifecycle.ViewModelStore
import com.galdenix.common.ui.viewmodel.ViewModelAccessor

class PersonalWellbeingHomeCardViewViewModelStore(
    private val view: View
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ViewModelAccessor.viewModelStore(view)
    }
}
