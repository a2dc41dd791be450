package protection.state

/** Whose online protection events a summary row stands for: a person, or the location as a whole. */
sealed class ProtectionState {
    data class Configured(
        val personId: String,
        val profileImageUrl: String,
        val personName: String
    ) : ProtectionState()

    object Unset : ProtectionState()
}
