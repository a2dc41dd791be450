package torrenix.ui2

/**
 * What a security event card asks of its host.
 */
enum class SecurityEventCardCommand {
    ADVANCED_SETTINGS
}
