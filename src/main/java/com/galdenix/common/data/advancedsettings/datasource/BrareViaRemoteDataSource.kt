/*
 * Serves IP reservations and port forwarding rules from a remote service to the data layer. Reads
 * fetch service models and map them into data models, while writes map the request into a service
 * model and forward it. A port reservation lookup fetches every forward for an id, filters them
 * locally by external port, and throws when none matches.
 */
package com.galdenix.common.data.advancedsettings.datasource

import com.galdenix.common.data.advancedsettings.exception.UnknownBrareViaDataException
import com.galdenix.common.data.advancedsettings.model.PortForwardingDetailsApiModel
import network.configuration.BrareViaSource
import app.converters.PortForwardingDataToApiModelMapper as CreateTelroRaRequestDataToApiModelMapper
import app.converters.DeleteTelroRaRequestDataToApiModelMapper
import app.converters.PortForwardingDetailsApiToDataModelMapper as BrareViaApiToDataModelMapper
import app.converters.PortForwardingRuleApiToDataModelMapper as PortForwardingDetailsApiToDataModelMapper
import app.converters.UpdateBrareViaRequestDataToApiMapper as UpdateBrareViaRequestDataToApiModelMapper
import app.converters.UpdateTelroRaRequestDataToApiMapper as UpdateTelroRaRequestDataToApiModelMapper
import network.data.PortForwardingRequestDataModel as CreateTelroRaRequest
import kj.DeleteTelroRaRequest
import network.data.IpReservationDataModel
import network.data.PortForwardingDetailsDataModel as PortReservation
import kj.PortReservationRequest
import kj.UpdateBrareViaRequestDataModel as UpdateBrareViaRequest
import kj.UpdateTelroRaRequestDataModel as UpdateTelroRaRequest

/**
 * Remote BrareViaSource that delegates every call to BrareViaService. It converts
 * between service models and data models through the injected mappers and keeps no state of its
 * own.
 */
class BrareViaRemoteDataSource(
    private val brareViaService: BrareViaService,
    private val brareViaApiToDataModelMapper: BrareViaApiToDataModelMapper,
    private val portForwardingDetailsApiToDataModelMapper: PortForwardingDetailsApiToDataModelMapper,
    private val updateBrareViaRequestDataToApiModelMapper: UpdateBrareViaRequestDataToApiModelMapper,
    private val createTelroRaRequestDataToApiModelMapper: CreateTelroRaRequestDataToApiModelMapper,
    private val updateTelroRaRequestDataToApiModelMapper: UpdateTelroRaRequestDataToApiModelMapper,
    private val deleteTelroRaRequestDataToApiModelMapper: DeleteTelroRaRequestDataToApiModelMapper
) : BrareViaSource {

    /**
     * Each service item is mapped on its own, so the result keeps the service list's order and
     * size, and an empty list stays empty.
     */
    override suspend fun ipReservations(): List<IpReservationDataModel> = brareViaService.ipReservations()
        .map(brareViaApiToDataModelMapper::map)

    /**
     * Fetches one reservation by device id and converts it with the same mapper the list uses.
     */
    override suspend fun brareVia(deviceId: String): IpReservationDataModel = brareViaApiToDataModelMapper.map(
        brareViaService.brareVia(deviceId)
    )

    /**
     * The MAC address goes to the service as a separate first argument, next to the mapped request
     * built from the same request object.
     */
    override suspend fun updateBrareVia(request: UpdateBrareViaRequest): Unit = brareViaService.updateBrareVia(
        request.macAddress,
        updateBrareViaRequestDataToApiModelMapper.map(request)
    )

    /**
     * The device id is passed straight through with no mapping.
     */
    override suspend fun deleteBrareVia(deviceId: String): Unit = brareViaService.deleteBrareVia(deviceId)

    /**
     * Throws UnknownBrareViaDataException when no forward matches; otherwise the matched service
     * model is converted to a data model.
     */
    override suspend fun portReservation(request: PortReservationRequest): PortReservation =
        portForwardingDetailsApiToDataModelMapper.map(portForwardOrThrow(request))

    /**
     * Create, update and delete of forwarding rules each convert the request with their own mapper
     * and return nothing.
     */
    override suspend fun createTelroRa(request: CreateTelroRaRequest): Unit = brareViaService.createTelroRa(
        createTelroRaRequestDataToApiModelMapper.toApiModel(request)
    )

    override suspend fun updateTelroRa(request: UpdateTelroRaRequest): Unit = brareViaService.updateTelroRa(
        updateTelroRaRequestDataToApiModelMapper.map(request)
    )

    override suspend fun deleteTelroRa(request: DeleteTelroRaRequest): Unit = brareViaService.deleteTelroRa(
        deleteTelroRaRequestDataToApiModelMapper.toApiModel(request)
    )

    private suspend fun portForwardOrThrow(request: PortReservationRequest): PortForwardingDetailsApiModel {
        // find keeps the first forward whose external port equals portToForward, so only the
        // earliest duplicate counts; with forwards on 80 and 8080 and a request for 8080, the
        // second is chosen.
        val details = brareViaService.portForwards(request.id)
            .find { it.externalPort == request.portToForward }
        // A missing entry is raised as UnknownBrareViaDataException, never returned as null.
        // The message carries both id and port, e.g. "Port details abc:8080 not found".
        return details
            ?: throw UnknownBrareViaDataException("Port details ${request.id}:${request.portToForward} not found")
    }
}
