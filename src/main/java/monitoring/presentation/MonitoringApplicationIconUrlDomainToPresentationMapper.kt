/*
 * Converts a domain application icon into its presentation icon.
 */
package monitoring.presentation

import app.valvador.filter.MonitoringIcon
import app.mapping4.PresentationMapper
import monitoring.domain.MonitoringIcon as MonitoringApplicationIconUrlDomainModel

class MonitoringApplicationIconUrlDomainToPresentationMapper : PresentationMapper<MonitoringApplicationIconUrlDomainModel, MonitoringIcon>() {
    override fun map(input: MonitoringApplicationIconUrlDomainModel): MonitoringIcon {
        // With no else, Kotlin requires every domain icon case to be covered, so adding a case
        // breaks compilation until a branch is added here.
        return when (input) {
            is MonitoringApplicationIconUrlDomainModel.IconUrl -> MonitoringIcon.IconUrl(input.url)
            MonitoringApplicationIconUrlDomainModel.NoIcon -> MonitoringIcon.Default
        }
    }
}
