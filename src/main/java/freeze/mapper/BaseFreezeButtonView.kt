package freeze.mapper

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The base of the schedule screen's "add time" button (ScheduleFreezeButton inflates its own
 * content).
 */
open class BaseFreezeButtonView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr)
