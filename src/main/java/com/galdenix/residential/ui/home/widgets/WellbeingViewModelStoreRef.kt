package com.galdenix.residential.ui.home.widgets

import android.view.View
import androidx.lifecycle.ViewModelStore
import com.galdenix.common.ui.viewmodel.viewModelStore

/**
 * Provides the view model store of the given view.
 */
internal class WellbeingViewModelStoreRef(private val view: View) : () -> ViewModelStore {
    /**
     * Resolved on every call from the view, not cached when this reference is created.
     */
    override fun invoke(): ViewModelStore =
        view.viewModelStore()
}
