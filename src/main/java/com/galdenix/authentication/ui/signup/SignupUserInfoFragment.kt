/*
 * Drives a signup screen that collects a full name and a profile avatar, then hands both to
 * SignupUserInfoViewModel. Typing runs a lenient validation that sets the view model's user state,
 * and onViewStateChanged turns that state back into the next button's progress and enabled flags.
 * Pressing next runs a strict validation, resolves the chosen avatar (reporting an analytics
 * event), maps it to file metadata and calls onNextAction inside lifecycleScope. All views are
 * looked up through requireView, so these members work only while the fragment's view exists.
 */
package com.galdenix.authentication.ui.signup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.events.OnboardingEvent
import app.analytics.events.OnboardingEvent.TapEvent.DefaultPersonDone.AccountCreationNameParam
import app.mapping.AvatarPathMapper
import app.avatar2.StockAvatarMapper
import app.ui.keyboard.scheduleKeyboardAction
import com.galdenix.authentication.presentation.signup.SignupUserInfoViewModel
import signup.SignupUserInfoViewState
import authentication.signup.navigation.SignUpDestinationMapper
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.avatar.AvatarSelectorView
import com.galdenix.common.ui.avatar.model.AvatarUiModel
import com.galdenix.common.ui.cachestorage.BitmapFileCreator
import com.galdenix.common.ui.core.widgets.LoadingMaterialButton
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import app.valranor.contract.ErrorState
import presentation2.SignupUserState
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SignupUserInfoFragment : Hilt_SignupUserInfoFragment<SignupUserInfoViewState, ErrorState>() {

    override val viewModel: SignupUserInfoViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: SignUpDestinationMapper

    override val layoutId = R.layout.fragment_signup_user_info

    @Inject
    lateinit var avatarToFileMetadataPresentationMapper: AvatarPathMapper

    @Inject
    lateinit var avatarPresentationToUiMapper: StockAvatarMapper

    @Inject
    lateinit var bitmapCreator: BitmapFileCreator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The selector shows its UI through the child fragment manager; results arriving under the
        // key in extraChildResultListeners are routed to its restoreState.
        avatarSelectorView.fragmentManager = childFragmentManager
        inputFieldView.apply {
            // Next or Done on the keyboard only validates and shows feedback; it never submits,
            // which stays with the next button.
            setOnNextOrDoneEditorActionListener {
                validateAndShowState()
                scheduleKeyboardAction()
            }
            // Lenient validation (false) on every keystroke picks Idle when the text passes and
            // Initial when it fails, and that state reaches the next button through
            // onViewStateChanged.
            addTextChangeListener {
                viewModel.updateSignupUserState(
                    if (validateText(false)) SignupUserState.Idle else SignupUserState.Initial
                )
            }
        }
        // Finishes the whole host activity rather than popping this fragment.
        backButton.setOnClickListener {
            activity?.finish()
        }
        nextButton.setOnClickListener {
            validateInputAndPerformNextAction()
        }
    }

    private fun validateInputAndPerformNextAction() {
        // Strict validation (true) gates submission, so failing input launches nothing.
        if(inputFieldView.validateText(true)) {
            // The coroutine is tied to the fragment's lifecycle, so leaving the screen cancels it,
            // including any avatar save in progress.
            lifecycleScope.launch {
                viewModel.onNextAction(
                    username = inputFieldView.text,
                    profilePictureMetaData = avatarToFileMetadataPresentationMapper.map(avatar()),
                )
            }
        }
    }

    private suspend fun avatar(): AvatarUiModel {
        // A GenericName event is reported for a stock avatar and CustomName for a custom one, and
        // each is reported before the avatar is returned.
        return when (val selectedAvatar = avatarSelectorView.getSelectedAvatar()) {
            is AvatarUiModel.StockAvatar -> {
                globalAnalyticsReporter().report(
                    event = OnboardingEvent.TapEvent.DefaultPersonDone(
                        accountCreationNameParam = AccountCreationNameParam.GenericName
                    )
                )
                // Stock avatars are turned into a file-backed avatar before being passed on
                AvatarUiModel.StockAvatar(
                    bitmapCreator.saveToBitmap(selectedAvatar.uri)
                )
            }
            is AvatarUiModel.Avatar -> {
                globalAnalyticsReporter().report(
                    event = OnboardingEvent.TapEvent.DefaultPersonDone(
                        accountCreationNameParam = AccountCreationNameParam.CustomName
                    )
                )
                // Custom avatars are passed through unchanged.
                selectedAvatar
            }
        }
    }

    override fun onViewStateChanged(viewState: SignupUserInfoViewState) {
        nextButton.apply {
            // Both flags come from the same signupUserState, so the state alone decides whether
            // next can be pressed.
            showProgress = viewState.signupUserState.showProgress
            isEnabled = viewState.signupUserState.enabled
        }
        avatarSelectorView.apply {
            // The whole stock list is replaced on every view state, and each mapped item is cast
            // to StockAvatar.
            stockAvatars = viewState.avatars.map { avatarPresentationToUiMapper.map(it) as AvatarUiModel.StockAvatar }
        }
    }

    /**
     * The key must match the one the avatar dialog sends its result under, or the selector never
     * restores its selection.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit>
        get() = mapOf(
            "avatar dialog request code" to avatarSelectorView::restoreState
        )

    /**
     * Each access does a fresh lookup, and requireView throws if it is read before the view is
     * created or after it is destroyed.
     */
    private val nextButton: LoadingMaterialButton
        get() = requireView().findViewById(R.id.signup_user_info_next_button)

    private val backButton: View
        get() = requireView().findViewById(R.id.signup_user_info_back_button)

    private val avatarSelectorView: AvatarSelectorView
        get() = requireView().findViewById(
            R.id.signup_user_info_profile_picture_swipe_control
        )

    private val inputFieldView: InputFieldView
        get() = requireView().findViewById(R.id.signup_user_info_input_full_name)
}
