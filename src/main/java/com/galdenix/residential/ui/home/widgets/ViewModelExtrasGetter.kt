/*
 * Supplies view model CreationExtras by calling viewModelExtras on the wrapped view afresh on
 * every invocation.
 */
package com.galdenix.residential.ui.home.widgets

import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import com.galdenix.common.ui.viewmodel.viewModelExtras

class ViewModelExtrasGetter(private val receiver: View) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return receiver.viewModelExtras()
    }
}
