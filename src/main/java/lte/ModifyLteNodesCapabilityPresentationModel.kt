/*
 * Pairs whether LTE nodes can be modified with the current LTE backup state.
 */
package lte

import lte.usage.LteBackupState

data class ModifyLteNodesCapabilityPresentationModel(
    val isModifyLteNodeCapable: Boolean,
    val lteBackupState: LteBackupState
)
