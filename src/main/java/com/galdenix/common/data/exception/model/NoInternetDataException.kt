/*
 * Exception that wraps another exception, passing it on as its cause.
 */
package com.galdenix.common.data.exception.model

class NoInternetDataException(exception: Exception) : Exception(exception)
