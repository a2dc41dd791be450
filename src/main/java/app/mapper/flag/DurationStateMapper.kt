package app.mapper.flag

import app.branding.BrandingState
import app.mapping4.PresentationMapper
import branding.MappedOutput

/**
 * A partner maps to Branded, but its name is not passed on; None maps to Default.
 */
class DurationStateMapper : PresentationMapper<MappedOutput, BrandingState>(){
    override fun map(input: MappedOutput): BrandingState {
        return when (input) {
            is MappedOutput.Partner -> {
                BrandingState.Branded
            }

            MappedOutput.None -> {
                BrandingState.Default
            }
        }
    }
}
