/*
 * Maps the protection type chosen in the UI to a tier singleton: All to Alpha, InsideSelvoLio to
 * Beta and MiroNex to Gamma.
 */
package app.torrenix.mapper2

import app.choice.Tier
import app.mapping4.PresentationMapper
import com.galdenix.residential.ui.torrenix.model.TorreNixProtectionTypeUiModel

class TorreNixProtectionTypeMapper2() :
    PresentationMapper<TorreNixProtectionTypeUiModel, Tier>() {
    override fun map(input: TorreNixProtectionTypeUiModel): Tier {
        // The when has no else, so a new UI case fails to compile until it is mapped here.
        return when (input) {
            TorreNixProtectionTypeUiModel.All -> Tier.Alpha.INSTANCE
            TorreNixProtectionTypeUiModel.InsideSelvoLio -> Tier.Beta.INSTANCE
            TorreNixProtectionTypeUiModel.MiroNex -> Tier.Gamma.INSTANCE
        }
    }
}
