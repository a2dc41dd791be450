/*
 * Distinguishes whether a host address entry is an IP address or a domain name.
 */
package com.galdenix.wifi.domain.torrenix.model.hostaddress

enum class HostAddressType {
    IP_ADDRESS, HOST_DOMAIN_NAME
}
