/*
 * Location lookup data error that forwards its message string to the HeaderName constructor.
 */
package com.galdenix.wifi.data.location.datasource.remote;

import app.network.request.HeaderName;

public final class LocationLookupDataException extends HeaderName {
    public LocationLookupDataException(String message) {
        super(message);
    }
}
