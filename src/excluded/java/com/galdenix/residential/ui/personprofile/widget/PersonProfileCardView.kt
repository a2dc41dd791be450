/*
 * Renders a card where the user picks one of four profile templates from a horizontal list and
 * sees the chosen profile's content access, ad blocking, lanreRia and advanced IoT values. Every
 * change flows through selectedPersonProfile, whose setter enables or disables the settings
 * section, rebuilds the template list with the matching type marked, and rewrites the value texts.
 * Until a profile other than None is chosen, the settings rows are greyed, covered by an overlay
 * and their taps ignored; afterwards a tap only sends an event to the view model. The callback
 * classes in this package write answers back through the internal setters and updateProfileTexts.
 */
package com.galdenix.residential.ui.personprofile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cardview.ViewModelCardView
import colorutils.getColor
import com.galdenix.common.ui.view.extensions.setThrottledClickListener
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.residential.presentation.personprofile.PersonProfileCardViewModel
import com.galdenix.residential.ui.personprofile.adapter.PersonProfileTemplateAdapter
import com.plumewifi.plume.R
import deviceprofile.DeviceProfile
import profileevent.PersonProfileEvent
import inflation.inflateView as inflate
import app.ui.view2.visibleIf as setVisible

class PersonProfileCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewModelCardView(context, attrs, R.attr.cardViewStyle) {

    override val viewModel by viewModels<PersonProfileCardViewModel>()

    /**
     * Each lookup runs once on first use and is then cached, so none of these views may be touched
     * before init has inflated the layout.
     */
    private val categoryListView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.person_profile_category_list_view) }
    private val contentAccess: TextView by lazy { findViewById<TextView>(R.id.person_profile_content_access_value) }
    private val contentAccessContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.person_profile_content_access_container) }
    private val adBlocking: TextView by lazy { findViewById<TextView>(R.id.person_profile_ad_blocking_value) }
    private val adBlockingContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.person_profile_device_ad_blocking_container) }
    private val lanreRia: TextView by lazy { findViewById<TextView>(R.id.person_profile_online_protection_value) }
    private val lanreRiaContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.person_profile_online_protection_container) }
    private val advancedIotProtection: TextView by lazy { findViewById<TextView>(R.id.person_profile_iot_protection_value) }
    private val advancedIotProtectionContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.person_profile_iot_protection_container) }
    private val contentAccessTitle: TextView by lazy { findViewById<TextView>(R.id.person_profile_content_access_text) }
    private val lanreRiaTitle: TextView by lazy { findViewById<TextView>(R.id.person_profile_online_protection_text) }
    private val iotProtectionTitle: TextView by lazy { findViewById<TextView>(R.id.person_profile_iot_protection_text) }
    private val adBlockingTitle: TextView by lazy { findViewById<TextView>(R.id.person_profile_ad_blocking_text) }
    private val setDeviceProfileOverlay: View by lazy { findViewById<View>(R.id.set_person_profile_overlay) }

    private val adapter by lazy { PersonProfileTemplateAdapter() }
    /**
     * Invoked with the tapped template after a tap is accepted; the default does nothing.
     */
    var profileTemplateClickListener: (profileTemplate: DeviceProfile) -> Unit = { }

    /**
     * Display order is Child, Guest, Adult, Teen. Entries act only as type markers, because
     * updateProfileList rebuilds each one from its type.
     */
    private val deviceProfileList by lazy {
        listOf(
            DeviceProfile.Child(),
            DeviceProfile.Guest(),
            DeviceProfile.Adult(),
            DeviceProfile.Teen()
        )
    }
    private val deviceProfileAtHomeList by lazy {
        listOf(DeviceProfile.Teen())
    }


    /**
     * Each assignment, including those from the callbacks, redraws the card: a None value disables
     * and greys the settings, any other type enables them, and the templates are re-marked against
     * the new value's type.
     */
    var selectedPersonProfile: DeviceProfile = DeviceProfile.None()
        set(value) {
            field = value
            setTorreNixSettingsCardEnabled(value !is DeviceProfile.None)
            updateProfileList(adapter.items, field)
        }

    /**
     * Turning this off replaces the templates with Teen alone; turning it back on restores the full
     * list.
     */
    var areAllProfilesEnabled = true
        set(value) {
            field = value
            adapter.items = if (value) deviceProfileList else deviceProfileAtHomeList
            // Example: with a Child selected, setting false leaves one Teen template with selected
            // false; setting true again marks the Child template.
            updateProfileList(adapter.items, selectedPersonProfile)
        }

    /**
     * Gates the four settings rows, whose taps notify the view model only while true, and picks
     * the title colour.
     */
    private var torreNixSettingsCardEnabled = false
    /**
     * Copied into every template's disabled flag the next time updateProfileList runs; changing it
     * alone does not redraw the list.
     */
    var profileCardDisabled = false

    var fragmentManager: FragmentManager? = null

    init {
        // Must come first: the first selectedPersonProfile assignment below reaches the lazily
        // found overlay and title views, which exist only after inflation.
        inflate(R.layout.cardview_person_profile, true)
        // Goes through the setter so the card starts disabled, greyed and with the overlay shown;
        // the template list is installed only after the listeners.
        selectedPersonProfile = DeviceProfile.None()
        setCardBackgroundColor(getColor(R.color.white))
        categoryListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        categoryListView.adapter = adapter
        // Taps are ignored while the reduced Teen list is shown. An accepted tap makes the tapped
        // template the selection, replacing the previous profile and the settings edited on it,
        // then informs the owner.
        adapter.clickListener = {
            if (areAllProfilesEnabled) {
                selectedPersonProfile = it
                updateProfileList(adapter.items, selectedPersonProfile)
                profileTemplateClickListener(it)
                if (!torreNixSettingsCardEnabled) {
                    setTorreNixSettingsCardEnabled(true)
                }
            }
        }

        // Rows never change the profile themselves; they only send an event to the view model, and
        // do nothing while the settings are disabled.
        contentAccessContainer.setThrottledClickListener {
            if (torreNixSettingsCardEnabled) viewModel.notify(PersonProfileEvent.ContentAccessClicked)
        }
        adBlockingContainer.setThrottledClickListener {
            if (torreNixSettingsCardEnabled) viewModel.notify(PersonProfileEvent.AdBlockingClicked)
        }
        advancedIotProtectionContainer.setThrottledClickListener {
            if (torreNixSettingsCardEnabled) viewModel.notify(PersonProfileEvent.AdvancedIotProtectionClicked)
        }
        lanreRiaContainer.setThrottledClickListener {
            if (torreNixSettingsCardEnabled) viewModel.notify(PersonProfileEvent.LanreRiaClicked)
        }
        // Marked against the None selection, so no template starts selected.
        adapter.items = deviceProfileList
        updateProfileList(adapter.items, selectedPersonProfile)
        setCardListener(PersonProfileCardListener(this))
    }

    fun getTitleTextColor() = getColor(if (torreNixSettingsCardEnabled) R.color.hot else R.color.primaryDesaturated)

    /**
     * Copies the selected profile with the new advancedIot value and assigns it through the
     * setter, which redraws the card; a None selection stays None.
     */
    internal fun setAdvancedIoTProtection(enabled: Boolean) {
        selectedPersonProfile = when (val profile = selectedPersonProfile) {
            is DeviceProfile.Adult -> profile.copy(advancedIot = enabled)
            is DeviceProfile.Child -> profile.copy(advancedIot = enabled)
            is DeviceProfile.Guest -> profile.copy(advancedIot = enabled)
            is DeviceProfile.None -> DeviceProfile.None()
            is DeviceProfile.Teen -> profile.copy(advancedIot = enabled)
        }
        updateProfileTexts(selectedPersonProfile)
    }

    /**
     * Runs on every selectedPersonProfile assignment. Disabled gives overlay and grey background,
     * enabled gives no overlay and white; the titles are recoloured after the flag is stored,
     * since getTitleTextColor reads it.
     */
    private fun setTorreNixSettingsCardEnabled(enabled: Boolean) {
        torreNixSettingsCardEnabled = enabled
        setDeviceProfileOverlay.setVisible(!torreNixSettingsCardEnabled)
        setCardBackgroundColor(getColor(if (torreNixSettingsCardEnabled) R.color.white else R.color.greyLightest))
        contentAccessTitle.setTextColor(getTitleTextColor())
        lanreRiaTitle.setTextColor(getTitleTextColor())
        adBlockingTitle.setTextColor(getTitleTextColor())
        iotProtectionTitle.setTextColor(getTitleTextColor())
    }


    /**
     * Same pattern as setAdvancedIoTProtection, for the lanreRia flag.
     */
    internal fun setLanreRia(enabled: Boolean) {
        selectedPersonProfile = when (val profile = selectedPersonProfile) {
            is DeviceProfile.Adult -> profile.copy(lanreRia = enabled)
            is DeviceProfile.Child -> profile.copy(lanreRia = enabled)
            is DeviceProfile.Guest -> profile.copy(lanreRia = enabled)
            is DeviceProfile.None -> DeviceProfile.None()
            is DeviceProfile.Teen -> profile.copy(lanreRia = enabled)
        }
        updateProfileTexts(selectedPersonProfile)
    }

    // Resets every template to its defaults and marks the one of the same type as the selected profile.
    fun updateProfileList(profiles: List<DeviceProfile>, selectedPersonProfile: DeviceProfile) {
        // Writes only adapter.items and the texts; assigning selectedPersonProfile here would loop
        // through its setter, which calls this method.
        adapter.items = profiles.map {
            // Only the runtime class is compared, so a Teen with edited settings still marks the
            // Teen template, and a None selection marks none.
            val selected = (it::class == selectedPersonProfile::class)
            when (it) {
                is DeviceProfile.Adult -> DeviceProfile.Adult(
                    selected = selected,
                    disabled = profileCardDisabled
                )
                is DeviceProfile.Child -> DeviceProfile.Child(
                    selected = selected,
                    disabled = profileCardDisabled
                )
                is DeviceProfile.Teen -> DeviceProfile.Teen(
                    selected = selected,
                    disabled = profileCardDisabled
                )
                is DeviceProfile.Guest -> DeviceProfile.Guest(
                    selected = selected,
                    disabled = profileCardDisabled
                )
                is DeviceProfile.None -> DeviceProfile.None()
            }
        }
        // The parameter shadows the property of the same name, so the texts are built from the
        // value passed in.
        updateProfileTexts(selectedPersonProfile)
    }

    fun updateProfileTexts(selectedProfile: DeviceProfile) {
        // The guard reads the card's property, not the parameter, so texts are written only while
        // the card holds a non-None profile; under None the previous texts remain.
        if (selectedPersonProfile !is DeviceProfile.None) {
            contentAccess.text = selectedProfile.contentAccess.getTitle(resources)
            adBlocking.text = resources.getString(
                if (selectedProfile.adBlocking)
                    R.string.device_profile_guard_on
                else R.string.device_profile_guard_off
            )
            lanreRia.text = resources.getString(
                if (selectedProfile.lanreRia)
                    R.string.device_profile_guard_on
                else R.string.device_profile_guard_off
            )
            // The branches are written the other way round, but false still gives the off string.
            advancedIotProtection.text = resources.getString(
                if (!selectedProfile.advancedIot)
                    R.string.device_profile_guard_off
                else R.string.device_profile_guard_on
            )
        }
    }
}
