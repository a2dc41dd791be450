/*
 * Supplies the ViewModelProvider.Factory by calling viewModelProviderFactory on the wrapped view
 * each time it is invoked. Nothing is cached here.
 */
package com.galdenix.residential.ui.home.widgets

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory

class ViewModelFactoryGetter(private val receiver: View) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return receiver.viewModelProviderFactory()
    }
}
