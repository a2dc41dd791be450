/*
 * Inflates a layout with three option rows, one per RemoteAccessProtectionType, each made of a
 * title and a selection image. A tap on a title only reports its type through
 * onRemoteAccessProtectionClicked and leaves the marks alone. The marks change only when the owner
 * calls setRemoteAccessProtection, so what is shown follows the state the owner passes back rather
 * than the tap itself.
 */
package com.galdenix.torrenix.mironex.ui.personprofile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galdenix.torrenix.mironex.ui.personprofile.model.RemoteAccessProtectionType
import com.plumewifi.plume.R
import inflation.inflateView
import app.ui.view2.invisible
import app.ui.view2.visible

class PersonProfileRemoteAccessProtectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, DEFAULT_STYLE) {

    /**
     * The default does nothing, so taps that happen before an owner assigns a handler are dropped.
     */
    var onRemoteAccessProtectionClicked: (RemoteAccessProtectionType) -> Unit = {}

    private val blockAllIncoming = lazy {
        findViewById<View>(R.id.item_profile_remote_access_block_all_incoming_title)
    }

    private val blockOnlyIncoming = lazy {
        findViewById<View>(R.id.item_profile_remote_access_block_only_incoming_title)
    }

    private val disableProtection = lazy {
        findViewById<View>(R.id.item_profile_remote_access_disable_protection_title)
    }

    /**
     * The three selection images are the only views whose visibility this class changes.
     */
    private val blockAllIncomingSelection = lazy {
        findViewById<View>(R.id.item_profile_remote_access_block_all_selection_image)
    }

    private val blockOnlyIncomingSelection = lazy {
        findViewById<View>(R.id.item_profile_remote_access_block_only_selection_image)
    }

    private val disableProtectionSelection = lazy {
        findViewById<View>(R.id.item_profile_remote_access_disable_selection_image)
    }

    init {
        // Inflation comes first because every lazy lookup below depends on these children being
        // attached.
        inflateView(R.layout.view_person_profile_remote_access_protection, true)
        blockAllIncoming.value.setOnClickListener {
            onRemoteAccessProtectionClicked.invoke(RemoteAccessProtectionType.BlockAllEnabled)
        }
        blockOnlyIncoming.value.setOnClickListener {
            onRemoteAccessProtectionClicked.invoke(RemoteAccessProtectionType.BlockOnlyEnabled)
        }
        disableProtection.value.setOnClickListener {
            onRemoteAccessProtectionClicked.invoke(RemoteAccessProtectionType.Disabled)
        }
    }

    /**
     * Each branch shows one image and hides the other two, so after any call exactly one option is
     * marked. For example, passing BlockOnlyEnabled shows the middle image and hides the first and
     * last. Until the first call, the images keep whatever visibility the layout declares.
     */
    fun setRemoteAccessProtection(selectedRemoteAccessProtectionType: RemoteAccessProtectionType) {
        when (selectedRemoteAccessProtectionType) {
            RemoteAccessProtectionType.BlockAllEnabled -> {
                blockAllIncomingSelection.value.visible()
                blockOnlyIncomingSelection.value.invisible()
                disableProtectionSelection.value.invisible()
            }
            RemoteAccessProtectionType.BlockOnlyEnabled -> {
                blockAllIncomingSelection.value.invisible()
                blockOnlyIncomingSelection.value.visible()
                disableProtectionSelection.value.invisible()
            }
            RemoteAccessProtectionType.Disabled -> {
                blockAllIncomingSelection.value.invisible()
                blockOnlyIncomingSelection.value.invisible()
                disableProtectionSelection.value.visible()
            }
        }
    }

    companion object {
        /**
         * Zero passes no default style attribute to ConstraintLayout.
         */
        private const val DEFAULT_STYLE = 0
    }
}
