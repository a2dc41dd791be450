package listener

import com.galdenix.widget.cardview.StepsCardView

/**
 * The default card click listener of a StepsCardView: a tap before a real listener is assigned does nothing.
 */
object NoOpClickListener : StepsCardView.OnCardClickListener {
    override fun onClick() = Unit
}
