package app.valvador.mapper

import connection.ConnectionStrength
import device.presentation2.Status
import app.common.mapper2.UiMapper

/**
 * Maps a Status to a ConnectionStrength; non-Status input throws ClassCastException.
 */
class BandPresentationToUiMapper : UiMapper() {
    override fun mapInput(input: Any): Any {
        // No else branch, so every Status value needs an explicit mapping here.
        return when (input as Status) {
            Status.Idle -> ConnectionStrength.Unknown
            Status.Busy -> ConnectionStrength.Connecting
            Status.Done -> ConnectionStrength.Connected
        }
    }
}
