package support.action

import android.content.Context
import app.ui.ext.IntentHelper

/**
 * Each variant passes its single value to IntentHelper, and its toString drops the Action suffix.
 */
public sealed class SupportAction {
    public abstract fun perform(context: Context)

    public data class PhoneAction(val phoneNumber: String) : SupportAction() {
        override fun perform(context: Context) {
            IntentHelper.callPhone(context, phoneNumber)
        }

        override fun toString(): String = "Phone(phoneNumber=$phoneNumber)"
    }

    public data class EmailAction(val emailAddress: String) : SupportAction() {
        override fun perform(context: Context) {
            IntentHelper.sendEmail(context, emailAddress)
        }

        override fun toString(): String = "Email(emailAddress=$emailAddress)"
    }

    public data class ChatAction(val chatSupportUrl: String) : SupportAction() {
        override fun perform(context: Context) {
            IntentHelper.openUrl(context, chatSupportUrl)
        }

        override fun toString(): String = "Chat(chatSupportUrl=$chatSupportUrl)"
    }

    /**
     * Calling perform does nothing, so this is the only variant that opens nothing.
     */
    public object NoAction : SupportAction() {
        override fun perform(context: Context) {}
    }
}
