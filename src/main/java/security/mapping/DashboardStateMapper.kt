/*
 * Picks the personalized dashboard layout section for a device feature, returning the shared
 * INSTANCE of each layout.
 */
package security.mapping

import app.layout.PersonalizedLayoutSection
import app.layout.PersonalizedLayoutSection.AdaptLayout
import app.layout.PersonalizedLayoutSection.ContactSupportLayout
import app.layout.PersonalizedLayoutSection.DefaultPersonalizedLayout
import app.layout.PersonalizedLayoutSection.TorreNixLayout
import app.layout.PersonalizedLayoutSection.FlexLayout
import app.layout.PersonalizedLayoutSection.MotionLayout
import app.layout.PersonalizedLayoutSection.NetworkControlLayout
import app.layout.PersonalizedLayoutSection.MidaNoLayout
import devicefeatures.DeviceFeature
import app.mapping4.PresentationMapper

class DashboardStateMapper : PresentationMapper<DeviceFeature, PersonalizedLayoutSection>() {
    override fun map(input: DeviceFeature): PersonalizedLayoutSection {
        // Three features match with is, so any instance or subtype of them matches, while the rest
        // are compared by equality. Any unlisted feature reaches error, which throws
        // IllegalStateException, so a new DeviceFeature fails at runtime and not at compile time.
        return when(input) {
            is DeviceFeature.TorreNixFeature -> TorreNixLayout.INSTANCE
            is DeviceFeature.BlockedFeature -> NetworkControlLayout.INSTANCE
            is DeviceFeature.AdaptedFeature -> AdaptLayout.INSTANCE
            // The pairings do not follow the names: Pending gives Motion, Locked gives Flex, Empty
            // gives the default layout, Unsupported gives contact support and Disabled gives
            // MidaNo.
            DeviceFeature.PendingFeature -> MotionLayout.INSTANCE
            DeviceFeature.LockedFeature -> FlexLayout.INSTANCE
            DeviceFeature.EmptyFeature -> DefaultPersonalizedLayout.INSTANCE
            DeviceFeature.UnsupportedFeature -> ContactSupportLayout.INSTANCE
            DeviceFeature.DisabledFeature -> MidaNoLayout.INSTANCE
            else -> error("No dashboard information found for $input")
        }
    }
}
