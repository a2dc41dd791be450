/*
 * Turns the support settings into a command that shows or hides contact us.
 */
package contactus.presentation

import app.mapping4.PresentationMapper
import app.navigation.state.SupportCommand
import support.SupportInformationDomainModel

class ContactUsVisibilityMapper : PresentationMapper<SupportInformationDomainModel, SupportCommand>() {

    override fun map(input: SupportInformationDomainModel): SupportCommand = when {
        // These are the same three flags ContactUsOptionMapper checks, so ShowContactUs is
        // returned only when that mapper can find a method.
        input.isCallSupportEnabled || input.isSupportEmailEnabled || input.chatSupportEnabled ->
            SupportCommand.ShowContactUs

        else -> SupportCommand.HideContactUs
    }
}
