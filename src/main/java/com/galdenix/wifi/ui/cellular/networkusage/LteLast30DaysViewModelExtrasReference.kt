/*
 * Supplies view model creation extras for the held view by calling viewModelExtras() on it at
 * every invoke.
 */
package com.galdenix.wifi.ui.cellular.networkusage

import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import com.galdenix.common.ui.viewmodel.viewModelExtras

class LteLast30DaysViewModelExtrasReference(
    private val view: View
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = view.viewModelExtras()
}
