/*
 * Shows a card where the user picks a person profile template from a horizontal list, then views
 * and edits that profile's content access, ad blocking, lanreRia and advanced IoT protection
 * settings. The chosen profile is held in selectedPersonProfile. Assigning it enables or greys out
 * the settings area, rebuilds the template list with the matching template marked, and rewrites
 * the value texts. Taps on setting rows reach PersonProfileCardViewModel as events, but only while
 * the settings area is enabled. The nested callback classes apply sheet and dialog outcomes by
 * copying the selected profile with one field changed, and they keep lanreRia and advanced IoT
 * protection consistent with each other.
 */
package com.galdenix.residential.ui.newpersondeviceprofile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.color.resolveViewThemeColor
import com.galdenix.common.extensions.setThrottledClickListenerDefaultDelay
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.torrenix.mironex.ui.personprofile.model.ContentAccessUiModel
import com.galdenix.residential.presentation.personprofile.PersonProfileCardViewModel
import com.galdenix.residential.ui.newpersondeviceprofile.adapter.PersonProfileTemplateAdapter
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import personprofile.PersonProfileEvent
import inflation.inflateView
import ui.injection.cards.InjectablePersonProfileCardView
import personprofile.access.ProfileType
import app.ui.view2.visibleIf as setVisibleIf

class PersonProfileCardView @JvmOverloads constructor(
    context: Context, attr: AttributeSet?
) : InjectablePersonProfileCardView<ViewState, ErrorState>(context, attr, R.attr.cardViewStyle) {

    /**
     * Built on first access from the view's own store, factory and extras, so the first notify
     * call creates it.
     */
    override val viewModel: PersonProfileCardViewModel by ViewModelLazy(
        PersonProfileCardViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )
    /**
     * Each lazy view lookup below resolves on first read and must not be read before init inflates
     * the layout, since a missing view would fail the non-null type.
     */
    private val categoryListView: RecyclerView by lazy {
        findViewById(R.id.person_profile_category_list_view)
    }
    private val contentAccess: TextView by lazy {
        findViewById(R.id.person_profile_content_access_value)
    }
    private val contentAccessContainer: LinearLayout by lazy {
        findViewById(R.id.person_profile_content_access_container)
    }

    private val adBlocking: TextView by lazy {
        findViewById(R.id.person_profile_ad_blocking_value)
    }

    private val adBlockingContainer: LinearLayout by lazy {
        findViewById(R.id.person_profile_device_ad_blocking_container)
    }

    private val lanreRia: TextView by lazy {
        findViewById(R.id.person_profile_online_protection_value)
    }

    private val lanreRiaContainer: LinearLayout by lazy {
        findViewById(R.id.person_profile_online_protection_container)
    }

    private val advancedIotProtection: TextView by lazy {
        findViewById(R.id.person_profile_iot_protection_value)
    }
    private val advancedIotProtectionContainer: LinearLayout by lazy {
        findViewById(R.id.person_profile_iot_protection_container)
    }

    private val contentAccessTitle: TextView by lazy {
        findViewById(R.id.person_profile_content_access_text)
    }

    private val lanreRiaTitle: TextView by lazy {
        findViewById(R.id.person_profile_online_protection_text)
    }

    private val iotProtectionTitle: TextView by lazy {
        findViewById(R.id.person_profile_iot_protection_text)
    }

    private val adBlockingTitle: TextView by lazy {
        findViewById(R.id.person_profile_ad_blocking_text)
    }

    private val setDeviceProfileOverlay: View by lazy {
        findViewById(R.id.set_person_profile_overlay)
    }

    /**
     * Together with the divider below, this heading is shown or hidden with the guard rows by
     * setAiSecurityEnabled.
     */
    private val personProfileDigitalGuradTitle: View by lazy {
        findViewById(R.id.person_profile_digitalguard_text)
    }
    private val personProfileDeviderGuradView: View by lazy {
        findViewById(R.id.person_profile_divider_guard_view)
    }
    private val adapter: PersonProfileTemplateAdapter by lazy {
        PersonProfileTemplateAdapter()
    }

    /**
     * Full template set in display order: Adult, Teen, Kid, Household. areAllProfilesEnabled swaps
     * between this list and the household-only list below.
     */
    private val deviceProfiles: List<ProfileType> by lazy {
        listOf(
            ProfileType.Adult(),
            ProfileType.Teen(),
            ProfileType.Kid(),
            ProfileType.Household()
        )
    }

    private val deviceProfilesAtHome: List<ProfileType.Household> by lazy {
        listOf(ProfileType.Household())
    }

    var fragmentManager: FragmentManager? = null

    /**
     * Enables the settings area. While false, the overlay covers the rows, the card turns still_50
     * and the row clicks in init do nothing.
     */
    var torreNixSettingsCardEnabled = false
        set(value) {
            // The field is stored before the title colors are set, because profileTitleColor reads
            // this field. Setting it later would color the titles from the old state.
            field = value
            setDeviceProfileOverlay.setVisibleIf(!field)
            this.setCardBackgroundColor(this.resolveViewThemeColor(if (field) R.color.white else R.color.still_50))
            contentAccessTitle.setTextColor(profileTitleColor)
            lanreRiaTitle.setTextColor(profileTitleColor)
            adBlockingTitle.setTextColor(profileTitleColor)
            iotProtectionTitle.setTextColor(profileTitleColor)
        }

    /**
     * when profileCardEnabled = false, show just the profile selection
     * when profileCardEnabled = true, show the profile selection with content access
     */
    var profileCardEnabled = true

    var profileTemplateClickListener = { _: ProfileType -> }

    /**
     * Any non-default profile enables the settings area. DefaultProfile disables it and leaves the
     * value texts as they were.
     */
    var selectedPersonProfile: ProfileType = ProfileType.DefaultProfile()
        set(value) {
            field = value
            torreNixSettingsCardEnabled = value !is ProfileType.DefaultProfile
            // The template list is rebuilt from the adapter's current items, so only templates
            // already listed can be marked selected.
            refreshProfileList(adapter.items, selectedPersonProfile)
        }

    var areAllProfilesEnabled = true
        set(value) {
            field = value
            // Turning this off narrows the list to the household template only. Turning it back on
            // restores the full list of templates.
            if (!areAllProfilesEnabled) {
                adapter.setItems(deviceProfilesAtHome)
            } else {
                adapter.setItems(deviceProfiles)
            }
            // The list is rebuilt after the swap, so the selected mark shows only if a template of
            // the selected type is still listed.
            refreshProfileList(adapter.items, selectedPersonProfile)
        }

    init {
        // Inflation must come first, because the next assignment runs setters that look up the
        // overlay and title views.
        this.inflateView(R.layout.cardview_person_profile, true)
        // The adapter is still empty here, so this refresh only applies the disabled look and
        // builds no templates.
        selectedPersonProfile = ProfileType.DefaultProfile()
        this.setCardBackgroundColor(this.resolveViewThemeColor(R.color.white))

        categoryListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        categoryListView.adapter = adapter
        // Clicks are ignored while areAllProfilesEnabled is false. Otherwise the clicked template
        // becomes the selection, the outer listener hears about it, and the settings area is
        // enabled only when profileCardEnabled allows it.
        adapter.profileTemplateClickListener = { profile ->
            if (areAllProfilesEnabled) {
                selectedPersonProfile = profile
                refreshProfileList(adapter.items, selectedPersonProfile)
                profileTemplateClickListener(profile)
                if (!torreNixSettingsCardEnabled && profileCardEnabled) {
                    torreNixSettingsCardEnabled = true
                }
            }
        }

        // The throttled listeners limit repeat taps. Each one sends its event only while the
        // settings area is enabled, so taps on the greyed card are dropped.
        contentAccessContainer.setThrottledClickListenerDefaultDelay {
            if (torreNixSettingsCardEnabled) viewModel.notify(PersonProfileEvent.ContentAccessClicked)
        }

        adBlockingContainer.setThrottledClickListenerDefaultDelay {
            if (torreNixSettingsCardEnabled) viewModel.notify(PersonProfileEvent.AdBlockingClicked)
        }
        advancedIotProtectionContainer.setThrottledClickListenerDefaultDelay {
            if (torreNixSettingsCardEnabled) viewModel.notify(PersonProfileEvent.AdvancedIotClicked)
        }

        lanreRiaContainer.setThrottledClickListenerDefaultDelay {
            if (torreNixSettingsCardEnabled) viewModel.notify(PersonProfileEvent.LanreRiaClicked)
        }
        // This loads the real templates after the listeners are wired and marks the DefaultProfile
        // selection, which matches no template.
        adapter.setItems(deviceProfiles)
        refreshProfileList(adapter.items, selectedPersonProfile)
        setCardListener(PersonProfileDialogCommandHandler(this))
    }

    /**
     * The guard checks the current selection, while the texts come from the argument. Each guard
     * flag maps to the on or off string, so adBlocking = true shows device_profile_guard_on.
     */
    fun setContentAccessDisplay(profileType: ProfileType) {
        if (selectedPersonProfile !is ProfileType.DefaultProfile) {
            val accessModel = profileType.contentAccess
            contentAccess.text = accessModel.getTitle(resources)

            val onOffText = if (profileType.adBlocking) {
                R.string.device_profile_guard_on
            } else {
                R.string.device_profile_guard_off
            }
            adBlocking.text = resources.getString(onOffText)
            val lanreRiaOnOffText = if (profileType.lanreRia) {
                R.string.device_profile_guard_on
            } else {
                R.string.device_profile_guard_off
            }
            lanreRia.text = resources.getString(lanreRiaOnOffText)
            val advancedIotProtectionOnOffText = if (profileType.advancedIotProtection) {
                R.string.device_profile_guard_on
            } else {
                R.string.device_profile_guard_off
            }
            advancedIotProtection.text = resources.getString(advancedIotProtectionOnOffText)
        }
    }

    /**
     * Applies a lanreRia sheet result. Turning lanreRia off while the profile still has IoT
     * protection on sends LanreRiaDisabled. Turning it on sends nothing.
     */
    internal class LanreRiaSheetCallback(private val view: PersonProfileCardView) : (Boolean) -> Unit {
        override fun invoke(isEnabled: Boolean) {
            view.setLanreRia(isEnabled)
            val isAdvancedIotProtectionOn = view.selectedPersonProfile.advancedIotProtection
            val isLanreRiaOn = isEnabled
            if (!isLanreRiaOn && isAdvancedIotProtectionOn) {
                view.viewModel.notify(PersonProfileEvent.LanreRiaDisabled)
            }
        }
    }

    /**
     * Only the two exact result strings act: one turns lanreRia on, the other turns IoT protection
     * off. Any other string is ignored.
     */
    internal class LanreRiaEnableResultListener(private val view: PersonProfileCardView) : (String) -> Unit {
        override fun invoke(result: String) {
            if (result == "ONLINE_PROTECTION_ENABLE_DIALOG_RESULT") {
                view.setLanreRia(true)
            } else if (result == "ONLINE_PROTECTION_ENABLE_DIALOG_CANCEL_RESULT") {
                view.setAdvancedIoTProtection(false)
            }
        }
    }

    /**
     * Dismissing the lanreRia enable prompt turns IoT protection off, the same outcome as its
     * cancel result.
     */
    internal class LanreRiaEnableCancelListener(private val view: PersonProfileCardView) : () -> Unit {
        override fun invoke() {
            view.setAdvancedIoTProtection(false)
        }
    }

    /**
     * Replaces only contentAccess on the selected profile. The setter then refreshes the list, and
     * the value texts are redrawn from the updated profile.
     */
    internal class ContentAccessSheetCallback(private val view: PersonProfileCardView) :
        (ContentAccessUiModel) -> Unit {
        override fun invoke(accessModel: ContentAccessUiModel) {
            view.selectedPersonProfile = when (view.selectedPersonProfile) {
                is ProfileType.Adult -> (view.selectedPersonProfile as ProfileType.Adult).copy(
                    contentAccess = accessModel
                )
                is ProfileType.Teen -> (view.selectedPersonProfile as ProfileType.Teen).copy(
                    contentAccess = accessModel
                )
                is ProfileType.Kid -> (view.selectedPersonProfile as ProfileType.Kid).copy(
                    contentAccess = accessModel
                )
                is ProfileType.Household -> (view.selectedPersonProfile as ProfileType.Household).copy(
                    contentAccess = accessModel
                )
                is ProfileType.DefaultProfile -> ProfileType.DefaultProfile()
            }
            view.setContentAccessDisplay(view.selectedPersonProfile)
        }
    }

    /**
     * The profile is updated before lanreRia is read, so the check sees the state after the
     * change.
     */
    internal class AdvancedIotSheetCallback(private val view: PersonProfileCardView) : (Boolean) -> Unit {
        override fun invoke(isEnabled: Boolean) {
            view.setAdvancedIoTProtection(isEnabled)
            val isLanreRiaOn = view.selectedPersonProfile.lanreRia
            // Online protection is read after IoT has been updated, so this fires only when IoT
            // is turned on while online protection is off.
            if (isEnabled && !isLanreRiaOn) {
                view.viewModel.notify(PersonProfileEvent.AdvancedIotDisabled)
            }
        }
    }

    /**
     * The first result turns IoT protection off, and the cancel result turns lanreRia on instead.
     * Other strings change nothing.
     */
    internal class AdvancedIotDisableResultListener(private val view: PersonProfileCardView) : (String) -> Unit {
        override fun invoke(result: String) {
            if (result == "ADVANCED_IOT_PROTECTION_ENABLE_DIALOG_RESULT") {
                view.setAdvancedIoTProtection(false)
            } else if (result == "ADVANCED_IOT_PROTECTION_ENABLE_DIALOG_CANCEL_RESULT") {
                view.setLanreRia(true)
            }
        }
    }

    /**
     * Dismissal is treated like the cancel result: lanreRia is turned on.
     */
    internal class AdvancedIotDisableCancelListener(private val view: PersonProfileCardView) : () -> Unit {
        override fun invoke() {
            view.setLanreRia(true)
        }
    }

    /**
     * Replaces only adBlocking on the selected profile. DefaultProfile stays default, so the
     * change is dropped when no real profile is selected.
     */
    internal class AdBlockingSheetCallback(private val view: PersonProfileCardView) : (Boolean) -> Unit {
        override fun invoke(isEnabled: Boolean) {
            view.selectedPersonProfile = when (view.selectedPersonProfile) {
                is ProfileType.Adult -> (view.selectedPersonProfile as ProfileType.Adult).copy(adBlocking = isEnabled)
                is ProfileType.Teen -> (view.selectedPersonProfile as ProfileType.Teen).copy(adBlocking = isEnabled)
                is ProfileType.Kid -> (view.selectedPersonProfile as ProfileType.Kid).copy(adBlocking = isEnabled)
                is ProfileType.Household -> (view.selectedPersonProfile as ProfileType.Household).copy(
                    adBlocking = isEnabled
                )
                is ProfileType.DefaultProfile -> ProfileType.DefaultProfile()
            }
            view.setContentAccessDisplay(view.selectedPersonProfile)
        }
    }

    /**
     * Private, but the nested callback classes can call it. Explicit casts are needed because
     * Kotlin cannot smart-cast a mutable property that has a custom setter.
     */
    private fun setLanreRia(isEnabled: Boolean) {
        selectedPersonProfile = when (selectedPersonProfile) {
            is ProfileType.Adult -> (selectedPersonProfile as ProfileType.Adult).copy(lanreRia = isEnabled)
            is ProfileType.Teen -> (selectedPersonProfile as ProfileType.Teen).copy(lanreRia = isEnabled)
            is ProfileType.Kid -> (selectedPersonProfile as ProfileType.Kid).copy(lanreRia = isEnabled)
            is ProfileType.Household -> (selectedPersonProfile as ProfileType.Household).copy(
                lanreRia = isEnabled
            )
            is ProfileType.DefaultProfile -> ProfileType.DefaultProfile()
        }
        setContentAccessDisplay(selectedPersonProfile)
    }

    /**
     * Works like setLanreRia for the advanced IoT protection flag. Assigning the result runs the
     * selection setter, which refreshes the template list before the texts are redrawn.
     */
    private fun setAdvancedIoTProtection(isEnabled: Boolean) {
        selectedPersonProfile = when (selectedPersonProfile) {
            is ProfileType.Adult -> (selectedPersonProfile as ProfileType.Adult).copy(
                advancedIotProtection = isEnabled
            )
            is ProfileType.Teen -> (selectedPersonProfile as ProfileType.Teen).copy(
                advancedIotProtection = isEnabled
            )
            is ProfileType.Kid -> (selectedPersonProfile as ProfileType.Kid).copy(
                advancedIotProtection = isEnabled
            )
            is ProfileType.Household -> (selectedPersonProfile as ProfileType.Household).copy(
                advancedIotProtection = isEnabled
            )
            is ProfileType.DefaultProfile -> ProfileType.DefaultProfile()
        }
        setContentAccessDisplay(selectedPersonProfile)
    }

    /**
     * Shows or hides the three guard rows with their heading and divider. The content access row
     * is not affected.
     */
    fun setAiSecurityEnabled(enabled: Boolean) {
        lanreRiaContainer.setVisibleIf(enabled)
        adBlockingContainer.setVisibleIf(enabled)
        advancedIotProtectionContainer.setVisibleIf(enabled)
        personProfileDigitalGuradTitle.setVisibleIf(enabled)
        personProfileDeviderGuradView.setVisibleIf(enabled)
    }

    // Rebuilds the templates, marking the one of the same type as the selected profile.
    fun refreshProfileList(
        oldProfileList: List<ProfileType>,
        selectedProfile: ProfileType
    ) {
        // New templates are built with only isSelected and isDisabled passed, so other fields take
        // their constructor defaults. Selection is matched by class: with templates [Adult, Teen,
        // Kid, Household] and a selected Kid carrying custom settings, only Kid is marked. When
        // profileCardEnabled is false, all four are disabled.
        val newList = ArrayList<ProfileType>(oldProfileList.size)
        oldProfileList.forEach { oldProfile ->
            val profile = when (oldProfile) {
                is ProfileType.Adult -> ProfileType.Adult(
                    isSelected = oldProfile::class == selectedProfile::class,
                    isDisabled = !profileCardEnabled
                )
                is ProfileType.Teen -> ProfileType.Teen(
                    isSelected = oldProfile::class == selectedProfile::class,
                    isDisabled = !profileCardEnabled
                )
                is ProfileType.Kid -> ProfileType.Kid(
                    isSelected = oldProfile::class == selectedProfile::class,
                    isDisabled = !profileCardEnabled
                )
                is ProfileType.Household -> ProfileType.Household(
                    isSelected = oldProfile::class == selectedProfile::class,
                    isDisabled = !profileCardEnabled
                )
                is ProfileType.DefaultProfile -> ProfileType.DefaultProfile()
            }
            newList.add(profile)
        }
        adapter.setItems(newList)
        // The value texts follow the given selection after every rebuild.
        setContentAccessDisplay(selectedProfile)
    }

    /**
     * Computed on each read from the current enabled state: hot when enabled, primaryDesaturated
     * when not.
     */
    val profileTitleColor: Int
        get() = this.resolveViewThemeColor(if (torreNixSettingsCardEnabled) R.color.hot else R.color.primaryDesaturated)

}
