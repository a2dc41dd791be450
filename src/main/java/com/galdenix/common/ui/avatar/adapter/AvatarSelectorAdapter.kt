/*
 * Binds avatars into the pages of the selector pager that AvatarSelectorView fills, inflating
 * list_item_avatar for each holder. Each bind tests the uri against the three profile types in a
 * fixed order and stops at the first match.
 */
package com.galdenix.common.ui.avatar.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.common.ui.avatar.model.AvatarUiModel
import com.plumewifi.plume.R
import app.ui.view2.loadUriImage
import inflation.inflateView
import profile.ProfileType

class AvatarSelectorAdapter : BaseAdapter<AvatarSelectorAdapter.ViewHolder, AvatarUiModel>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateView(R.layout.list_item_avatar, attachToRoot = false))
    }

    /**
     * The icon view is found on first bind and reused for later binds of the recycled holder.
     */
    inner class ViewHolder(val rootView: View) : BaseAdapter<ViewHolder, AvatarUiModel>.ViewHolder(rootView) {
        private val personIconLazy = lazy { rootView.findViewById<ImageView>(R.id.avatar_icon) }
        /**
         * Fetches the drawable through ContextCompat with the icon's own context and sets it
         * directly, replacing whatever the recycled view showed before.
         */
        private fun setIcon(resId: Int) = personIconLazy.value.setImageDrawable(
            ContextCompat.getDrawable(
                personIconLazy.value.context, resId
            )
        )

        override fun bind(item: AvatarUiModel) {
            // Built-in avatars use bundled drawables; anything else is loaded from its uri
            when {
                // Checks run top to bottom, so a uri that matches more than one type gets the
                // drawable of the first type it matches.
                ProfileType.ProfileMan.matchesUrl(item.uri.toString()) -> setIcon(2131232764)
                ProfileType.ProfileWoman.matchesUrl(item.uri.toString()) -> setIcon(2131232765)
                ProfileType.ProfileNeutral.matchesUrl(item.uri.toString()) -> setIcon(R.drawable.ic_neutral_avatar_icon)
                else -> personIconLazy.value.loadUriImage(item.uri)
            }
        }
    }
}
