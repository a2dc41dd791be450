/*
 * Domain error for a host address that already exists on the list in use, with a fixed message.
 */
package com.galdenix.torrenix.domain.model.hostaddress.exception;

import com.galdenix.common.domain.base.model.exception.DomainException;

public final class HostAddressAlreadyExistsDomainException extends DomainException {

    public HostAddressAlreadyExistsDomainException() {
        super("Host address already exists on current list");
    }
}
