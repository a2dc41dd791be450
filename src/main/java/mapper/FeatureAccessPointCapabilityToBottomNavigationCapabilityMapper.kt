package mapper

import app.featureaccess.domain.FeatureAccessPoint
import app.featureaccess.domain.FeatureAccessPointsDomainModel
import app.main.navigation.BottomNavigationCapability
import app.mapping4.PresentationMapper

/** People and devices access points give the full menu; one of them gives its own menu; none hides it. */
class FeatureAccessPointCapabilityToBottomNavigationCapabilityMapper :
    PresentationMapper<FeatureAccessPointsDomainModel, BottomNavigationCapability>() {

    override fun map(input: FeatureAccessPointsDomainModel): BottomNavigationCapability {
        val hasPeople = input.accessPoints.contains(FeatureAccessPoint.Primary)
        val hasDevices = input.accessPoints.contains(FeatureAccessPoint.Secondary)
        return when {
            hasPeople && hasDevices -> BottomNavigationCapability.Default
            hasPeople -> BottomNavigationCapability.PeopleOnly
            hasDevices -> BottomNavigationCapability.DevicesOnly
            else -> BottomNavigationCapability.None
        }
    }
}
