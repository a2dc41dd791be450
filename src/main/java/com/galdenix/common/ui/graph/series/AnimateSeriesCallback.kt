package com.galdenix.common.ui.graph.series

// No-op callback used when a series animation needs no completion action
internal object AnimateSeriesCallback : (() -> Unit) {
    override fun invoke() {}
}
