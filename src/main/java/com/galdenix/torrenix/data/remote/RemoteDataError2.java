/*
 * A HeaderName subtype whose constructor hands its string to the superclass.
 */
package com.galdenix.torrenix.data.remote;

import app.network.request.HeaderName;

public final class RemoteDataError2 extends HeaderName {
    public RemoteDataError2(String value) {
        super(value);
    }
}
