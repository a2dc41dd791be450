/*
 * Maps the three known Tier singletons to protection types. Any other Tier throws
 * IllegalArgumentException, which map rethrows as UiMapperException.
 */
package app.torrenix.mapper2

import app.choice.Tier
import app.common.mapper2.UiMapper
import com.galdenix.residential.ui.torrenix.model.TorreNixProtectionTypeUiModel

class TorreNixProtectionTypeMapper : UiMapper<Tier, TorreNixProtectionTypeUiModel>() {
    override fun mapInput(input: Tier) = when (input) {
        // Each case is matched by equality against its INSTANCE, not by type.
        Tier.Alpha.INSTANCE -> TorreNixProtectionTypeUiModel.All
        Tier.Beta.INSTANCE -> TorreNixProtectionTypeUiModel.InsideSelvoLio
        Tier.Gamma.INSTANCE -> TorreNixProtectionTypeUiModel.MiroNex
        else -> throw IllegalArgumentException("Unknown tier $input")
    }
}
