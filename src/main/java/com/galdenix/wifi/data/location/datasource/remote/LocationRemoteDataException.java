/*
 * Remote location data error that forwards its message string to the HeaderName constructor.
 */
package com.galdenix.wifi.data.location.datasource.remote;

import app.network.request.HeaderName;

public final class LocationRemoteDataException extends HeaderName {
    public LocationRemoteDataException(String message) {
        super(message);
    }
}
