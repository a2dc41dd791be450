/*
 * Says whether a person is assigned to a device and draws the matching profile icon: an assigned
 * person's image is loaded from its URL, otherwise a fixed home-device drawable is shown.
 */
package dradatec

import com.galdenix.common.ui.widget.ProfileIconWithBorderView
import com.plumewifi.plume.R

sealed class PersonAssignmentState(open val id: String?) {
    abstract fun bindProfileIcon(profileIcon: ProfileIconWithBorderView)

    data class Assigned(
        override val id: String,
        val name: String,
        val imageUrl: String
    ) : PersonAssignmentState(id) {
        override fun bindProfileIcon(profileIcon: ProfileIconWithBorderView) {
            profileIcon.loadImage(imageUrl)
        }
    }

    /**
     * Singleton whose id is null.
     */
    object Unassigned : PersonAssignmentState(null) {
        override fun bindProfileIcon(profileIcon: ProfileIconWithBorderView) {
            profileIcon.setImageResource(R.drawable.ic_home_device)
        }
    }
}
