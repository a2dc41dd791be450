package ha0

/**
 * The onboarding step that follows the membership start screen.
 */
enum class PostMembershipStartState {
    /** The super-pod still has to come online. */
    ConnectionRequired,
    FirmwareUpdateRequired,
    FirmwareUpdateNotRequired,
}
