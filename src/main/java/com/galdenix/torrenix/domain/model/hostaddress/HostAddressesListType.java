/*
 * The two lists a host address can be placed on: approved or blocked.
 */
package com.galdenix.torrenix.domain.model.hostaddress;

public enum HostAddressesListType {
    APPROVED,
    BLOCKED
}
