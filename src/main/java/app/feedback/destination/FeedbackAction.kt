package app.feedback.destination

import android.os.Bundle
import app.navigation6.ArgumentsProvider

/** A step of the feedback flow: a navigation action that carries no arguments. */
data class FeedbackAction(private val actionId: Int) : ArgumentsProvider {
    override fun getArguments(): Bundle = Bundle()

    override fun getId(): Int = actionId
}
