/*
 * Zero-argument function that, on every invoke, returns the given activity's default view model
 * provider factory.
 */
package com.galdenix.residential.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider.Factory
import kotlin.jvm.internal.Lambda

class MainActivityViewModelFactory7(
    private val activity: ComponentActivity,
) : Lambda<Factory>(0), Function0<Factory> {

    override fun invoke(): Factory {
        return activity.defaultViewModelProviderFactory
    }
}
