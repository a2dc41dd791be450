/*
 * Wi-Fi network update data error that forwards its message string to the HeaderName constructor.
 */
package com.galdenix.wifi.data.wifinetwork.datasource.remote;

import app.network.request.HeaderName;

public final class WifiNetworkUpdateDataException extends HeaderName {
    public WifiNetworkUpdateDataException(String message) {
        super(message);
    }
}
