/*
 * Maps a Boolean to the motion card title: true selects the empty-title resource and false the
 * regular title resource.
 */
package app.dordaren

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.plumewifi.plume.R

class DordaRenCardTitleMapper(private val resources: Resources) : UiMapper<Boolean, String>() {
    override fun mapInput(input: Boolean): String = input.map()

    fun Boolean.map() =
        if (this) {
            resources.getString(R.string.motion_today_card_empty_title)
        } else {
            resources.getString(R.string.motion_today_card_title)
        }

}
