/*
 * A row that shows one short statistic string with an optional trailing icon. It inflates its own
 * layout into itself, then reads its starting values from styled XML attributes. The child views
 * are looked up lazily on first use, so the text and endIcon setters only work once the inflation
 * in init has run.
 */
package com.galdenix.personalwellbeing.ui.home.widgets.readiness

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import attrs.CustomViewAttrs
import com.plumewifi.plume.R

class TodayReadinessMiniStatisticView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    private val miniStatTextLazy = lazy {
        findViewById<TextView>(R.id.readiness_mini_stat_text)
    }
    private val miniStatText: TextView by miniStatTextLazy
    private val miniStatEndIconLazy = lazy {
        findViewById<ImageView>(R.id.readiness_mini_stat_end_icon)
    }
    private val miniStatEndIconView: ImageView by miniStatEndIconLazy

    var text: String = ""
        set(value) {
            field = value
            miniStatText.text = value
        }

    var endIcon: Drawable? = null
        set(value) {
            field = value
            // A null drawable hides the icon view rather than leaving an empty slot beside the
            // text.
            miniStatEndIconView.isVisible = value != null
            miniStatEndIconView.setImageDrawable(value)
        }

    init {
        inflate(context, R.layout.view_readiness_mini_statistic, this)
        context.theme.obtainStyledAttributes(attrs, CustomViewAttrs.miniStatistic, 0, 0).apply {
            // index 2 holds the statistic text, index 1 the end icon
            miniStatText.text = getString(2)
            // Assigning through the endIcon setter means a missing attribute gives null and hides
            // the icon.
            endIcon = getDrawable(1)
        }
    }
}
