/*
 * Builds a two-level bottom navigation. A menu resource is inflated with its submenus, and its
 * items are copied into a BottomNavigationView. When a selected item has a submenu, its options
 * are shown as a row of text views that a Flow helper places above the bar. Selections from the
 * bar, from the option row and from code all pass through the selectedItemId setter, which reports
 * the item to onItemClickListener and then syncs both rows through updateSelection. Two flags keep
 * the setter from re-entering itself and from pushing a bar-driven selection back into the bar.
 */
package com.galdenix.common.ui.widget.stackedbottomnavigationview

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import app.color.resolveThemeColor
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.plumewifi.plume.R
import app.ui.widget.CheckedColorStates
import app.ui.widget.MenuSubmenuPair
import app.ui.widget.StackedNavigationListener
import com.plumewifi.plume.R.styleable as StyleableAttributes
import app.ui.view2.gone
import app.ui.view2.visible

class StackedBottomNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0),
    View.OnClickListener {

    /**
     * Supplies the state list and context that setTransparent uses to build the icon tint.
     */
    private val colorResolver = CheckedColorStates(context)

    var navigationArguments: Bundle? = null
    /**
     * Holds the full inflated menu, submenus included. It stays null until a menu resource other
     * than -1 is set, and the selection handlers return early while it is null.
     */
    private var menuWrapper: MenuItemFinder? = null

    private val bottomNavigationView: BottomNavigationView by lazy {
        findViewById(R.id.bottom_navigation_view)
    }

    private val topItemsFlow: Flow by lazy {
        findViewById(R.id.flow_top_items)
    }

    private val spacerView: View by lazy {
        findViewById(R.id.stacked_bottom_navigation_spacer)
    }

    var onItemClickListener: (MenuItem) -> Unit = {}
    var onTabReselectListener: (itemId: Int) -> Unit = {}
    var onUpdateMenuItem: () -> Unit = {}

    /**
     * True only while onItemSelected runs, so the setter skips updateSelection for a selection the
     * bar already shows.
     */
    private var isHandlingItemSelection = false
    /**
     * Makes the setter ignore nested assignments made while it is still running, for example from
     * the listener it calls.
     */
    private var isUpdatingSelection = false

    var selectedItemId: Int = -1
        set(itemId) {
            if (itemId == field) {
                return
            }
            // With no menu loaded, any id passes. Otherwise the id must appear among the wrapper's
            // flattened items, or the assignment is dropped.
            val isIdValid = menuWrapper?.flattenedMenuItems?.any { it.itemId == itemId } ?: true
            if (!isIdValid || isUpdatingSelection) {
                return
            }

            isUpdatingSelection = true
            field = itemId

            // An id of -1 is stored without firing the listener or touching either row.
            if (itemId != -1) {
                menuWrapper?.findMenuItem(itemId)?.run(onItemClickListener)
                if (!isHandlingItemSelection) {
                    updateSelection(itemId)
                }
            }
            isUpdatingSelection = false
        }

    var menuResourceId: Int = -1
        set(value) {
            field = value
            if (value == -1) {
                gone()
            } else {
                visible()
                bottomNavigationView.menu.clear()
                // The items are inflated into a PopupMenu's menu because BottomNavigationView's
                // own menu cannot hold submenus. The wrapper's menuItems are then copied into the
                // bar with their group, id, order, title and icon.
                val blankMenu = PopupMenu(context, this).menu
                MenuInflater(context).inflate(
                    value,
                    blankMenu
                )
                val menuWrapper = MenuItemFinder(blankMenu)
                this.menuWrapper = menuWrapper
                menuWrapper.menuItems?.forEach { item ->
                    bottomNavigationView.menu.add(
                        item.groupId,
                        item.itemId,
                        item.order,
                        item.title
                    ).setIcon(item.icon)
                }
                // The first item of the full menu becomes the selection. If that id already equals
                // selectedItemId, the setter returns without firing the listener.
                val firstItemId = menuWrapper.menu.children.firstOrNull()?.itemId

                selectedItemId = firstItemId ?: -1
            }
            // Runs after every assignment, including -1, which hides the view.
            onUpdateMenuItem()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_stacked_bottom_navigation, this, true)
        bottomNavigationView.setOnItemSelectedListener(this::onItemSelected)
        bottomNavigationView.setOnItemReselectedListener(StackedNavigationListener(this))

        val attributes = context.obtainStyledAttributes(
            attrs,
            StyleableAttributes.StackedBottomNavigation,
            0,
            DEFAULT_VALUE
        )
        // Reads the first attribute of the StackedBottomNavigation styleable as the menu resource,
        // falling back to -1.
        val menuResId =
            attributes.getResourceId(
                0,
                -1
            )
        attributes.recycle()
        // Assigning after recycle runs the setter, so a menu declared in the layout is inflated
        // and its first item selected during construction.
        menuResourceId = menuResId
    }

    fun resetHidingInCoordinator() {
        try {
            // The behavior may sit on this view or on its direct parent, whichever carries the
            // CoordinatorLayout params.
            val coordinatorParams =
                if (layoutParams is CoordinatorLayout.LayoutParams) {
                    layoutParams
                } else {
                    (parent as ViewGroup).layoutParams
                }
            val behavior =
                (coordinatorParams as CoordinatorLayout.LayoutParams).behavior as HideOnScrollBehavior<View>
            // A nonzero translation means the behavior has slid the bar away, so it is slid back
            // to the SCROLLED_UP state.
            if (translationY != 0f) {
                behavior.slideToState(this, HideOnScrollBehavior.ScrollState.SCROLLED_UP)
            }
        } catch (e: ClassCastException) {
            // A failed cast anywhere above is reported as misuse of this method rather than as a
            // cast error.
            throw IllegalStateException("Use resetHidingInCoordinator() only when StackedBottomNavigation's parent or its parent is a CoordinatorLayout and behavior is set to HideOnScrollBehavior")
        }
    }

    // Selections coming from the bottom bar itself must not push the selection back into it
    private fun onItemSelected(menuItem: MenuItem): Boolean {
        isHandlingItemSelection = true
        selectMenuItem(menuItem)
        isHandlingItemSelection = false
        return true
    }

    private fun selectMenuItem(menuItem: MenuItem) {
        val menuWrapper = menuWrapper ?: return

        val selectedMenuItem = menuWrapper.menu.findItem(menuItem.itemId) ?: return
        selectedItemId =
            if (selectedMenuItem.hasSubMenu()) {
                // Submenu children listed in the wrapper's excludedItemIds are left out of the
                // option row.
                val options =
                    selectedMenuItem.subMenu?.children?.filter {
                        this.menuWrapper?.excludedItemIds?.contains(it.itemId) == false
                    }?.toList() ?: emptyList()
                // A submenu with a single remaining option shows no top row and selects that
                // option directly.
                if (options.size == 1) {
                    clearTopItems()
                    options.first().itemId
                } else {
                    // For any other count, the old row is removed and one TextView per option is
                    // inflated. Each view is tagged with its item id so that onClick can read the
                    // id back.
                    clearTopItems()
                    val topItemsIds = options.mapIndexed { index, subItem ->
                        val topItemView = LayoutInflater.from(
                            context
                        ).inflate(
                            R.layout.view_stacked_bottom_navigation_top_option,
                            this,
                            false
                        ) as TextView
                        topItemView.run {
                            text = subItem.title
                            tag = subItem.itemId
                            // Flow references views by id, so each option gets a freshly generated
                            // one.
                            id = generateViewId()
                            setOnClickListener(this@StackedBottomNavigation)
                        }
                        addView(topItemView)
                        topItemView.id
                    }.toIntArray()
                    topItemsFlow.referencedIds = topItemsIds
                    spacerView.isVisible = true
                    // For example, a submenu of three options with one excluded yields two views.
                    // The first view is marked selected, and its tag becomes the new
                    // selectedItemId.
                    if (topItemsFlow.referencedIds.isNotEmpty()) {
                        val firstTopOption = findViewById<View>(topItemsFlow.referencedIds.first())
                        firstTopOption.isSelected = true
                        firstTopOption.tag as Int
                    } else {
                        -1
                    }
                }
            } else {
                // An item without a submenu drops any option row and selects itself.
                clearTopItems()
                selectedMenuItem.itemId
            }
    }

    /**
     * Finds the item whose id matches, or whose submenu contains the id, as a parent and child
     * pair; the child is null for a direct match. An id found in neither place leaves the view
     * unchanged.
     */
    private fun updateSelection(itemId: Int) {
        val selectedMenuItem =
            menuWrapper
                ?.menu
                ?.children
                ?.firstNotNullOfOrNull { item ->
                    when {
                        item.itemId == itemId -> MenuSubmenuPair(item, null)
                        item.hasSubMenu() -> item.subMenu
                            ?.children
                            ?.find {
                                it.itemId == itemId
                            }
                            ?.let {
                                MenuSubmenuPair(item, it)
                            }

                        else -> null
                    }
                }
                ?: return

        val (menuItem, subMenuItem) = selectedMenuItem
        // All option views are deselected first, so a selection without a submenu child leaves
        // none highlighted.
        topItemsFlow.referencedIds.forEach { topItemId ->
            findViewById<TextView>(topItemId).isSelected = false
        }
        // The bar is only changed when its current selection differs from the parent item.
        if (bottomNavigationView.selectedItemId != menuItem.itemId) {
            bottomNavigationView.selectedItemId = menuItem.itemId
            bottomNavigationView.menu.findItem(menuItem.itemId).isChecked = true
        }
        if (subMenuItem == null) {
            return
        }

        // For an option id, the option is checked, and only the view whose tag equals that id is
        // marked selected.
        subMenuItem.isChecked = true
        topItemsFlow.referencedIds.forEach { topItemId ->
            findViewById<View>(topItemId).isSelected = (findViewById<View>(topItemId).tag == subMenuItem.itemId)
        }
    }

    /**
     * Handles taps on option views, whose tag holds the submenu item id.
     */
    override fun onClick(view: View) {
        val itemId = view.tag as Int
        // Tapping the option that is already selected reports a reselect. The assignment below
        // then does nothing, because the id is unchanged.
        if (itemId == selectedItemId) {
            menuWrapper?.findMenuItem(selectedItemId)?.let { item ->
                onTabReselectListener(item.itemId)
            }
        }
        selectedItemId = itemId
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // States this view did not write are passed straight to the superclass.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        // The menu is restored before the selection, because the menuResourceId setter selects
        // the first item; the restored selectedItemId is then applied on top of it. Swapping
        // these two lines changes which item ends up selected.
        super.onRestoreInstanceState(state.baseState)
        menuResourceId = state.menuResourceId
        selectedItemId = state.selectedItemId
    }

    fun setTransparent(isTransparent: Boolean) {
        setBackgroundColor(
            colorResolver.context.resolveThemeColor(
                if (isTransparent) {
                    R.color.black_opacity_10
                } else {
                    R.color.grey_97
                }
            )
        )
        // The two resolved colors pair, in order, with the states in colorResolver's state list.
        bottomNavigationView.itemIconTintList = ColorStateList(
            colorResolver.colorStateList,
            intArrayOf(
                colorResolver.context.resolveThemeColor(
                    if (isTransparent) {
                        R.color.white
                    } else {
                        R.color.still_800
                    }
                ),
                colorResolver.context.resolveThemeColor(
                    if (isTransparent) {
                        R.color.white_opacity_40
                    } else {
                        R.color.primaryDesaturated_40
                    }
                )
            )
        )

        // Re-applies the current selection to the bar and the option row after the restyle.
        updateSelection(selectedItemId)
    }

    /**
     * Removes every option view the Flow references, then empties the Flow and hides the spacer
     * shown with the row.
     */
    private fun clearTopItems() {
        topItemsFlow.referencedIds.forEach { topItemId ->
            removeView(findViewById(topItemId))
        }
        topItemsFlow.referencedIds = intArrayOf()
        spacerView.isVisible = false
    }

    override fun onSaveInstanceState(): Parcelable = SavedState(
        selectedItemId,
        menuResourceId,
        super.onSaveInstanceState()
    )

    companion object {
        // Passed as the default style resource when attributes are read; 0 applies no default
        // style.
        const val DEFAULT_VALUE = 0
    }

    data class SavedState(
        val selectedItemId: Int,
        val menuResourceId: Int,
        val baseState: Parcelable?
    ) : BaseSavedState(baseState) {

        override fun describeContents(): Int = 0

        /**
         * The write order must match the read order in createFromParcel: selected id, then menu
         * resource, then base state.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(selectedItemId)
            out.writeInt(menuResourceId)
            out.writeParcelable(baseState, flags)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState?> = SavedStateCreator()
        }

        class SavedStateCreator : Parcelable.Creator<SavedState?> {
            override fun createFromParcel(source: Parcel): SavedState = SavedState(
                source.readInt(),
                source.readInt(),
                source.readParcelable(SavedState::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }
}
