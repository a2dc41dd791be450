/*
 * Shows three remote access protection options, reports taps on them through a callback, and marks
 * one as selected when told to. A tap only invokes onRemoteAccessProtectionClicked with the
 * matching type and never moves the selection images itself, so the caller must follow up with
 * setRemoteAccessProtection. Child views are looked up lazily.
 */
package com.galdenix.residential.ui.personprofile.widget

import inflation.inflateView
import app.ui.view2.visible
import app.ui.view2.gone
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galdenix.residential.ui.personprofile.model.RemoteAccessProtectionType
import com.plumewifi.plume.R

class PersonProfileRemoteAccessProtectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleRes: Int = DEFAULT_STYLE_RES
) : ConstraintLayout(context, attrs, defStyleRes) {

    /**
     * Defaults to a no-op, so taps before a handler is assigned are dropped. Each listener reads
     * this property when it fires, so a handler assigned later still receives taps.
     */
    var onRemoteAccessProtectionClicked: (type: RemoteAccessProtectionType) -> Unit = {}

    private val blockAllIncoming by lazy { findViewById<View>(R.id.item_profile_remote_access_block_all_incoming_title) }
    private val blockOnlyIncoming by lazy { findViewById<View>(R.id.item_profile_remote_access_block_only_incoming_title) }
    private val disableProtection by lazy { findViewById<View>(R.id.item_profile_remote_access_disable_protection_title) }
    private val blockAllIncomingSelection by lazy { findViewById<View>(R.id.item_profile_remote_access_block_all_selection_image) }
    private val blockOnlyIncomingSelection by lazy { findViewById<View>(R.id.item_profile_remote_access_block_only_selection_image) }
    private val disableProtectionSelection by lazy { findViewById<View>(R.id.item_profile_remote_access_disable_selection_image) }

    init {
        // Must come before the listeners below, because setting them is the first read of the lazy
        // properties and so triggers their findViewById lookups.
        this.inflateView(R.layout.view_person_profile_remote_access_protection, true)
        blockAllIncoming.setOnClickListener {
            onRemoteAccessProtectionClicked.invoke(RemoteAccessProtectionType.BlockAllEnabled)
        }
        blockOnlyIncoming.setOnClickListener {
            onRemoteAccessProtectionClicked.invoke(RemoteAccessProtectionType.BlockOnlyEnabled)
        }
        disableProtection.setOnClickListener {
            onRemoteAccessProtectionClicked.invoke(RemoteAccessProtectionType.Disable)
        }
    }

    fun setRemoteAccessProtection(
        selectedRemoteAccessProtectionType: RemoteAccessProtectionType
    ) {
        // For each of the three listed types, exactly one selection image gets visible() and the
        // other two get gone(). Any other value falls into else and leaves all three as they were.
        when (selectedRemoteAccessProtectionType) {
            RemoteAccessProtectionType.BlockAllEnabled -> {
                blockAllIncomingSelection.visible()
                blockOnlyIncomingSelection.gone()
                disableProtectionSelection.gone()
            }
            RemoteAccessProtectionType.BlockOnlyEnabled -> {
                blockAllIncomingSelection.gone()
                blockOnlyIncomingSelection.visible()
                disableProtectionSelection.gone()
            }
            RemoteAccessProtectionType.Disable -> {
                blockAllIncomingSelection.gone()
                blockOnlyIncomingSelection.gone()
                disableProtectionSelection.visible()
            }
            else -> {
                //nothing
            }
        }
    }

    companion object {
        /**
         * Used as the third ConstraintLayout argument when the caller omits it; 0 there means no
         * default style is looked up.
         */
        const val DEFAULT_STYLE_RES = 0
    }
}
