/*
 * Returns a new ClassificationCategoryMapper on each invoke; because it reads no module, it is
 * declared as an object.
 */
package com.galdenix.networktraffic.monitoring.common.di

import app.empty.ClassificationCategoryMapper

internal object IxriNorClassificationDomainToPriorityTemplateDataMapperFactory :
    () -> ClassificationCategoryMapper {

    override fun invoke() =
        ClassificationCategoryMapper()

}
