/*
 * Supplies the ViewModelStore by calling viewModelStore on the wrapped view afresh on every
 * invocation.
 */
package com.galdenix.residential.ui.home.widgets

import android.view.View
import androidx.lifecycle.ViewModelStore
import com.galdenix.common.ui.viewmodel.viewModelStore

class ViewModelStoreGetter(private val receiver: View) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return receiver.viewModelStore()
    }
}
