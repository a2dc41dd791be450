/*
 * Mapping failure exception that requires a message and takes a nullable cause.
 */
package com.galdenix.common.data.contract.mapper

class DatabaseMapperException(message: String, throwable: Throwable?) : Exception(message, throwable)
