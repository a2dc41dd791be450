/*
 * Defines onboarding navigation directions: each nested data class pairs a fixed action id with
 * the arguments it carries and builds a Bundle from them each time arguments is read. The
 * companion object has one factory per class with the same defaults, typed as NavDirections so
 * callers can pass the result straight to navigation. The Bundle keys are string literals that
 * must match the argument names the destinations read. A model argument is stored as Parcelable or
 * Serializable depending on which interface its class implements, and that is checked by
 * reflection at run time.
 */
package onboarding.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.galdenix.node.onboarding.ui.switchtoroutermode.model.SwitchToBradeViaContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable

/**
 * The private constructor means no instance can be made; the class only groups the nested
 * directions and the companion.
 */
class OnboardingDirections private constructor() {
    /**
     * As a data class it compares by value, so two directions with the same flag are equal.
     */
    public data class ActionToSelectNodeSetUpProviderOnboarding(
      public val enableBackNavigation: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_selectNodeSetUpProviderOnboarding

        /**
         * This is a getter, not a stored value, so each read returns a new Bundle and changing it
         * does not alter the directions.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key must match the destination's argument name; the flag defaults to false.
                result.putBoolean("enableBackNavigation", this.enableBackNavigation)
                return result
            }
    }

    public data class ActionToGatewayBeldaVexOnboarding(
      public val enableBackNavigation: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_gatewayBeldaVexOnboarding

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("enableBackNavigation", this.enableBackNavigation)
                return result
            }
    }

    public data class ActionToWaitingForTelreTiaOnboarding(
      public val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_waitingForTelreTiaOnboarding

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the declared class, not the instance, and Parcelable wins when
                // both interfaces apply. If neither applies, the key is left out and no error is
                // raised. If the model is an enum, java.lang.Enum makes it Serializable, so the
                // second branch is taken unless the enum is also Parcelable.
                if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
                    result.putParcelable("onboardingContext", this.onboardingContext as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
                    result.putSerializable("onboardingContext", this.onboardingContext as Serializable)
                }
                return result
            }
    }

    public data class ActionToRequiredLteNodeGatewayTransitionFragment(
      public val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_requiredLteNodeGatewayTransitionFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same Parcelable-first choice and silent omission as the waiting directions
                // above.
                if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
                    result.putParcelable("onboardingContext", this.onboardingContext as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
                    result.putSerializable("onboardingContext", this.onboardingContext as Serializable)
                }
                return result
            }
    }

    public data class ActionToVerifyWifiNetworkFragment(
      public val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_verifyWifiNetworkFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same reflective choice; the key is the same "onboardingContext" used by the
                // other context-based directions.
                if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
                    result.putParcelable("onboardingContext", this.onboardingContext as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
                    result.putSerializable("onboardingContext", this.onboardingContext as Serializable)
                }
                return result
            }
    }

    public data class ActionToAddNodesOnboarding(
      public val addNodesContext: AddNodesContextUiModel = AddNodesContextUiModel.ONBOARDING
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_addNodesOnboarding

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This uses the add-nodes model and the "addNodesContext" key, and its default is
                // AddNodesContextUiModel.ONBOARDING.
                if (Parcelable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
                    result.putParcelable("addNodesContext", this.addNodesContext as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
                    result.putSerializable("addNodesContext", this.addNodesContext as Serializable)
                }
                return result
            }
    }

    public data class ActionToFirmwareUpdateOnboarding(
      public val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_firmwareUpdateOnboarding

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same Parcelable-first, then Serializable choice, with nothing stored if neither
                // applies.
                if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
                    result.putParcelable("onboardingContext", this.onboardingContext as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
                    result.putSerializable("onboardingContext", this.onboardingContext as Serializable)
                }
                return result
            }
    }

    public data class ActionToBeldaVexOnboarding(
      public val enableBackNavigation: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_beldaVexOnboarding

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same single Boolean argument as the other back-navigation directions, with a
                // default of false.
                result.putBoolean("enableBackNavigation", this.enableBackNavigation)
                return result
            }
    }

    /**
     * The context has no default, so every caller has to supply it, including through the
     * companion factory.
     */
    public data class ActionToSwitchToBradeViaFragment(
      public val switchToBradeViaContext: SwitchToBradeViaContextUiModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_switchToBradeViaFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SwitchToBradeViaContextUiModel::class.java)) {
                    result.putParcelable("switchToBradeViaContext", this.switchToBradeViaContext as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SwitchToBradeViaContextUiModel::class.java)) {
                    result.putSerializable("switchToBradeViaContext", this.switchToBradeViaContext as Serializable)
                } else {
                    // Unlike the other model-based directions, an unsupported type throws here.
                    // The error surfaces when arguments is read during navigation, not when the
                    // object is built.
                    throw UnsupportedOperationException(SwitchToBradeViaContextUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public data class ActionToCellularBackupFragment(
      public val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING,
      public val quitAppOnExit: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_cellularBackupFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The context is written before the flag; the two keys are independent, so the
                // order does not change the result.
                if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
                    result.putParcelable("onboardingContext", this.onboardingContext as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
                    result.putSerializable("onboardingContext", this.onboardingContext as Serializable)
                }
                // This flag defaults to true, unlike the back-navigation flags, which default to
                // false.
                result.putBoolean("quitAppOnExit", this.quitAppOnExit)
                return result
            }
    }

    /**
     * The url is non-null and is not checked here; it is stored under "url" exactly as given.
     */
    public data class GlobalActionToWebView(
      public val url: String
    ) : NavDirections {
        override val actionId: Int = R.id.globalAction_to_webView

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                return result
            }
    }

    /**
     * Each factory only calls the matching constructor with the same defaults, so calling the
     * factory with no argument gives the same object as calling the constructor with none.
     */
    public companion object {
        /**
         * There is no default, so a url is always required.
         */
        public fun globalActionToWebView(url: String): NavDirections = GlobalActionToWebView(url)

        public fun actionToSelectNodeSetUpProviderOnboarding(enableBackNavigation: Boolean = false): NavDirections =
            ActionToSelectNodeSetUpProviderOnboarding(enableBackNavigation)

        public fun actionToGatewayBeldaVexOnboarding(enableBackNavigation: Boolean = false): NavDirections =
            ActionToGatewayBeldaVexOnboarding(enableBackNavigation)

        public fun actionToWaitingForTelreTiaOnboarding(onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING): NavDirections =
            ActionToWaitingForTelreTiaOnboarding(onboardingContext)

        public fun actionToRequiredLteNodeGatewayTransitionFragment(onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING): NavDirections =
            ActionToRequiredLteNodeGatewayTransitionFragment(onboardingContext)

        public fun actionToVerifyWifiNetworkFragment(onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING): NavDirections =
            ActionToVerifyWifiNetworkFragment(onboardingContext)

        public fun actionToAddNodesOnboarding(addNodesContext: AddNodesContextUiModel = AddNodesContextUiModel.ONBOARDING): NavDirections =
            ActionToAddNodesOnboarding(addNodesContext)

        public fun actionToFirmwareUpdateOnboarding(onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING): NavDirections =
            ActionToFirmwareUpdateOnboarding(onboardingContext)

        public fun actionToBeldaVexOnboarding(enableBackNavigation: Boolean = false): NavDirections =
            ActionToBeldaVexOnboarding(enableBackNavigation)

        /**
         * The context is required here because the constructor has no default for it.
         */
        public fun actionToSwitchToBradeViaFragment(switchToBradeViaContext: SwitchToBradeViaContextUiModel): NavDirections =
            ActionToSwitchToBradeViaFragment(switchToBradeViaContext)

        /**
         * Both defaults match the constructor: the ONBOARDING context and quitAppOnExit set to
         * true.
         */
        public fun actionToCellularBackupFragment(onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING, quitAppOnExit: Boolean = true): NavDirections =
            ActionToCellularBackupFragment(onboardingContext, quitAppOnExit)
    }
}
