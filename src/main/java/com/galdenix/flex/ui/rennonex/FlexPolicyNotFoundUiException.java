/*
 * Defines one shared UI exception for a missing flex policy. It carries a fresh Throwable, -1 and
 * the flex_sso_policy_not_found string resource.
 */
package com.galdenix.flex.ui.rennonex;

import com.galdenix.common.ui.exception.UiException;
import com.plumewifi.plume.R;

public final class FlexPolicyNotFoundUiException extends UiException {
    public static final FlexPolicyNotFoundUiException INSTANCE = new FlexPolicyNotFoundUiException();

    private FlexPolicyNotFoundUiException() {
        super(new Throwable(), -1, R.string.flex_sso_policy_not_found);
    }
}
