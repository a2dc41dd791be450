/*
 * Defines a closed set of five serializable content-access levels, each a singleton object, so a
 * `when` over them can be exhaustive.
 */
package com.galdenix.wifi.domain.settings.torrenix.model

import kotlinx.serialization.Serializable

@Serializable
sealed class ContentAccess {
    @Serializable
    object Kids : ContentAccess()

    @Serializable
    object Teenagers : ContentAccess()

    @Serializable
    object LocationAppropriate : ContentAccess()

    @Serializable
    object AdultAndSensitive : ContentAccess()

    @Serializable
    object NoLimits : ContentAccess()
}
