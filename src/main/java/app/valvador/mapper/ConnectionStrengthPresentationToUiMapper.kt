package app.valvador.mapper

import app.common.mapper2.UiMapper
import connection.ConnectionStrength
import device.presentation2.Status

/**
 * Written for the build (in neither tree; the first commit's PodAssociationMediumPresentationToUiMapper takes it): a
 * Wi-Fi link's presentation status as the association row's line, idle as unknown, busy as connecting, done as connected.
 */
class ConnectionStrengthPresentationToUiMapper : UiMapper<Status, ConnectionStrength>() {

    override fun mapInput(input: Status): ConnectionStrength = when (input) {
        is Status.Busy -> ConnectionStrength.Connecting
        is Status.Done -> ConnectionStrength.Connected
        else -> ConnectionStrength.Unknown
    }
}
