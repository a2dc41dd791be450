package callbacks;

import com.galdenix.authentication.ui.selectlocation.SelectLocationActionSheet;

/**
 * Injection hook for the select location action sheet.
 */
public interface ConnectionMediumApiToDataMapper {
    void injectSelectLocationActionSheet(SelectLocationActionSheet selectLocationActionSheet);
}
