/*
 * Single navigation action that takes the SelectNodeSetUpProviderFragment as its only argument.
 */
package app.navigation.nodesetup;

import com.galdenix.node.onboarding.ui.selectnodeprovider.SelectNodeSetUpProviderFragment;

public interface SelectNodeSetUpNavigator {
    public abstract void navigate(SelectNodeSetUpProviderFragment selectnodesetupproviderfragment);}
