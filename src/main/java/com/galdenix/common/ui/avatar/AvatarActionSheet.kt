/*
 * An action sheet dialog that lets the user pick a preset avatar, take a camera photo or choose a
 * gallery image, and returns the choice through sendResult as a Bundle holding a position and an
 * AvatarUiModel. The arguments supply the avatar list and an optional preselected index.
 * onViewCreated fills the injected adapter and wraps it, along with the two picture actions, in
 * ActionSheetItem views. Photo results arrive in onActivityResult and are passed to the injected
 * picker.
 */
package com.galdenix.common.ui.avatar

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import app.actionsheet.items.IconTextItem
import app.actionsheet.items.SelectableHorizontalListItem
import app.integration.AvatarPermissionCallback
import com.galdenix.common.ui.avatar.adapter.AvatarAdapter
import com.galdenix.common.ui.avatar.model.AvatarUiModel
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem
import com.galdenix.common.ui.core.widgets.imageselectorview.ImageResource
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.profilephoto.ProfilePhotoPicker
import javax.inject.Inject

@AndroidEntryPoint
internal class AvatarActionSheet : Hilt_AvatarActionSheet() {
    override val layoutId = R.layout.dialog_action_sheet
    @Inject
    lateinit var userImageProcessor: ProfilePhotoPicker
    var avatarUri: Uri? = null
    @Inject
    lateinit var avatarAdapter: AvatarAdapter
    /**
     * This is registered as a property initializer, so registration happens before the fragment is
     * created, as the Activity Result API requires; launching it asks for the camera permission.
     */
    private val imagePickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            AvatarPermissionCallback(this)
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        avatarAdapter.itemClickListener = {
            avatarAdapter.selectItem(it)
            sendResult(
                bundleOf(
                    SELECTED_AVATAR to avatarAdapter.selectedPosition,
                    AVATAR to it
                )
            )
        }

        // When the key is missing, getInt on non-null arguments returns 0, so -1 applies only when
        // arguments is null, and 0 preselects the first avatar.
        var selectedPosition = arguments?.getInt(SELECTED_AVATAR) ?: -1
        val chooseAvatarText = getString(R.string.choose_avatar_text)
        avatarAdapter.setItems(
            requireArguments().getParcelableArrayList<AvatarUiModel>(AVATARS) ?: emptyList()
        )

        if (selectedPosition != -1) {
            avatarAdapter.selectItem(avatarAdapter.items[selectedPosition])
        }

        // This sets where the visible group starts in the horizontal list: positions up to 4 start
        // at 0, and higher positions start two earlier, so 7 gives 5.
        val chooseAvatarIndex = if (selectedPosition > 4) {
            (selectedPosition - 2)
        } else {
            0
        }

        val takePictureText = getString(R.string.take_profile_picture_text)

        val selectPictureText = getString(R.string.select_profile_picture_text)

        val items = listOf(
            SelectableHorizontalListItem(
                icon = R.drawable.ic_choose_avatar,
                text = chooseAvatarText,
                adapter = avatarAdapter,
                selectedGroupStartIndex = chooseAvatarIndex
            ),
            IconTextItem(
                iconResId = R.drawable.ic_take_profile_picture,
                label = takePictureText,
                onItemClicked = {
                    imagePickerLauncher.launch(Manifest.permission.CAMERA)
                }
            ),
            IconTextItem(
                iconResId = R.drawable.ic_select_profile_picture,
                label = selectPictureText,
                onItemClicked = {
                    userImageProcessor.pickFromGallery(this)
                }
            )
        )

        // The handle shows only when there is more than one item, so with the three items built
        // above it is visible.
        requireView().findViewById<View>(R.id.action_sheet_handle).visibility =
            if (items.size <= 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
        val container =
            requireView().findViewById<View>(R.id.dialog_action_sheet_container)
                as LinearLayout
        // Each entry becomes its own full-width ActionSheetItem, added in list order: avatars,
        // camera, gallery.
        items.forEach { actionSheetItem ->
            val customItem = ActionSheetItem(requireContext())
            customItem.fillWidth()
            customItem.type = actionSheetItem
            container.addView(customItem)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        userImageProcessor.onActivityResult(
            requestCode,
            resultCode,
            data,
            avatarUri,
            this,
            { imageResource ->
                dismiss()
                // The callback dismisses the sheet, then sends the image as an avatar that wraps
                // the external resource's value, with position 0.
                sendResult(
                    bundleOf(
                        SELECTED_AVATAR to 0,
                        AVATAR to AvatarUiModel.Avatar((imageResource as ImageResource.ExternalResource).value)
                    )
                )
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the sheet shows no title
        // and uses the ActionSheet theme.
        setStyle(STYLE_NO_TITLE, R.style.ActionSheet)
    }

    companion object {
        const val SELECTED_AVATAR = "selected avatar"
        const val AVATAR = "avatar"
        const val AVATARS = "list of avatars"
    }
}
