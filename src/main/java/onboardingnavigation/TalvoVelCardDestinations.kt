package onboardingnavigation

import app.common.navigation.PresentationDestination

/**
 * The destinations that the gateway detection screen's result-card actions name (TalvoVelFragment): the
 * membership-required card's button (its Reset action) asks for buying the membership, the replace-with-super-pod
 * card's button (Open) for the main menu. The card coordinator shows neither card (its holder maps no command to
 * them), so neither is reached.
 */
object DetectGatewayDestination : PresentationDestination

object MainMenuDestination : PresentationDestination
