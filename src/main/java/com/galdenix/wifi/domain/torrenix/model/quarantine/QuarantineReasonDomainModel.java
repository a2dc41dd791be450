/*
 * Declares two quarantine reason constants, TRUST and FIXED.
 */
package com.galdenix.wifi.domain.torrenix.model.quarantine;

public enum QuarantineReasonDomainModel {
    TRUST,
    FIXED
}
