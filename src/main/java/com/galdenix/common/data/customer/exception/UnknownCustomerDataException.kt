/*
 * The text becomes a wrapped Throwable cause, so this exception's message is that cause's
 * toString.
 */
package com.galdenix.common.data.customer.exception

class UnknownCustomerDataException(exceptionMessage: String) : Exception(Throwable(exceptionMessage))
