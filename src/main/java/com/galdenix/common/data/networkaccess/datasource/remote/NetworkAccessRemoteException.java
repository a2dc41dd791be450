/*
 * Remote network-access exception whose message goes unchanged to the HeaderName constructor.
 */
package com.galdenix.common.data.networkaccess.datasource.remote;

import app.network.request.HeaderName;

public final class NetworkAccessRemoteException extends HeaderName {
    public NetworkAccessRemoteException(String message) {
        super(message);
    }
}
