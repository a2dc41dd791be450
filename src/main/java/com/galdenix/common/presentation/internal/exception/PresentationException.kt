/*
 * Abstract base that exposes its cause as throwable, defaulting to a new empty Throwable.
 */
package com.galdenix.common.presentation.internal.exception

abstract class PresentationException(val throwable: Throwable = Throwable()) :
    Exception(throwable)
