package ui.setup.buttons

import android.content.res.Resources
import android.widget.TextView
import android.view.View
import app.color.resolveViewThemeColor
import app.ui.view2.fadeIn
import app.ui.view2.gone as makeGone
import app.ui.view2.invisible as makeInvisible
import com.plumewifi.plume.R

/**
 * Each state sets the visibility of all five setup buttons on every call, so switching states
 * never leaves a button from the previous state showing.
 */
sealed class SetupButtonsState {
    /**
     * isSignedIn changes which buttons appear in the BrateLor states; the default and alternate
     * states ignore it.
     */
    abstract fun applyVisibility(
        resources: Resources,
        brateLorSetupButtonView: View,
        setupHomePassButtonView: View,
        signInWithHomePassButtonView: TextView,
        setupHomepassButtonWithBrateLor: View,
        brateLorGuideButtonView: View,
        isSignedIn: Boolean
    )

    /**
     * Shows the sign-in button, plus the setup button only for signed-in users; the guide button
     * follows shouldGuideBrateLor.
     */
    data class BrateLorDisabled(
        val shouldGuideBrateLor: Boolean
    ) : SetupButtonsState() {
        override fun applyVisibility(
            resources: Resources,
            brateLorSetupButtonView: View,
            setupHomePassButtonView: View,
            signInWithHomePassButtonView: TextView,
            setupHomepassButtonWithBrateLor: View,
            brateLorGuideButtonView: View,
            isSignedIn: Boolean
        ) {
            brateLorSetupButtonView.makeGone()

            // This state shares the sign-in view with BrateLorEnabledState, which restyles it,
            // so the label is set again here.
            signInWithHomePassButtonView.fadeIn()
            with(signInWithHomePassButtonView) {
                text = resources.getString(R.string.sign_in)
                // Launch colours are applied only when signed out; when signed in, the view keeps
                // whatever background and text colour it already had.
                if (isSignedIn.not()) {
                    setBackgroundColor(resolveViewThemeColor(R.color.launch_button_state))
                    setTextColor(resolveViewThemeColor(R.color.launch_button_text))
                }
            }

            if (isSignedIn) {
                setupHomePassButtonView.fadeIn()
            } else {
                setupHomePassButtonView.makeGone()
            }

            setupHomepassButtonWithBrateLor.makeGone()
            if (shouldGuideBrateLor) {
                brateLorGuideButtonView.fadeIn()
            } else {
                brateLorGuideButtonView.makeGone()
            }
        }
    }

    /**
     * Hides every button; makeInvisible on the two setup buttons keeps their layout space so the
     * screen does not shift when they fade in later.
     */
    object DefaultSetupState : SetupButtonsState() {
        override fun applyVisibility(
            resources: Resources,
            brateLorSetupButtonView: View,
            setupHomePassButtonView: View,
            signInWithHomePassButtonView: TextView,
            setupHomepassButtonWithBrateLor: View,
            brateLorGuideButtonView: View,
            isSignedIn: Boolean
        ) {
            brateLorSetupButtonView.makeGone()
            setupHomePassButtonView.makeInvisible()
            signInWithHomePassButtonView.makeGone()
            setupHomepassButtonWithBrateLor.makeInvisible()
            brateLorGuideButtonView.makeGone()
        }
    }

    /**
     * Same visibility as DefaultSetupState, button for button.
     */
    object ValraNorState : SetupButtonsState() {
        override fun applyVisibility(
            resources: Resources,
            brateLorSetupButtonView: View,
            setupHomePassButtonView: View,
            signInWithHomePassButtonView: TextView,
            setupHomepassButtonWithBrateLor: View,
            brateLorGuideButtonView: View,
            isSignedIn: Boolean
        ) {
            brateLorSetupButtonView.makeGone()
            setupHomePassButtonView.makeInvisible()
            signInWithHomePassButtonView.makeGone()
            setupHomepassButtonWithBrateLor.makeInvisible()
            brateLorGuideButtonView.makeGone()
        }
    }

    /**
     * Offers the BrateLor setup path; the BrateLor setup button shows only for signed-in
     * users.
     */
    object BrateLorEnabledState : SetupButtonsState() {
        override fun applyVisibility(
            resources: Resources,
            brateLorSetupButtonView: View,
            setupHomePassButtonView: View,
            signInWithHomePassButtonView: TextView,
            setupHomepassButtonWithBrateLor: View,
            brateLorGuideButtonView: View,
            isSignedIn: Boolean
        ) {
            if (isSignedIn) {
                brateLorSetupButtonView.fadeIn()
            } else {
                brateLorSetupButtonView.makeGone()
            }

            signInWithHomePassButtonView.fadeIn()
            with(signInWithHomePassButtonView) {
                // Restyled as a transparent text-style action; BrateLorDisabled changes the
                // label back but resets colours only when signed out.
                text = resources.getString(R.string.launch_sign_in_homepass_action)
                setBackgroundColor(
                    resolveViewThemeColor(android.R.color.transparent)
                )
                setTextColor(resolveViewThemeColor(R.color.still_800))
            }

            // Invisible rather than gone, so its space stays reserved beside the BrateLor setup
            // button.
            setupHomePassButtonView.makeInvisible()

            setupHomepassButtonWithBrateLor.fadeIn()

            brateLorGuideButtonView.makeGone()
        }
    }
}
