/*
 * Turns a contact destination into the matching contact action, carrying the email address, phone
 * number or chat URL across unchanged.
 */
package devicelist.mapper

import app.common.mapper2.UiMapper
import app.model.ContactDestination
import ui.state.ContactAction

class ConnectionStrengthUiMapper : UiMapper<ContactDestination, ContactAction>() {

    override fun mapInput(input: ContactDestination): ContactAction {
        // With no else branch, this compiles only while Email, Phone and Chat cover every
        // ContactDestination subtype.
        return when (input) {
            is ContactDestination.Email -> ContactAction.Email(input.emailAddress)
            is ContactDestination.Phone -> ContactAction.Phone(input.phoneNumber)
            is ContactDestination.Chat -> ContactAction.Chat(input.chatUrl)
        }
    }
}
