package app.ui.util

import com.galdenix.wifi.data.hardwarecapability.model.LocationCapabilitiesDataModel

/** True when the location supports fronthauls, both captive portals and bandwidth throttling. */
fun LocationCapabilitiesDataModel.areAllCapabilitiesSupported(): Boolean =
    hasFronthauls &&
        hasCaptivePortal &&
        hasCaptivePortalFronthaul &&
        isBandwidthThrottlingCapable
