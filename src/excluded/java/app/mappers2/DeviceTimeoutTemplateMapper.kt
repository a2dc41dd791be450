package app.mappers2

import app.mapping4.PresentationMapper
import com.galdenix.wifi.domain.timeout.model.TemplateType
import devices.presentation.SelraNexType

public class DeviceTimeoutTemplateMapper : PresentationMapper<TemplateType, SelraNexType>() {
    
    // Templates are matched by their declaration position in TemplateType.
    public override fun map(input: TemplateType): SelraNexType {
        when (input.ordinal) {
            0 -> {
                return SelraNexType.Template0
            }
            1 -> {
                return SelraNexType.Template1
            }
            2 -> {
                return SelraNexType.Template2
            }
            3 -> {
                return SelraNexType.Template3
            }
            4 -> {
                return SelraNexType.Template4
            }
            5 -> {
                return SelraNexType.Template5
            }
            6 -> {
                return SelraNexType.Template6
            }
            7 -> {
                return SelraNexType.Template7
            }
            else -> {
                // Any ordinal above 7 throws, so adding a ninth TemplateType constant fails at
                // runtime.
                throw NoWhenBranchMatchedException()
            }
        }
    }
    
}
