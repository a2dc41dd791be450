/*
 * Device freeze data error that passes its message string to the HeaderName constructor.
 */
package com.galdenix.wifi.data.freeze.datasource.remote.device;

import app.network.request.HeaderName;

public final class DeviceFreezeDataException extends HeaderName {
    public DeviceFreezeDataException(String message) {
        super(message);
    }
}
