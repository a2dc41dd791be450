/*
 * Runs a three-page picker for a device's category, brand and model; each page is one item of this
 * outer adapter and holds a search field, a nested list backed by its own ValvaDorSectionAdapter,
 * and a container for an empty-state view. Data enters through updateSections. Typing in a page's
 * search field stores that page's query, which filters the page's stored groups again and then
 * scrolls its list to the current selection or to the top. Checks and user-typed entries in a
 * nested list go through dispatchSelection to the matching selection callback. Setting
 * brandSelection clears modelSelection, and both setters push the new value into their page's
 * nested adapter.
 */
package com.galdenix.wifi.ui.devicedetails.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.typing2.DeviceSubtitle
import app.device.typing2.DeviceTypeItemNameUiModel
import app.device.typing2.ValvaDorSectionGroupUiModel
import app.devicedetails.ui.CategoryBrandModelItem
import app.ui.view2.setClickableSubtextRes
import app.ui.view2.visibleIf
import com.galdenix.wifi.ui.devicedetails.widget.ValvaDorSearchInputView
import com.plumewifi.plume.R

/**
 * Keeps the three SectionData pages in a fixed list, so getItemCount is always three and each
 * outer position is also the index into sections and the key dispatchSelection switches on.
 */
class ValvaDorAdapter(
    private val resources: Resources
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only the model page's empty provider reads this flag, and only while that page is being
     * bound. A change therefore shows on screen only once that page is bound again; the category
     * and brand pages never show an empty state.
     */
    var emptyStateEnabled = false

    var onSearchTap: () -> Unit = {}

    /**
     * Called with the raw text the user chose to add, after that page's query is cleared and
     * before the same text is dispatched as a checked selection.
     */
    var onNewUserDefinedCategory: (String) -> Unit = {}
    var onNewUserDefinedBrand: (String) -> Unit = {}
    var onNewUserDefinedModel: (String) -> Unit = {}

    /**
     * Receives BRAND_INDEX or CATEGORY_INDEX from the clickable parts of the model page's empty
     * view.
     */
    var onPageSwitchRequest: (Int) -> Unit = {}

    var onCategorySearch: (String) -> Unit = {}
    var onBrandSearch: (String) -> Unit = {}
    var onModelSearch: (String) -> Unit = {}

    var onCategorySelected: (DeviceTypeItemNameUiModel) -> Unit = {}
    var onBrandSelected: (DeviceTypeItemNameUiModel) -> Unit = {}
    /**
     * Also receives the DeviceSubtitle that the nested adapter reported with the check. An
     * unchecked model arrives as an empty model together with that subtitle.
     */
    var onModelSelected: (DeviceTypeItemNameUiModel, DeviceSubtitle) -> Unit = { _, _ -> }

    /**
     * Has no setter of its own, so assigning it does not touch the category page's nested adapter
     * or subtitle.
     */
    var categorySelection = DeviceTypeItemNameUiModel()
    var brandSelection = DeviceTypeItemNameUiModel()
        set(value) {
            // This guard keeps a repeated assignment of the same brand from wiping the model
            // choice below.
            if (field == value) {
                return
            }

            field = value

            sections[BRAND_INDEX].run {
                adapter.setSelection(value = value)
                subtitle = value
            }
            // Resets the model to an empty value through modelSelection's setter, which also
            // clears the model page's selection and subtitle unless the model was already empty.
            modelSelection = DeviceTypeItemNameUiModel()
        }
    var modelSelection = DeviceTypeItemNameUiModel()
        set(value) {
            if (field == value) {
                return
            }

            field = value

            sections[MODEL_INDEX].run {
                adapter.setSelection(value = value)
                subtitle = value
            }
        }

    /**
     * Each query setter filters the page's stored groups again, so a new search needs no fresh
     * data. The stored query is also applied when updateSections later supplies new lists.
     */
    private var categoryQuery: String = ""
        private set(value) {
            field = value
            updateAdapterItems(
                sections[CATEGORY_INDEX],
                categoryQuery,
                sections[CATEGORY_INDEX].items,
                CATEGORY_INDEX
            )
        }

    private var brandQuery: String = ""
        private set(value) {
            field = value
            updateAdapterItems(
                sections[BRAND_INDEX],
                brandQuery,
                sections[BRAND_INDEX].items,
                BRAND_INDEX
            )
        }

    private var modelQuery: String = ""
        private set(value) {
            field = value
            updateAdapterItems(
                sections[MODEL_INDEX],
                modelQuery,
                sections[MODEL_INDEX].items,
                MODEL_INDEX
            )
        }

    /**
     * The order must match CATEGORY_INDEX, BRAND_INDEX and MODEL_INDEX, because those constants
     * index this list and are the outer adapter positions. The initial subtitles copy the
     * selection values present at construction.
     */
    private val sections = listOf(
        // Category tab.
        SectionData(
            title = R.string.device_typing_category_tab,
            subtitle = categorySelection,
            searchHint = R.string.device_typing_category_search_hint,
            adapter = valvaDorSectionAdapter(R.string.device_typing_add_category, CATEGORY_INDEX),
            items = emptyList(),
            emptyListViewHolder = EmptyListProvider.DefaultEmptyListProvider(),
            onSearchAction = {
                categoryQuery = it
                onCategorySearch(it)
            }
        ),
        // Brand tab.
        SectionData(
            title = R.string.device_typing_brand_tab,
            subtitle = brandSelection,
            searchHint = R.string.device_typing_brand_search_hint,
            adapter = valvaDorSectionAdapter(R.string.device_typing_add_brand, BRAND_INDEX),
            items = emptyList(),
            emptyListViewHolder = EmptyListProvider.DefaultEmptyListProvider(),
            onSearchAction = {
                brandQuery = it
                onBrandSearch(it)
            }
        ),
        // Model tab.
        SectionData(
            title = R.string.device_typing_model_tab,
            subtitle = modelSelection,
            searchHint = R.string.device_typing_model_search_hint,
            adapter = valvaDorSectionAdapter(R.string.device_typing_add_model, MODEL_INDEX),
            items = emptyList(),
            emptyListViewHolder = ModelEmptyListViewHolder(),
            onSearchAction = {
                modelQuery = it
                onModelSearch(it)
            }
        )
    )

    /**
     * Holds one page's views. The search field and the empty container are looked up lazily on
     * first use, while the nested list is found when the holder is built.
     */
    inner class TypingSectionViewHolder(
        private val sections: List<SectionData>,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        val searchView: ValvaDorSearchInputView by lazy {
            itemView.findViewById(R.id.device_typing_section_search)
        }

        val sectionList: RecyclerView =
            itemView.findViewById(R.id.device_typing_section_list)

        val emptyViewContainer: ViewGroup by lazy {
            itemView.findViewById(R.id.device_typing_empty_list_view_container)
        }
    }

    /**
     * Builds a page's nested adapter. The position is fixed to the page index at creation and
     * decides which query is reset and which callbacks run.
     */
    private fun valvaDorSectionAdapter(@StringRes addNewTitleStringResourceId: Int, position: Int) =
        ValvaDorSectionAdapter(resources.getString(addNewTitleStringResourceId)).apply {
            // The when clears the page's query, which unfilters its list, and picks the page's
            // new-entry callback; that callback is then invoked with the typed text, and the text
            // becomes a checked selection. For example, text entered on page 1 clears brandQuery,
            // calls onNewUserDefinedBrand(text), then calls
            // onBrandSelected(DeviceTypeItemNameUiModel(text, text)).
            onAddUserDefinedSelectionAction = {
                when (position) {
                    CATEGORY_INDEX -> {
                        categoryQuery = ""
                        onNewUserDefinedCategory
                    }
                    BRAND_INDEX -> {
                        brandQuery = ""
                        onNewUserDefinedBrand
                    }
                    MODEL_INDEX -> {
                        modelQuery = ""
                        onNewUserDefinedModel
                    }
                    else -> throw IndexOutOfBoundsException("Unknown section $position")
                }(it)

                dispatchSelection(
                    deviceAdapter = this@ValvaDorAdapter,
                    position = position,
                    selection = DeviceTypeItemNameUiModel(it, it),
                    subSelection = DeviceSubtitle.None,
                    selected = true
                )
            }
            // Forwards check changes to dispatchSelection. onBindViewHolder installs an equivalent
            // handler again each time the page is bound.
            onItemChecked = { selection, subSelection, selected ->
                dispatchSelection(
                    deviceAdapter = this@ValvaDorAdapter,
                    position = position,
                    selection = selection,
                    subSelection = subSelection,
                    selected = selected
                )
            }
        }

    /**
     * Stores the groups before filtering, so later query changes filter the same data again. It
     * then hands the query, the groups and the scroll callback to the nested adapter's
     * updateItems.
     */
    private fun updateAdapterItems(
        section: SectionData,
        searchQuery: String,
        groups: List<ValvaDorSectionGroupUiModel>,
        position: Int
    ) {
        section.items = groups
        val sectionAdapter = section.adapter

        // Once the list is updated, scroll to the selected item or back to the top.
        val onUpdate: () -> Unit = {
            val allItems = section.items
                .map { it.valvaDorItems }
                .flatten()

            val item = allItems.firstOrNull { item ->
                item.title.name == sectionAdapter.selection.name
            }

            val itemPosition = if (item != null) {
                (0 until sectionAdapter.itemCount)
                    .firstOrNull { adapterPosition ->
                        (sectionAdapter.getItem(adapterPosition) as? CategoryBrandModelItem)
                            ?.run { valvaDorItemModel == item }
                            ?: false
                    } ?: -1
            } else {
                -1
            }

            val viewHolder = recyclerView
                .findViewHolderForAdapterPosition(position) as? TypingSectionViewHolder

            val sectionList = viewHolder?.sectionList
            if (itemPosition != -1) {
                // The match first goes by name against the nested adapter's selection, then by
                // model equality to find the adapter position. For example, if the selected name
                // sits at adapter position 5 behind group headers, the list scrolls to 5. When the
                // page is not currently bound, findViewHolderForAdapterPosition gives null and
                // nothing scrolls.
                sectionList?.scrollToPosition(itemPosition)
            } else {
                // No selection, or a selection not present in the filtered list, falls back to the
                // top.
                sectionList?.scrollToPosition(0)
            }
        }

        sectionAdapter.updateItems(searchQuery, groups, onUpdate)
    }

    /**
     * Each outer position is a page index, so sections[position] holds that page's data.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Only one view type exists, so every holder comes from onCreateViewHolder and this cast
        // holds.
        viewHolder as TypingSectionViewHolder
        // Copies the current lambda, so the search view keeps the value present at bind time;
        // reassigning onSearchTap later reaches a page only after it is bound again.
        val onSearchTap = onSearchTap

        sections[position].run {
            // Either the empty view or the search field and list are shown, never both.
            val shouldShowEmpty = emptyListViewHolder.isVisibleFor(sections)
            viewHolder.searchView visibleIf !shouldShowEmpty
            viewHolder.sectionList visibleIf !shouldShowEmpty
            viewHolder.emptyViewContainer visibleIf shouldShowEmpty

            if (shouldShowEmpty) {
                viewHolder.emptyViewContainer.run {
                    // Clearing first keeps a rebind from stacking a second empty view in the
                    // container.
                    removeAllViews()
                    addView(
                        emptyListViewHolder.onCreateView(viewHolder.itemView.context)
                    )
                }
            } else {
                val searchView = viewHolder.searchView
                searchView.hint = searchView.context.getString(searchHint)
                // Listeners are replaced on every bind, so a recycled holder reports searches for
                // the page it now shows.
                searchView.textChangeListener = onSearchAction
                searchView.onTapListener = onSearchTap

                // The adapter is only assigned when the holder does not already show it, so
                // rebinding the same page does not make the nested list rebuild its views.
                if (viewHolder.sectionList.adapter != adapter) {
                    viewHolder.sectionList.adapter = adapter
                }

                // Here the position equals the page index, so this handler dispatches to the same
                // callback as the one installed in valvaDorSectionAdapter.
                adapter.onItemChecked = { selection, subSelection, selected ->
                    dispatchSelection(
                        deviceAdapter = this@ValvaDorAdapter,
                        position = position,
                        selection = selection,
                        subSelection = subSelection,
                        selected = selected
                    )
                }
            }
        }
    }

    /**
     * attachToRoot is false because the RecyclerView adds the item view itself. The nested list
     * gets a vertical LinearLayoutManager before the holder is built.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LayoutInflater.from(parent.context).inflate(
            R.layout.view_device_typing_section,
            parent,
            false
        ).run {
            val sectionList = findViewById<RecyclerView>(R.id.device_typing_section_list)
            sectionList.layoutManager = LinearLayoutManager(context)
            TypingSectionViewHolder(sections, this)
        }

    override fun getItemCount() = sections.size

    // The screen's state gives the three lists here, each shown through the section's current search.
    fun updateSections(
        categories: List<ValvaDorSectionGroupUiModel>,
        brands: List<ValvaDorSectionGroupUiModel>,
        models: List<ValvaDorSectionGroupUiModel>
    ) {
        updateAdapterItems(sections[CATEGORY_INDEX], categoryQuery, categories, CATEGORY_INDEX)
        updateAdapterItems(sections[BRAND_INDEX], brandQuery, brands, BRAND_INDEX)
        updateAdapterItems(sections[MODEL_INDEX], modelQuery, models, MODEL_INDEX)
    }

    /**
     * Lets each page decide at bind time whether a custom view replaces its search field and list.
     * isVisibleFor receives all sections.
     */
    interface EmptyListProvider {

        fun onCreateView(context: Context): View

        fun isVisibleFor(sections: List<SectionData>): Boolean

        @Suppress("UNUSED_PARAMETER")
        class DefaultEmptyListProvider : EmptyListProvider {
            override fun onCreateView(context: Context) = View(context)
            override fun isVisibleFor(sections: List<SectionData>) = false
        }
    }

    /**
     * Declared inner so it can read emptyStateEnabled and call onPageSwitchRequest on this
     * adapter.
     */
    private inner class ModelEmptyListViewHolder : EmptyListProvider {

        override fun onCreateView(context: Context): View {
            // The layout's root must be a TextView for this cast to hold.
            val view = View.inflate(context, R.layout.view_device_typing_empty_model_list, null)
                    as TextView

            view.setText(R.string.device_typing_empty_model_description)

            // Links the brand subtext to a request for the brand page; the next call links the
            // category subtext to the category page in the same way.
            view.setClickableSubtextRes(
                subtextRes = R.string.device_typing_empty_model_description_brand_subtext,
                onClickListener = {
                    onPageSwitchRequest(BRAND_INDEX)
                }
            )

            view.setClickableSubtextRes(
                subtextRes = R.string.device_typing_empty_model_description_category_subtext,
                onClickListener = {
                    onPageSwitchRequest(CATEGORY_INDEX)
                }
            )

            return view
        }

        /**
         * Ignores the sections and follows only the emptyStateEnabled flag.
         */
        override fun isVisibleFor(sections: List<SectionData>) = emptyStateEnabled
    }

    /**
     * items and subtitle are the mutable parts. items holds the unfiltered groups last given to
     * the page, and subtitle holds the last brand or model set through the selection setters.
     */
    data class SectionData(
        @StringRes
        val title: Int,
        var subtitle: DeviceTypeItemNameUiModel,
        @StringRes
        val searchHint: Int,
        val adapter: ValvaDorSectionAdapter,
        var items: List<ValvaDorSectionGroupUiModel>,
        val emptyListViewHolder: EmptyListProvider,
        val onSearchAction: (String) -> Unit
    )

    /**
     * Set on attach and used by updateAdapterItems to find a page's holder for scrolling. The
     * adapter must therefore be attached before any scroll callback runs.
     */
    private lateinit var recyclerView: RecyclerView

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    private companion object {
        /**
         * Each constant is both an index into sections and an outer adapter position.
         */
        private const val CATEGORY_INDEX = 0
        private const val BRAND_INDEX = 1
        private const val MODEL_INDEX = 2

        /**
         * Turns a check change into a page callback, turning an unchecked item into an empty
         * DeviceTypeItemNameUiModel so callers see a cleared choice. For example, position 1 with
         * selected false calls onBrandSelected(DeviceTypeItemNameUiModel()).
         */
        private fun dispatchSelection(
            deviceAdapter: ValvaDorAdapter,
            position: Int,
            selection: DeviceTypeItemNameUiModel,
            subSelection: DeviceSubtitle,
            selected: Boolean
        ) {
            val finalSelection = if (selected) {
                selection
            } else {
                DeviceTypeItemNameUiModel()
            }
            when (position) {
                CATEGORY_INDEX -> deviceAdapter.onCategorySelected
                BRAND_INDEX -> deviceAdapter.onBrandSelected
                // The model callback takes two arguments, so it is called here and returns instead
                // of going through the one-argument call after the when.
                MODEL_INDEX -> {
                    deviceAdapter.onModelSelected(finalSelection, subSelection)
                    return
                }
                else -> throw IndexOutOfBoundsException("Position $position out of bounds.")
            }(finalSelection)
        }
    }
}
