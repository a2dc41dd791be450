/*
 * Exception for rejected sign-in credentials, wrapping the original cause.
 */
package com.galdenix.authentication.data.model.exception

class InvalidCredentialsDataException(exception: Exception) : Exception(exception)
