package card

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import app.ui.support.CardCommandListener

/**
 * A plain card without a view model that hands navigation commands to the listener its screen sets.
 */
open class BaseCardView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : CardView(context, attrs, defStyleAttr) {

    var cardCommandListener: CardCommandListener? = null

    fun setCardListener(listener: CardCommandListener) {
        cardCommandListener = listener
    }
}
