package onboarding.frozen

/**
 * Freeze or unfreeze progress for a template; timed states carry the remaining milliseconds,
 * frozen states the template id.
 */
sealed class TemplateFreezeState {
    /**
     * State that represents the status of not freezing or unfreezing
     */
    object Idle : TemplateFreezeState()

    /**
     * State that represents the status of waiting for freezing or unfreezing action is accepted
     */
    data class Timeout(val timeLeftInMillis: Long) : TemplateFreezeState()

    /**
     * State that represents the current freeze status and the id of the frozen template
     */
    data class Frozen(val templateId: String) : TemplateFreezeState()

    /**
     * State that represents the current freeze status with the time left and the id of the template
     */
    data class FrozenTimeout(val timeLeftInMillis: Long, val templateId: String) :
        TemplateFreezeState()

    /**
     * State that represents the current unfreeze status
     */
    object Unfrozen : TemplateFreezeState()
}
