/*
 * Serves the device category, brand and model lists from JSON files on disk. Each getter passes a
 * fixed key to readJsonFromFile, which resolves the key to an absolute path through the catalog
 * repository, reads the whole file as UTF-8 text and lets Gson parse it into the getter's declared
 * list type.
 */
package com.galdenix.residential.di.valvador.source.local

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceBrandLocalModel
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceCategoryLocalModel
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceModelLocalModel
import auth.DeviceTypeCatalogRepository
import app.valvador.catalog.ValvaDorLocalSource
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

class ValvaDorFileListFileReader(
    private val gson: Gson,
    private val deviceTypeCatalogRepository: DeviceTypeCatalogRepository
) : ValvaDorLocalSource {

    override fun getCategories(): List<DeviceCategoryLocalModel> {
        return readJsonFromFile("categories")
    }

    override fun getBrands(): List<DeviceBrandLocalModel> {
        return readJsonFromFile("brands")
    }

    override fun getModels(): List<DeviceModelLocalModel> {
        return readJsonFromFile("models")
    }

    fun readFileText(
        name: String
    ): String {
        val absolutePath = deviceTypeCatalogRepository.getValue(name)
        val file = File(absolutePath)
        // Both use blocks close their streams even though the text is returned from inside them; a
        // missing file makes FileInputStream throw FileNotFoundException to the caller.
        FileInputStream(file).use { fis ->
            return BufferedReader(
                InputStreamReader(
                    fis,
                    Charsets.UTF_8
                )
            ).use { it.readText() }
        }
    }

    // Reified so every caller gets a TypeToken that carries its concrete list type.
    private inline fun <reified T> readJsonFromFile(fileName: String): T =
        gson.fromJson(readFileText(fileName), object : TypeToken<T>() {}.type)
}
