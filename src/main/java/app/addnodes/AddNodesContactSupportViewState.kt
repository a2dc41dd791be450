/*
 * Holds the support options for the add-nodes contact screen; by default every option is disabled
 * and each email, phone and URL is empty.
 */
package app.addnodes

import app.valranor.contract.ViewState

data class AddNodesContactSupportViewState(
    val supportMethods: SupportMethodsPresentationModel = SupportMethodsPresentationModel(
        isContactUsEnabled = false,
        supportEmail = "",
        isCallUsEnabled = false,
        supportPhone = "",
        isChatSupportEnabled = false,
        supportChatUrl = "",
        isFaqEnabled = false,
        supportQuestionsUrl = ""
    ),
) : ViewState
