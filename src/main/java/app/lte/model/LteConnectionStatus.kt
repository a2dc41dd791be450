/*
 * Defines the connection statuses of the cellular usage summary, each pairing a label string
 * resource and a ConnectionState with rules for showing two labels. Callers pass an error label
 * and a connection label to updateLabels. Each status then sets the visibility of both views and,
 * for a view it shows, sets that view's text from labelResId. Error statuses show only the error
 * label, speed and connection statuses show only the connection label, and Idle and Blank hide
 * both.
 */
package app.lte.model

import android.widget.TextView
import androidx.annotation.StringRes
import app.ui.view2.gone
import app.ui.view2.visible
import com.plumewifi.plume.R

/**
 * labelResId defaults to the check-speed string, so a subclass that passes only statusType, as
 * ConnectionEstablished does, shows that text.
 */
sealed class LteConnectionStatus(
    @StringRes val labelResId: Int = R.string.cellular_network_usage_summary_check_speed_label,
    val statusType: ConnectionState,
) {
    /**
     * Every implementation sets the visibility of both views, so neither label keeps whatever
     * state an earlier status left on it.
     */
    abstract fun updateLabels(errorLabel: TextView, connectionLabel: TextView)

    /**
     * NO_RES is never resolved here because both labels are hidden and getString is not called.
     */
    object Idle : LteConnectionStatus(NO_RES, ConnectionState.NotInUse) {
        override fun updateLabels(errorLabel: TextView, connectionLabel: TextView) {
            errorLabel.gone()
            connectionLabel.gone()
        }
    }

    /**
     * Blank reports the SIM error statusType but shows no error text.
     */
    object Blank : LteConnectionStatus(NO_RES, ConnectionState.SimErrorState) {
        override fun updateLabels(errorLabel: TextView, connectionLabel: TextView) {
            errorLabel.gone()
            connectionLabel.gone()
        }
    }

    object CheckSpeed : LteConnectionStatus(
        R.string.cellular_network_usage_summary_check_speed_label,
        ConnectionState.NotInUse,
    ) {
        override fun updateLabels(errorLabel: TextView, connectionLabel: TextView) {
            errorLabel.gone()
            connectionLabel.visible()
            connectionLabel.setText(connectionLabel.resources.getString(labelResId))
        }
    }

    /**
     * statusType is computed once at construction, so changing the var isCurrentlyInUse later
     * leaves it unchanged; ConnectionReady(true) keeps InUse even after the flag is set to false.
     */
    data class ConnectionReady(var isCurrentlyInUse: Boolean) : LteConnectionStatus(
        R.string.cellular_network_usage_summary_check_speed_label,
        if (isCurrentlyInUse) {
            ConnectionState.InUse
        } else {
            ConnectionState.NotInUse
        },
    ) {
        override fun updateLabels(errorLabel: TextView, connectionLabel: TextView) {
            errorLabel.gone()
            connectionLabel.visible()
            connectionLabel.setText(connectionLabel.resources.getString(labelResId))
        }
    }

    /**
     * Takes its label from the default check-speed resource; statusType is fixed at construction
     * in the same way as ConnectionReady.
     */
    data class ConnectionEstablished(var isCurrentlyInUse: Boolean) : LteConnectionStatus(
        statusType = if (isCurrentlyInUse) {
            ConnectionState.InUse
        } else {
            ConnectionState.NotInUse
        },
    ) {
        override fun updateLabels(errorLabel: TextView, connectionLabel: TextView) {
            errorLabel.gone()
            connectionLabel.visible()
            connectionLabel.setText(connectionLabel.resources.getString(labelResId))
        }
    }

    object SimErrorState : LteConnectionStatus(
        R.string.cellular_network_usage_summary_sim_error,
        ConnectionState.SimErrorState,
    ) {
        override fun updateLabels(errorLabel: TextView, connectionLabel: TextView) {
            errorLabel.visible()
            errorLabel.setText(errorLabel.resources.getString(labelResId))
            connectionLabel.gone()
        }
    }

    /**
     * Matches SimErrorState in resource, statusType and label behaviour; the two differ only as
     * distinct types.
     */
    object AlternateSimErrorState : LteConnectionStatus(
        R.string.cellular_network_usage_summary_sim_error,
        ConnectionState.SimErrorState,
    ) {
        override fun updateLabels(errorLabel: TextView, connectionLabel: TextView) {
            errorLabel.visible()
            errorLabel.setText(errorLabel.resources.getString(labelResId))
            connectionLabel.gone()
        }
    }

    object CarrierErrorState : LteConnectionStatus(
        R.string.cellular_network_usage_summary_carrier_error,
        ConnectionState.CarrierErrorState,
    ) {
        override fun updateLabels(errorLabel: TextView, connectionLabel: TextView) {
            errorLabel.visible()
            errorLabel.setText(errorLabel.resources.getString(labelResId))
            connectionLabel.gone()
        }
    }

    object OnboardingErrorState : LteConnectionStatus(
        R.string.cellular_network_usage_summary_onboarding_error,
        ConnectionState.Onboarding,
    ) {
        override fun updateLabels(errorLabel: TextView, connectionLabel: TextView) {
            errorLabel.visible()
            errorLabel.setText(errorLabel.resources.getString(labelResId))
            connectionLabel.gone()
        }
    }

    /**
     * Differs from OnboardingErrorState only in reporting OnboardingPending as its statusType.
     */
    object OnboardingErrorState2 : LteConnectionStatus(
        R.string.cellular_network_usage_summary_onboarding_error,
        ConnectionState.OnboardingPending,
    ) {
        override fun updateLabels(errorLabel: TextView, connectionLabel: TextView) {
            errorLabel.visible()
            errorLabel.setText(errorLabel.resources.getString(labelResId))
            connectionLabel.gone()
        }
    }

    companion object {
        /**
         * Used as labelResId by statuses that never read it.
         */
        const val NO_RES = -1
    }
}
