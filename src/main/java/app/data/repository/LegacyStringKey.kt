package app.data.repository

/**
 * Handles storing preferences in a structure controllable way across app versions
 *
 * @param defaultKey The current unique key
 * @param legacyKeys The keys to try to fall back to
 * @param key A concatenation of the default key and the legacy keys
 */
abstract class LegacyStringKey(
    open val defaultKey: StringKey,
    open val legacyKeys: Collection<String>,
    val key: String? = "$defaultKey:${legacyKeys.joinToString()}",
)
