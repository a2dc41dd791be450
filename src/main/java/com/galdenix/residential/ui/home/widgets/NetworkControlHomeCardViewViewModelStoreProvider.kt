/*
 * Supplies the view-model store for the wrapped view on each call by delegating to its
 * viewModelStore extension.
 */
package com.galdenix.residential.ui.home.widgets

import android.view.View
import androidx.lifecycle.ViewModelStore
import com.galdenix.common.ui.viewmodel.viewModelStore

class NetworkControlHomeCardViewViewModelStoreProvider(
    private val view: View
) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore {
        return view.viewModelStore()
    }
}
