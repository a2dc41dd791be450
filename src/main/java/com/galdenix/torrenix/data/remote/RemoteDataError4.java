/*
 * A HeaderName subtype whose constructor hands its string to the superclass.
 */
package com.galdenix.torrenix.data.remote;

import app.network.request.HeaderName;

public final class RemoteDataError4 extends HeaderName {
    public RemoteDataError4(String value) {
        super(value);
    }
}
