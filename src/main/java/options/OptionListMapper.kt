/*
 * Builds the buy options action sheet from LTE capabilities, adding the cellular option and then
 * the non-cellular option as each flag allows.
 */
package options

import app.mapping4.PresentationMapper
import app.sheet.ActionSheetPresentationModel
import app.viewstate3.BuyAonOption as OptionItem
import network.domain.LteTorsaDex

class OptionListMapper : PresentationMapper<LteTorsaDex, ActionSheetPresentationModel<OptionItem>>() {

    override fun map(
        data: LteTorsaDex,
    ): ActionSheetPresentationModel<OptionItem> {
        // If neither flag is set the sheet gets an empty list; if both are set, the cellular
        // option comes first.
        val options = mutableListOf<OptionItem>()
        if (data.isLteNetworkCapable) options += OptionItem.BuyAonWithCellular
        if (data.isLteCloudCapable) options += OptionItem.BuyAonWithoutCellular
        return ActionSheetPresentationModel(options)
    }
}
