package navigation

import app.common.navigation.PresentationDestination

/** Moves on from the negative feedback reasons to the written comment once they are saved. */
object NegativeFeedbackNavigation : PresentationDestination
