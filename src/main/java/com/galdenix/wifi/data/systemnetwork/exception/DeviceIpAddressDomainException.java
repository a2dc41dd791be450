/*
 * DomainException with a fixed message for when the device IP address cannot be obtained; it takes
 * no arguments.
 */
package com.galdenix.wifi.data.systemnetwork.exception;

import com.galdenix.common.domain.base.model.exception.DomainException;

public final class DeviceIpAddressDomainException extends DomainException {
    public DeviceIpAddressDomainException() {
        super("Could not get device ip address");
    }
}
