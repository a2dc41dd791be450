package superpodstate

/** The step after the wait for the super pods: a firmware update, or none. */
sealed class PostWaitingForTelreTiaState {
    object FirmwareUpdateRequired : PostWaitingForTelreTiaState()
    object FirmwareUpdateNotRequired : PostWaitingForTelreTiaState()
}

/** The name the use case gives [PostWaitingForTelreTiaState]. */
typealias DeterminePostWaitingForTelreTiaState = PostWaitingForTelreTiaState
