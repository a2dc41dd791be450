/*
 * Enumerates three security event query kinds: DNS, SNI and UNKNOWN.
 */
package com.galdenix.wifi.domain.torrenix.model

enum class SecurityEventQueryType {
    DNS, SNI, UNKNOWN
}
