/*
 * Calls viewModelStore on the wrapped view on every call and returns that result, keeping nothing
 * cached.
 */
package com.galdenix.networktraffic.priority.ui.summary

import android.view.View
import com.galdenix.common.ui.viewmodel.viewModelStore

class ViewModelStoreReference(private val view: View) : () -> Any? {
    override fun invoke() = view.viewModelStore()
}
