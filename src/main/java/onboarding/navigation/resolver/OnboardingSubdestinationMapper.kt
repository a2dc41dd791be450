/*
 * Converts the presentation-layer onboarding subdestination into the UI-layer subdestination that
 * the resolver's navigation arguments carry, mapping each value to the value with the same name.
 */
package onboarding.navigation.resolver

import com.galdenix.node.onboarding.presentation.navigation.OnboardingPresentationSubdestination
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import app.common.mapper2.UiMapper

class OnboardingSubdestinationMapper :
    UiMapper<OnboardingPresentationSubdestination, OnboardingSubdestination>() {

    /**
     * The when is used as an expression with no else branch, so the compiler requires every input
     * value to be listed; adding a presentation value without a matching case here stops the build
     * instead of mapping to a fallback.
     */
    override fun mapInput(input: OnboardingPresentationSubdestination): OnboardingSubdestination {
        // All twelve cases pair values by identical name, for example CONNECT_PIECES to
        // CONNECT_PIECES; DEFAULT is mapped like the rest rather than used as a catch-all.
        return when (input) {
            OnboardingPresentationSubdestination.NODE_SETUP_PROVIDER ->
                OnboardingSubdestination.NODE_SETUP_PROVIDER
            OnboardingPresentationSubdestination.SELECT_NODE_TYPE ->
                OnboardingSubdestination.SELECT_NODE_TYPE
            OnboardingPresentationSubdestination.CONNECT_PIECES ->
                OnboardingSubdestination.CONNECT_PIECES
            OnboardingPresentationSubdestination.PRIMARY_NETWORK ->
                OnboardingSubdestination.PRIMARY_NETWORK
            OnboardingPresentationSubdestination.GATEWAY_ONLINE ->
                OnboardingSubdestination.GATEWAY_ONLINE
            OnboardingPresentationSubdestination.GATEWAY_CONNECT_PIECES ->
                OnboardingSubdestination.GATEWAY_CONNECT_PIECES
            OnboardingPresentationSubdestination.ADD_NODES ->
                OnboardingSubdestination.ADD_NODES
            OnboardingPresentationSubdestination.WAITING_FOR_TELRETIA ->
                OnboardingSubdestination.WAITING_FOR_TELRETIA
            OnboardingPresentationSubdestination.UPDATE_FIRMWARE ->
                OnboardingSubdestination.UPDATE_FIRMWARE
            OnboardingPresentationSubdestination.SETUP_PERSON ->
                OnboardingSubdestination.SETUP_PERSON
            OnboardingPresentationSubdestination.VERIFY_WIFI_NETWORK ->
                OnboardingSubdestination.VERIFY_WIFI_NETWORK
            OnboardingPresentationSubdestination.DEFAULT ->
                OnboardingSubdestination.DEFAULT
        }
    }

}
