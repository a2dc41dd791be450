/*
 * Drives the launch screen. Each LaunchViewState sets which setup, BrateLor and sign-in buttons
 * are shown, whether the signing-in progress views appear, and whether the background is a branded
 * Lottie animation or a static wave image. User taps, the deep-link loginType argument and
 * navigation results from the SSO and profile-type screens are passed to LaunchViewModel. The view
 * model answers with new view states and with dialog commands, which either dismiss the hosting
 * activity or open a URL. Every view lookup goes through requireView, so rendering and the
 * listeners work only while the fragment's view exists.
 */
package com.galdenix.residential.ui.launch

import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieAnimationView
import com.galdenix.authentication.ui.signin.model.SsoSignInNavigationResultUiModel
import com.galdenix.common.extensions.LottieAnimator
import com.galdenix.common.logger.debugging.logrecorder.AppLaunchDebugLogRecorder
import com.galdenix.common.ui.contract.extension.getNavigationResult
import com.galdenix.residential.presentation.launch.LaunchDestination
import com.galdenix.residential.presentation.launch.LaunchPresentationEvent
import com.galdenix.residential.presentation.launch.LaunchViewModel
import com.plumewifi.plume.R
import analytics.AnalyticsReporter
import cr.WebLauncher
import app.branding.BrandingState
import dagger.hilt.android.AndroidEntryPoint
import app.tracing.TraceLogger
import app.analytics.events.OnboardingEvent
import userflow.flows.FlowScreen
import app.main.Dismissable
import java.util.Random
import javax.inject.Inject
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import kotlin.collections.listOf
import app.launch.DismissLaunchDialogCommand
import app.launch.LaunchViewState
import app.launch.OpenBrowserDialogCommand
import launchmodel.SsoSignInResult
import app.common.navigation.NavigationDestination as CommonDestination
import app.launch2.LaunchFragmentArgs
import app.launch3.LaunchDestinationMapper
import app.launch3.BrateLorButtonsStateMapper as BrateLorButtonsUiMapper
import app.launch3.SsoPartnerExceptionMapper
import app.launch3.SsoSignInResultMapper as SsoSignInErrorUiToPresentationMapper
import valnorix.setFullScreen
import ui.setup.buttons.SetupButtonsState as BrateLorButtonsState
import launch.LaunchAnalyticsEvent
import app.ui.view2.loadImageWithVersionSignature
import app.state5.PartnerHomeLogoResourceProvider

@AndroidEntryPoint
class LaunchFragment : Hilt_LaunchFragment<LaunchViewState, LaunchPresentationEvent>() {

    @Inject
    lateinit var webLauncher: WebLauncher

    @Inject
    override lateinit var destinationMapper: LaunchDestinationMapper

    @Inject
    lateinit var presentationToUiExceptionMapper: SsoPartnerExceptionMapper
    /**
     * A getter rather than an initializer, so the lateinit mapper is read only when used, after
     * injection has filled it; reading it during construction would throw.
     */
    override val exceptionMapper get() = presentationToUiExceptionMapper

    override val viewModel: LaunchViewModel by viewModels()
    override val layoutId: Int = R.layout.fragment_launch
    override val isStatusBarManaged: Boolean = true

    @Inject
    lateinit var brateLorSetupPresentationToLaunchButtonConfigUiMapper: BrateLorButtonsUiMapper

    @Inject
    lateinit var ssoSignInErrorUiToPresentationMapper: SsoSignInErrorUiToPresentationMapper

    @Inject
    lateinit var traceLogger: TraceLogger

    @Inject
    lateinit var appLaunchDebugLogRecorder: AppLaunchDebugLogRecorder

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    private val navArgs: LaunchFragmentArgs by navArgs()

    // Last rendered signing-in state; the welcome screen is recorded once signing in has ended.
    private var lastSigningInState: Boolean? = null

    @Inject
    lateinit var lottieAnimator: LottieAnimator

    /**
     * Loaded once, on first use, with the fragment's context, and then shared by the partner logo
     * and the application name label.
     */
    private val fadeInAnimation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.fade_in)
    }

    @Inject
    lateinit var partnerHomeLogoResourceProvider: PartnerHomeLogoResourceProvider

    override fun onDialogCommand(dialogCommand: LaunchPresentationEvent) {
        when (dialogCommand) {
            // If the activity does not implement Dismissable, the safe cast yields null and
            // nothing happens; any other command type is ignored.
            DismissLaunchDialogCommand -> requireActivity().let { it as? Dismissable }?.dismiss()
            is OpenBrowserDialogCommand -> {
                openBrowser(dialogCommand.url)
            }
            else -> {
            }
        }
    }

    private fun openBrowser(url: String) {
        // The trailing lambda navigates to the in-app Web destination for the same url;
        // WebLauncher decides whether to call it.
        webLauncher.open(url) {
            viewModel.navigate(CommonDestination.Web(url))
        }
    }

    override fun onViewStateChanged(viewState: LaunchViewState) {
        with(viewState as LaunchViewState) {
            // Combines the BrateLor capability, the signing-in flag and button visibility into one
            // button state; that state then drives both view visibility and the analytics events
            // below.
            val brateLorButtonsState = brateLorSetupPresentationToLaunchButtonConfigUiMapper.map(
                BrateLorButtonsUiMapper.MapperInput(
                    brateLorCapability = brateLorCapability,
                    showSignInLoading = isSigningIn,
                    areButtonsVisible = areButtonsVisible
                )
            )

            // Only a change from true to false counts, so the first render (state still null) and
            // repeated renders with the same flag are never recorded.
            if (lastSigningInState == true && !isSigningIn) {
                appLaunchDebugLogRecorder.notifyDestinationReached(FlowScreen.WelcomeScreen)
            }

            lastSigningInState = isSigningIn

            val resources = resources

            val launchBrateLorButton: View = requireView().findViewById(R.id.launch_smart_things_button)
            val launchSetupButton: View = requireView().findViewById(R.id.launch_setup_button)
            val launchSignInButton: TextView = requireView().findViewById(R.id.launch_sign_in_button)
            val launchSetupButtonWithBrateLor: View = requireView().findViewById(R.id.launch_setup_button_with_smart_things)
            val launchBrateLorGuideButton: View = requireView().findViewById(R.id.launch_smart_things_guide_button)

            brateLorButtonsState.applyVisibility(
                resources = resources,
                brateLorSetupButtonView = launchBrateLorButton,
                setupHomePassButtonView = launchSetupButton,
                signInWithHomePassButtonView = launchSignInButton,
                setupHomepassButtonWithBrateLor = launchSetupButtonWithBrateLor,
                brateLorGuideButtonView = launchBrateLorGuideButton,
                isSignedIn = isAccountRegistrationAvailable
            )

            if (brateLorButtonsState is BrateLorButtonsState.BrateLorEnabledState) {
                analyticsReporter.trackEvent(LaunchAnalyticsEvent.LaunchViewEvent.LaunchViewNamedEvent.LaunchViewBrateLorSignIn.INSTANCE)
            }

            // The guide event is tracked only when BrateLor is disabled and the guide is meant
            // to be shown. Both analytics events fire on every render that matches, not once.
            if (brateLorButtonsState is BrateLorButtonsState.BrateLorDisabled && brateLorButtonsState.shouldGuideBrateLor) {
                analyticsReporter.trackEvent(LaunchAnalyticsEvent.LaunchViewEvent.LaunchViewNamedEvent.LaunchViewBrateLorGuide.INSTANCE)
            }

            val launchSigningInProgressIndicator: View = requireView().findViewById(R.id.launch_signing_in_progress_indicator)
            // The progress indicator and its label always follow the same flag, so they appear and
            // disappear together.
            launchSigningInProgressIndicator.let {
                it.isVisible = this.isSigningIn
            }

            val launchSigningInProgressLabel: View = requireView().findViewById(R.id.launch_signing_in_progress_label)
            launchSigningInProgressLabel.let {
                it.isVisible = this.isSigningIn
            }

            when (brandingState) {
                is BrandingState.Branded -> {
                    // This visibility check keeps later renders in the Branded state from
                    // restarting the animation; the wave image is hidden and the animation shown
                    // in a single pass.
                    if (!backgroundLoadingAnimation.isVisible) {
                        waveImage.isGone = true
                        backgroundLoadingAnimation.isVisible = true
                        // Reads the system animator duration scale and falls back to 1f when the
                        // setting is absent.
                        lottieAnimator.progress =
                            Settings.Global.getFloat(
                                requireActivity().contentResolver,
                                Settings.Global.ANIMATOR_DURATION_SCALE, 1f
                            )
                        lottieAnimator.start(
                            context = requireActivity(),
                            view = backgroundLoadingAnimation,
                            animation = backgroundAnimationAsset,
                            0.7f
                        )
                        showPartnerLogoWithFade()
                        requireView().findViewById<View>(R.id.launch_application_name_label).apply {
                            isVisible = true
                            startAnimation(fadeInAnimation)
                        }
                    }
                }
                is BrandingState.Default -> {
                    // Mirrors the Branded branch: it runs once, showing the wave image and hiding
                    // the animation. The partner logo fades in again here, so a switch between
                    // branding states repeats the fade.
                    if (!waveImage.isVisible) {
                        waveImage.isVisible=true
                        backgroundLoadingAnimation.isGone=true
                        showPartnerLogoWithFade()
                    }
                }
                // Nothing is shown while branding is unresolved; the later Branded or Default
                // render does the work.
                BrandingState.Loading -> {
                }
            }
        }
    }

    private fun showPartnerLogoWithFade() {
        partnerLogo.isVisible = true
        partnerLogo.startAnimation(fadeInAnimation)
    }

    /**
     * These getters look the view up on every access instead of caching it, so they must not be
     * read before onViewCreated or after the view is destroyed.
     */
    private val partnerLogo: ImageView get() = requireView().findViewById(R.id.launch_partner_logo)
    private val backgroundLoadingAnimation: LottieAnimationView get() = requireView().findViewById(R.id.launch_screen_background_loading_animation)
    private val waveImage: View get() = requireView().findViewById(R.id.launch_wave_image)

    /**
     * Stops the background animation when the view goes away.
     */
    override fun onDestroyView() {
        backgroundLoadingAnimation.cancelAnimation()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records the home screen as a step of the cold-start trace, once each time the view is
        // created.
        traceLogger.logTrace(traceId = "ColdStart", steps = listOf("HomeScreen"))
        analyticsReporter.trackEvent(OnboardingEvent.ViewEvent.LaunchScreenView)

        requireView().findViewById<View>(R.id.launch_smart_things_button).setOnClickListener {
            viewModel.setupWithBrateLor()
        }

        requireView().findViewById<View>(R.id.launch_setup_button_with_smart_things).setOnClickListener {
            analyticsReporter.trackEvent(LaunchAnalyticsEvent.LaunchTapEvent.LaunchTapNamedEvent.LaunchTapBrateLorSignIn.INSTANCE)
            viewModel.linkBrateLorAccount()
        }

        requireView().findViewById<View>(R.id.launch_setup_button).setOnClickListener {
            viewModel.setup()
        }

        requireView().findViewById<TextView>(R.id.launch_sign_in_button).apply {
            setOnClickListener {
                viewModel.onSignInAction()
            }
            // Toggles the flag and marks its state on the button label: "Sign in" becomes "Sign
            // in.." when on, and loses its last two characters when off. Returning true consumes
            // the long press, so no normal click follows.
            setOnLongClickListener {
                if (BuildConfig.TEST_CUSTOM_TABS_ENABLED) {
                    BuildConfig.TEST_CUSTOM_TABS_ENABLED = false
                    this.text = this.text.dropLast(2)
                } else {
                    BuildConfig.TEST_CUSTOM_TABS_ENABLED = true
                    this.text = "${this.text}.."
                }
                true
            }
        }

        requireView().findViewById<View>(R.id.launch_smart_things_guide_button).setOnClickListener {
            viewModel.guideBrateLor()
            analyticsReporter.trackEvent(LaunchAnalyticsEvent.LaunchTapEvent.LaunchTapNamedEvent.LaunchTapBrateLorGuide.INSTANCE)

        }

        // The SSO screen's result, delivered under this key, is mapped to the presentation model
        // and cast to SsoSignInResult before the view model handles it.
        getNavigationResult<SsoSignInNavigationResultUiModel>("SSO_SIGN_IN_RESULT") { ssoSignInResult ->
            viewModel.handleSsoSignInResult(ssoSignInErrorUiToPresentationMapper.map(ssoSignInResult) as SsoSignInResult)
        }

        partnerLogo.let { partnerLogo ->
            val logoRes = partnerHomeLogoResourceProvider.provide()
            // The logo resource comes from the provider and is loaded with a version signature.
            partnerLogo.loadImageWithVersionSignature(logoRes)
        }

        // A deep-link loginType routes straight to a destination. When it is absent, or is none
        // of the three handled values, the normal launch flow runs.
        navArgs.loginType?.let {
            when (it) {
                "sso" -> {
                    viewModel.navigate(LaunchDestination.Complete)
                }
                "globalAuth" -> {
                    viewModel.navigate(LaunchDestination.Intro)
                }
                "default" -> {
                    viewModel.navigate(LaunchDestination.Finished)
                }
                else -> Unit
            }
        }

        // The debug recorder's flow starts before the view model is told the view exists, so the
        // launch flow is open before any destination is recorded.
        with(appLaunchDebugLogRecorder) { appLaunchFlowState.startFlow() }
        viewModel.onFragmentViewCreated()
        // The String payload is ignored; any result under this key only makes the view model check
        // the login options again.
        getNavigationResult<String>("incorrect_profile_type") {
            viewModel.checkLoginOptions()
        }
    }

    /**
     * Chosen once per fragment instance, so a recreated view on the same instance keeps the same
     * animation. nextInt(2) + 1 gives 1 or 2, padded to "01" or "02", which yields
     * "lottie/splash_screen_background_001.json" or "lottie/splash_screen_background_002.json".
     */
    private val backgroundAnimationAsset =
        "${BACKGROUND_ANIM_PREFIX}${(Random().nextInt(BACKGROUND_MAX_BOUND) + 1).toString().padStart(2,'0')}${BACKGROUND_ANIM_SUFFIX}"

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so leaving full-screen mode is reapplied when the user returns
        // from another screen.
        setFullScreen(false)
    }

    companion object {
        private const val BACKGROUND_ANIM_PREFIX = "lottie/splash_screen_background_0"
        private const val BACKGROUND_ANIM_SUFFIX = ".json"
        /**
         * This is the exclusive bound passed to nextInt, so the asset number ranges from 1 to this
         * value inclusive.
         */
        private const val BACKGROUND_MAX_BOUND = 2
    }
}
