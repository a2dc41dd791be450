package app.viewstate3

import app.sheet.ActionSheetPresentationModel

/**
 * The sheet's options before the capabilities load (BuyAonOrSetupNewPodsViewState's default): none.
 */
val defaultModifyLteTorsaDex = ActionSheetPresentationModel<BuyAonOption>(emptyList())
