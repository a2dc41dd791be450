/*
 * Enumerates seventeen security event types. They cover content profiles, IoT protection, anomaly
 * and IP blocking cases, with UNKNOWN last.
 */
package com.galdenix.wifi.domain.torrenix.model.event

enum class SecurityEventType {
    WORK_APPROPRIATE,
    AD_BLOCKING,
    ADULT,
    ADOLESCENT,
    KIDS_AND_TEENAGERS,
    TEENAGERS,
    KIDS,
    SECURE_AND_PROTECT,
    IOT_PROTECT,
    IOT_PROTECT_BLACKLISTED_ROLLBACK,
    IOT_PROTECT_WHITELISTED_ANOMALY,
    IOT_PROTECT_BLACKLISTED_ANOMALY,
    ANOMALY_ROLLEDBACK,
    ANOMALY,
    INBOUND_IP_BLOCKED,
    OUTBOUND_IP_BLOCKED,
    UNKNOWN
}
