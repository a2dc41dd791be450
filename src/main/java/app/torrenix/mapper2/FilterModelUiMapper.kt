/*
 * Converts the presentation-layer summary filter back into the screen's event filter model, using
 * one injected mapper per field. Its event-type mapper inverts
 * NavigationArgumentToProtectionTypeMapper for all six arguments. It throws
 * IllegalArgumentException for any other Kind, so a summary filter built elsewhere with a
 * different Kind cannot be mapped.
 */
package app.torrenix.mapper2

import app.choice.TorreNixSummaryFilter
import app.common.mapper2.UiMapper
import app.ui.mapping.TorreNixTimePeriodUiMapper
import com.galdenix.residential.ui.torrenix.model.TorreNixEventFilterModel

class FilterModelUiMapper(
    private val torreNixTimePeriodPresentationUiMapper: TorreNixTimePeriodUiMapper,
    private val torreNixProtectionTypePresentationUiMapper: TorreNixProtectionTypeMapper,
    private val torreNixFilterTypePresentationUiMapper: ProtectionTypeToNavigationArgumentMapper
) : UiMapper<TorreNixSummaryFilter, TorreNixEventFilterModel>() {

    override fun mapInput(
        input: TorreNixSummaryFilter
    ): TorreNixEventFilterModel {
        return TorreNixEventFilterModel(
            timePeriod = torreNixTimePeriodPresentationUiMapper.map(input.timePeriod),
            protectionType = torreNixProtectionTypePresentationUiMapper.map(input.protectionType),
            eventType = torreNixFilterTypePresentationUiMapper.map(input.eventType)
        )
    }
}
