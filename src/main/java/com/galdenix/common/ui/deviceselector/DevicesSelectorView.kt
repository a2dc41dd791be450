/*
 * Shows an inflated card with a title, a collapsible list of selectable devices, a select-all
 * button, and loading and empty states. The host supplies devices through setDevices, switches
 * loading with setLoading and sets the select-all look with setAllSelected. Taps on rows and on
 * the select-all button are only passed on to selectionChangedListener. The host must answer
 * onAllSelectionChanged by calling setAllSelected, because allSelected is the value the next tap
 * negates. The card toggle button hands this view to the companion, which collapses or expands the
 * content wrapper.
 */
package com.galdenix.common.ui.deviceselector

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.animation.collapse
import com.galdenix.common.ui.animation.expand
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.plumewifi.plume.R
import app.ui.view2.invisible
import app.ui.view2.visibleIf as setVisibleIf
import app.ui.view2.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import selector.DeviceSelectorUiModel
import ui.selector.DevicesSelectorHiltBase
import ui.selector.SelectableDeviceAdapter

@AndroidEntryPoint
class DevicesSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): DevicesSelectorHiltBase(context, attrs, DEFAULT_STYLE_ATTR) {

    /**
     * Hilt sets this field, and it must be set before devicesAdapter is first read, since the
     * adapter takes it when it is created.
     */
    @Inject lateinit var deviceIconResourceIdProvider: DeviceIconResourceIdProvider

    /**
     * Each view is found on first access, so none of these may be read before the layout is
     * inflated in init.
     */
    private val titleTextView: TextView by lazy { findViewById(R.id.title_text_view) }
    private val toggleCardButton: ImageButton by lazy { findViewById(R.id.toggle_card_button) }
    private val selectAllButton: ImageView by lazy { findViewById(R.id.select_all_button) }
    private val deviceListView: RecyclerView by lazy { findViewById(R.id.device_list) }
    private val emptyStateView: View by lazy { findViewById(R.id.empty_state_view) }
    private val contentWrapper: View by lazy { findViewById(R.id.content_wrapper) }
    private val loadingStateView: View by lazy { findViewById(R.id.loading_state_view) }
    /**
     * Row clicks pass the device's MAC address and selected flag to the current listener, and do
     * nothing while no listener is set.
     */
    private val devicesAdapter: SelectableDeviceAdapter by lazy {
        SelectableDeviceAdapter(
            deviceIconResourceIdProvider = deviceIconResourceIdProvider,
            onDeviceClicked = { macAddress, isSelected ->
                selectionChangedListener?.onDeviceSelectionChanged(macAddress, isSelected)
            }
        )
    }

    var selectionChangedListener: SelectionChangedListener? = null
    /**
     * Holds the last value given to setAllSelected, and the select-all tap sends its opposite to
     * the listener.
     */
    private var allSelected: Boolean = false

    var title: String
        set(value) = titleTextView.setText(value)
        get() = titleTextView.text.toString()

    init {
        // This must run before any lazy view is read, because the click listener below reads
        // toggleCardButton.
        inflate(getContext(), R.layout.view_devices_selector, this)

        val animatorDuration = context.resources.getInteger(R.integer.anim_normal_duration).toLong()

        toggleCardButton.setOnClickListener { toggleContentWrapper(this, animatorDuration) }
    }

    fun setLoading(isLoading: Boolean) {
        // Loading and content never show together: true shows only the loading view, and false
        // shows only the content wrapper.
        loadingStateView.setVisibleIf(isLoading)
        contentWrapper.setVisibleIf(!isLoading)
    }

    fun getSelectedDevices(): List<DeviceSelectorUiModel> {
        // Filters the adapter's current items, so the result depends on the isSelected values the
        // adapter holds.
        return devicesAdapter.items.filter { it.isSelected }
    }

    fun setAllSelected(isSelected: Boolean) {
        if (isSelected) {
            selectAllButton.setImageResource(R.drawable.ic_check_circle_green)
            selectAllButton.clearColorFilter()
        } else {
            selectAllButton.setImageResource(R.drawable.ic_check_mark)
            selectAllButton.setColorFilter(
                ContextCompat.getColor(selectAllButton.context, R.color.grey_dark)
            )
        }
        allSelected = isSelected
    }

    fun setDevices(devices: List<DeviceSelectorUiModel>) {
        devicesAdapter.setItems(devices)
        // Setting the adapter again after each update also attaches it on the first call, and the
        // empty view shows only for a list with zero devices.
        deviceListView.adapter = devicesAdapter
        emptyStateView.setVisibleIf(devices.isEmpty())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // This runs on every attach, so a new LinearLayoutManager is set each time the view is
        // attached.
        deviceListView.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }

        selectAllButton.setOnClickListener {
            selectionChangedListener?.onAllSelectionChanged(!allSelected)
        }
    }

    interface SelectionChangedListener {
        fun onDeviceSelectionChanged(macAddress: String, isSelected: Boolean)
        fun onAllSelectionChanged(isAllSelected: Boolean)
    }

    companion object {
        const val DEFAULT_STYLE_ATTR = 0

        // Collapses the content when it is shown and expands it otherwise, updating the card buttons
        fun toggleContentWrapper(view: DevicesSelectorView, animationDuration: Long) {
            val contentWrapper = view.contentWrapper
            // Any state other than VISIBLE, such as GONE or INVISIBLE, counts as collapsed and
            // leads to expand.
            if (contentWrapper.visibility == View.VISIBLE) {
                // The block hides the select-all button while keeping its space and points the
                // arrow right, and the expand branch shows the button again with a down arrow.
                contentWrapper.collapse(animationDuration) {
                    view.selectAllButton.invisible()
                    view.toggleCardButton.setImageResource(R.drawable.ic_arrow_right)
                }
            } else {
                contentWrapper.expand(animationDuration) {
                    view.selectAllButton.visible()
                    view.toggleCardButton.setImageResource(R.drawable.ic_chevron_arrow_down)
                }
            }
        }
    }
}
