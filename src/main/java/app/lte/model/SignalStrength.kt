package app.lte.model

import androidx.annotation.DrawableRes
import com.plumewifi.plume.R

/**
 * Cellular signal strength as shown on the cellular usage card, each with its indicator icon.
 */
sealed class SignalStrength(@DrawableRes val iconResourceId: Int) {
    object NoSignal : SignalStrength(R.drawable.ic_signal_strength_no)
    object Poor : SignalStrength(R.drawable.ic_signal_strength_poor)
    object Fair : SignalStrength(R.drawable.ic_signal_strength_fair)
    object Good : SignalStrength(R.drawable.ic_signal_strength_good)
    object Excellent : SignalStrength(R.drawable.ic_signal_strength_excellent)
}
