/*
 * Every member suspends. Reservations are picked out by a MAC address string, while the
 * port-forward reads and writes go through request models that the caller builds.
 */
package repository

import network.domain2.BrareViaDomainModel
import network.domain2.CreateTelroRaRequestDomainModel
import network.domain2.DeleteTelroRaRequestDomainModel
import network.domain2.GetPortReservationRequestDomainModel
import network.domain2.PortForwardingDetailsDomainModel
import network.domain2.UpdateBrareViaRequestDomainModel
import network.domain2.UpdateTelroRaRequestDomainModel

/**
 * The location's IP reservations (by device MAC address) and the port forwards of each.
 */
interface IpReservationRepository {
    suspend fun ipReservations(): Collection<BrareViaDomainModel>
    suspend fun brareVia(macAddress: String): BrareViaDomainModel
    suspend fun deleteBrareVia(macAddress: String)
    /**
     * brareVia returns a non-nullable model, so this Boolean is how a caller asks whether a
     * reservation exists before reading it.
     */
    suspend fun brareViaExists(macAddress: String): Boolean
    suspend fun updateBrareVia(request: UpdateBrareViaRequestDomainModel)
    suspend fun portReservation(request: GetPortReservationRequestDomainModel): PortForwardingDetailsDomainModel
    /**
     * Takes a request model, whatever the parameter name suggests.
     */
    suspend fun deleteTelroRa(id: DeleteTelroRaRequestDomainModel)
    suspend fun createTelroRa(request: CreateTelroRaRequestDomainModel)
    suspend fun updateTelroRa(request: UpdateTelroRaRequestDomainModel)
}
