/*
 * Turns each LTE service status into the texts, icon and flags of the cellular activation screen.
 * The resulting state object binds the optional signal label onto a TextView itself. The when is
 * used as the method's value, so it must cover every ServiceStatus case, and a new case needs its
 * own branch here.
 */
package activationmapper

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.accesspoint.ServiceStatus
import app.common.mapper2.UiMapper
import com.plumewifi.plume.R

/**
 * Maps the LTE service status to what the cellular activation screen shows.
 */
class CellularActivationPresentationToUiMapper :
    UiMapper<ServiceStatus, CellularActivationPresentationToUiMapper.CellularSignalUiState>() {

    /**
     * Only the NoSignal and NotActive branches copy call support from the input. Every other
     * branch fixes displayCallSupport at false.
     */
    override fun mapInput(input: ServiceStatus): CellularSignalUiState = when (input) {
        // The waiting states show the waiting-for-signal description with the signal row pending
        // and hidden.
        ServiceStatus.Checking, ServiceStatus.Initializing -> CellularSignalUiState(
            headerTitle = R.string.cellular_activation_header_title_not_active,
            headerDescription = R.string.cellular_activation_waiting_for_signal_header_description,
            iconRes = R.drawable.ic_signal_strength_not_active,
            signalLabel = null,
            isSignalPending = true,
            isSignalActive = false,
            isSignalHidden = true,
            displayCallSupport = false
        )
        // Ready is the only branch with a signal label and an active signal. It is also the only
        // branch with the good-signal icon.
        ServiceStatus.Ready -> CellularSignalUiState(
            headerTitle = R.string.cellular_activation_header_title,
            headerDescription = R.string.cellular_activation_header_description,
            iconRes = R.drawable.ic_signal_strength_good,
            signalLabel = R.string.cellular_activation_good_signal_condition_text,
            isSignalPending = false,
            isSignalActive = true,
            isSignalHidden = false,
            displayCallSupport = false
        )
        // Failed and Unavailable reuse the not-active texts and icon. Unlike the waiting states,
        // they keep the signal row visible while it stays pending.
        ServiceStatus.Failed, ServiceStatus.Unavailable -> CellularSignalUiState(
            headerTitle = R.string.cellular_activation_header_title_not_active,
            headerDescription = R.string.cellular_activation_header_description_not_active,
            iconRes = R.drawable.ic_signal_strength_not_active,
            signalLabel = null,
            isSignalPending = true,
            isSignalActive = false,
            isSignalHidden = false,
            displayCallSupport = false
        )
        is ServiceStatus.NoSignal -> CellularSignalUiState(
            headerTitle = R.string.cellular_activation_header_title_no_signal,
            headerDescription = R.string.cellular_activation_header_description_no_signal,
            iconRes = R.drawable.ic_signal_strength_no,
            signalLabel = null,
            isSignalPending = false,
            isSignalActive = false,
            isSignalHidden = false,
            displayCallSupport = input.isCallSupportEnabled
        )
        // A not-active service can be fixed from the cellular settings (access point name).
        is ServiceStatus.NotActive -> CellularSignalUiState(
            headerTitle = R.string.cellular_activation_header_title_not_active,
            headerDescription = R.string.cellular_activation_header_description_not_active,
            iconRes = R.drawable.ic_signal_strength_not_active,
            signalLabel = null,
            isSignalPending = true,
            isSignalActive = false,
            isSignalHidden = false,
            displayCallSupport = input.isCallSupportEnabled
        )
    }

    /**
     * Texts, icon and flags of the cellular activation screen for one service status.
     */
    data class CellularSignalUiState(
        @StringRes val headerTitle: Int,
        @StringRes val headerDescription: Int,
        @DrawableRes val iconRes: Int,
        @StringRes private val signalLabel: Int?,
        val isSignalPending: Boolean,
        val isSignalActive: Boolean,
        val isSignalHidden: Boolean,
        private val displayCallSupport: Boolean
    ) {
        /**
         * displayCallSupport is private, so code outside this class can read the flag only through
         * this getter.
         */
        fun getDisplayCallSupport(): Boolean = displayCallSupport

        /** Shows the signal condition text, or hides the label when there is none. */
        fun bindSignalLabel(label: TextView) {
            // A null id means this status has no condition text. Only Ready sets one, so every
            // other status removes the label from layout.
            if (signalLabel == null) {
                label.visibility = View.GONE
            } else {
                // setText receives the string resource id and resolves it itself.
                label.setText(signalLabel)
                // Visibility is set in both branches, so the same TextView bound again for another
                // status switches correctly between shown and gone.
                label.visibility = View.VISIBLE
            }
        }
    }
}
