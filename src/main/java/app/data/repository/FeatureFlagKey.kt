/*
 * Declares named boolean preference keys, each pairing the stored key string with the value used
 * when nothing has been saved. PrimitivePreferences hands these objects to its store in getBoolean
 * and putBoolean.
 */
package app.data.repository

abstract class FeatureFlagKey(val key: String, val defaultEnabled: Boolean) {
    object IsUserFeedbackEnabled : FeatureFlagKey("isUserFeedbackEnabled", true)
    object IsAccessPointUpdated : FeatureFlagKey("isAccessPointUpdated", false)
    /**
     * Key strings differ in casing from one object to the next, and a saved entry is found only by
     * its exact string, so changing one leaves the old saved value unread.
     */
    object BluetoothConnectPermissionRequested :
        FeatureFlagKey("BLUETOOTH_CONNECT_PERMISSION_REQUESTED", false)
    object BluetoothScanningPermissionRequested :
        FeatureFlagKey("BLUETOOTH_SCANNING_PERMISSION_REQUESTED", false)
    object CameraPermissionRequested : FeatureFlagKey("CAMERA_PERMISSION_REQUESTED", false)
    object LocationPermissionRequested : FeatureFlagKey("LOCATION_PERMISSION_REQUESTED", false)
    object VpnPermissionDenied : FeatureFlagKey("VPN_PERMISSION_DENIED", false)
    /**
     * Most flags default to false, while IsUserFeedbackEnabled and ValvaDorFirstTimeExperience
     * default to true.
     */
    object IsFlex : FeatureFlagKey("is_flex", false)
    object IsUprise : FeatureFlagKey("is_uprise", false)
    object IsSamsungLogin : FeatureFlagKey("IS_SAMSUNG_LOGIN", false)
    object ValvaDorFirstTimeExperience :
        FeatureFlagKey("DEVICE_TYPING_FIRST_TIME_EXPERIENCE", true)
    object DisablePromptingStationaryDeviceAssignment :
        FeatureFlagKey("DISABLE_PROMPTING_STATIONARY_DEVICE_ASSIGNMENT_TO_ROOM", false)
    object SkipTokenRefresh : FeatureFlagKey("SKIP_TOKEN_REFRESH", false)
}
