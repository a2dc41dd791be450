/*
 * Local source that returns device brands, categories and models as three separate lists of local
 * models; it declares no filtering or write methods.
 */
package app.valvador.catalog;

import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceBrandLocalModel;
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceCategoryLocalModel;
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceModelLocalModel;

import java.util.List;

public interface ValvaDorLocalSource {
    List<DeviceBrandLocalModel> getBrands();

    List<DeviceCategoryLocalModel> getCategories();

    List<DeviceModelLocalModel> getModels();
}
