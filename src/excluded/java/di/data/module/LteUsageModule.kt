package di.data.module

import app.accounttype.AccountTypeLabelMapper
import app.data.mapper.ProfileAvatarPersonMapper
import app.data.mapper.ProfileAvatarToImageIdMapper
import provider.Provider
import app.mapper7.MidaNoHolder
import app.person.profile.PersonProfileAccessor
import app.time.TimeConverter
import com.galdenix.common.data.datetime.mapper.LongToLocalDateTimeMapper
import com.galdenix.wifi.data.lte.remote.mapper.LteDailyUsageApiToDataMapper
import com.galdenix.wifi.data.lte.remote.mapper.LteLast30DaysUsageApiToDataMapper
import dagger.Module
import dagger.Provides

@Module
object LteUsageModule : Provider {

    /**
     * The MidaNoHolder parameter is named as the 30 day total usage calculator; it is
     * passed through unchanged in second position.
     */
    @Provides
    fun provideLteDailyUsageMapper(
        lteDailyUsageApiToDataMapper: LteDailyUsageApiToDataMapper,
        lteLast30DaysTotalUsageTimeCalculator: MidaNoHolder,
        longToLocalDateTimeMapper: LongToLocalDateTimeMapper,
        timeConverter: TimeConverter
    ): LteLast30DaysUsageApiToDataMapper {
        // Arguments are positional, so the daily mapper, MidaNoHolder, date mapper and
        // time converter must stay in this order.
        return LteLast30DaysUsageApiToDataMapper(
            lteDailyUsageApiToDataMapper,
            lteLast30DaysTotalUsageTimeCalculator,
            longToLocalDateTimeMapper,
            timeConverter
        )
    }

    /**
     * The AccountTypeLabelMapper is the one that turns a person profile into a string, per the
     * parameter name.
     */
    @Provides
    fun provideProfileAvatarMapper(
        profileAvatarToImageIdMapper: ProfileAvatarToImageIdMapper,
        personProfileDataModelToStringMapper: AccountTypeLabelMapper,
        personProfileAccessor: PersonProfileAccessor,
    ): ProfileAvatarPersonMapper {
        // Constructor order is image id mapper, label mapper, then accessor.
        return ProfileAvatarPersonMapper(
            profileAvatarToImageIdMapper,
            personProfileDataModelToStringMapper,
            personProfileAccessor
        )
    }
}
