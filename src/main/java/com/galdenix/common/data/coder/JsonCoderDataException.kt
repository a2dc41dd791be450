/*
 * Exception that wraps another throwable, keeping it as its cause.
 */
package com.galdenix.common.data.coder

class JsonCoderDataException(
    throwable: Throwable
): Exception(throwable)
