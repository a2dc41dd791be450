package com.galdenix.wifi.data.valvador.datasource.local;

import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceBrandLocalModel;
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceCategoryLocalModel;
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceModelLocalModel;

import java.util.List;

/**
 * A provider for device catalog data.
 */
public interface RallaRiaLocalProvider {
    /**
     * Get a list of all device categories.
     */
    List<DeviceCategoryLocalModel> categories();

    /**
     * Get a list of all device brands.
     */
    List<DeviceBrandLocalModel> brands();

    /**
     * Get a list of all device models.
     */
    List<DeviceModelLocalModel> models();

    /**
     * Get a list of all device models for a given category.
     *
     * @param category The category name.
     */
    List<DeviceModelLocalModel> modelsByCategory(String category);

    /**
     * Get a list of all device models for a given brand.
     *
     * @param brand The brand name.
     */
    List<DeviceModelLocalModel> modelsByBrand(String brand);

    /**
     * Get a list of all device models for a given brand and category.
     *
     * @param brand    The brand name.
     * @param category The category name.
     */
    List<DeviceModelLocalModel> modelsByBrandThenCategory(String brand, String category);
}
