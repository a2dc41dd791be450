package advancedsetupstate

import app.common.navigation.PresentationDestination

/**
 * The advanced set-up screen's two ways on from its footer (SeldaFenFragment's footer reports true for its "configure
 * manually" step and false for "configured automatically"): to the WAN type choice, and to the set-up's success
 * screen (SeldaFenNavigationMapper).
 */
object SeldaFenNextDestination : PresentationDestination

object SeldaFenBackDestination : PresentationDestination
