/*
 * Keeps an ordered list of security events and binds each one to a row. setEvents replaces the
 * whole list and redraws every row. addEvents appends only events not already held and notifies
 * just the inserted range. Binding passes the adapter's callbacks to the holder and fills the text
 * and icon views from the event's own formatting methods. It then tints the status dot and lets
 * the event's binder and onBound hook finish the row. The paging fields required by
 * SecurityEventDataSource are only stored here.
 */
package com.galdenix.wifi.ui.torrenix

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.plumewifi.plume.R
import d0.ThemeResources.ColorResolver
import inflation.inflateView as inflate
import t41.SecurityEvent
import t41.SecurityEventBadge
import t41.SecurityEventListener

internal class SecurityEventAdapter :
    RecyclerView.Adapter<SecurityEventViewHolder>(),
    SecurityEventListener.SecurityEventDataSource {

    /**
     * Backing list in display order, so adapter position n shows items[n].
     */
    private val items: MutableList<SecurityEvent> = mutableListOf()

    var onEventClick: (SecurityEvent) -> Unit = {}
    var onActionClick: (SecurityEvent) -> Unit = {}
    var onQueryTypeChanged: (SecurityEventBadge) -> Unit = {}
    override var hasMoreEvents: Boolean = false
    override var lastEventTime: Long = 0
    var selectedId: Long = 0
    var hasPendingChanges: Boolean = false

    /**
     * Replaces everything at once, so every visible row is rebound.
     */
    fun setEvents(events: List<SecurityEvent>) {
        items.clear()
        items.addAll(events)

        notifyDataSetChanged()
    }

    fun addEvents(events: List<SecurityEvent>) {
        // Only events not already shown are appended
        val newItems = events.filter { !items.contains(it) }
        items.addAll(newItems)

        // After addAll, the start equals the old size. With 5 held and 3 incoming, one already
        // present, 2 are appended and range (5, 2) is notified. An empty input notifies a
        // zero-length range.
        notifyItemRangeInserted(items.size - newItems.size, newItems.size)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SecurityEventViewHolder =
        SecurityEventViewHolder(parent.inflate(R.layout.item_security_event))

    override fun onBindViewHolder(holder: SecurityEventViewHolder, position: Int) {
        val event = items[position]

        with(holder) {
            // Listeners are reset on every bind because holders are recycled across positions.
            itemView.setOnClickListener { onEventClick(event) }

            // The holder receives the current function values, so a later reassignment reaches a
            // row only once it is rebound.
            onSpecialActionClicked = onActionClick
            onSecurityBadgeClicked = onQueryTypeChanged

            badge.let { imageView ->
                with(imageView) {
                    // Uses fallbackIconRes when the badge style has no icon.
                    setImageResource(event.badgeStyle().iconRes ?: event.fallbackIconRes)
                    setOnClickListener { event.applyBadgeClick(holder) }
                }
            }

            datestamp.text = event.datestamp()
            timestamp.text = event.timestamp()
            nameLabel.text = event.nameLabel()
            titleLabel.text = event.title(itemView.resources)
            descriptionLabel.text = event.description()

            event.binder().bind(holder)

            (dot.background.mutate() as GradientDrawable).let { background ->
                val context = itemView.context
                // The background was mutated first, so this stroke and colour change only this
                // row's drawable and not others sharing its state. A background that is not a
                // GradientDrawable makes the cast throw.
                background.setStroke(
                    context.resources.getDimensionPixelSize(R.dimen.security_event_dot_stroke_width),
                    ColorResolver.resolve(context, event.dotStrokeColor()),
                )
                background.setColor(ColorResolver.resolve(context, event.dotColor()))
            }

            actionLabel.setOnClickListener { event.applyActionClick(holder) }

            event.onBound(holder)
        }
    }
}
