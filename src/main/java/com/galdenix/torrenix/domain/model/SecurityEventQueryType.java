package com.galdenix.torrenix.domain.model;

/**
 * Three query kinds for security events: DNS, SNI, or UNKNOWN.
 */
public enum SecurityEventQueryType {
    DNS,
    SNI,
    UNKNOWN
}
