package com.galdenix.wifi.data.freeze.datasource.remote.person;

import app.network.request.HeaderName;

/**
 * Failure raised by person freeze remote calls.
 */
public final class PersonFreezeDataException extends HeaderName {
    public PersonFreezeDataException(String message) {
        super(message);
    }
}
