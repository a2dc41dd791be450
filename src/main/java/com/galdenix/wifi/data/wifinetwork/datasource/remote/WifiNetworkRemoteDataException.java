/*
 * Remote Wi-Fi network data error that forwards its message string to the HeaderName constructor.
 */
package com.galdenix.wifi.data.wifinetwork.datasource.remote;

import app.network.request.HeaderName;

public final class WifiNetworkRemoteDataException extends HeaderName {
    public WifiNetworkRemoteDataException(String message) {
        super(message);
    }
}
