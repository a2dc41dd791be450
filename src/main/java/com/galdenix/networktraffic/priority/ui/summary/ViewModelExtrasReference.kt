/*
 * Calls viewModelExtras on the wrapped view each time this reference is invoked, and keeps no
 * cached result.
 */
package com.galdenix.networktraffic.priority.ui.summary

import android.view.View
import com.galdenix.common.ui.viewmodel.viewModelExtras

class ViewModelExtrasReference(private val view: View) : () -> Any? {
    override fun invoke() = view.viewModelExtras()
}
