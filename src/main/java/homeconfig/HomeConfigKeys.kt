package homeconfig

import app.tracking.FeatureKey

/** Cloud configuration read by the home dashboard. */
object DeviceSectionConfigKey : FeatureKey("home_device_section_enabled")

object HomeFloatingSupportButtonConfigKey : FeatureKey("home_floating_support_button_enabled")

/** JSON of app.settings.category.SupportMethodsDataModel (contact_us_enabled, call_us_enabled, ...). */
object SupportMethodsConfigKey : FeatureKey("support_methods")

/** Captures major.minor of a version name, so reviews are asked once per minor version. */
val appVersionRegex = Regex("""^(\d+\.\d+).*$""")
