package com.galdenix.common.ui.deviceselector

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.animation.collapse
import com.galdenix.common.ui.animation.expand
import com.plumewifi.plume.R
import ui.selector.PersonSelectorAdapter
import ui.selector.PersonSelectorHiltBase
import selector.PersonSelectorUiModel
import app.ui.view2.invisible
import app.ui.view2.visibleIf as setVisibleIf
import app.ui.view2.visible

/**
 * View containing a toggle button that shows/hides a container with 'select all' button and
 * a grid of selectable people.
 */
class PersonSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PersonSelectorHiltBase(context, attrs, 0) {

    private val toggleCardButton by lazy { findViewById<ImageView>(R.id.toggle_card_button) }
    private val selectAllButton by lazy { findViewById<ImageView>(R.id.select_all_button) }
    private val employeeListView by lazy { findViewById<RecyclerView>(R.id.people_list) }
    private val emptyStateView by lazy { findViewById<View>(R.id.empty_state_view) }
    private val contentWrapper by lazy { findViewById<View>(R.id.content_wrapper) }
    private val loadingStateView by lazy { findViewById<View>(R.id.loading_state_view) }

    /**
     * With no listener set, item selection changes are silently dropped.
     */
    private val employeesAdapter = PersonSelectorAdapter { employeeId: String, isSelected: Boolean ->
        selectionChangedListener?.onEmployeeSelectionChanged(employeeId, isSelected)
    }

    /** The adapter holding the people shown, with their selection. */
    internal val selectorAdapter: PersonSelectorAdapter get() = employeesAdapter

    /** @return true when all employees are selected */
    var allSelected: Boolean = false
        set(value) {
            if (value) {
                // The green icon keeps its own colours, so any grey filter from the unselected
                // state is removed.
                selectAllButton.setImageResource(R.drawable.ic_check_circle_green)
                selectAllButton.clearColorFilter()
            } else {
                selectAllButton.setImageResource(R.drawable.ic_check_mark)
                val color = ContextCompat.getColor(selectAllButton.context, R.color.grey_dark)
                selectAllButton.setColorFilter(color)
            }
            field = value
        }

    /** Listener that is notified when employee selection changes */
    var selectionChangedListener: SelectionChangedListener? = null

    /**
     * Interface for getting notified about any changes in selection state of employees
     * or changes of master 'select all' button
     */
    interface SelectionChangedListener {
        /** Notifies [deviceId] was selected or unselected due to [isSelected] state */
        fun onEmployeeSelectionChanged(deviceId: String, isSelected: Boolean)

        /** Notifies all employees were (un)selected due to [isSelected] state */
        fun onSelectAllChanged(isSelected: Boolean)
    }

    /** Sets [employees] to show and shows the empty view when [employees] is empty */
    fun setEmployees(employees: List<PersonSelectorUiModel>) {
        employeesAdapter.setItems(employees)
        // Assigning the adapter again on every call also attaches it on the first call. Until
        // then, the list has no adapter.
        employeeListView.adapter = employeesAdapter
        emptyStateView.setVisibleIf(employees.isEmpty())
    }

    /** Shows loading state view whenever [show] is true */
    fun setLoading(show: Boolean) {
        loadingStateView.setVisibleIf(show)
        contentWrapper.setVisibleIf(!show)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        employeeListView.apply {
            // The width and dimension are both in pixels, so the ratio needs no unit conversion.
            val gridItemDimen = resources.getDimension(R.dimen.employee_grid_item_width)
            val displayWidth = resources.displayMetrics.widthPixels
            // Truncates to whole columns, e.g. a 1080 px display and 300 px items give 3.6, so 3
            // columns. An item wider than the display gives 0, which GridLayoutManager rejects
            // because it needs at least one span.
            val columnCount = (displayWidth / gridItemDimen).toInt()

            layoutManager = GridLayoutManager(context, columnCount)
            setHasFixedSize(true)
        }
        selectAllButton.setOnClickListener {
            // Only requests the opposite state and never changes allSelected itself. The listener
            // has to set allSelected for the icon to change.
            selectionChangedListener?.onSelectAllChanged(!allSelected)
        }
    }

    init {
        // Must run before any lazy view reference is read, or findViewById returns null for the
        // ids below.
        View.inflate(this.context, R.layout.view_people_selector, this)
        val animationDuration = context.resources.getInteger(
            R.integer.anim_normal_duration
        ).toLong()
        toggleCardButton.setOnClickListener {
            toggleContentWrapper(animationDuration)
        }
    }

    // Collapses the content when it is visible, expands it otherwise
    private fun toggleContentWrapper(
        animationDuration: Long
    ) {
        // The direction depends only on the current visibility. While setLoading(true) has hidden
        // the wrapper, a tap expands it.
        if (contentWrapper.visibility == View.VISIBLE) {
            // The select-all button and arrow icon change only after the animation finishes.
            contentWrapper.collapse(animationDuration) {
                // Invisible rather than gone, so the button keeps its layout space and the header
                // does not shift.
                selectAllButton.invisible()
                toggleCardButton.setImageResource(R.drawable.ic_arrow_right)
            }
        } else {
            contentWrapper.expand(animationDuration) {
                selectAllButton.visible()
                toggleCardButton.setImageResource(R.drawable.ic_chevron_arrow_down)
            }
        }
    }
}
