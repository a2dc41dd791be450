package onboardingsupport

import app.config.LegacyConfigKey
import app.config2.ChatSupportEnabledKey
import app.tracking.FeatureKey

/** The remote configuration's support settings under the names the onboarding reads them by. */
val EmailSupportFeatureKey: FeatureKey = LegacyConfigKey.ContactUsEnabledKey.INSTANCE
val ChatSupportFeatureKey: FeatureKey = ChatSupportEnabledKey.INSTANCE
val ChatSupportUrlKey: FeatureKey = app.config2.ChatSupportUrlKey.INSTANCE
