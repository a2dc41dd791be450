package app.wifi.model3

/**
 * How entered Wi-Fi credentials differ from the network's current ones.
 */
enum class CredentialConflict {
    NoChange,
    SsidChanged,
    PasswordChanged,
    SsidAndPasswordChanged,
}
