/*
 * Zero-argument function that, on every invoke, returns the given activity's current default view
 * model creation extras.
 */
package com.galdenix.residential.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class MainActivityCreationExtras21(
    private val activity: ComponentActivity,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
