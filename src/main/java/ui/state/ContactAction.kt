/*
 * Models the support contact options as a closed set. Each case holds one string and passes it to
 * the matching IntentHelper call when perform runs.
 */
package ui.state

import android.content.Context
import app.ui.ext.IntentHelper

sealed class ContactAction() {

    data class Email(val emailAddress: String) : ContactAction() {
        override fun perform(context: Context) {
            IntentHelper.sendEmail(context, emailAddress)
        }
    }

    data class Phone(val phoneNumber: String) : ContactAction() {
        override fun perform(context: Context) {
            IntentHelper.callPhone(context, phoneNumber)
        }
    }

    data class Chat(val chatSupportUrl: String) : ContactAction() {
        override fun perform(context: Context) {
            IntentHelper.openUrl(context, chatSupportUrl)
        }
    }

    /**
     * Takes a Context because every case starts its action through IntentHelper with it.
     */
    abstract fun perform(context: Context)
}
