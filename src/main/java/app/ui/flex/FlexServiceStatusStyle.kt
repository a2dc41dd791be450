/*
 * Maps the flex service's connected or disconnected state to a display string and a colour
 * resource id; the base defaults are an empty string and 0, and both styles override them.
 */
package app.ui.flex

import android.content.Context
import androidx.annotation.ColorRes
import com.plumewifi.plume.R

sealed class FlexServiceStatusStyle {

    open fun getText(context: Context): String = ""

    @ColorRes
    open fun getColor(): Int = 0

    /**
     * Text is read through the given Context, while getColor returns only the resource id, which
     * the caller must resolve.
     */
    internal object ConnectedStyle : FlexServiceStatusStyle() {
        override fun getText(context: Context): String =
            context.getString(R.string.flex_service_status_connected)

        @ColorRes
        override fun getColor(): Int = R.color.good_shade001
    }

    internal object DisconnectedStyle : FlexServiceStatusStyle() {
        override fun getText(context: Context): String =
            context.getString(R.string.flex_service_status_disconnected)

        @ColorRes
        override fun getColor(): Int = R.color.secondary
    }
}
