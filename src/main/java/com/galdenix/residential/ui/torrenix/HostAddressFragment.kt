/*
 * Sets up the host address screen in onViewCreated, after the base class has run. It sets the
 * input field's hint, then fills a three-column grid of selectable people from a fixed list, then
 * connects the app bar's back button to the ViewModel. The input field is found lazily inside its
 * card view by child position. The grid adapter must already be assigned before this runs, because
 * it is read without being created here.
 */
package com.galdenix.residential.ui.torrenix

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionAppBarListener
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.presentation.torrenix.viewmodel.HostAddressViewModel
import com.galdenix.residential.ui.torrenix.adapter.HostAdressesListAdapter
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.devices.ui.ImageSource
import app.common.destination.DestinationMapper
import selection.SelectableItem
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class HostAddressFragment : Hilt_HostAddressFragment<ViewState, ErrorState>() {

    override val layoutId = R.layout.fragment_block_ip_address

    /**
     * viewModels() scopes the ViewModel to this fragment, creates it on first access and keeps it
     * across configuration changes.
     */
    override val viewModel: HostAddressViewModel by viewModels()

    override lateinit var destinationMapper: DestinationMapper

    /**
     * Read in onViewCreated, so it must be assigned before then; reading an unassigned lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var hostAddressesListAdapter: HostAdressesListAdapter

    // The input field is the first child of its card view.
    private val hostAddressInputFieldView: InputFieldView by lazy {
        // The first access must happen while the view exists, since requireView throws
        // IllegalStateException otherwise; the lazy keeps that first result.
        requireView()
            .findViewById<View>(R.id.block_ip_address_inputfield_cardview)
            .let {
                // Throws ClassCastException if the card is not a ViewGroup or its child at
                // childIndex is not an InputFieldView.
                it as ViewGroup
            }.getChildAt(childIndex) as InputFieldView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the lazy field's first read, so it resolves against the view just created.
        hostAddressInputFieldView.hint = getString(R.string.ip_address_input_hint_block)
        requireView()
            .findViewById<RecyclerView>(R.id.block_for_users_list)
            .apply {
                // Three columns, so the six items below lay out as two rows of three.
                layoutManager = GridLayoutManager(context, 3)
                // Lets RecyclerView skip re-measuring itself when the adapter's contents change.
                setHasFixedSize(true)
                adapter = hostAddressesListAdapter
            }.run {
                // Fixed list: only "All" starts selected, so after binding only its checkmark is
                // visible.
                hostAddressesListAdapter.setItems(
                    listOf(
                        SelectableItem(
                            isSelected = true,
                            dailyPolicyDay = "A",
                            name = "All",
                            icon = ImageSource.Avatar(R.drawable.all_people_selector)
                        ),
                        SelectableItem(
                            isSelected = false,
                            dailyPolicyDay = "B",
                            name = "At Home",
                            icon = ImageSource.Avatar(
                                R.drawable.ic_household
                            )
                        ),
                        SelectableItem(
                            isSelected = false,
                            dailyPolicyDay = "C",
                            name = "Sam",
                            icon = ImageSource.Avatar(
                                R.drawable.ic_avatar_generic_4
                            )
                        ),
                        SelectableItem(
                            isSelected = false,
                            dailyPolicyDay = "D",
                            name = "Lena",
                            icon = ImageSource.Avatar(
                                R.drawable.ic_avatar_generic_5
                            )
                        ),
                        SelectableItem(
                            isSelected = false,
                            dailyPolicyDay = "C",
                            name = "Tom",
                            icon = ImageSource.Avatar(
                                R.drawable.ic_avatar_generic_4
                            )
                        ),
                        SelectableItem(
                            isSelected = false,
                            dailyPolicyDay = "C",
                            name = "Nina",
                            icon = ImageSource.Avatar(
                                R.drawable.ic_avatar_generic_5
                            )
                        )
                    )
                )
            }
        // Only the back button callback is supplied, and it forwards to viewModel.navigateBack.
        requireView().findViewById<ActionAppBar>(R.id.block_ip_address_app_bar).setOnActionListener(
            ActionAppBarListener(
                viewModel,
                onBackButtonClicked = {
                    viewModel.navigateBack()
                }
            )
        )
    }

    companion object {
        /**
         * Position of the InputFieldView inside its card, used by the lazy lookup above.
         */
        private const val childIndex = 0
    }
}
