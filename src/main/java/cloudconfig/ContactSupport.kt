package cloudconfig

import app.onboarding.ble.ContactUsEnabledFlag

/** Whether the remote configuration offers contacting support by e-mail (`contact_us_enabled`). */
fun CloudConfigurationAccessor.isContactSupportEnabled(): Boolean = getBoolean(ContactUsEnabledFlag.INSTANCE)
