package app.freeze.ui

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/**
 * The plain card the schedule title input is drawn on (wifi.ui.freeze.FreezeCardView is the home
 * freeze card, another view).
 */
open class FreezeCardView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : CardView(context, attrs, defStyleAttr)
