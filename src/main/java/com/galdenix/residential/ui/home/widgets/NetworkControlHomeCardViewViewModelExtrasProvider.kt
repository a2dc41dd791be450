/*
 * Supplies view-model creation extras by delegating to the wrapped view's viewModelExtras
 * extension on every call, storing nothing between calls.
 */
package com.galdenix.residential.ui.home.widgets

import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import com.galdenix.common.ui.viewmodel.viewModelExtras

class NetworkControlHomeCardViewViewModelExtrasProvider(
    private val view: View
) : () -> CreationExtras {

    override operator fun invoke(): CreationExtras {
        return view.viewModelExtras()
    }
}
