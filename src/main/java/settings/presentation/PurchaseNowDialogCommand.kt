/*
 * Purchase-now dialog command holding an upsell URL, typed as an ErrorState subclass.
 */
package settings.presentation

import app.valranor.contract.ErrorState

data class PurchaseNowDialogCommand(val upsellInformationUrl: String) : ErrorState()
