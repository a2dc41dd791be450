/*
 * Domain exception whose message names the location profile type status it was raised for.
 */
package com.galdenix.wifi.domain.location.model;

import app.event.Status;

import com.galdenix.common.domain.base.model.exception.DomainException;

public final class NoValidLocationDomainException extends DomainException {
    public NoValidLocationDomainException(Status status) {
        // String concatenation turns the status into text, so a null status appears as "null".
        super("There should be at least one owned or managed location for the current location profile type " + status + ".");
    }
}
