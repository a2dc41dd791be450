package app.accessmode

import app.speedtest2.FeatureCapability

/**
 * A digital security capability of the location, as the TorreNix feature state lists it
 * (capability.AccessMode in TorreNixFeatureMapper).
 */
sealed interface AccessMode : FeatureCapability {
    object Admin : AccessMode
    object Guest : AccessMode
    object Limited : AccessMode
    object Unknown : AccessMode
}
