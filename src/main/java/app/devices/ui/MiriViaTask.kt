/*
 * Runnable that fills a person's prompt description by formatting the person's name, shortened if
 * too long, into a string resource, then setting the result on the given view.
 */
package app.devices.ui

import android.widget.TextView
import com.plumewifi.plume.R

class MiriViaTask(
        private val item: HouseholdPersonItem.Person,
        private val descriptionView: TextView): Runnable {

    override fun run() {
        // Names longer than 10 characters are cut and end with an ellipsis
        val truncatedName = if (item.name.length > 10) {
            "${item.name.take(10)}..."
        } else item.name

        // For example, a 12-character name becomes its first 10 characters plus "...", 13
        // characters in all, before formatting.
        descriptionView.text = descriptionView.context.resources.getString(
                R.string.people_assign_primary_device_prompt_description, truncatedName)
    }
}
