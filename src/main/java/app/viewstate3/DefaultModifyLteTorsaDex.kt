package app.viewstate3

import app.sheet.ActionSheetPresentationModel

/**
 * The sheet's options before the capabilities load: none (written from its caller,
 * BuyAonOrSetupNewPodsViewState's default).
 */
val defaultModifyLteTorsaDex = ActionSheetPresentationModel<BuyAonOption>(emptyList())
