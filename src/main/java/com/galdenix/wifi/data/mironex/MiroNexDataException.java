package com.galdenix.wifi.data.mironex;

import app.network.request.HeaderName;

/**
 * Failure raised by outside-home-protection calls.
 */
public final class MiroNexDataException extends HeaderName {
    public MiroNexDataException(String message) {
        super(message);
    }
}
