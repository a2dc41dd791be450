/*
 * Wraps a throwable as its cause so that unauthorized-access failures carry their own type.
 */
package com.galdenix.common.data.exception.model

data class UnauthorizedAccessDataException(
    val throwable: Throwable
) : Exception(throwable)
