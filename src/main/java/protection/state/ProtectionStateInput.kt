package protection.state

/** One device owner's online protection event count, as the event card's chip list shows it. */
data class ProtectionStateInput(
    val state: ProtectionState,
    val eventCount: Int
)
