/*
 * Data error for customer request failures; its message is forwarded to the HeaderName superclass.
 */
package com.galdenix.wifi.data.customer;

import app.network.request.HeaderName;

public final class CustomerRequestDataException extends HeaderName {
    public CustomerRequestDataException(String message) {
        super(message);
    }
}
