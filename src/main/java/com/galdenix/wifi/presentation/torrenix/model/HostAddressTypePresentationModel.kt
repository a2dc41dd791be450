/*
 * Kinds of host address: an IP address or a domain name.
 */
package com.galdenix.wifi.presentation.torrenix.model

enum class HostAddressTypePresentationModel {
    IP_ADDRESS, HOST_DOMAIN_NAME
}
