/*
 * A HeaderName subtype whose constructor hands its string to the superclass.
 */
package com.galdenix.torrenix.data.remote;

import app.network.request.HeaderName;

public final class RemoteDataError1 extends HeaderName {
    public RemoteDataError1(String value) {
        super(value);
    }
}
