/*
 * Service freeze data error that passes its message string to the HeaderName constructor.
 */
package com.galdenix.wifi.data.freeze.datasource.remote.service;

import app.network.request.HeaderName;

public final class ServiceFreezeDataException extends HeaderName {
    public ServiceFreezeDataException(String message) {
        super(message);
    }
}
