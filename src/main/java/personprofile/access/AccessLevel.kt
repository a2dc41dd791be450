/*
 * Defines the levels of app access a profile can be granted. Each level resolves its display title
 * and subtitle from Android string resources and carries a mutable selection flag for the UI to
 * toggle.
 */
package personprofile.access

import android.content.res.Resources
import com.plumewifi.plume.R

sealed class AccessLevel(open var isSelected: Boolean = false) {
    open fun getTitle(resources: Resources): String = ""
    open fun getSubtitle(resources: Resources): String = ""

    class ReadOnly(override var isSelected: Boolean = false) : AccessLevel() {
        override fun getTitle(resources: Resources): String =
            resources.getString(R.string.set_app_access_read_only_title)

        override fun getSubtitle(resources: Resources): String =
            resources.getString(R.string.set_app_access_read_only_subtitle)
    }

    data class FullAccess(override var isSelected: Boolean = false) : AccessLevel(isSelected) {
        override fun getTitle(resources: Resources): String =
            resources.getString(R.string.set_app_access_full_access_title)

        override fun getSubtitle(resources: Resources): String =
            resources.getString(R.string.set_app_access_full_access_subtitle)
    }
    /**
     * Keeps the base defaults, so its title and subtitle are empty strings and it starts
     * unselected.
     */
    class NoAccess : AccessLevel()
}
