/*
 * Wraps another throwable as its cause; toString prints only that throwable.
 */
package com.galdenix.wifi.data.exception

data class UnauthorizedAccessDataException(val throwable: Throwable) : Exception(throwable) {
    override fun toString(): String {
        return "UnauthorizedAccessDataException(throwable=$throwable)"
    }
}
