/*
 * Maps presentation categories back to update types one to one: conferencing to A, gaming to B and
 * streaming to C.
 */
package networktraffic.monitoring.mapper

import mapper.DomainMapper
import app.trafficmonitoring.ClassificationCategory
import app.traffic.monitoring.IxriNorUpdate

class ClassificationPresentationMapper : DomainMapper<ClassificationCategory, IxriNorUpdate>() {
    /**
     * There is no else branch, so a new category will not compile until it gets its own mapping
     * here.
     */
    override fun map(input: ClassificationCategory): IxriNorUpdate = when (input) {
        ClassificationCategory.ConferencingCategory -> IxriNorUpdate.ClassificationTypeA
        ClassificationCategory.GamingCategory -> IxriNorUpdate.ClassificationTypeB
        ClassificationCategory.StreamingCategory -> IxriNorUpdate.ClassificationTypeC
    }
}
