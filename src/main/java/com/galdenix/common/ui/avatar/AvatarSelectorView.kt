/*
 * Hosts a pager of avatar pictures, custom avatars first and stock avatars after, and keeps the
 * index of the page on screen in selectedPosition, passing each change to onAvatarSelected. The
 * combined list reaches the injected adapter when stockAvatars is assigned or when restoreState
 * brings back a saved avatar. Tapping the add button or any picture opens an AvatarActionSheet
 * with that same combined list and the current index. restoreState reads the same "selected
 * avatar" key that the sheet is given, plus an "avatar" entry.
 */
package com.galdenix.common.ui.avatar

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.galdenix.common.ui.avatar.adapter.AvatarSelectorAdapter
import com.galdenix.common.ui.avatar.model.AvatarUiModel
import com.plumewifi.plume.R
import inflation.inflateView
import ui.avatar.AvatarSelectorHiltBase
import javax.inject.Inject

class AvatarSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AvatarSelectorHiltBase(context, attrs, 0) {

    @Inject
    lateinit var avatarListAdapter: AvatarSelectorAdapter
    /**
     * Receives the selected index, or -1 when the stock-list setter sees an empty combined list;
     * the default does nothing, so calls made before a listener is set are dropped.
     */
    var onAvatarSelected: (Int) -> Unit = {}
    /**
     * Must be set before showAvatarActionSheet is called, or that call shows nothing.
     */
    var fragmentManager: FragmentManager? = null
    /**
     * Custom avatars come before stock ones in every list given to the adapter, and restoreState
     * inserts new ones at index 0.
     */
    val customAvatars = mutableListOf<AvatarUiModel.Avatar>()
    var stockAvatars: List<AvatarUiModel.StockAvatar> = emptyList<AvatarUiModel.StockAvatar>()
        set(value) {
            // The index is the page the pager shows, which is the first one for a first list, so
            // a new list keeps the picked picture; only an empty new list reports -1.
            selectedPosition = if ((customAvatars + value).isNotEmpty()) profilePictureListView.currentItem else -1
            onAvatarSelected(selectedPosition)
            // Concatenation builds the page order: for example, 1 custom and 3 stock avatars make
            // 4 pages, with the custom one at index 0.
            avatarListAdapter.setItems(customAvatars + value)
            field = value
        }
    /**
     * -1 means nothing is selected; any other value is an index into customAvatars + stockAvatars.
     */
    private var selectedPosition = -1
    /**
     * Looked up lazily, so the lookup only happens after init has inflated the layout that holds
     * this view.
     */
    private val profilePictureListView: ViewPager2 by lazy {
        findViewById<ViewPager2>(R.id.profile_picture_selector_picture_list)
    }
    private val addPictureButton: View by lazy {
        findViewById<View>(
            R.id.profile_picture_add
        )
    }
    private val profilePictureListScrollListener: PageChangeCallback by lazy {
        PageChangeCallback()
    }

    /**
     * Keeps selectedPosition in step with the page the user swipes to and forwards it to the
     * listener.
     */
    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selectedPosition = position
            onAvatarSelected(selectedPosition)
        }
    }

    init {
        // Inflation must come first because the lazy view lookups used on the next lines depend on
        // it.
        inflateView(R.layout.view_profile_picture_selector, attachToRoot = true)
        profilePictureListView.adapter = avatarListAdapter
        profilePictureListView.registerOnPageChangeCallback(profilePictureListScrollListener)
        addPictureButton.setOnClickListener { showAvatarActionSheet() }

        // Tapping a picture opens the same sheet as the add button.
        avatarListAdapter.itemClickListener = {
            showAvatarActionSheet()
        }
    }

    fun showAvatarActionSheet() {
        // Without a fragment manager nothing can host the sheet, so the call has no effect.
        if (fragmentManager != null) {
            val avatars = customAvatars + stockAvatars
            val sheet = AvatarActionSheet()
            // The sheet gets the combined list and the current index, which is -1 if no page has
            // been selected.
            sheet.arguments = bundleOf(
                "requestCode" to "avatar dialog request code",
                "list of avatars" to avatars,
                "selected avatar" to selectedPosition
            )
            sheet.show(requireNotNull(fragmentManager), "avatar dialog request code")
        }
    }

    fun restoreState(bundle: Bundle) {
        // Expects an Int under "selected avatar"; a missing value makes the cast to Int throw.
        selectedPosition = bundle.get("selected avatar") as Int
        val args = bundle.get("avatar")
        // A restored custom avatar is added at the front only when it isn't already in the list,
        // so restoring twice does not duplicate it.
        if (args is AvatarUiModel.Avatar) {
            if (!customAvatars.contains(args)) {
                customAvatars.add(0, args)
            }
            avatarListAdapter.setItems(customAvatars + stockAvatars)
        }
        val savedIndex = selectedPosition
        // The callback is detached while the pager moves, so this move does not fire
        // onPageSelected; the listener is told the saved index once and then the callback is
        // reattached.
        profilePictureListView.unregisterOnPageChangeCallback(profilePictureListScrollListener)
        selectedPosition = savedIndex
        profilePictureListView.setCurrentItem(savedIndex, true)
        onAvatarSelected(selectedPosition)
        profilePictureListView.registerOnPageChangeCallback(profilePictureListScrollListener)
    }

    fun getSelectedAvatar(): AvatarUiModel {
        // Reads from the adapter's current items, so selectedPosition must be a valid index into
        // them.
        return avatarListAdapter.items[selectedPosition] as AvatarUiModel
    }

    fun getResourceUri(resId: Int): Uri {
        return Uri.parse("android.resource://${context.packageName}/$resId")
    }
}
