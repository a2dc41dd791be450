/*
 * Kinds of host address the domain tells apart: IPv4, IPv6, or domain name.
 */
package com.galdenix.torrenix.domain.model.hostaddress;

public enum HostAddressType {
    IPV4_ADDRESS,
    IPV6_ADDRESS,
    HOST_DOMAIN_NAME
}
