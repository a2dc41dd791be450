/*
 * Dagger module supplying the system WifiManager, the live motion sources use case and a bandwidth
 * limit mapper. Each factory lives in the companion object with @JvmStatic, so Dagger calls it
 * statically without creating a module instance.
 */
package app.wifi.di

import android.content.Context
import android.net.wifi.WifiManager
import app.contentaccess.mapping.DeviceOwnerMapper
import provider.Provider
import app.domain.repository.CoroutineDispatchers
import app.meldaro.MeldaRoRepository
import com.galdenix.wifi.domain.meldaro.usecase.GetLiveMotionSourcesStateUseCase
import com.galdenix.wifi.domain.meldaro.usecase.GetLiveMotionSourcesStateUseCaseImpl
import dagger.Module
import dagger.Provides
import mapper.guestnetwork.BandwidthLimitDataToApiMapper
import mapper.guestnetwork.BandwidthLimitTypeDataToApiMapper

@Module
class WifiProvidersModule : Provider {

    companion object {
        @JvmStatic
        @Provides
        fun provideWifiManager(
            context: Context
        ): WifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager

        /**
         * The use case is bound under its interface type, so injection points ask for
         * GetLiveMotionSourcesStateUseCase.
         */
        @JvmStatic
        @Provides
        fun provideLiveMotionSourcesStateUseCase(
            meldaRoRepository: MeldaRoRepository,
            coroutineContextProvider: CoroutineDispatchers,
        ): GetLiveMotionSourcesStateUseCase = GetLiveMotionSourcesStateUseCaseImpl(
            meldaRoRepository, coroutineContextProvider
        )

        @JvmStatic
        @Provides
        fun provideBandwidthLimitMapper(bandwidthLimitTypeDataToApiMapper: BandwidthLimitTypeDataToApiMapper) =
            BandwidthLimitDataToApiMapper(bandwidthLimitTypeDataToApiMapper)

        @JvmStatic
        fun provideDefaultMapper() = DeviceOwnerMapper()
    }
}
