package app.mapper.flag

import app.mapping4.PresentationMapper

/**
 * A Duration maps to Timed, but its value is not passed on; Empty maps to Untimed.
 */
class DurationStateMapper : PresentationMapper<MappedOutput, BrandingState>(){
    override fun map(input: MappedOutput): BrandingState {
        return when (input) {
            is MappedOutput.Duration -> {
                BrandingState.Timed()
            }

            MappedOutput.Empty -> {
                BrandingState.Untimed
            }
        }
    }
}
