/*
 * Serializable protection-type choices, with All as TorreNixEventFilterModel's default.
 * readResolve keeps equality checks and when branches matching after a serialization round trip.
 */
package com.galdenix.residential.ui.torrenix.model

import java.io.Serializable

// Each object returns its singleton instance when deserialized.
sealed class TorreNixProtectionTypeUiModel : Serializable {
    object InsideSelvoLio : TorreNixProtectionTypeUiModel() {
        fun readResolve(): Any = InsideSelvoLio
    }
    object MiroNex : TorreNixProtectionTypeUiModel() {
        fun readResolve(): Any = MiroNex
    }
    object All : TorreNixProtectionTypeUiModel() {
        fun readResolve(): Any = All
    }
}
