/*
 * Lists the two ways a host address can be given: IP address or domain name.
 */
package com.galdenix.torrenix.presentation.torrenix.model;

public enum HostAddressTypePresentationModel {
    IP_ADDRESS,
    HOST_DOMAIN_NAME
}
