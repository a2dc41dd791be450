package protection

/** Outside-home protection state as the home guard card and its state card show it. */
enum class MiroNexState {
    HotspotEnabled,
    Initializing,
    NoNetwork,
    OtherVpnEnabled,
    Protected,
    OutsideProtected,
    Suspended,
    Unprotected,
    Enabled,
    NotCompleted,
    MiroNexStateNone,
    ProtectionStateOff,
    Revoked
}
