/*
 * Wi-Fi network lookup data error that forwards its message string to the HeaderName constructor.
 */
package com.galdenix.wifi.data.wifinetwork.datasource.remote;

import app.network.request.HeaderName;

public final class WifiNetworkLookupDataException extends HeaderName {
    public WifiNetworkLookupDataException(String message) {
        super(message);
    }
}
