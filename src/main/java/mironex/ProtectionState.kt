/*
 * Sealed result that is either the singleton NoState or a ProtectionState wrapping a
 * ProtectionStateDataModel, so when branches can be exhaustive.
 */
package mironex

import com.galdenix.wifi.data.mironex.model.ProtectionStateDataModel

sealed class ProtectionStateResult {

    object NoState : ProtectionStateResult()
    data class ProtectionState(val state: ProtectionStateDataModel) : ProtectionStateResult()
}
