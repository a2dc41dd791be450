/*
 * Subclasses HeaderName, passing the given name string unchanged to its constructor.
 */
package com.galdenix.wifi.data.wifinetwork.service;

import app.network.request.HeaderName;

public final class WifiNetworkServiceFailure extends HeaderName {
    public WifiNetworkServiceFailure(String name) {
        super(name);
    }
}
