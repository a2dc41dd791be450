/*
 * Models, as a closed set of parcelable singletons, which system feature (Bluetooth or location
 * services) must be enabled and for which purpose.
 */
package com.galdenix.node.onboarding.ui.systemfeatures.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Two nested sealed levels let a when match a whole feature or one purpose.
 */
sealed class BluetoothAndLocationServicesEnablementTypeUiModel : Parcelable {

    sealed class Bluetooth : BluetoothAndLocationServicesEnablementTypeUiModel() {

        @Parcelize
        object General : Bluetooth()

        @Parcelize
        object NodeScanning : Bluetooth()
    }

    sealed class LocationServices : BluetoothAndLocationServicesEnablementTypeUiModel() {

        @Parcelize
        object General : LocationServices()

        @Parcelize
        object WifiScanning : LocationServices()
    }
}
