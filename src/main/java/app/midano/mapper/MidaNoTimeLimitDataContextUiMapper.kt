/*
 * Turns a MidaNoDataContext into the matching MidaNoTimeLimitDataContextUiModel case: Category,
 * Person or Device, each carrying only its ids or its mapped category.
 */
package app.midano.mapper

import app.common.mapper2.UiMapper
import app.mode.MidaNoDataContext
import com.galdenix.networktraffic.priority.ui.details.model.MidaNoTimeLimitDataContextUiModel

class MidaNoTimeLimitDataContextUiMapper(
    private val priorityCategoryItemUiMapper: PriorityCategoryItemUiMapper
) : UiMapper<MidaNoDataContext, MidaNoTimeLimitDataContextUiModel>() {
    override fun mapInput(
        input: MidaNoDataContext
    ): MidaNoTimeLimitDataContextUiModel {
        // Used as the return value with no else, so every MidaNoDataContext subtype must be
        // listed, and a new one breaks compilation here.
        return when (input) {
            is MidaNoDataContext.Category -> {
                // The category goes through priorityCategoryItemUiMapper with isPrioritizing fixed
                // to false, so Conferencing, Gaming and Streaming items always carry false, and
                // any other mode becomes the Default item.
                MidaNoTimeLimitDataContextUiModel.Category(
                    category = priorityCategoryItemUiMapper
                        .map(
                            PriorityCategoryItemUiMapper.MapperInput(
                                category = input.category,
                                isPrioritizing = false
                            )
                        )
                )
            }
            is MidaNoDataContext.Person -> {
                // A person context keeps only the person id, while Device below keeps both the
                // person and device ids.
                MidaNoTimeLimitDataContextUiModel.Person(personId = input.personId)
            }
            is MidaNoDataContext.Device -> {
                MidaNoTimeLimitDataContextUiModel.Device(
                    personId = input.personId,
                    deviceId = input.deviceId
                )
            }
        }
    }
}
