package motionnavigation

import app.common.navigation.PresentationDestination
import app.sense.presentation.RenewMembershipPresentationDestination

/**
 * Where MotionViewModel navigates: Default is its renew-now route (renew the membership).
 * Written from its caller (MotionViewModel.onRenewNowAction); declared nowhere.
 */
sealed class MotionNavigationEvent : PresentationDestination {
    object Default : MotionNavigationEvent(), RenewMembershipPresentationDestination
}
