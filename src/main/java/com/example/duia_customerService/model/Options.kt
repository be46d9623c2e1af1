/*
 * Holds one dialogue option whose optionsValue string carries JSON, which the option property
 * decodes with a new Gson instance on every read, with no caching.
 */
package com.example.duia_customerService.model

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.Serializable

/**
 * isClicked is the only var and sits in the constructor, so it counts in equals, hashCode and
 * copy.
 */
data class Options(
    val id: Int,
    val fatherOptionsId: Int,
    val optionsType: Int,
    val sortNum: Int,
    val optionsValue: String,
    val dialogue: Dialogue?,
    var isClicked: Boolean = false
) : Serializable {

    /**
     * 将 optionsValue 的 JSON 解析为 OptionsValue
     */
    val option: OptionsValue
        get() = GsonBuilder().create()
            .fromJson(optionsValue, object : TypeToken<OptionsValue>() {}.type)
}
