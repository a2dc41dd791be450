/*
 * Domain error for a host address that is already on the approved list, with a fixed message.
 */
package com.galdenix.torrenix.domain.model.hostaddress.exception;

import com.galdenix.common.domain.base.model.exception.DomainException;

public final class HostAddressAlreadyApprovedDomainException extends DomainException {

    public HostAddressAlreadyApprovedDomainException() {
        super("Host address is currently on approved list");
    }
}
