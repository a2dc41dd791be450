/*
 * Pairs whether LTE is active with its current link state.
 */
package app.domain

data class LteActiveStateDataModel(
    val isActive: Boolean,
    val linkState: LteLinkState
)
