/*
 * Holds one action sheet of BuyAonOption entries, defaulting to defaultModifyLteTorsaDex.
 */
package app.viewstate3

import app.valranor.contract.ViewState
import app.sheet.ActionSheetPresentationModel

data class BuyAonOrSetupNewPodsViewState(
    val modifyLteTorsaDex: ActionSheetPresentationModel<BuyAonOption> = defaultModifyLteTorsaDex
) : ViewState
