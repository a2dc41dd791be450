/*
 * Realtime channel data error that forwards its message string to the HeaderName constructor.
 */
package com.galdenix.wifi.data.realtimechannel.remote;

import app.network.request.HeaderName;

public final class RealtimeChannelDataException extends HeaderName {
    public RealtimeChannelDataException(String message) {
        super(message);
    }
}
