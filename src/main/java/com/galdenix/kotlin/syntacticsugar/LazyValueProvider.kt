/*
 * Runs the function once, on the first provide call, then returns that cached result.
 */
package com.galdenix.kotlin.syntacticsugar

import dependencies.DependencyProvider

class LazyValueProvider(private val function: () -> Any?) : DependencyProvider() {

    private val value by lazy(function)

    override fun provide(): Any? {
        return value
    }
}
