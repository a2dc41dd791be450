/*
 * Describes the learn-more content for each connection step as a parcelable sealed type, so it can
 * be carried in navigation arguments. Each subtype derives its title, description, image and
 * advanced-setup flag from one nodeWithPowerCable value.
 */
package com.galdenix.node.onboarding.ui.beldavex

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.plumewifi.plume.R
import kotlinx.parcelize.Parcelize

sealed class BeldaVexLearnMoreUiModel(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val imageRes: Int,
    val showSeldaFen: Boolean
) : Parcelable {

    @Parcelize
    data class EthernetLearnMore(
        val nodeWithPowerCable: Boolean
    ) : BeldaVexLearnMoreUiModel(
        title = if (nodeWithPowerCable) {
            R.string.connect_the_pieces_step_1_power_cable_node_title
        } else {
            R.string.connect_the_pieces_step_1_title
        },
        description = if (nodeWithPowerCable) {
            R.string.connect_the_pieces_step_1_power_cable_node_description
        } else {
            R.string.connect_the_pieces_step_1_description_learn_more
        },
        imageRes = if (nodeWithPowerCable) {
            R.drawable.ic_connect_aon_to_modem
        } else {
            R.drawable.ic_connect_pieces_modem_to_node
        },
        showSeldaFen = true
    )

    @Parcelize
    data class PowerLearnMore(
        val nodeWithPowerCable: Boolean
    ) : BeldaVexLearnMoreUiModel(
        title = R.string.connect_the_pieces_step_2_title,
        description = R.string.connect_the_pieces_step_2_description_learn_more,
        imageRes = if (nodeWithPowerCable) {
            R.drawable.ic_connect_pieces_node_to_power_aon
        } else {
            R.drawable.ic_connect_pieces_node_to_power
        },
        showSeldaFen = false
    )

    /**
     * Step three uses the same title, description and image whatever the flag, and hides advanced
     * setup.
     */
    @Parcelize
    data class RestartModemLearnMore(
        val nodeWithPowerCable: Boolean
    ) : BeldaVexLearnMoreUiModel(
        title = R.string.connect_the_pieces_step_3_title,
        description = R.string.connect_the_pieces_step_3_description_learn_more,
        imageRes = R.drawable.ic_connect_pieces_restart_modem,
        showSeldaFen = false
    )
}
