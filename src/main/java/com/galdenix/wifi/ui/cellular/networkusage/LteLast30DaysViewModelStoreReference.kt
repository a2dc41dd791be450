/*
 * Supplies the view model store for the held view by calling viewModelStore() on it at every
 * invoke.
 */
package com.galdenix.wifi.ui.cellular.networkusage

import android.view.View
import androidx.lifecycle.ViewModelStore
import com.galdenix.common.ui.viewmodel.viewModelStore

class LteLast30DaysViewModelStoreReference(
    private val view: View
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = view.viewModelStore()
}
