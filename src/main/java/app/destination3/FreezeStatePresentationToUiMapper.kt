/*
 * Maps each freeze presentation state to a color scheme singleton. Only Off, Paused, Loading,
 * Failed and Active get their own schemes. Idle, Error, On, Unavailable and Pending all reach the
 * else branch and share SecondaryColors.
 */
package app.destination3

import app.common.mapper2.UiMapper
import app.devices.ColorScheme

class FreezeStatePresentationToUiMapper :
    UiMapper<FreezeStatePresentationToUiMapper.FreezeStatePresentation, ColorScheme>() {
    /**
     * This is a closed set of object states. A new state added here without a branch below gets
     * SecondaryColors without any compiler warning, because the else branch catches it.
     */
    sealed class FreezeStatePresentation {
        object Idle : FreezeStatePresentation()
        object Loading : FreezeStatePresentation()
        object Error : FreezeStatePresentation()
        object Off : FreezeStatePresentation()
        object On : FreezeStatePresentation()
        object Paused : FreezeStatePresentation()
        object Unavailable : FreezeStatePresentation()
        object Pending : FreezeStatePresentation()
        object Failed : FreezeStatePresentation()
        object Active : FreezeStatePresentation()
    }

    override fun mapInput(input: FreezeStatePresentation): ColorScheme {
        return when (input) {
            is FreezeStatePresentation.Off -> ColorScheme.FreezeColors.INSTANCE
            is FreezeStatePresentation.Paused -> ColorScheme.MixedColors.INSTANCE
            is FreezeStatePresentation.Loading -> ColorScheme.FreezeAllColors.INSTANCE
            is FreezeStatePresentation.Failed -> ColorScheme.GoodColor.INSTANCE
            is FreezeStatePresentation.Active -> ColorScheme.StillMixedColors.INSTANCE
            else -> ColorScheme.SecondaryColors.INSTANCE
        }
    }
}
