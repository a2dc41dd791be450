/*
 * Wraps a failure and reuses its message as this exception's message.
 */
package com.galdenix.wifi.data.node

data class NodeNotFoundDataException(val throwable: Throwable) : Exception(throwable.message)
