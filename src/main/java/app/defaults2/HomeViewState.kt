/*
 * Holds the home screen's UI state. It starts as loading, with no dashboards and with the
 * feedback, rating and floating support flags all off.
 */
package app.defaults2

import app.valranor.contract.ViewState
import app.layout.PersonalizedLayoutSection
import app.layout.SupportMethodsPresentationModel

/**
 * The default support methods enable every channel but give each one a blank email, phone number
 * or URL.
 */
data class HomeViewState(
  val isDataLoading: Boolean = true,
  val supportedDashboards: List<PersonalizedLayoutSection> = emptyList(),
  val isUserFeedbackEnabled: Boolean = false,
  val isUserRatingEnabled: Boolean = false,
  val isHomeFloatingSupportButtonEnabled: Boolean = false,
  val supportMethods: SupportMethodsPresentationModel = SupportMethodsPresentationModel(
    isContactUsEnabled = true,
    supportEmail = "",
    isCallUsEnabled = true,
    supportPhone = "",
    isChatSupportEnabled = true,
    supportChatUrl = "",
    isFaqEnabled = true,
    supportQuestionsUrl = "",
    isCommunityForumEnabled = true,
    communityForumUrl = "",
    isWifiCheckupEnabled = true,
    wifiCheckupUrl = ""
  ),
  val isBasicMode: Boolean = false
) : ViewState
