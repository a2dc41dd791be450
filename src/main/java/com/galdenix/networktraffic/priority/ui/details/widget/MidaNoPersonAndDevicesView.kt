/*
 * Shows one person as a row with an avatar, title, subtitle, a priority toggle and a collapsible
 * list of that person's devices. The initializer inflates the layout and sets up the device list
 * once, and render is then called with each new model to rebind every child's content, colours,
 * visibility and click handlers. Device taps leave through the callback field. Header and toggle
 * taps go to listener objects built from this view and the current model.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration

import app.color.resolveViewThemeColor
import app.util.setInsetColorBackground

import com.galdenix.common.ui.personimageview.PersonImageView
import com.galdenix.networktraffic.priority.ui.details.adapter.MidaNoDeviceAdapter
import com.plumewifi.plume.R

import app.valnetor.ui.MidaNoPersonUiModel
import app.valnetor.ui.PeopleAndDevicesPriorityCallBack

import inflation.inflateView as inflate

import prioritywidget.PersonPriorityBaseView
import app.ui.clicklisteners2.PriorityToggleClickListener
import app.ui.clicklisteners2.HeaderClickListener

class MidaNoPersonAndDevicesView(context: Context) : PersonPriorityBaseView(context, null, 0) {

    /**
     * Optional: while it is null, device taps are dropped because the call is made with a safe
     * call.
     */
    var peopleAndDevicesPriorityCallBack: PeopleAndDevicesPriorityCallBack? = null
    /**
     * render submits each model's device list to this adapter and replaces its device-click
     * lambda.
     */
    lateinit var assignedDevicesListAdapter: MidaNoDeviceAdapter

    /**
     * Each lookup runs on first access and is then cached, so none of these may be read before the
     * layout is inflated in the initializer.
     */
    private val personRootView by lazy { findViewById<View>(R.id.personRootView) }
    private val headerGroupView by lazy { findViewById<View>(R.id.headerGroupView) }
    private val icon by lazy { findViewById<PersonImageView>(R.id.icon) }
    private val title by lazy { findViewById<TextView>(R.id.title) }
    private val subTitle by lazy { findViewById<TextView>(R.id.subTitle) }
    private val priorityToggle by lazy { findViewById<ImageView>(R.id.priorityToggle) }
    private val loadingView by lazy { findViewById<View>(R.id.loadingView) }
    private val collapsedView by lazy { findViewById<View>(R.id.collapsedView) }
    private val devicesListView by lazy { findViewById<RecyclerView>(R.id.devicesListView) }

    init {
        with(context) {
            // The divider takes its colour from still_200, inset by the device item margin on both
            // sides.
            val devicedRvDivider = DividerItemDecoration(this, RecyclerView.VERTICAL).apply {
                setInsetColorBackground(
                    this@with,
                    R.color.still_200,
                    R.dimen.network_priority_device_item_margin,
                    R.dimen.network_priority_device_item_margin
                )
            }
            inflate(R.layout.item_priority_peerson_view, true)

            // Starts in the collapsed angle. render later sets 180 when collapsed and 0 when
            // expanded.
            collapsedView.rotation = 180F
            devicesListView.adapter = assignedDevicesListAdapter
            devicesListView.addItemDecoration(devicedRvDivider)
            // With no item animator, rows change in place without animation when render resubmits
            // the list.
            devicesListView.itemAnimator = null
        }
    }

    fun render(personPriorityData: MidaNoPersonUiModel) {
        loadingView.isVisible = personPriorityData.isPrioritizing
        // Both the prioritizing and the prioritized state use the selected background. Only a
        // person who is neither gets the unselected one.
        personRootView.setBackgroundResource(
            when {
                personPriorityData.isPrioritizing -> {
                    R.drawable.bg_priority_item_selected
                }
                personPriorityData.isPrioritized -> {
                    R.drawable.bg_priority_item_selected
                }
                else -> {
                    R.drawable.bg_priority_item_unselected
                }
            }
        )
        collapsedView.rotation = if (personPriorityData.isCollapsed) 180F else 0F
        devicesListView.isVisible = !personPriorityData.isCollapsed
        // Rebuilt on every render so the listener holds the latest model rather than the first one
        // bound.
        headerGroupView.setOnClickListener(HeaderClickListener(this, personPriorityData))
        devicesListView.isVisible = !personPriorityData.isCollapsed

        assignedDevicesListAdapter.submitList(personPriorityData.assignedDevices)
        // The lambda captures this render's model, so a tap reports the person as last rendered
        // together with the tapped device.
        assignedDevicesListAdapter.onPrioritizeDevice = { device ->
            peopleAndDevicesPriorityCallBack?.onDevicePriorityClicked(personPriorityData, device)
        }
        // An empty or whitespace-only URL falls back to the placeholder instead of loading an
        // avatar.
        if (personPriorityData.profileUrl.isBlank()) {
            icon.setPlaceholderImage(R.drawable.ic_at_home_priority)
        } else {
            icon.loadAvatar(personPriorityData.profileUrl)
        }
        title.text = personPriorityData.title
        title.setTextColor(textColorFor(personPriorityData))
        subTitle.text = personPriorityData.subTitle
        subTitle.setTextColor(textColorFor(personPriorityData))
        // A person who is still prioritizing gets the highlighted colours but no subtitle, since
        // the subtitle also needs isPrioritized.
        subTitle.isVisible =
            personPriorityData.isPrioritized && personPriorityData.subTitle.isNotBlank()
        // Same on/off rule as textColorFor, but the off tint is still_300 instead of still_800.
        priorityToggle.imageTintList = ColorStateList.valueOf(
            resolveViewThemeColor(
                if (personPriorityData.isPrioritizing || personPriorityData.isPrioritized) {
                    R.color.hot_600
                } else {
                    R.color.still_300
                }
            )
        )
        // The toggle is only shown for a person with an id that is not being prioritized right now
        priorityToggle.isInvisible = personPriorityData.isPrioritizing || personPriorityData.id.isBlank()
        // The listener is set even while the toggle is invisible, and invisible views receive no
        // taps.
        priorityToggle.setOnClickListener(
            PriorityToggleClickListener(this, personPriorityData, 0)
        )
    }

    /**
     * Shared by title and subtitle. For example, isPrioritizing true with isPrioritized false
     * still yields hot_600, and only both false yields still_800.
     */
    fun textColorFor(personPriorityData: MidaNoPersonUiModel) =
        resolveViewThemeColor(
            if (personPriorityData.isPrioritizing ||
                personPriorityData.isPrioritized
            ) {
                R.color.hot_600
            } else {
                R.color.still_800
            }
        )
}
