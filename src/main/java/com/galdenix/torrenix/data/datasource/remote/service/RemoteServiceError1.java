/*
 * Wraps a string value as a HeaderName subtype, passing it straight to the superclass constructor.
 */
package com.galdenix.torrenix.data.datasource.remote.service;

import app.network.request.HeaderName;

public final class RemoteServiceError1 extends HeaderName {
    public RemoteServiceError1(String value) {
        super(value);
    }
}
