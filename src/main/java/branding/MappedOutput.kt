package branding

/**
 * The partner branding the app starts with: a partner's, by name, or none.
 */
sealed class MappedOutput {
    data class Partner(val partner: String) : MappedOutput()

    object None : MappedOutput()
}
