/*
 * Translates a ClassificationCategory into its conferencing, gaming or streaming
 * ClassificationUiModel group.
 */
package app.networktraffic.mapping

import app.common.mapper2.UiMapper
import app.monitoring.model.ClassificationUiModel
import app.trafficmonitoring.ClassificationCategory

class ClassificationToGroupMapper : UiMapper() {
    override fun mapInput(input: Any?): ClassificationUiModel =
        when (input as ClassificationCategory) {
            ClassificationCategory.ConferencingCategory -> ClassificationUiModel.ConferencingGroup
            ClassificationCategory.GamingCategory -> ClassificationUiModel.GamingGroup
            ClassificationCategory.StreamingCategory -> ClassificationUiModel.StreamingGroup
        }
}
