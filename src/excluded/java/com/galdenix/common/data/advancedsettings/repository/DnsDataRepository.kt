package com.galdenix.common.data.advancedsettings.repository

import app.converters.MiroNexApiToDataMapper
import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.common.domain.exception.ErrorResponseDomainException
import com.galdenix.common.domain.exception.NoInternetConnectionDomainException
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import repository.DnsRepository
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import network.configuration.BelroNorRemoteSource
import network.domain2.DnsSetting

class DnsDataRepository constructor(
    private val belroNorRemoteSource: BelroNorRemoteSource,
    private val updateBelroNorRequestDomainToDataModelMapper: MiroNexApiToDataMapper,
) : DnsRepository {
    override suspend fun updateBelroNor(dnsSetting: DnsSetting) {
        try {
            // The mapper runs inside the try, so mapping failures are converted into
            // UnknownDomainException as well.
            belroNorRemoteSource.updateBelroNor(
                updateBelroNorRequest = updateBelroNorRequestDomainToDataModelMapper.map(dnsSetting)
            )
        } catch (exception: Exception) {
            // Every failure except cancellation is rethrown as a domain exception, so callers never see IOException or
            // API exceptions. A NoInternetConnectionDomainException from the call gets wrapped
            // again rather than passed through. An error response keeps its status code. Anything
            // unrecognised becomes UnknownDomainException.
            throw when (exception) {
                is CancellationException -> exception
                is IOException, is NoInternetConnectionDomainException -> NoInternetConnectionDomainException(exception)
                is ErrorResponseApiException -> ErrorResponseDomainException(
                    exception,
                    exception.code
                )

                else -> UnknownDomainException(exception)
            }
        }
    }
}
