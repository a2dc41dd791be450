package app.mappers2

import app.mapping4.PresentationMapper
import com.galdenix.wifi.domain.timeout.model.TemplateType
import com.galdenix.wifi.presentation.node.model.DeviceTimeoutTemplatePresentationModel as SelraNexType

public class DeviceTimeoutTemplateMapper : PresentationMapper<TemplateType, SelraNexType>() {
    
    // Templates are matched by their declaration position in TemplateType.
    public override fun map(input: TemplateType): SelraNexType {
        when (input.ordinal) {
            0 -> {
                return SelraNexType.GATEWAY_MANAGED
            }
            1 -> {
                return SelraNexType.UNTIL_MIDNIGHT
            }
            2 -> {
                return SelraNexType.FOREVER
            }
            3 -> {
                return SelraNexType.SCHOOL_NIGHTS
            }
            4 -> {
                return SelraNexType.BED_NIGHT
            }
            5 -> {
                return SelraNexType.SUSPEND
            }
            6 -> {
                return SelraNexType.CUSTOM
            }
            7 -> {
                return SelraNexType.UNDEFINED
            }
            else -> {
                // Any ordinal above 7 throws, so adding a ninth TemplateType constant fails at
                // runtime.
                throw NoWhenBranchMatchedException()
            }
        }
    }
    
}
