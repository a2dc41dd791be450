/*
 * Exception subclass that carries a message and a nullable cause.
 */
package com.galdenix.common.domain.mapper

class DomainMapperException(message: String, cause: Throwable?) : Exception(message, cause)
