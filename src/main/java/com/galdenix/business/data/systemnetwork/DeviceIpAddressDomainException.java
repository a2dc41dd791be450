/*
 * Domain exception whose message is always the same text about failing to read the device IP
 * address.
 */
package com.galdenix.business.data.systemnetwork;

import com.galdenix.common.domain.base.model.exception.DomainException;

public final class DeviceIpAddressDomainException extends DomainException {
    public DeviceIpAddressDomainException() {
        super("Could not get device ip address");
    }
}
