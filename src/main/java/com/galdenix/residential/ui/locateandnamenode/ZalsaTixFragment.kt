/*
 * Drives a locate-nodes screen from a view model. The view model's state is turned into a title
 * block (description, rename row, title text, icon), and its renamed nodes become items in a
 * RecyclerView list. Tapping a list item asks the view model to navigate to a rename step for that
 * node. Both app bar actions ask it to navigate back. A tractor-beam animation starts its intro
 * when the view is created and is faded out in onDestroyView.
 */
package com.galdenix.residential.ui.locateandnamenode

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.locateandnamepods.TractorBeamView
import com.galdenix.residential.presentation.locateandnamenode.ZalsaTixViewModel
import com.galdenix.residential.ui.locateandnamenode.adapter.LocateNodesAdapter
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import locatenodemapper.GlobalDestinationMapper
import locatenodemapper.ZalsaTixPresentationToUiModelMapper
import app.empty2.ZalsaTixItemMapper as RenamedNodePresentationToZalsaTixItemUiModelMapper
import locatenodenavigation.ZalsaTixNavigation
import app.zalsatix.state.ZalsaTixViewState
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class ZalsaTixFragment
    : Hilt_ZalsaTixFragment<ViewState, ErrorState>() {

    override val layoutId: Int = R.layout.fragment_locate_nodes

    // The view model is scoped to this fragment by viewModels(), so it is shared by the listeners
    // set up in onViewCreated.
    override val viewModel: ZalsaTixViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: GlobalDestinationMapper

    @Inject
    lateinit var locateNodesAdapter: LocateNodesAdapter

    @Inject
    lateinit var renamedNodePresentationToZalsaTixItemUiModelMapper:
            RenamedNodePresentationToZalsaTixItemUiModelMapper

    @Inject
    lateinit var zalsaTixPresentationToUiModelMapper:
            ZalsaTixPresentationToUiModelMapper

    override fun onViewStateChanged(viewState: ViewState) {
        // The cast is unchecked, so any ViewState that is not a ZalsaTixViewState throws
        // ClassCastException here.
        viewState as ZalsaTixViewState
        // The not-renamed count and the status together decide every title field used below.
        val zalsaTixTitle =
            zalsaTixPresentationToUiModelMapper.map(viewState.notRenamedNodesCount, viewState.zalsaTixStatus)
        with(requireView()) {
            // The description shows only for a highlighted title, and the rename row hides when
            // the title is not dismissible.
            findViewById<TextView>(R.id.locate_node_description).visibility = if (zalsaTixTitle.isHighlighted) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.locate_node_rename).visibility = if (!zalsaTixTitle.isDismissible) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.locate_node_title).text = zalsaTixTitle.resolveTitle(requireContext())
            findViewById<ImageView>(R.id.locate_node_magnet).setImageResource(zalsaTixTitle.iconResourceId)
        }
        // On every state change, each renamed node is mapped to an item model and the whole list
        // is handed to the adapter.
        locateNodesAdapter.setItems(
            viewState.renamedNodes.map {
                renamedNodePresentationToZalsaTixItemUiModelMapper.map(
                    it
                )
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        with(requireView().findViewById<TractorBeamView>(R.id.locate_node_animation)) {
            // The animation view fades to alpha 0 over anim_normal_duration milliseconds, and the
            // view's own mAnimationListener is attached.
            animate().alpha(0.0f)
                .setDuration(this.resources.getInteger(R.integer.anim_normal_duration).toLong())
                .setListener(this.mAnimationListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireView()) {
            findViewById<RecyclerView>(R.id.locate_node_renamed_list)
                .apply {
                    setHasFixedSize(true)
                    locateNodesAdapter.apply {
                        // The listener is set before the adapter is attached, so each tap passes
                        // the clicked item's id and name into a RenameNode navigation.
                        itemClickListener = {
                            viewModel.navigate(
                                ZalsaTixNavigation.RenameNode(it.id, it.name)
                            )
                        }
                    }
                    adapter = locateNodesAdapter
                }
            findViewById<ActionAppBar>(R.id.locate_node_action_bar).apply {
                setNavigationIconRes(R.drawable.ic_icon_back)
                setOnActionListener(NavigateBackListener(viewModel))
            }
            findViewById<TractorBeamView>(R.id.locate_node_animation).startIntro()
        }
    }

    // Save and menu clicks are treated the same way, and both call navigateBack on the view model.
    class NavigateBackListener(val viewModel: ZalsaTixViewModel) : ActionAppBar.ActionListener {
        override fun onSaveClicked() {
            viewModel.navigateBack()
        }

        override fun onMenuClicked() {
            viewModel.navigateBack()
        }
    }
}
