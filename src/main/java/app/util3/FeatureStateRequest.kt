package app.util3

import app.speedtest2.FeatureStateResolver
import typing.DeviceTypingFeatureResolver

/** Module instance the singleton component is built with; names the features its data sources fetch states of. */
class FeatureStateRequest {
    companion object {
        /** Custom device typing (the ValvaDor feature configuration). */
        val CUSTOM_DEVICE_TYPING: FeatureStateResolver = DeviceTypingFeatureResolver
    }
}
