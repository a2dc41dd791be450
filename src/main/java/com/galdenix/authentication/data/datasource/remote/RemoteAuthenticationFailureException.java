/*
 * A HeaderName subtype with no state of its own; the name goes unchanged to HeaderName.
 */
package com.galdenix.authentication.data.datasource.remote;

import app.network.request.HeaderName;

public final class RemoteAuthenticationFailureException extends HeaderName {
    public RemoteAuthenticationFailureException(String name) {
        super(name);
    }
}
