/*
 * Declares suspending reads and writes for the location's IP reservations and their port forwards.
 * A single reservation is fetched or deleted by device id, other changes are sent as request
 * models, and the update, create and delete calls return nothing.
 */
package network.configuration

import kj.DeleteTelroRaRequest
import kj.PortReservationRequest
import kj.UpdateBrareViaRequestDataModel as UpdateBrareViaRequest
import kj.UpdateTelroRaRequestDataModel as UpdateTelroRaRequest
import network.data.IpReservationDataModel
import network.data.PortForwardingDetailsDataModel as PortReservation
import network.data.PortForwardingRequestDataModel as CreateTelroRaRequest

/**
 * Source of the location's IP reservations and their port forwards.
 */
interface BrareViaSource {
    suspend fun ipReservations(): List<IpReservationDataModel>
    suspend fun brareVia(deviceId: String): IpReservationDataModel
    suspend fun updateBrareVia(request: UpdateBrareViaRequest)
    suspend fun deleteBrareVia(deviceId: String)
    /**
     * Returns one port forward, as the data layer reads it, picked out by the request.
     */
    suspend fun portReservation(request: PortReservationRequest): PortReservation
    suspend fun createTelroRa(request: CreateTelroRaRequest)
    suspend fun updateTelroRa(request: UpdateTelroRaRequest)
    suspend fun deleteTelroRa(request: DeleteTelroRaRequest)
}
