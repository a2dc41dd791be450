/*
 * Reduces the domain model's access points to one DigitalSecurityState: Primary alone or Secondary
 * alone maps to that state, while both or neither map to None.
 */
package state.mapper

import app.featureaccess.domain.FeatureAccessPoint
import app.featureaccess.domain.FeatureAccessPointsDomainModel
import app.mapping4.PresentationMapper
import state.model.DigitalSecurityState

class StateMapper : PresentationMapper<FeatureAccessPointsDomainModel, DigitalSecurityState>() {
    override fun map(input: FeatureAccessPointsDomainModel): DigitalSecurityState {
        return when {
            // This check must stay first, because with both points present the Primary branch
            // below would otherwise match and return Primary.
            input.accessPoints.contains(FeatureAccessPoint.Primary) &&
                input.accessPoints.contains(FeatureAccessPoint.Secondary) -> DigitalSecurityState.None
            input.accessPoints.contains(FeatureAccessPoint.Primary) -> DigitalSecurityState.Primary
            input.accessPoints.contains(FeatureAccessPoint.Secondary) -> DigitalSecurityState.Secondary
            else -> DigitalSecurityState.None
        }
    }
}
