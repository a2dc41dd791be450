/*
 * Lists the screens the launch flow can navigate to. All are singletons except Onboarding, which
 * wraps an onboarding subdestination.
 */
package com.galdenix.residential.presentation.launch

import com.galdenix.node.onboarding.presentation.navigation.OnboardingPresentationSubdestination
import app.common.navigation.PresentationDestination

sealed class LaunchDestination : PresentationDestination {
    object Splash : LaunchDestination()
    object Welcome : LaunchDestination()
    object Intro : LaunchDestination()
    object Permissions : LaunchDestination()
    /**
     * As a data class, two Onboarding values are equal when their wrapped subdestinations are
     * equal.
     */
    data class Onboarding(val destination: OnboardingPresentationSubdestination) : LaunchDestination()
    object Finished : LaunchDestination()
    object Retry : LaunchDestination()
    object Error : LaunchDestination()
    object Complete : LaunchDestination()
}
