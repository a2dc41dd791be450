/*
 * Turns a traffic classification summary into a conferencing, gaming or streaming summary item.
 * The category picks the item type. Each branch maps the quality score through the injected
 * mapper, casts the result to QualityScore and adds a localized device-count label built from
 * resources.
 */
package app.presentation3

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.monitoring.summary.QualityScore
import app.monitoring.summary.SummaryItem
import app.trafficmonitoring.ClassificationCategory
import app.trafficmonitoring.ClassificationSummaryPresentationModel
import com.plumewifi.plume.R

class MidaNoPresentationMapper(
    val resources: Resources,
    val qualityScorePresentationToUiMapper: SignalLevelMapper,
) : UiMapper() {
    override fun mapInput(input: Any): Any {
        // Non-summary input throws ClassCastException. After this cast, input is smart-cast, so
        // input and model are the same object.
        val model = input as ClassificationSummaryPresentationModel
        // The when is the returned value, so it must cover every category. A new category needs
        // its own branch here.
        return input.classification.let {
            when (it) {
                ClassificationCategory.ConferencingCategory -> qualityScorePresentationToUiMapper.map(
                    input = model.qualityScore
                ).let { score ->
                    SummaryItem.VideoConferencing(
                        deviceCount = deviceCountText(model),
                        quality = score as QualityScore
                    )
                }

                ClassificationCategory.GamingCategory -> qualityScorePresentationToUiMapper.map(
                    input = model.qualityScore
                ).let { score ->
                    SummaryItem.Gaming(
                        deviceCount = deviceCountText(model),
                        quality = score as QualityScore
                    )
                }

                ClassificationCategory.StreamingCategory -> qualityScorePresentationToUiMapper.map(
                    input = model.qualityScore
                ).let { score ->
                    SummaryItem.Streaming(
                        deviceCount = deviceCountText(model),
                        quality = score as QualityScore
                    )
                }
            }
        }
    }

    /**
     * The count is passed twice: once to choose the plural form and once as the format argument.
     * So 1 and 3 can get different wording.
     */
    fun deviceCountText(
        input: ClassificationSummaryPresentationModel
    ): String = resources.getQuantityString(
        R.plurals.device,
        input.deviceCount,
        input.deviceCount
    )
}
