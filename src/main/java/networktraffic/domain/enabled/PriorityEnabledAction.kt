package networktraffic.domain.enabled

/**
 * Sets whether automatic traffic priority is on (PriorityEnabledSetter implements it for
 * UpdateAutoValneTorStateUseCaseImpl), as its siblings in networktraffic.domain.
 */
interface PriorityEnabledAction {
    suspend fun setEnabled(enabled: Boolean)
}
