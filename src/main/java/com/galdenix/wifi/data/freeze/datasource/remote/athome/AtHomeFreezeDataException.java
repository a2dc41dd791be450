/*
 * At-home freeze data error that passes its message string to the HeaderName constructor.
 */
package com.galdenix.wifi.data.freeze.datasource.remote.athome;

import app.network.request.HeaderName;

public final class AtHomeFreezeDataException extends HeaderName {
    public AtHomeFreezeDataException(String message) {
        super(message);
    }
}
