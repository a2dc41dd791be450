/*
 * Returns a new EmptyHolder on each invoke; as an object, it holds no module reference.
 */
package com.galdenix.networktraffic.monitoring.common.di

import app.empty.EmptyHolder

internal object IxriNorClassificationToTemplateMatchingResolverFactory :
    () -> EmptyHolder {

    override fun invoke() =
        EmptyHolder()

}
