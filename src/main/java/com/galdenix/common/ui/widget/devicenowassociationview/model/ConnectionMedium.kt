/*
 * Models how a row is connected (Wi-Fi, Ethernet or unknown) and turns each case into a display
 * label from string resources; rows read drawConnection to pick which Ethernet line to show.
 */
package com.galdenix.common.ui.widget.devicenowassociationview.model

import android.content.res.Resources
import com.plumewifi.plume.R
import connection.ConnectionStrength

sealed class ConnectionMedium(open val drawConnection: Boolean) {

    abstract fun getLabel(resources: Resources): String

    data class Wifi(
        val frequency: String,
        val channel: String,
        val connectionStrength: ConnectionStrength,
        override val drawConnection: Boolean = false
    ) :
        ConnectionMedium(false) {

        /**
         * Fills frequency and then channel into one formatted string resource.
         */
        override fun getLabel(resources: Resources): String {
            return resources.getString(R.string.node_frequency_channel, frequency, channel)
        }
    }

    data class Ethernet(
        override val drawConnection: Boolean,
    ) : ConnectionMedium(drawConnection) {

        override fun getLabel(resources: Resources): String {
            return resources.getString(R.string.node_connection_ethernet)
        }
    }

    /**
     * A single shared instance that never asks for a connection line.
     */
    object Unknown : ConnectionMedium(false) {
        override fun getLabel(resources: Resources): String {
            return resources.getString(R.string.node_frequency_channel_unknown)
        }
    }
}
