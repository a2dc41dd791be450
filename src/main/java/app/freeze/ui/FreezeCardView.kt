package app.freeze.ui

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/**
 * Stand-in written from its caller (no copy in either tree; the tree's wifi.ui.freeze.FreezeCardView
 * is the home freeze card, another view): the plain card the schedule title input is drawn on.
 */
open class FreezeCardView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : CardView(context, attrs, defStyleAttr)
