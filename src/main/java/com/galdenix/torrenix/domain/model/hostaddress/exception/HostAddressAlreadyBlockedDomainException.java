/*
 * Domain error for a host address that is already on the blocked list, with a fixed message.
 */
package com.galdenix.torrenix.domain.model.hostaddress.exception;

import com.galdenix.common.domain.base.model.exception.DomainException;

public final class HostAddressAlreadyBlockedDomainException extends DomainException {

    public HostAddressAlreadyBlockedDomainException() {
        super("Host address is currently on blocked list");
    }
}
