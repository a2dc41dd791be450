/*
 * Wraps an underlying throwable as the cause of a dedicated exception type.
 */
package com.galdenix.wifi.data.person.exception

class PersonNotFoundDataException(throwable: Throwable) : Exception(throwable)
