/*
 * Abstract base for presentation exceptions; the no-argument constructor wraps a fresh Throwable.
 */
package com.galdenix.core.presentation.internal.exception

abstract class PresentationException(val throwable: Throwable) : Exception(throwable) {

    constructor() : this(Throwable())

}
