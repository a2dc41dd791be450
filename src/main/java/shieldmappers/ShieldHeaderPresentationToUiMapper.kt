/*
 * Turns the selected owner into a header model whose title is resolved later from Resources, so
 * the mapping needs no Android context.
 */
package shieldmappers

import android.content.res.Resources
import com.plumewifi.plume.R
import selector.SelectedOwner

/** The Guard home's header for whose events it shows. */
class ShieldHeaderPresentationToUiMapper {

    fun map(input: SelectedOwner): ShieldHeaderUiModel = when (input) {
        is SelectedOwner.Device -> ShieldHeaderUiModel.Device(input.name)
        // No owner and a person both get the generic Guard title; only a device puts its own name
        // in the header.
        SelectedOwner.None, SelectedOwner.Person -> ShieldHeaderUiModel.Guard
    }

    sealed class ShieldHeaderUiModel {
        abstract fun resolveTitle(resources: Resources): String

        object Guard : ShieldHeaderUiModel() {
            override fun resolveTitle(resources: Resources) = resources.getString(R.string.home_guard_section_title)
        }

        data class Device(val name: String) : ShieldHeaderUiModel() {
            override fun resolveTitle(resources: Resources) = name
        }
    }
}
