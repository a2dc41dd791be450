package com.galdenix.common.data.network

import httpcall.HttpCallResource

// Ignores the call resource it is given.
private class NoOpHttpCallResourceHandler : (HttpCallResource) -> Unit {
    /**
     * One shared instance serves every caller, since the handler holds no state.
     */
    companion object {
        val instance = NoOpHttpCallResourceHandler()
    }

    override fun invoke(resource: HttpCallResource) = Unit
}
