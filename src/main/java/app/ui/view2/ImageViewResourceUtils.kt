/*
 * Helpers that set an ImageView's drawable or tint from resource values.
 */
package app.ui.view2

import android.content.res.Resources
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.color.resolveThemeColor
import app.logging3.Logger2 as Logger

/**
 * A resId of 0 clears the image. Any other id is set only once ContextCompat can resolve it to a
 * drawable. A missing resource is logged and clears the image instead of throwing.
 */
fun ImageView.setImageResourceSafe(@DrawableRes resId: Int) {
    try {
        if (resId != 0) {
            if (ContextCompat.getDrawable(context, resId) != null) {
                setImageResource(resId)
            }
        } else {
            setImageDrawable(null)
        }
    } catch (error: Resources.NotFoundException) {
        Logger.error(error, "Resource load error $error")
        setImageDrawable(null)
    }
}

fun ImageView.setTintColor(color: Int) {
    // The given value is first passed through the context's resolveThemeColor, and the result is
    // applied as a color filter.
    setColorFilter(context.resolveThemeColor(color))
}
