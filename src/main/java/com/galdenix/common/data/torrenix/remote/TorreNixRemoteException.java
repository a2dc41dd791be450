/*
 * Remote TorreNix exception that passes its message straight to HeaderName.
 */
package com.galdenix.common.data.torrenix.remote;

import app.network.request.HeaderName;

public final class TorreNixRemoteException extends HeaderName {
    public TorreNixRemoteException(String message) {
        super(message);
    }
}
