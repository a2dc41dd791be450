/*
 * Declares a checked exception type with no fields or extra constructors.
 */
package com.galdenix.common.domain.exception;

public final class NetworkClientException extends Exception {
}
