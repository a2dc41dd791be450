/*
 * Module-internal exception built from a message and a cause that may be null.
 */
package com.galdenix.common.presentation.contract.mapper

internal class UiMapperException(message: String, throwable: Throwable?) :
    Exception(message, throwable)
