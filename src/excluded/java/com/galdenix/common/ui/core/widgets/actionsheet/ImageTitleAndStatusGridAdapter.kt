/*
 * A RecyclerView adapter for grid entries, each showing a title, a timestamp as its status line,
 * and an image. The image is loaded from a drawable resource when one is given, otherwise from a
 * URL. Tapping an entry passes its data source to clickHandler. Item count and binding both read
 * from a copy of the private item list.
 */
package com.galdenix.common.ui.core.widgets.actionsheet

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.widgets.ImageTitleAndStatusGridView
import com.plumewifi.plume.R
import imageloading.loadImageFromResource
import imageloading.loadImageFromUrl

class ImageTitleAndStatusGridAdapter(
    var clickHandler: (ImageTitleAndStatusGridView.GridDataSource) -> Unit
) : RecyclerView.Adapter<ImageTitleAndStatusGridAdapter.ViewHolder>() {

    private val items: MutableList<ImageTitleAndStatusGridView.GridDataSource> = mutableListOf()
    fun getItems() = items.toList()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position must be below getItemCount, which comes from the same list.
        val item = getItems()[position]

        holder.bind(item)
    }

    override fun getItemCount() = getItems().size

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image_title_and_status, parent, false)

        // Each holder keeps the handler it was given here, so reassigning clickHandler only
        // affects holders created afterwards.
        return ViewHolder(view,
            clickHandler)
    }

    class ViewHolder(
        itemView: View,
        private val clickHandler: (ImageTitleAndStatusGridView.GridDataSource) -> Unit
    ) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * The lookups are cached per holder, so rebinding a recycled view does not repeat
         * findViewById.
         */
        private val titleView: TextView by lazy { itemView.findViewById(R.id.item_image_title_and_status_title) }
        private val statusView: TextView by lazy { itemView.findViewById(R.id.item_image_title_and_status_status) }

        private val imageView: ImageView by lazy { itemView.findViewById(R.id.item_image_title_and_status_image) }

        fun bind(dataSource: ImageTitleAndStatusGridView.GridDataSource) {
            // The listener is replaced on every bind, so a recycled view reports the item it
            // currently shows.
            itemView.setOnClickListener {
                clickHandler(dataSource)
            }
            titleView.text = dataSource.title
            statusView.text = dataSource.timestamp

            // 2131231978 is a drawable resource id handed to the image loader
            if (dataSource.imageResource != 0) {
                imageView.loadImageFromResource(dataSource.imageResource, 2131231978)
            } else {
                imageView.loadImageFromUrl(Uri.parse(dataSource.imageUrl), placeholder = 2131231978)
            }
        }
    }
}
