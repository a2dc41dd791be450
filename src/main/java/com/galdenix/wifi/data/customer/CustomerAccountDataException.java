/*
 * Data error for customer account failures; its message is passed to the HeaderName constructor.
 */
package com.galdenix.wifi.data.customer;

import app.network.request.HeaderName;

public final class CustomerAccountDataException extends HeaderName {
    public CustomerAccountDataException(String message) {
        super(message);
    }
}
