package connectpiecespresentation

import app.common.navigation.PresentationDestination

/**
 * The learn-more page's advanced set-up (BeldaVexLearnMoreViewModel navigates to it,
 * LearnMoreDestinationMapper maps it to the advanced set-up support page).
 */
object BeldaVexLearnMoreDestination : PresentationDestination
