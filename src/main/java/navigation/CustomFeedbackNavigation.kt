package navigation

import app.common.navigation.PresentationDestination

/** Leaves the custom feedback screen once the written feedback is saved. */
object CustomFeedbackNavigation : PresentationDestination
