/*
 * Describes each cellular signal condition the activation screen can show: header title and
 * description, icon, condition label text and state flags. The four strength objects share the
 * standard header and differ only in icon and label text. NoSignal and NotActive take runtime
 * values and hide the label. WaitingForSignal reuses the excellent-signal icon and label but marks
 * the signal inactive and hidden. bindSignalLabel is the only behaviour. The base version shows
 * the condition text, and the no-signal, waiting and not-active states override it to hide the
 * label.
 */
package ui.cellular

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.plumewifi.plume.R

sealed class CellularSignalState(
    @StringRes val headerTitle: Int,
    @StringRes val headerDescription: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val conditionText: Int,
    val isSignalPending: Boolean,
    getDisplayCallSupport: Boolean,
    val isSignalActive: Boolean,
    val isSignalHidden: Boolean
) {

    /**
     * It is open so the data classes NoSignal and NotActive can override it with their constructor
     * property. They also pass the same value up as getDisplayCallSupport, so the two always
     * agree. The objects always have false.
     */
    open val displayCallSupport = getDisplayCallSupport

    /**
     * conditionText must be a real string resource here. NoSignal and NotActive set it to 0 and
     * override this method to hide the label, because setText cannot resolve resource id 0.
     */
    open fun bindSignalLabel(signalLabel: TextView) {
        signalLabel.setText(conditionText)
        signalLabel.visibility = View.VISIBLE
    }

    object ExcellentSignal : CellularSignalState(
        headerTitle = R.string.cellular_activation_header_title,
        headerDescription = R.string.cellular_activation_header_description,
        iconRes = R.drawable.ic_signal_strength_excellent,
        conditionText = R.string.cellular_activation_excellent_signal_condition_text,
        isSignalPending = false,
        getDisplayCallSupport = false,
        isSignalActive =  true,
        isSignalHidden = false,
    )

    object GoodSignal : CellularSignalState(
        headerTitle = R.string.cellular_activation_header_title,
        headerDescription = R.string.cellular_activation_header_description,
        iconRes = R.drawable.ic_signal_strength_good,
        conditionText = R.string.cellular_activation_good_signal_condition_text,
        isSignalPending = false,
        getDisplayCallSupport = false,
        isSignalActive =  true,
        isSignalHidden = false,
    )

    object FairSignal : CellularSignalState(
        headerTitle = R.string.cellular_activation_header_title,
        headerDescription = R.string.cellular_activation_header_description,
        iconRes = R.drawable.ic_signal_strength_fair,
        conditionText = R.string.cellular_activation_fair_signal_condition_text,
        isSignalPending = false,
        getDisplayCallSupport = false,
        isSignalActive =  true,
        isSignalHidden = false,
    )

    object PoorSignal : CellularSignalState(
        headerTitle = R.string.cellular_activation_header_title,
        headerDescription = R.string.cellular_activation_header_description,
        iconRes = R.drawable.ic_signal_strength_poor,
        conditionText = R.string.cellular_activation_poor_signal_condition_text,
        isSignalPending = false,
        getDisplayCallSupport = false,
        isSignalActive =  true,
        isSignalHidden = false,
    )

    /**
     * NoSignal has its own title, description and icon and no label text, but still counts as an
     * active signal that is not hidden.
     */
    data class NoSignal(
        override val displayCallSupport: Boolean
    ) : CellularSignalState(
        headerTitle = R.string.cellular_activation_header_title_no_signal,
        headerDescription = R.string.cellular_activation_header_description_no_signal,
        iconRes = R.drawable.ic_signal_strength_no,
        conditionText = 0,
        isSignalPending = false,
        getDisplayCallSupport = displayCallSupport,
        isSignalActive =  true,
        isSignalHidden = false,
    ) {
        override fun bindSignalLabel(signalLabel: TextView) {
            // Setting isVisible to false makes the label GONE, so it also takes up no layout
            // space.
            signalLabel.isVisible = false
        }
    }

    /**
     * WaitingForSignal keeps the standard title but uses the waiting description. It is the only
     * state with isSignalActive false and isSignalHidden true.
     */
    object WaitingForSignal : CellularSignalState(
        headerTitle = R.string.cellular_activation_header_title,
        headerDescription = R.string.cellular_activation_waiting_for_signal_header_description,
        iconRes = R.drawable.ic_signal_strength_excellent,
        conditionText = R.string.cellular_activation_excellent_signal_condition_text,
        isSignalPending = false,
        getDisplayCallSupport = false,
        isSignalActive =  false,
        isSignalHidden = true
    ) {
        /**
         * Although conditionText is a real string here, the label is hidden while waiting for a
         * signal.
         */
        override fun bindSignalLabel(signalLabel: TextView) {
            signalLabel.isVisible = false
        }
    }

    /**
     * NotActive is the only state whose isSignalPending can be true.
     */
    data class NotActive(
        val isServiceOwnerCspCustomer: Boolean,
        override val displayCallSupport: Boolean
    ) : CellularSignalState(
        headerTitle = R.string.cellular_activation_header_title_not_active,
        headerDescription = R.string.cellular_activation_header_description_not_active,
        iconRes = R.drawable.ic_signal_strength_not_active,
        conditionText = 0,
        isSignalPending = !isServiceOwnerCspCustomer,
        getDisplayCallSupport = displayCallSupport,
        isSignalActive =  true,
        isSignalHidden = false,

    ) {
        override fun bindSignalLabel(signalLabel: TextView) {
            signalLabel.isVisible = false
        }
    }
}
