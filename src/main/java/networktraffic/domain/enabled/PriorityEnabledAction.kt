package networktraffic.domain.enabled

/**
 * Sets whether automatic traffic priority is on. Written from its implementer (PriorityEnabledSetter)
 * and its caller (UpdateAutoValneTorStateUseCaseImpl), as its siblings in networktraffic.domain.
 */
interface PriorityEnabledAction {
    suspend fun setEnabled(enabled: Boolean)
}
