/*
 * Mapping failure exception whose default message reports an unmapped event type.
 */
package com.galdenix.common.data.contract.mapper

class ApiMapperException(
    message: String = "Illegal EventType found, could not find correct mapping",
    throwable: Throwable? = null
) : Exception(message, throwable)
