/*
 * Singleton key named AllUserDefinedCatalog for a list of user-defined catalog database models,
 * built with an empty list as its second constructor argument next to the name.
 */
package app.valvador.catalog;

import app.data.repository.KeyedValue;

import com.galdenix.wifi.data.valvador.datasource.local.model.UserDefinedCatalogDatabaseModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AllUserDefinedCatalogKey extends KeyedValue<List<? extends UserDefinedCatalogDatabaseModel>> {
    public static final AllUserDefinedCatalogKey instance = new AllUserDefinedCatalogKey();

    public AllUserDefinedCatalogKey() {
        super("AllUserDefinedCatalog", CollectionsKt.emptyList());
    }
}
