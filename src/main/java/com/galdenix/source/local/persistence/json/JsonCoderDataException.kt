/*
 * An Exception whose only content is the wrapped throwable, passed on as its cause.
 */
package com.galdenix.source.local.persistence.json

class JsonCoderDataException(throwable: Throwable) : Exception(throwable)
