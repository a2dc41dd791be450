package advancedsetupmodel

import app.common.navigation.PresentationDestination

/**
 * Where the advanced set-up goes when the claimed pod needs no configuration (SeldaFenViewModel goes here on the
 * connectable-node lookup's NotFound, the use case's answer once the pod is online): the set-up's success screen
 * (SeldaFenNavigationMapper).
 */
object ConfigurationNotFoundDestination : PresentationDestination
