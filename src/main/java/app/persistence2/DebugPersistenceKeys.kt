package app.persistence2

import app.data.repository.FeatureFlagKey
import app.data.repository.KeyedValue
import app.data.repository.StringKey
import com.galdenix.wifi.data.location.model.LocationControlModeDataModel
import wifi.debug.model.DebugAutoSignInDataModel

/** Whether the debug settings as a whole (the master switch) are on. */
object PrimaryEnabledKey : FeatureFlagKey("debug_master_setting_enabled", false)

/** Whether limited access-token refreshing is on. */
object SecondaryEnabledKey : FeatureFlagKey("debug_limited_access_token_refreshing_enabled", false)

/** Whether the basic service level upsell is forced on. */
object TertiaryEnabledKey : FeatureFlagKey("debug_upsell_basic_service_level_enabled", false)

/** Whether Guard events are on. */
object QuaternaryEnabledKey : FeatureFlagKey("debug_guard_events_enabled", false)

/** Whether outside-home protection is on. */
object QuinaryEnabledKey : FeatureFlagKey("debug_outside_home_protection_enabled", false)

/** Whether the stored cloud environment id overrides the built-in one. */
object PrimaryStringOverwriteEnabledKey : FeatureFlagKey("debug_cloud_id_override_enabled", false)

/** The stored cloud environment id. */
object PrimaryStringValueKey : StringKey("debug_cloud_id", "")

/** Whether the stored access token overrides the signed-in one. */
object SecondaryStringOverwriteEnabledKey : FeatureFlagKey("debug_access_token_override_enabled", false)

/** The stored override access token. */
object SecondaryStringValueKey : StringKey("debug_access_token", "")

/** Whether the stored location control mode overrides the location's own. */
object LocationModeKey : FeatureFlagKey("debug_location_control_mode_override_enabled", false)

/** The stored location control mode, as JSON. */
object LocationModeComplexKey :
    KeyedValue<LocationControlModeDataModel>("debug_location_control_mode", LocationControlModeDataModel.FULL)

/** Whether automatic sign-in with the stored credentials is on. */
object AutoSignInKey : FeatureFlagKey("debug_auto_sign_in_enabled", false)

/** The stored automatic sign-in credentials, as JSON. */
object AutoSignInComplexKey :
    KeyedValue<DebugAutoSignInDataModel>("debug_auto_sign_in", DebugAutoSignInDataModel("", ""))
