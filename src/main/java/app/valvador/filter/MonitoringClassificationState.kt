/*
 * UI state for prioritizing a classification. Default is a single shared instance, while
 * PrioritizedSuccessfully carries the prioritized category and prints it with a longer prefix than
 * its class name.
 */
package app.valvador.filter

import app.valranor.contract.ErrorState
import app.trafficmonitoring.ClassificationCategory

sealed class MonitoringClassificationState : ErrorState() {
    object Default : MonitoringClassificationState()
    data class PrioritizedSuccessfully(val classification: ClassificationCategory) : MonitoringClassificationState() {
        override fun toString(): String = "MonitoringClassificationPrioritizedSuccessfully(classification=$classification)"
    }
}
