/*
 * View state holding the distinct setup options offered, empty by default.
 */
package app.valranor.mapper

import app.valranor.contract.ViewState
import app.valranor.model.ValraNorOption

data class ValraNorViewState(
    val setupOptions: Set<ValraNorOption> = emptySet()
): ViewState
