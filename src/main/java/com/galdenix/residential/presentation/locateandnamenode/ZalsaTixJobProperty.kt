package com.galdenix.residential.presentation.locateandnamenode

import app.domain.repository.CancellableTask
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Cancels the previously held job whenever a new value is assigned.
internal class ZalsaTixJobProperty : ObservableProperty<CancellableTask?>(null) {
    /**
     * Runs after every assignment, including assigning null, so the old job is cancelled whenever
     * it is replaced or cleared.
     */
    override fun afterChange(property: KProperty<*>, oldValue: CancellableTask?, newValue: CancellableTask?) {
        oldValue?.cancel()
    }
}
