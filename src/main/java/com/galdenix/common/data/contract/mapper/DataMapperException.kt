/*
 * Mapping failure exception whose default message reports unmappable capabilities, without a
 * cause.
 */
package com.galdenix.common.data.contract.mapper

class DataMapperException(
    message: String = "Could not map capabilities",
    throwable: Throwable? = null
) : Exception(message, throwable)
