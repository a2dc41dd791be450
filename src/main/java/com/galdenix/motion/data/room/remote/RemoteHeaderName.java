/*
 * A HeaderName subtype whose only constructor passes its string straight to the parent.
 */
package com.galdenix.motion.data.room.remote;

import app.network.request.HeaderName;

public final class RemoteHeaderName extends HeaderName {
    public RemoteHeaderName(final String s) {
        super(s);
    }
}
