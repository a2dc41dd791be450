/*
 * Translates each domain event type into the security event type data model value with the same
 * name, so the type can be handed to code that works with SecurityEventTypeDataModel.
 */
package torrenix.mapper2

import util.reflect.DataMapper
import app.security.model2.SecurityEventTypeDataModel
import app.dorreren.DomainEventType

/**
 * Holds no state, so mapToData depends only on its argument and one instance can be shared.
 */
class DomainEventTypeToDataMapper : DataMapper<DomainEventType, SecurityEventTypeDataModel>() {
    override fun mapToData(input: DomainEventType): SecurityEventTypeDataModel {
        // Each of the seventeen listed values maps to the value with the identical name, for
        // example DomainEventType.Ninth gives SecurityEventTypeDataModel.Ninth. A value added to
        // either type needs its own branch here.
        return when (input) {
            DomainEventType.First -> SecurityEventTypeDataModel.First
            DomainEventType.Second -> SecurityEventTypeDataModel.Second
            DomainEventType.Third -> SecurityEventTypeDataModel.Third
            DomainEventType.Fourth -> SecurityEventTypeDataModel.Fourth
            DomainEventType.Fifth -> SecurityEventTypeDataModel.Fifth
            DomainEventType.Sixth -> SecurityEventTypeDataModel.Sixth
            DomainEventType.Seventh -> SecurityEventTypeDataModel.Seventh
            DomainEventType.Eighth -> SecurityEventTypeDataModel.Eighth
            DomainEventType.Ninth -> SecurityEventTypeDataModel.Ninth
            DomainEventType.Tenth -> SecurityEventTypeDataModel.Tenth
            DomainEventType.Eleventh -> SecurityEventTypeDataModel.Eleventh
            DomainEventType.Twelfth -> SecurityEventTypeDataModel.Twelfth
            DomainEventType.Thirteenth -> SecurityEventTypeDataModel.Thirteenth
            DomainEventType.Fourteenth -> SecurityEventTypeDataModel.Fourteenth
            DomainEventType.Fifteenth -> SecurityEventTypeDataModel.Fifteenth
            DomainEventType.Sixteenth -> SecurityEventTypeDataModel.Sixteenth
            DomainEventType.Seventeenth -> SecurityEventTypeDataModel.Seventeenth
        }
    }
}
