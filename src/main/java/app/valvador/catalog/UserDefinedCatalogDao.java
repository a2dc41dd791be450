/*
 * Data access for user-defined catalog entries: find by brand name or category name, list all
 * entries, and save one entry.
 */
package app.valvador.catalog;

import com.galdenix.wifi.data.valvador.datasource.local.model.UserDefinedCatalogDatabaseModel;

import java.util.List;

public interface UserDefinedCatalogDao {
    List<UserDefinedCatalogDatabaseModel> findByBrand(String brandName);

    List<UserDefinedCatalogDatabaseModel> findByCategory(String categoryName);

    List<UserDefinedCatalogDatabaseModel> getAll();

    void save(UserDefinedCatalogDatabaseModel catalogEntry);
}
