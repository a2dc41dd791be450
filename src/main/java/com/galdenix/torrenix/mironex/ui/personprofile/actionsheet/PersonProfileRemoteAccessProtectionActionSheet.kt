package com.galdenix.torrenix.mironex.ui.personprofile.actionsheet

import android.os.Bundle
import android.view.View
import app.ui.view2.visible
import com.galdenix.common.ui.actionsheet.BaseActionSheet
import com.galdenix.common.ui.core.widgets.actionsheet.item.itemtype.CustomLayout
import com.galdenix.torrenix.mironex.ui.personprofile.model.RemoteAccessProtectionType
import com.galdenix.torrenix.mironex.ui.personprofile.widget.PersonProfileRemoteAccessProtectionView
import com.plumewifi.plume.R

/**
 * Bottom sheet for picking a remote access protection type.
 */
class PersonProfileRemoteAccessProtectionActionSheet : BaseActionSheet() {

    companion object {
        /**
         * The lazy read fails unless the caller fills the bundle under this key, as create does.
         */
        private const val ARGUMENT_REMOTE_ACCESS_PROTECTION_TYPE = "ARGUMENT_REMOTE_ACCESS_PROTECTION_TYPE"

        /**
         * As PersonProfileAdBlockingActionSheet.create (for TorreNixSettingOptionsCardView): keeps the callback
         * and puts the selected type under the argument the sheet reads.
         */
        fun create(
            onRemoteAccessProtectionChanged: (RemoteAccessProtectionType) -> Unit,
            remoteAccessProtectionType: RemoteAccessProtectionType
        ): PersonProfileRemoteAccessProtectionActionSheet {
            return PersonProfileRemoteAccessProtectionActionSheet().apply {
                this.onRemoteAccessProtectionChanged = onRemoteAccessProtectionChanged
                arguments = Bundle().apply {
                    putParcelable(ARGUMENT_REMOTE_ACCESS_PROTECTION_TYPE, remoteAccessProtectionType)
                }
            }
        }
    }

    // Callback of this sheet, invoked when a protection type is picked
    private var onRemoteAccessProtectionChanged: (RemoteAccessProtectionType) -> Unit = {}

    private val selectedRemoteAccessProtectionType by lazy {
        requireArguments().getParcelable<RemoteAccessProtectionType>(
            ARGUMENT_REMOTE_ACCESS_PROTECTION_TYPE
        ) ?: error("Invalid selection type")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // The callback is not kept across recreation, so a restored sheet closes itself.
            dismiss()
            return
        }

        addActionItems(listOf(CustomLayout(R.layout.action_sheet_person_profile_remote_access_protection)))
        requireView().findViewById<View>(R.id.action_sheet_handle).run {
            visible()
        }
        requireView().findViewById<PersonProfileRemoteAccessProtectionView>(R.id.person_profile_remote_access_protection_view)
            .setRemoteAccessProtection(selectedRemoteAccessProtectionType)

        requireView().findViewById<PersonProfileRemoteAccessProtectionView>(R.id.person_profile_remote_access_protection_view)
            .onRemoteAccessProtectionClicked = {
                // Dismisses before passing the picked type to the callback.
                dismiss()
                onRemoteAccessProtectionChanged(it)
            }
    }

}
