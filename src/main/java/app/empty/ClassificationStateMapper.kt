/*
 * Maps the device filter choice (all, online or offline devices) to one of three action policy
 * singletons, one to one and without state.
 */
package app.empty

import util.reflect.DataMapper
import monitoring.CategoryTypeDomain
import ixrinor.ActionPolicy

class ClassificationStateMapper : DataMapper<CategoryTypeDomain, ActionPolicy>() {

    /**
     * There is no else branch, so a new CategoryTypeDomain value stops compilation here until it
     * is mapped.
     */
    override fun mapToData(input: CategoryTypeDomain) = when (input) {
        CategoryTypeDomain.AllDevices -> ActionPolicy.ActionPolicyOne.INSTANCE
        CategoryTypeDomain.OnlineDevices -> ActionPolicy.ActionPolicyTwo.INSTANCE
        CategoryTypeDomain.OfflineDevices -> ActionPolicy.ActionPolicyThree.INSTANCE
    }
}
