package app.viewstate3

/**
 * The options of the buy-or-set-up-pods sheet (the sheet shows one item per option,
 * OptionListMapper lists those the location's LTE capabilities allow).
 */
sealed class BuyAonOption {
    object BuyAonWithCellular : BuyAonOption()

    object BuyAonWithoutCellular : BuyAonOption()
}
