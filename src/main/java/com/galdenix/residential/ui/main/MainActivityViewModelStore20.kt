/*
 * Zero-argument function that, on every invoke, returns the view model store owned by the given
 * activity.
 */
package com.galdenix.residential.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class MainActivityViewModelStore20(
    private val activity: ComponentActivity,
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
