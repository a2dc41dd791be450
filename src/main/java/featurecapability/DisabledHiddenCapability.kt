package featurecapability

import app.speedtest2.FeatureCapability

/**
 * A capability that is hidden while its feature is in the disabled state.
 */
interface DisabledHiddenCapability : FeatureCapability
