/*
 * Backs a RecyclerView grid of DataSource entries. It binds each entry's title, status and image,
 * and forwards taps to a click callback. The grid view fills the mutable items list directly and
 * then notifies the adapter.
 */
package com.galdenix.wifi.ui.personatlocation.widget

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.plumewifi.plume.R
import datasource.DataSource
import app.ui.view2.loadImageWithVersionSignature
import app.ui.view2.loadUriImage

class ImageTitleAndStatusGridAdapter(var clickHandler: (DataSource) -> Unit) :
    RecyclerView.Adapter<ImageTitleAndStatusGridAdapter.ViewHolder>() {

    val items = ArrayList<DataSource>()
    /**
     * Each read returns a new copy of items, so callers get a snapshot they cannot change. Binding
     * and counting also read through this copy.
     */
    val currentItems: List<DataSource> get() = items.toList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(
            R.layout.item_image_title_and_status, parent, false
        )
        return ViewHolder(inflate, clickHandler)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = currentItems[position]
        with(holder) {
            // The listener is set on every bind, so a recycled holder reports its current item.
            // Inside with(holder), clickHandler resolves to the holder's handler, which was
            // captured when the holder was created.
            itemView.setOnClickListener { clickHandler.invoke(item) }
            titleView.text = item.title
            statusView.text = item.timestamp
            // 2131231772 is the placeholder drawable shown while the image loads
            if (item.imageResource != null) {
                // A non-null resource id takes precedence over imageUrl.
                imageView.loadImageWithVersionSignature(item.imageResource, errorRes = 2131231772)
            } else {
                imageView.loadUriImage(Uri.parse(item.imageUrl), errorRes = 2131231772)
            }
        }
    }

    override fun getItemCount() = currentItems.size

    class ViewHolder(itemView: View, val clickHandler: (DataSource) -> Unit) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up once, on first access, and then cached for the holder's lifetime.
         */
        val titleView by lazy { itemView.findViewById<TextView>(R.id.item_image_title_and_status_title) }
        val statusView by lazy {
            itemView.findViewById<TextView>(R.id.item_image_title_and_status_status)
        }
        val imageView by lazy { itemView.findViewById<ImageView>(R.id.item_image_title_and_status_image) }
    }
}
