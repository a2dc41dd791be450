/*
 * Carries a traffic category and its two prioritization flags into PrioritizeDetailsMapper.
 */
package app.networktraffic.mapping

import app.trafficmonitoring.ClassificationCategory

data class MapperInput(
    val categoryClassification: ClassificationCategory,
    val shouldPrioritize: Boolean,
    val isPrioritizationError: Boolean
)
