/*
 * Shows the free-text feedback screen. The back and submit buttons pass their clicks to listeners
 * built from this fragment and an integer. The text field is set up so the keyboard offers a Done
 * action.
 */
package com.galdenix.residential.ui.feedback.view

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.viewModels
import com.galdenix.residential.presentation.feedback.CustomFeedbackViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mappers.CustomFeedbackDestinationMapper
import app.ui.navigation.FragmentButtonClickListener
import app.ui.navigation.FragmentNavigationClickListener
import app.valranor.contract.ViewState

@AndroidEntryPoint
class CustomUserFeedbackFragment : Hilt_CustomUserFeedbackFragment<ViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: CustomFeedbackDestinationMapper

    override val layoutId: Int = R.layout.fragment_custom_user_feedback
    override val isStatusBarManaged: Boolean = true
    override val viewModel: CustomFeedbackViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<View>(R.id.user_custom_feedback_back_button)
            .setOnClickListener(FragmentNavigationClickListener(this, 4))

        requireView().findViewById<View>(R.id.user_custom_feedback_submit_button)
            .setOnClickListener(FragmentButtonClickListener(this, 5))

        // Done is requested so the keyboard's action key finishes input rather than adding a line.
        feedbackEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        // setRawInputType changes only the type reported to the keyboard. The field's display
        // behaviour from the layout stays as it is, while the keyboard has no multi-line flag and
        // can offer Done.
        feedbackEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)
    }

    /**
     * The field is looked up on each access. This fails if used before onViewCreated or after the
     * view is destroyed.
     */
    private val feedbackEditText: EditText
        get() = requireView().findViewById<EditText>(R.id.user_custom_feedback_edittext)
}
