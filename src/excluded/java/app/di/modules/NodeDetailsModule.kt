/*
 * Supplies node-detail objects through static factory methods on a Provider object: two mappers,
 * an event mapper, a URL mapper and the node-details use case. Each call builds a new instance and
 * nothing is cached, so any caller that needs one shared instance must hold on to it.
 */
package app.di.modules

import app.device.mapper.DeviceApiToDomainMapper
import app.domain.repository.CoroutineDispatchers
import app.modules.BufferComponent
import app.mapper3.EventMapper
import app.settings3.SensitivityMapper
import app.settings3.MeldaRoSensitivityMapper
import analytics.AnalyticsReporter
import com.galdenix.residential.presentation.membership.mapper.SubscriptionLearnMoreUrlsDomainToPresentationMapper
import com.galdenix.wifi.domain.node.usecase.GetNodeDetailsUseCase
import com.galdenix.wifi.domain.node.usecase.GetNodeDetailsUseCaseImpl
import nodedetails.NodeDetailsRepository
import provider.Provider

object NodeDetailsModule : Provider {
    @JvmStatic
    fun provideGatewayNetworkRequestMapper(
        analyticsReporter: AnalyticsReporter
    ): DeviceApiToDomainMapper {
        return DeviceApiToDomainMapper()
    }

    @JvmStatic
    fun provideNodeDetailsMapper(): MeldaRoSensitivityMapper {
        // A fresh SensitivityMapper is created for every MeldaRoSensitivityMapper returned.
        return MeldaRoSensitivityMapper(SensitivityMapper())
    }

    @JvmStatic
    fun provideGetNodeDetailsUseCase(
        nodeDetailsRepository: NodeDetailsRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): GetNodeDetailsUseCase {
        // The dispatchers are passed first and the repository second, which is the reverse of this
        // method's parameter order.
        return GetNodeDetailsUseCaseImpl(coroutineContextProvider, nodeDetailsRepository)
    }

    @JvmStatic
    fun provideDefaultInstance(): EventMapper {
        return EventMapper()
    }

    @JvmStatic
    fun provideSubscriptionLearnMoreUrlsMapper(
        bufferComponent: BufferComponent
    ): SubscriptionLearnMoreUrlsDomainToPresentationMapper {
        return SubscriptionLearnMoreUrlsDomainToPresentationMapper()
    }
}
