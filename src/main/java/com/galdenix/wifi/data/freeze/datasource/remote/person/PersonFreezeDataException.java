/*
 * Unchecked exception for person freeze data failures that keeps only the given message.
 */
package com.galdenix.wifi.data.freeze.datasource.remote.person;

public final class PersonFreezeDataException extends RuntimeException {
    public PersonFreezeDataException(String message) {
        super(message);
    }
}
