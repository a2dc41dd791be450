/*
 * Remote network-access failure exception; its only constructor passes the message through to
 * HeaderName.
 */
package com.galdenix.common.data.networkaccess.datasource.remote;

import app.network.request.HeaderName;

public final class NetworkAccessRemoteFailureException extends HeaderName {
    public NetworkAccessRemoteFailureException(String message) {
        super(message);
    }
}
