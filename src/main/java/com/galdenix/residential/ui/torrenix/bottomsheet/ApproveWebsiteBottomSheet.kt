/*
 * Presents a bottom sheet for approving a website request. onViewCreated binds the close, approve
 * and deny buttons to this fragment's onClick, then sets up a grid RecyclerView backed by the
 * injected TorreNixOwnerAdapter and fills it with the owners from getProfilesList. The grid's
 * column count is computed from the screen width, so it changes with device width and orientation.
 * Views are held in lateinit fields assigned in onViewCreated, so they must not be read before the
 * view is created.
 */
package com.galdenix.residential.ui.torrenix.bottomsheet

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.galdenix.residential.ui.torrenix.adapter.TorreNixOwnerAdapter
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.devices.ui.ImageSource
import javax.inject.Inject
import torrenix.ui.events.SelectableItem

@AndroidEntryPoint
class ApproveWebsiteBottomSheet : Hilt_ApproveWebsiteBottomSheet(),
    View.OnClickListener {

    override val layoutId: Int = R.layout.bottom_sheet_approve_request_for_website

    lateinit var closeButton: ImageView
    lateinit var approveButton: MaterialButton
    lateinit var denyButton: MaterialButton

    lateinit var approvedWebsitesGridView: RecyclerView
    /**
     * Supplied by Hilt before onViewCreated runs, so the grid can use it there.
     */
    @Inject
    lateinit var torreNixOwnerAdapter: TorreNixOwnerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        closeButton = view.findViewById(R.id.approve_request_for_website_close_button)
        approveButton = view.findViewById(R.id.approve_request_button)
        denyButton = view.findViewById(R.id.deny_request_button)

        approvedWebsitesGridView =
            view.findViewById(R.id.approve_this_site_for_recycler_grid)

        closeButton.setOnClickListener(this)
        approveButton.setOnClickListener(this)
        denyButton.setOnClickListener(this)

        approvedWebsitesGridView.apply {
            // Columns are the screen width in pixels divided by the item width in pixels, rounded
            // down. For example, a 1080 px wide screen with 300 px items gives 3.6, so 3 columns.
            // The item dimension must not exceed the screen width, since GridLayoutManager needs
            // at least 1 span.
            val gridItemWidth =
                context.resources.getDimension(R.dimen.approve_a_website_grid_item_width)
            val scaleDensity = resources.displayMetrics
            val screenWidth = scaleDensity.widthPixels.toFloat()
            val spanCount = (screenWidth / gridItemWidth).toInt()
            layoutManager = GridLayoutManager(context, spanCount)
            // Fixed size lets RecyclerView skip re-measuring the grid when the items change.
            setHasFixedSize(true)
            adapter = torreNixOwnerAdapter
            torreNixOwnerAdapter.setItems(getProfilesList())
        }
    }

    // Fixed sample owners shown in the grid
    private fun getProfilesList(): List<SelectableItem> {
        // The order here is the order in the grid. The first Person gets the selected checkmark
        // and the rest get the outlined unselected one.
        return mutableListOf<SelectableItem>().apply {
            add(
                SelectableItem.Person(
                    R.drawable.ic_checkmark_selected,
                    "A",
                    "Max",
                    ImageSource.Avatar(R.drawable.ic_avatar_generic_2)
                )
            )
            add(
                SelectableItem.AtHome(
                    R.drawable.ic_checkmark_outlined_unselected,
                    "At Home",
                    ImageSource.Avatar(R.drawable.ic_home_device)
                )
            )
            add(
                SelectableItem.Person(
                    R.drawable.ic_checkmark_outlined_unselected,
                    "C",
                    "Eric",
                    ImageSource.Avatar(R.drawable.ic_avatar_generic_4)
                )
            )
            add(
                SelectableItem.Person(
                    R.drawable.ic_checkmark_outlined_unselected,
                    "D",
                    "Ellie",
                    ImageSource.Avatar(R.drawable.ic_avatar_generic_5)
                )
            )
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.approve_request_for_website_close_button -> {
                dismiss()
            }
        }
    }
}
