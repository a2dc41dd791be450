package app.data.repository

/**
 * Contains the unique key for retrieving and saving the raw string to persistence
 *
 * @param key The unique key for the [String]
 */
abstract class StringKey(open val key: String, open val defaultValue: String? = null) {
    /**
     * Wraps a key chosen at runtime; unlike the objects below, each call creates a new instance,
     * so equality between instances is by identity.
     */
    class DynamicStringKey(stringKey: String) : StringKey(stringKey)

    // Server tokens
    object AccessToken: StringKey("access_token")
    /**
     * These key strings are persisted values; changing one makes previously stored data
     * unreachable.
     */
    object Location: StringKey("location")
    object LocationId: StringKey("location_id")
    object LocationTimezone: StringKey("location_timezone")
    object PartnerId: StringKey("partner_id")
    /**
     * The stored key is "plume_refresh_token", not "refresh_token", so it stays separate from the
     * other refresh token keys.
     */
    object RefreshToken: StringKey("plume_refresh_token")
    object SamsungAuthenticationService : StringKey("samsung_authentication_service")
    object SamsungRefreshToken: StringKey("samsung_refresh_token")
    object SsoRefreshToken: StringKey("sso_refresh_token")
    object GlobalAuthCloudEnvironmentId: StringKey("global_auth_cloud_environment_id")
    object UserEmail: StringKey("user_email")
    object UserId: StringKey("user_id")

    // Health server tokens
    object HealthAccessToken: StringKey("health_access_token")
    object HealthRefreshToken: StringKey("health_refresh_token")
    object HealthUserIdToken: StringKey("health_user_id_token")
    /**
     * Every key here uses the null default, so a missing value reads back as null.
     */
    object LocationBasedManagerAccessToken: StringKey("location_based_manager_access_token")

    object LocationBasedManagerUserId: StringKey("location_based_manager_user_id")
}
