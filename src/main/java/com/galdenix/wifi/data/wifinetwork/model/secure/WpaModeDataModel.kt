/*
 * Closed set of Wi-Fi security modes as serializable singletons, so `when` expressions over it can
 * be exhaustive.
 */
package com.galdenix.wifi.data.wifinetwork.model.secure

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes each subclass polymorphically, tagged with a class discriminator.
 */
@Serializable
sealed class WpaModeDataModel {
    @Serializable
    object Open : WpaModeDataModel()

    @Serializable
    object Wpa1Wpa2 : WpaModeDataModel()

    @Serializable
    object Wpa2 : WpaModeDataModel()

    @Serializable
    object Wpa3 : WpaModeDataModel()

    @Serializable
    object Wpa2Wpa3 : WpaModeDataModel()

    @Serializable
    object Unknown : WpaModeDataModel()
}
