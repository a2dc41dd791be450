package app.valvador.mapper

import connection.ConnectionStrength
import device.presentation2.Status
import app.common.mapper2.UiMapper

/**
 * Maps a Status to a ConnectionStrength; non-Status input throws ClassCastException.
 */
class BandPresentationToUiMapper : UiMapper<Any, ConnectionStrength>() {
    override fun mapInput(input: Any): ConnectionStrength {
        // Status is a Java class, so the when needs an else; an unmapped value throws.
        return when (input as Status) {
            Status.Idle.INSTANCE -> ConnectionStrength.Unknown
            Status.Busy.INSTANCE -> ConnectionStrength.Connecting
            Status.Done.INSTANCE -> ConnectionStrength.Connected
            else -> error("unknown status $input")
        }
    }
}
