/*
 * Shows four device profiles in a list and fills four text rows with the details of one profile:
 * its content access title and three on/off labels. The init block inflates the layout first, so
 * the lazily found child views exist when they are first read, then wires the adapter into the
 * list. Setting deviceProfile refreshes the rows and moves the adapter's highlight, while tapping
 * an item refreshes only the rows and leaves deviceProfile unchanged.
 */
package com.galdenix.residential.ui.devicedetails.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.residential.ui.devicedetails.adapter.DeviceProfileAdapter
import com.plumewifi.plume.R
import ui.profile.model.ProfileType
import inflation.inflateView

class DeviceProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    private val categoryListView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.device_profile_category_list_view) }
    private val contentAccessView: TextView by lazy { findViewById<TextView>(R.id.device_profile_content_access_value) }
    private val adBlockingView: TextView by lazy { findViewById<TextView>(R.id.device_profile_ad_blocking_value) }
    private val lanreRiaView: TextView by lazy { findViewById<TextView>(R.id.device_profile_online_protection_value) }
    private val advancedIotProtectionView: TextView by lazy { findViewById<TextView>(R.id.device_profile_iot_protection_value) }

    private val deviceProfileAdapter: DeviceProfileAdapter by lazy { DeviceProfileAdapter() }

    /**
     * The order here sets each profile's list position, which the deviceProfile setter looks up by
     * indexOf.
     */
    private val deviceProfiles: List<ProfileType> by lazy {
        listOf(
            ProfileType.Adult,
            ProfileType.Teen,
            ProfileType.Kid,
            ProfileType.HouseholdType
        )
    }

    /**
     * The setter does not run for this initial value, and Unrestricted is not in deviceProfiles.
     */
    var deviceProfile: ProfileType = ProfileType.Unrestricted
        set(value) {
            field = value
            showProfileDetails(value)
            // Highlight the matching entry in the adapter's own list
            deviceProfileAdapter.selectedPosition = deviceProfileAdapter.items.indexOf(value)
            // Rebinds every row, so both the old and the new highlight are redrawn.
            deviceProfileAdapter.notifyDataSetChanged()
        }

    init {
        // Must run before any lazy view below is read, since findViewById searches only the
        // inflated children.
        inflateView(R.layout.view_device_profile, true)

        with(deviceProfileAdapter) {
            setItems(deviceProfiles)
            itemClickListener = {
                showProfileDetails(it)
            }
        }
        with(categoryListView) {
            layoutManager = LinearLayoutManager(context)
            adapter = deviceProfileAdapter
        }
    }

    /**
     * Ad blocking follows isEditable, online protection follows isVisible, and IoT protection is
     * on only when isDeletable is true.
     */
    fun showProfileDetails(profileType: ProfileType) {
        contentAccessView.text = profileType.contentAccess.getTitle(resources)
        adBlockingView.text =
            resources.getString(
                if (profileType.isEditable) R.string.device_profile_guard_on
                else R.string.device_profile_guard_off
            )
        lanreRiaView.text =
            resources.getString(
                if (profileType.isVisible) R.string.device_profile_guard_on
                else R.string.device_profile_guard_off
            )
        advancedIotProtectionView.text =
            resources.getString(
                if (!profileType.isDeletable) R.string.device_profile_guard_off
                else R.string.device_profile_guard_on
            )
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
