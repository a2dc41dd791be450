package cloudfeature

import app.tracking.FeatureKey

/**
 * Remote-configuration switch that offers contacting support by phone.
 * The key is the phone support method's name in the first commit's support methods; off unless the configuration sets it.
 */
object ConnectionMediumApiToDataMapper : FeatureKey("call_us_enabled")
