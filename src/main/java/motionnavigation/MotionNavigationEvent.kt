package motionnavigation

import app.common.navigation.PresentationDestination
import app.sense.presentation.RenewMembershipPresentationDestination

/**
 * Where MotionViewModel navigates: Default is its renew-now route
 * (MotionViewModel.onRenewNowAction: renew the membership).
 */
sealed class MotionNavigationEvent : PresentationDestination {
    object Default : MotionNavigationEvent(), RenewMembershipPresentationDestination
}
