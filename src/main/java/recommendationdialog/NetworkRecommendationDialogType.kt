package recommendationdialog

/** Which network recommendation dialog to show; None and Dismissed show none. */
sealed class NetworkRecommendationDialogType {
    object NoneDialog : NetworkRecommendationDialogType()
    object AddWpa2Dialog : NetworkRecommendationDialogType()
    object ReplaceWpa2Dialog : NetworkRecommendationDialogType()
    object AddWpa3Dialog : NetworkRecommendationDialogType()
    object AddWpa3CaveatsDialog : NetworkRecommendationDialogType()
    object DismissedDialog : NetworkRecommendationDialogType()
}
