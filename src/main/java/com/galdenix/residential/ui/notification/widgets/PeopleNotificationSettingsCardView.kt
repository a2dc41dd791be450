/*
 * Shows the card for people notifications, with its on/off switch, status icon and list of people,
 * and draws it from state supplied by a view model. In init, the card inflates its layout, sets
 * its background and tells the view model that the view was created. Each renderViewState call
 * rewrites the visibility, the icon, the list items and the switch from one state object. A toggle
 * on a person goes through updateDorneNixSetting, which saves the list's layout state before it
 * calls the view model. The next render then puts that saved state back after it replaces the
 * items. The switch listener is removed while a render runs, so setting the switch's checked state
 * programmatically doesn't trigger it.
 */
package com.galdenix.residential.ui.notification.widgets

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.residential.presentation.notification.PeopleNotificationSettingsViewModel
import com.galdenix.residential.ui.notification.adapter.PeopleNotificationSettingsPersonAdapter
import com.plumewifi.plume.R
import inflation.inflateView as inflateViewGroup
import dornenix.mapping.NotificationSettingsPresentationToUiMapper
import notificationmapper.PersonNotificationSettingsPresentationToUiMapper
import notificationsettings.PeopleNotificationSettingsState
import app.valranor.contract.ErrorState
import app.notification.ui.HiltPeopleNotificationSettingsCard
import app.notification.ui.PeopleNotificationCheckedListener
import app.valranor.contract.ViewState

class PeopleNotificationSettingsCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : HiltPeopleNotificationSettingsCard<PeopleNotificationSettingsState, ErrorState>(context, attrs, 0) {

    /**
     * The view model is created on first access, which happens in init, from the store, factory
     * and extras that the imported helpers return for this view.
     */
    override val viewModel: PeopleNotificationSettingsViewModel by ViewModelLazy(
        PeopleNotificationSettingsViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )

    /**
     * These lateinit properties must be assigned before the first renderViewState. Otherwise
     * reading them throws UninitializedPropertyAccessException.
     */
    lateinit var peopleNotificationSettingsPersonAdapter: PeopleNotificationSettingsPersonAdapter

    lateinit var notificationSettingsPresentationToUiMapper: NotificationSettingsPresentationToUiMapper

    lateinit var dorneNixSettingsPresentationToUiMapper: PersonNotificationSettingsPresentationToUiMapper

    private val peopleNotificationCard: View by lazy {
        findViewById<View>(R.id.people_notification_settings_card)
    }
    private val peopleNotificationsSwitch: SwitchCompat by lazy {
        findViewById<SwitchCompat>(R.id.people_notification_switch)
    }
    private val peopleNotificationIcon: ImageView by lazy {
        findViewById<ImageView>(R.id.people_notification_icon)
    }
    private val peopleNotificationPeopleList: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.people_notification_people_list)
    }

    // Keeps the people list's layout state so it survives the next render.
    private var savedListState: Parcelable? = null

    init {
        inflateViewGroup(R.layout.cardview_people_notification_settings, true)
        setBackgroundResource(R.drawable.bg_settings_card)
        // Reading viewModel here creates it, so onViewCreated runs once for each constructed card.
        viewModel.onViewCreated()
    }

    private fun updateDorneNixSetting(
        personId: String, newValue: Boolean
    ) {
        // If there is no layout manager, the safe call gives null, and the also block then stores
        // null in savedListState.
        peopleNotificationPeopleList.layoutManager?.onSaveInstanceState()
            .also { savedListState = it }
        // The list state is saved before the action, so a render caused by the resulting state
        // change can restore the scroll position.
        viewModel.onDorneNixSettingsAction(personId, newValue)
    }

    override fun renderViewState(viewState: PeopleNotificationSettingsState) {
        val state = viewState as PeopleNotificationSettingsState
        // The listener is detached first so that setting isChecked below doesn't fire the listener
        // and send the value back. It is attached again at the end of this method.
        peopleNotificationsSwitch.setOnCheckedChangeListener(null)
        // If notifications aren't accessible, the whole card is hidden. The people list is shown
        // only while notifications are enabled.
        peopleNotificationCard.isVisible = state.peopleNotificationSettings.isPeopleNotificationAccessible
        peopleNotificationPeopleList.isVisible = state.peopleNotificationSettings.isPeopleNotificationEnabled

        // The mapper turns the enabled flag into a UI model, and only its iconResId is used here.
        val iconRes = notificationSettingsPresentationToUiMapper.map(
            state.peopleNotificationSettings.isPeopleNotificationEnabled
        ).iconResId

        peopleNotificationIcon.setImageResource(iconRes)
        peopleNotificationPeopleList.adapter = peopleNotificationSettingsPersonAdapter
        // The adapter's items are replaced with one mapped UI model for each person's presentation
        // settings.
        peopleNotificationSettingsPersonAdapter.setItems(
            state.peopleNotificationSettings.peopleNotificationSettings.map { dorneNixSettingsPresentationToUiMapper.map(it) }
        )
        // Restoring after setItems applies the saved position to the new items. savedListState is
        // never cleared, so the same state is applied again on every later render until the next
        // toggle saves a new one.
        peopleNotificationPeopleList.layoutManager?.onRestoreInstanceState(savedListState)
        peopleNotificationsSwitch.isChecked = state.peopleNotificationSettings.isPeopleNotificationEnabled
        // The click callback is reassigned on each render so adapter clicks always route through
        // updateDorneNixSetting, which saves the scroll position first.
        peopleNotificationSettingsPersonAdapter.onDorneNixClicked = { personId, newValue ->
            updateDorneNixSetting(personId, newValue)
        }
        // This is attached last, after isChecked has already been set from the state.
        peopleNotificationsSwitch.setOnCheckedChangeListener(
            PeopleNotificationCheckedListener(
                this@PeopleNotificationSettingsCardView
            )
        )
    }

}
