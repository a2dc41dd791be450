/*
 * Plain Exception subclass carrying only a message; no cause is attached.
 */
package com.galdenix.common.data.torrenix.datasource.remote.exception

class RemovalFailedDataException(message: String) : Exception(message)
