/*
 * Module-internal exception whose cause may be omitted; the one-argument constructor passes null.
 */
package com.galdenix.common.presentation.contract.mapper

internal class PresentationMapperException : Exception {
    constructor(message: String) : super(message, null)
    constructor(message: String, throwable: Throwable?) : super(message, throwable)
}
