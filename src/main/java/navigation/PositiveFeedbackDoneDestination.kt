package navigation

import app.common.navigation.PresentationDestination

/** Leaves the positive feedback screen once the chosen reasons are saved. */
object PositiveFeedbackDoneDestination : PresentationDestination
