/*
 * Maps each UI network speed type to the presentation type of the same name.
 */
package app.internetspeed.presentation

import app.mapping4.PresentationMapper
import app.isp.speedhistory.NetworkSpeedTypePresentation
import valsalin.NetworkSpeedType

class NetworkSpeedTypeUiToPresentationMapper : PresentationMapper<NetworkSpeedType, NetworkSpeedTypePresentation>() {
    /**
     * As an expression, this when must stay exhaustive, so each new NetworkSpeedType value needs
     * its own case here.
     */
    override fun map(input: NetworkSpeedType) = when (input) {
        NetworkSpeedType.Download -> NetworkSpeedTypePresentation.Download
        NetworkSpeedType.Upload -> NetworkSpeedTypePresentation.Upload
    }
}
