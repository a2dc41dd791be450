/*
 * Presents an action sheet whose only item is a custom layout holding a remote access protection
 * picker. The picker is preselected from the fragment arguments. Each click on a type sends that
 * type back to the caller as a result under a fixed request key, stored in the bundle under the
 * same name used for the incoming argument.
 */
package com.galdenix.residential.ui.personprofile.actionsheet

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.b_2
import com.galdenix.common.ui.actionsheet.BaseActionSheet
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem
import com.galdenix.residential.ui.personprofile.model.RemoteAccessProtectionType
import com.galdenix.residential.ui.personprofile.widget.PersonProfileRemoteAccessProtectionView
import com.plumewifi.plume.R
import navigation.SleepNavigator
import app.ui.view2.gone

internal class PersonProfileRemoteAccessProtectionActionSheet : BaseActionSheet() {

    /**
     * Read lazily on first use in onViewCreated. requireArguments throws when no arguments were
     * set, while a missing or null entry falls back to BlockAllEnabled.
     */
    private val selectedRemoteAccessProtectionType by lazy {
        requireArguments().getParcelable("selectedRemoteAccessProtectionType")
            ?: RemoteAccessProtectionType.BlockAllEnabled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setResolvedItemsList(listOf(ActionSheetItem.ItemType.CustomLayoutItem(R.layout.action_sheet_person_profile_remote_access_protection)))
        requireView().findViewById<View>(R.id.action_sheet_handle).gone()
        requireView().findViewById<PersonProfileRemoteAccessProtectionView>(R.id.person_profile_remote_access_protection_view).apply {
            setRemoteAccessProtection(selectedRemoteAccessProtectionType)
        }
        requireView().findViewById<PersonProfileRemoteAccessProtectionView>(R.id.person_profile_remote_access_protection_view).onRemoteAccessProtectionClicked = { type ->
            // Hand the chosen protection type back to the caller
            SleepNavigator.setResult(this, "REMOTE_ACCESS_PROTECTION_ACTION_REQUEST_KEY", b_2.e(
                "selectedRemoteAccessProtectionType" to type
            ))
        }
    }
}
