/*
 * Stateless navigation step, used through INSTANCE, that tells a NavController to follow the
 * generated action id leading to the gateway-online fragment.
 */
package app.destination;

import androidx.navigation.NavController;


import com.plumewifi.plume.R;

public final class ToGatewayOnlineAction extends NavAction {
    public static final ToGatewayOnlineAction INSTANCE = new ToGatewayOnlineAction();

    @Override
    public final void navigate(NavController navController) {
        navController.navigate(R.id.action_setupPriroVanFragment_to_gatewayOnlineFragment);
    }
}
