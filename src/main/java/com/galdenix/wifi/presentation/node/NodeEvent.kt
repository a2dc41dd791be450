/*
 * Defines the one-off node-screen events as ErrorState subtypes: a contact request carrying a
 * destination, a notification flag and a singleton dismiss. ShowNotification compares and hashes
 * only by its flag.
 */
package com.galdenix.wifi.presentation.node

import app.valranor.contract.ErrorState
import app.model.ContactDestination

sealed class NodeEvent : ErrorState() {

    class ContactUs(val contactUsMethod: ContactDestination) : NodeEvent()

    class ShowNotification(val showTapHere: Boolean) : NodeEvent() {
        override fun toString(): String {
            return "ShowNotification(showTapHere=$showTapHere)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowNotification) return false
            return showTapHere == other.showTapHere
        }

        /**
         * Equal flags always give equal hashes, which keeps hashCode consistent with equals.
         */
        override fun hashCode() = if (showTapHere) 1 else 0
    }

    object Dismiss : NodeEvent()

}
