/*
 * Declares persisted Long keys, each with the fallback value returned when nothing is stored;
 * PrimitivePreferences.getLong and putLong pass these objects to the store.
 */
package app.data.repository

/**
 * Contains the unique key and default value for a persisted [Long]
 */
abstract class LongKey(val key: String, val defaultValue: Long) {
    object AccessTokenExpireAt : LongKey("access_token_expire_at", -1)
    object RefreshTokenExpiresAt : LongKey("plume_refresh_token_expires_at", -1)
    object SamsungTokenExpiration : LongKey("samsung_token_expiration", 0)
    object LastIspSpeedTestStartTime : LongKey("last_isp_speed_test_start_time", 0)
    object LastLteSpeedTestStartTime : LongKey("last_lte_speed_test_start_time", 0)
    object NetworkConnectivityNotificationDismissedAt :
        LongKey("NETWORK_CONNECTIVITY_NOTIFICATION_DISMISSED_AT", 0)
    /**
     * Like the token expiry keys, this falls back to -1 rather than 0, so callers checking for
     * "never set" must compare against -1.
     */
    object LastUserFacingErrorTime : LongKey("last_user_facing_error_time", -1L)
}
