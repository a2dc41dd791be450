/*
 * Turns a nullable integer signal level into a SignalStrength category.
 */
package app.mapper7

import lte.remote.model.LteSignalStrengthApiModel as SignalStrengthInput
import app.domain.SignalStrength
import util.reflect.DataMapper

class SignalStrengthMapper : DataMapper<SignalStrengthInput, SignalStrength>() {

    override fun mapToData(input: SignalStrengthInput) = input.signalStrength.let {
        when (it) {
            // A zero reading gives None while null gives Missing, so absent data stays distinct
            // from no signal.
            0 -> SignalStrength.None
            null -> SignalStrength.Missing
            1 -> SignalStrength.Weak
            2 -> SignalStrength.Fair
            3 -> SignalStrength.Good
            // Levels 4 and 5 both give Excellent; any other value, such as 6 or -1, throws
            // IllegalStateException through error().
            4, 5 -> SignalStrength.Excellent
            else -> error("Unknown signal strength")
        }
    }
}
