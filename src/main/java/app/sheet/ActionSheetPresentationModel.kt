package app.sheet

/**
 * The actions an action sheet offers, in order (OptionListMapper builds it, the buy-or-set-up-pods
 * sheet reads `actions`).
 */
data class ActionSheetPresentationModel<T>(
    val actions: List<T>
)
