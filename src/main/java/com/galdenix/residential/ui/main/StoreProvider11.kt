/*
 * Zero-argument function that returns the activity's ViewModelStore, reading it from the activity
 * on each call.
 */
package com.galdenix.residential.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class StoreProvider11(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
