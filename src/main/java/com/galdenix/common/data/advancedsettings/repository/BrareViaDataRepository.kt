/*
 * Implements BrareViaRepository by forwarding each call to the remote source, mapping domain
 * request models to data models before the call and data results back to domain models after it.
 * The class holds no state of its own beyond the injected source and mappers, so calls can run in
 * any order. Error handling differs by method. updateBrareVia turns UnprocessedDomainException
 * into DuplicateBrareViaDomainException, createTelroRa and updateTelroRa translate every
 * non-cancellation failure into a domain exception, and the other methods let exceptions propagate
 * unchanged.
 */
package com.galdenix.common.data.advancedsettings.repository

import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.common.domain.base.model.exception.UnprocessedDomainException
import com.galdenix.common.domain.exception.ErrorResponseDomainException
import com.galdenix.common.domain.exception.NoInternetConnectionDomainException
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.domain.advancedsettings.exception.DuplicateBrareViaDomainException
import network.domain2.BrareViaDomainModel
import network.domain2.DeleteTelroRaRequestDomainModel as TelroRaId
import network.domain2.CreateTelroRaRequestDomainModel as TelroRaRequest
import network.domain2.PortForwardingDetailsDomainModel
import network.domain2.GetPortReservationRequestDomainModel as PortReservationRequestDomainModel
import network.domain2.UpdateBrareViaRequestDomainModel
import network.domain2.UpdateTelroRaRequestDomainModel
import repository.IpReservationRepository as BrareViaRepository
import network.configuration.BrareViaSource as BrareViaRemoteSource
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import app.converters.PortForwardingDomainToDataPairMapper as CreateTelroRaRequestDomainToDataModelMapper
import app.converters.DeleteTelroRaRequestDomainToDataModelMapper
import app.converters.GetPortReservationRequestDomainToDataModelMapper
import app.converters.PortForwardingDetailsDataToDomainModelMapper as BrareViaDataToDomainModelMapper
import app.converters.PortForwardingRuleDataToDomainModelMapper as PortForwardingDetailsDataToDomainModelMapper
import app.converters.UpdateBrareViaRequestDomainToDataMapper as UpdateBrareViaRequestDomainToDataModelMapper
import app.converters.PortForwardingDomainToDataModelMapper as UpdateTelroRaRequestDomainToDataModelMapper

/**
 * brareViaDataToDomainModelMapper serves both ipReservations and brareVia, and each of the other
 * mappers is used by exactly one method.
 */
class BrareViaDataRepository(
    private val brareViaRemoteSource: BrareViaRemoteSource,
    private val brareViaDataToDomainModelMapper: BrareViaDataToDomainModelMapper,
    private val portForwardingDetailsDataToDomainModelMapper: PortForwardingDetailsDataToDomainModelMapper,
    private val updateBrareViaRequestDomainToDataModelMapper: UpdateBrareViaRequestDomainToDataModelMapper,
    private val getPortReservationRequestDomainToDataModelMapper: GetPortReservationRequestDomainToDataModelMapper,
    private val deleteTelroRaRequestDomainToDataModelMapper: DeleteTelroRaRequestDomainToDataModelMapper,
    private val createTelroRaRequestDomainToDataModelMapper: CreateTelroRaRequestDomainToDataModelMapper,
    private val updateTelroRaRequestDomainToDataModelMapper: UpdateTelroRaRequestDomainToDataModelMapper,
) : BrareViaRepository {

    /**
     * Every element goes through the same mapper as brareVia, so list entries and single lookups
     * have the same domain shape. The result has one entry per source entry, and an empty source
     * gives an empty list.
     */
    override suspend fun ipReservations(): Collection<BrareViaDomainModel> {
        return brareViaRemoteSource.ipReservations()
            .map { apiModel -> brareViaDataToDomainModelMapper.map(apiModel) }
    }

    /**
     * There is no not-found handling here, so whatever the source returns is mapped, and whatever
     * it throws reaches the caller as is.
     */
    override suspend fun brareVia(macAddress: String): BrareViaDomainModel {
        return brareViaDataToDomainModelMapper.map(brareViaRemoteSource.brareVia(macAddress))
    }

    /**
     * The MAC address goes to the source without mapping, and no exception is translated, so
     * network errors surface in their raw form.
     */
    override suspend fun deleteBrareVia(macAddress: String) {
        return brareViaRemoteSource.deleteBrareVia(macAddress)
    }

    /**
     * A reservation counts as existing only when the MAC address, name and IP address are all
     * non-blank. Any failure thrown by brareVia propagates rather than yielding false.
     */
    override suspend fun brareViaExists(macAddress: String) =
        brareVia(macAddress).run { this.macAddress.isNotBlank() && name.isNotBlank() && ipAddress.isNotBlank() }

    /**
     * Only UnprocessedDomainException is translated. Every other exception, including
     * cancellation, propagates unchanged.
     */
    override suspend fun updateBrareVia(request: UpdateBrareViaRequestDomainModel) {
        try {
            brareViaRemoteSource.updateBrareVia(
                updateBrareViaRequestDomainToDataModelMapper.map(
                    request
                )
            )
        } catch (exception: UnprocessedDomainException) {
            // The new exception wraps the caught exception's throwable property, not the caught
            // exception itself.
            throw DuplicateBrareViaDomainException(exception.throwable)
        }
    }

    /**
     * The request is mapped to its data form, sent, and the response is mapped back. No exception
     * is translated, so source failures surface unchanged.
     */
    override suspend fun portReservation(request: PortReservationRequestDomainModel): PortForwardingDetailsDomainModel {
        return portForwardingDetailsDataToDomainModelMapper.map(
            brareViaRemoteSource.portReservation(
                getPortReservationRequestDomainToDataModelMapper.map(
                    request
                )
            )
        )
    }

    /**
     * Unlike createTelroRa and updateTelroRa, this has no translation block, so an IOException or
     * ErrorResponseApiException reaches the caller raw.
     */
    override suspend fun deleteTelroRa(id: TelroRaId) {
        return brareViaRemoteSource.deleteTelroRa(
            deleteTelroRaRequestDomainToDataModelMapper.map(
                id
            )
        )
    }

    override suspend fun createTelroRa(request: TelroRaRequest) {
        // The mapper call sits inside the try, so a failure in mapping is also translated and
        // would typically surface as UnknownDomainException. For example, an
        // ErrorResponseApiException with code 409 becomes an ErrorResponseDomainException carrying
        // 409.
        return try {
            brareViaRemoteSource.createTelroRa(
                createTelroRaRequestDomainToDataModelMapper.map(
                    request
                )
            )
        } catch (exception: Exception) {
            // Every failure except cancellation is rethrown as a domain exception, so callers only
            // need to handle domain types. An incoming NoInternetConnectionDomainException is
            // wrapped again rather than passed through unchanged. The IOException branch must stay
            // ahead of the catch-all, or offline errors would surface as UnknownDomainException.
            throw when (exception) {
                is CancellationException -> exception
                is IOException, is NoInternetConnectionDomainException -> NoInternetConnectionDomainException(
                    exception
                )

                is ErrorResponseApiException -> ErrorResponseDomainException(
                    exception,
                    exception.code
                )

                else -> UnknownDomainException(exception)
            }
        }
    }

    override suspend fun updateTelroRa(request: UpdateTelroRaRequestDomainModel) {
        // As in createTelroRa, the mapping runs inside the try, so mapper failures are translated
        // along with source failures.
        return try {
            brareViaRemoteSource.updateTelroRa(
                updateTelroRaRequestDomainToDataModelMapper.map(
                    request
                )
            )
        } catch (exception: Exception) {
            // This uses the same translation as createTelroRa: IOException and
            // no-connection errors become NoInternetConnectionDomainException.
            // ErrorResponseApiException keeps its code in ErrorResponseDomainException, and
            // anything else becomes UnknownDomainException. Keep the two blocks in step so that
            // create and update fail the same way.
            throw when (exception) {
                is CancellationException -> exception
                is IOException, is NoInternetConnectionDomainException -> NoInternetConnectionDomainException(
                    exception
                )

                is ErrorResponseApiException -> ErrorResponseDomainException(
                    exception,
                    exception.code
                )

                else -> UnknownDomainException(exception)
            }
        }
    }
}
