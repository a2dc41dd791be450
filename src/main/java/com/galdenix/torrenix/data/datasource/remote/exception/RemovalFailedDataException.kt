/*
 * Plain Exception subclass carrying only a message, with no chained cause.
 */
package com.galdenix.torrenix.data.datasource.remote.exception

class RemovalFailedDataException(message: String): Exception(message)
