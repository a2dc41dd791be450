package freeze.mapper2

import com.galdenix.wifi.domain.freeze.model.TwelveHourPeriodDomainModel

class TwelveHourPeriodMappers {
    /**
     * Pairs an hour with its period; the hour's range is not checked here.
     */
    data class MapperInput(
        val hour: Int,
        val period: TwelveHourPeriodDomainModel,
    )
}
