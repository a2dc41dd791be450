/*
 * A screen where the user must accept both the terms and conditions and the privacy policy before
 * going on. Tapping a card sends the view model that document's URL, its localized title and its
 * current acceptance. The same title comes back in a parent result bundle, which marks the
 * matching document accepted. Each view state refreshes both cards and the two buttons, and stores
 * the URLs that the card click handlers read later.
 */
package com.galdenix.authentication.ui.termsandconditions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.authentication.presentation.termsandconditions.TermsAndPrivacyPolicyViewModel
import com.galdenix.common.ui.core.widgets.LoadingMaterialButton
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import plume.authentication.navigation.TermsAndConditionsDestinationMapper as TermsAndPrivacyPolicyDestinationMapper
import app.valranor.contract.ErrorState
import app.terms.TermsAndPrivacyPolicyFragmentArgs
import terms.TermsAndPrivacyPolicyViewState
import javax.inject.Inject

@AndroidEntryPoint
class TermsAndPrivacyPolicyFragment :
    Hilt_TermsAndPrivacyPolicyFragment<TermsAndPrivacyPolicyViewState, ErrorState>() {

    override val viewModel: TermsAndPrivacyPolicyViewModel by viewModels()
    override val layoutId: Int = R.layout.fragment_terms_and_privacy_policy
    override val statusBarColorRes: Int = R.color.still_50
    @Inject
    override lateinit var destinationMapper: TermsAndPrivacyPolicyDestinationMapper
    private val termsAndPrivacyPolicyFragmentArgs by navArgs<TermsAndPrivacyPolicyFragmentArgs>()
    /**
     * Holds the privacy policy URL from the latest view state, read by the privacy card's click
     * handler.
     */
    private var title_one = ""
    /**
     * Holds the terms and conditions URL from the latest view state, read by the terms card's
     * click handler.
     */
    private var title_two = ""

    /**
     * Looks the card up through requireView on every call, which throws if the fragment has no
     * view.
     */
    fun getTermsCardView(): TermsAndPrivacyPolicyCardView =
        requireView().findViewById<TermsAndPrivacyPolicyCardView>(R.id.terms_and_privacy_policy_terms_card_view)

    fun getPrivacyCardView(): TermsAndPrivacyPolicyCardView =
        requireView().findViewById<TermsAndPrivacyPolicyCardView>(R.id.terms_and_privacy_policy_privacy_card_view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The localized title passed here is the value handleNavigationResults later matches to
        // tell which document was accepted.
        getTermsCardView().setOnClickListener {
            viewModel.onTermsAndConditionsAction(
                title_two,
                getString(R.string.terms_and_conditions_title),
                viewModel.currentViewState().isTermsAndConditionsAccepted
            )
        }
        getPrivacyCardView().setOnClickListener {
            viewModel.onPrivacyPolicyAction(
                title_one,
                getString(R.string.privacy_policy_title),
                viewModel.currentViewState().isPrivacyPolicyAccepted
            )
        }
        requireView().findViewById<LoadingMaterialButton>(R.id.terms_and_conditions_cancel_button)
            .setOnClickListener {
                // The navigation argument isUserOnboarded lets the view model choose how
                // cancelling behaves.
                viewModel.onCancelAction(termsAndPrivacyPolicyFragmentArgs.isUserOnboarded)
            }
        requireView().findViewById<LoadingMaterialButton>(R.id.terms_and_conditions_next_button)
            .setOnClickListener {
                // Passes true only when both documents are accepted. With terms accepted and the
                // privacy policy not, it passes false.
                viewModel.onNextAction(
                    with(viewModel.currentViewState()) { isPrivacyPolicyAccepted && isTermsAndConditionsAccepted }
                )
            }
    }

    /**
     * A title that matches neither string resource, or a bundle without the key, leaves the state
     * unchanged.
     */
    private fun handleNavigationResults(bundle: Bundle) {
        val currentTitle = bundle.getString("ACCEPTED_TERMS_AND_PRIVACY_POLICY_TITLE_KEY")
        if (currentTitle == getString(R.string.terms_and_conditions_title)) {
            viewModel.onTermsAndConditionsAccepted()
        } else if (currentTitle == getString(R.string.privacy_policy_title)) {
            viewModel.onPrivacyPolicyAccepted()
        }
    }

    /**
     * Routes bundles that arrive under this result key to handleNavigationResults.
     */
    override val parentResultListeners: Map<String, (Bundle) -> Unit> = mapOf(
        "ACCEPTED_TERMS_AND_PRIVACY_POLICY_KEY" to ::handleNavigationResults
    )

    override fun onViewStateChanged(viewState: TermsAndPrivacyPolicyViewState) {

        // Next shows progress while loading and stays disabled until both acceptance flags are
        // true.
        requireView().findViewById<LoadingMaterialButton>(R.id.terms_and_conditions_next_button)
            .apply {
                showProgress = viewState.isLoading
                isEnabled =
                    viewState.isPrivacyPolicyAccepted && viewState.isTermsAndConditionsAccepted
            }

        requireView().findViewById<LoadingMaterialButton>(R.id.terms_and_conditions_cancel_button)
            .apply {
                // Cancel shows progress while a sign-out is under way.
                showProgress = viewState.isSigningOut
            }
        // Stored here rather than read at click time, so the card clicks use the URLs from the
        // most recent state.
        title_one = viewState.privacyPolicyUrl
        title_two = viewState.termsAndConditionsUrl

        // Re-applied on every state so each card's checkbox and foreground match the view model's
        // acceptance flags.
        getTermsCardView().setAccepted(viewState.isTermsAndConditionsAccepted)
        getPrivacyCardView().setAccepted(viewState.isPrivacyPolicyAccepted)

    }
}
