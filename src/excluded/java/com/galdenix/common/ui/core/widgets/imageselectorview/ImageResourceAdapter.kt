/*
 * Shows a list of ImageResource values as RecyclerView pages, one image view per item. Each item
 * is loaded from a Uri or from a drawable id, depending on its subtype. The list is stored as
 * passed and never copied, so a caller that changes it must notify the adapter itself.
 */
package com.galdenix.common.ui.core.widgets.imageselectorview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.plumewifi.plume.R
import images.loadImageWithVersionSignature
import images.loadUriImage

class ImageResourceAdapter(
    private val items: List<ImageResource>
) : RecyclerView.Adapter<ImageResourceAdapter.ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.image_selector_item, parent, false)
        )

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = items[position]

        with(holder) {
            // Each sealed subtype uses its own loader: a Uri goes through loadUriImage and a
            // drawable id through loadImageWithVersionSignature, with the same placeholder for
            // both.
            when (item) {
                is ImageResource.ExternalResource -> {
                    imageView.loadUriImage(item.value, placeholder = 2131231772)
                }
                is ImageResource.DrawableResource -> {
                    imageView.loadImageWithVersionSignature(resId = item.value, placeholder = 2131231772)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size


    /**
     * Looks up the image view once per holder, so each bind reuses it instead of searching the
     * inflated item layout again.
     */
    class ImageViewHolder(holderView: View) : RecyclerView.ViewHolder(holderView) {
        val imageView: ImageView = holderView.findViewById(R.id.profileImage)
    }
}
