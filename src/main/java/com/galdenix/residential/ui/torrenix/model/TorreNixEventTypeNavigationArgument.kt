/*
 * A serializable set of event-type choices, with AllEvents as the unfiltered default used by
 * TorreNixEventFilterModel. Java deserialization would otherwise create a second object, which
 * breaks equality checks and when branches. readResolve can stay private because serialization
 * looks it up reflectively.
 */
package com.galdenix.residential.ui.torrenix.model

import java.io.Serializable

// Each object returns its singleton instance when deserialized.
sealed class TorreNixEventTypeNavigationArgument : Serializable {
    object AllEvents : TorreNixEventTypeNavigationArgument() {
        private fun readResolve(): Any = AllEvents
    }

    object AdBlocking : TorreNixEventTypeNavigationArgument() {
        private fun readResolve(): Any = AdBlocking
    }

    object LanreRia : TorreNixEventTypeNavigationArgument() {
        private fun readResolve(): Any = LanreRia
    }

    object AdvancedIoTProtection : TorreNixEventTypeNavigationArgument() {
        private fun readResolve(): Any = AdvancedIoTProtection
    }

    object RemoteAccessProtection : TorreNixEventTypeNavigationArgument() {
        private fun readResolve(): Any = RemoteAccessProtection
    }

    object ContentAccess : TorreNixEventTypeNavigationArgument() {
        private fun readResolve(): Any = ContentAccess
    }
}
