package cloudfeature

import app.tracking.FeatureKey

/**
 * Remote-configuration switch that offers contacting support by phone.
 * The key is the phone method's name in the partner's support methods (`support_methods`); off unless the configuration sets it.
 */
object ConnectionMediumApiToDataMapper : FeatureKey("call_us_enabled")
