package superpodrepository

import superpodstate.PostWaitingForTelreTiaState

/** Decides the step after the wait for the super pods. */
interface DeterminePostWaitingForTelreTiaStateRepository {
    suspend fun determineState(): PostWaitingForTelreTiaState
}
