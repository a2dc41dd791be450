/*
 * Calls viewModelProviderFactory on the given view again on each invocation, with nothing kept
 * between calls.
 */
package com.galdenix.networktraffic.priority.ui.summary

import android.view.View
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory

class ViewModelProviderFactoryReference(private val view: View) : () -> Any? {
    override fun invoke() = view.viewModelProviderFactory()
}
