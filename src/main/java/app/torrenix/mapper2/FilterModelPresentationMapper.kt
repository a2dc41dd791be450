/*
 * Converts the screen's event filter model into the presentation-layer summary filter by handing
 * each of its three fields to an injected mapper. Time period goes through a DeviceTypeMapper, and
 * protection type goes through TorreNixProtectionTypeMapper2 under an import alias. Event type
 * goes through NavigationArgumentToProtectionTypeMapper, so AllEvents becomes Kind.Gamma.INSTANCE.
 */
package app.torrenix.mapper2

import app.choice.TorreNixSummaryFilter
import app.mapping4.PresentationMapper
import app.torrenix.mapper2.TorreNixProtectionTypeMapper2 as TorreNixProtectionTypePresentationMapper
import app.ui.mapping.DeviceTypeMapper
import com.galdenix.residential.ui.torrenix.model.TorreNixEventFilterModel

class FilterModelPresentationMapper(
    private val torreNixTimePeriodPresentationMapper: DeviceTypeMapper,
    private val torreNixProtectionTypePresentationMapper: TorreNixProtectionTypePresentationMapper,
    private val torreNixFilterTypePresentationMapper: NavigationArgumentToProtectionTypeMapper
) : PresentationMapper<TorreNixEventFilterModel, TorreNixSummaryFilter>() {

    override fun map(input: TorreNixEventFilterModel): TorreNixSummaryFilter {
        return TorreNixSummaryFilter(
            timePeriod = torreNixTimePeriodPresentationMapper.map(input.timePeriod),
            protectionType = torreNixProtectionTypePresentationMapper.map(input.protectionType),
            eventType = torreNixFilterTypePresentationMapper.map(input.eventType)
        )
    }
}
