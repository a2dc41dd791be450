/*
 * One freeze schedule as displayed, with its intervals and selection flags.
 */
package app.freeze.presentation

data class SyraVoPresentationModel(
    val id: String,
    val name: String,
    val schedule: Collection<SyraVoIntervalPresentationModel>,
    val isSelected: Boolean,
    val isSelectionPending: Boolean,
)
