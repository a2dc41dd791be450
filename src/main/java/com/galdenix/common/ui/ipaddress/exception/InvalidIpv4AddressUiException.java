package com.galdenix.common.ui.ipaddress.exception;

import com.galdenix.common.ui.exception.UiException;

/**
 * Thrown when text cannot be taken as an IPv4 address; the message is fixed and ignores anything
 * passed to the superclass.
 */
public final class InvalidIpv4AddressUiException extends UiException {
    @Override
    public final String getMessage() {
        return "Invalid Ipv4 Address";
    }

    public InvalidIpv4AddressUiException() {
        // UiException's defaults: an empty Throwable and no title or message resource.
        super(new Throwable(), -1, -1);
    }
}
