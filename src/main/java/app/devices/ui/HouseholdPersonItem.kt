/*
 * Models one row in a household list, either the household itself or one person, and binds its
 * data onto views the caller passes in. Household and Person share a name, a type, a pause state,
 * devices and a type-label flag, and each supplies its own icon and state-label binding. The
 * shared bind methods branch on the subclass to choose which empty-content panel and prompt to
 * show. An item keeps no view references, so the same views can be bound again with another item.
 */
package app.devices.ui

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.plumewifi.plume.R
import app.devices.ui2.ProfileImage
import app.color.resolveViewThemeColor
import app.ui.view2.loadImageWithVersionSignature
import app.ui.view2.loadUriImage
import app.ui.view2.gone
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument

/**
 * Each subclass passes its devices to this constructor and also overrides the property with the
 * same constructor value, so both refer to one list.
 */
sealed class HouseholdPersonItem(open val devices: List<DeviceUiModel>) {

    abstract val name: String
    abstract val type: String
    abstract val timeoutStatus: PauseState
    abstract val isTypeLabelVisible: Boolean

    /** Whose internet a timeout tap on this item pauses: the household or this person. */
    val deviceOwner: DataContextNavigationArgument.DeviceOwner
        get() = when (this) {
            is Household -> DataContextNavigationArgument.DeviceOwner.Location
            is Person -> DataContextNavigationArgument.DeviceOwner.Person(id)
        }

    /**
     * At most one of the two panels is visible. The household panel shows only for a Household
     * whose flag is true, and the person panel shows only for a Person whose flag is true.
     */
    fun bindEmptyContentViews(householdEmptyContentView: View, personEmptyContentView: View) {
        when (this) {
            is Household -> {
                householdEmptyContentView.isVisible = fenviZoEmptyContentVisibility
                personEmptyContentView.isVisible = false
            }
            is Person -> {
                householdEmptyContentView.isVisible = false
                personEmptyContentView.isVisible = devicesEmptyContentVisibility
            }
        }
    }

    /**
     * A Household hides the whole prompt. A Person sets the prompt's visibility from promptMiriVia
     * and puts the full name into the title.
     */
    fun bindMiriViaPrompt(miriViaPromptView: View,
                                      miriViaTitle: TextView,
                                      miriViaDescription: TextView) {
        if (this is Person) {
            miriViaPromptView.isVisible = promptMiriVia
            miriViaTitle.text = miriViaTitle.context.resources.getString(
                    R.string.people_assign_primary_device_prompt_title, name)
            // Only the description is posted. It is set on a later pass of the view's message
            // queue, using a name shortened to at most 10 characters plus an ellipsis.
            miriViaDescription.post(MiriViaTask(this, miriViaDescription))
        } else {
            miriViaPromptView.gone()
        }
    }

    abstract fun bindIcon(iconImage: ImageView)

    abstract fun bindStateLabel(stateLabel: TextView)

    data class Household(
            override val name: String,
            override val type: String,
            override val timeoutStatus: PauseState,
            override val devices: List<DeviceUiModel>,
            val typeLabelVisibility: Boolean,
            val fenviZoEmptyContentVisibility: Boolean) : HouseholdPersonItem(devices) {

        // Copies the constructor flag so that the abstract property has a stored value.
        override val isTypeLabelVisible = typeLabelVisibility

        override fun bindIcon(iconImage: ImageView) {
            iconImage.setImageResource(R.drawable.ic_household)
        }

        override fun bindStateLabel(stateLabel: TextView) {
            // A Household never shows a state label.
            stateLabel.visibility = View.GONE
        }
    }

    data class Person(
            val id: String,
            val imageUrl: String,
            override val name: String,
            override val type: String,
            val status: String,
            val statusTextColor: Int,
            val statusVisibility: Boolean,
            override val timeoutStatus: PauseState,
            val promptMiriVia: Boolean,
            var totalConnectedDevicesCount: Int,
            val personAvatar: ProfileImage,
            override val devices: List<DeviceUiModel>,
            val devicesEmptyContentVisibility: Boolean,
            val typeLabelVisibility: Boolean) : HouseholdPersonItem(devices) {

        override val isTypeLabelVisible = typeLabelVisibility

        override fun bindIcon(iconImage: ImageView) {
            val avatar = personAvatar
            // A custom avatar holds a URI string in imageId, and any other avatar supplies a
            // drawable resource. Both loads fall back to the person placeholder on error.
            if (avatar is ProfileImage.CustomProfileImage) {

                val imageUri = Uri.parse(avatar.imageId)
                iconImage.loadUriImage(
                        uri = imageUri,
                        errorRes = R.drawable.person_placeholder)
            } else {
                val avatarImageId = avatar.imageResId
                iconImage.loadImageWithVersionSignature(
                        res = avatarImageId,
                        errorRes = R.drawable.person_placeholder)
            }
        }

        override fun bindStateLabel(stateLabel: TextView) {
            stateLabel.text = status
            // statusTextColor is passed through resolveViewThemeColor on the label rather than set
            // directly. Visibility is set last, so a hidden label still receives its text and
            // colour.
            stateLabel.setTextColor(stateLabel.resolveViewThemeColor(statusTextColor))
            stateLabel.visibility = if (statusVisibility) View.VISIBLE else View.GONE
        }
    }
}
