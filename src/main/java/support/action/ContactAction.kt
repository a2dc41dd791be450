package support.action

import android.content.Context
import app.ui.ext.IntentHelper

/**
 * Unlike SupportAction there is no empty variant, so every ContactAction opens a dialer, an email
 * draft or a URL.
 */
public sealed class ContactAction {
    public abstract fun perform(context: Context)

    public data class PhoneContactAction(val phoneNumber: String) : ContactAction() {
        override fun perform(context: Context) {
            IntentHelper.callPhone(context, phoneNumber)
        }

        override fun toString(): String = "Phone(phoneNumber=$phoneNumber)"
    }

    public data class EmailContactAction(val emailAddress: String) : ContactAction() {
        override fun perform(context: Context) {
            IntentHelper.sendEmail(context, emailAddress)
        }

        override fun toString(): String = "Email(emailAddress=$emailAddress)"
    }

    public data class ChatContactAction(val chatSupportUrl: String) : ContactAction() {
        override fun perform(context: Context) {
            IntentHelper.openUrl(context, chatSupportUrl)
        }

        override fun toString(): String = "Chat(chatSupportUrl=$chatSupportUrl)"
    }
}
