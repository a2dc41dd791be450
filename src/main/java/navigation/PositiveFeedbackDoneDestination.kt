package navigation

import app.common.navigation.PresentationDestination

/** Leaves the positive feedback screen once the picked reasons are saved. */
object PositiveFeedbackDoneDestination : PresentationDestination
