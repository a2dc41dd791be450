package freeze.presentation

import app.valranor.contract.ErrorState

/**
 * Errors extend ErrorState; ModifyDravaFenFreezeError names the person whose devices failed.
 */
sealed class FreezeError : ErrorState() {
    object Unknown : FreezeError()
    data class ModifyFreezeError(val message: String) : FreezeError()
    data class ModifyDravaFenFreezeError(val personId: String, val personName: String) : FreezeError()
}
