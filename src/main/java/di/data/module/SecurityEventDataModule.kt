/*
 * Dagger module providing mappers for security events and one sign-up mapper, each created by
 * constructor from dependencies Dagger resolves elsewhere in the graph; no method is scoped, so
 * each injection gets a new instance.
 */
package di.data.module

import app.data.mapper.SignUpCompleteMapper
import app.torrenix.mapper.HostAddressTypeToDomainMapper
import provider.Provider
import app.location.mapper.ProfileTypeToApiMapper
import app.timezone.EpochMillisConverter
import dagger.Module
import dagger.Provides
import torrenix.mapper.TorreNixEventTypeApiToDataMapper
import torrenix.mapper.SecurityEventQueryTypeApiToDataMapper
import torrenix.mapper.SecurityEventSimpleMapper

@Module
object SecurityEventDataModule : Provider {

    @Provides
    fun provideSecurityEventQueryDataMapper(
        localDateTimeToLongMapper: EpochMillisConverter,
        securityEventQueryTypeApiToDataMapper: SecurityEventQueryTypeApiToDataMapper,
        torreNixEventTypeApiToDataMapper: TorreNixEventTypeApiToDataMapper
    ): SecurityEventSimpleMapper {
        // Positional arguments: the epoch-millis converter first, then the query-type mapper, then
        // the event-type mapper.
        return SecurityEventSimpleMapper(
            localDateTimeToLongMapper,
            securityEventQueryTypeApiToDataMapper,
            torreNixEventTypeApiToDataMapper
        )
    }

    @Provides
    fun provideEventHelper(): HostAddressTypeToDomainMapper {
        return HostAddressTypeToDomainMapper()
    }


    @Provides
    fun provideDeepLinkProfileMapper(
        profileTypeDataToApiModelMapper: ProfileTypeToApiMapper
    ): SignUpCompleteMapper {
        // Wraps the same ProfileTypeToApiMapper type that the deep link mapper uses, here bound as
        // SignUpCompleteMapper.
        return SignUpCompleteMapper(profileTypeDataToApiModelMapper)
    }

}
