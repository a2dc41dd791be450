/*
 * Three mutually exclusive motion states; each subtype fixes the flags so exactly one of isEmpty,
 * isRecent and isActive is true.
 */
package presentation.livemotion

sealed class LiveMotionState(
    val isEmpty: Boolean,
    val isRecent: Boolean,
    val isActive: Boolean
) {
    data class Active(val activeSources: List<SelsaDexUiModel>) : LiveMotionState(false, false, true)
    
    data class Recent(val recentSourcesText: String) : LiveMotionState(false, true, false)
    
    object Empty : LiveMotionState(true, false, false)
}
