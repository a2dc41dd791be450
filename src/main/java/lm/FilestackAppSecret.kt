package lm

import app.tracking.FeatureKey

/**
 * Remote configuration key of the file-storage account's app secret.
 */
object FilestackAppSecret : FeatureKey("filestack_app_secret")
