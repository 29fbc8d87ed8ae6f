package com.tuya.smart.scene.repository.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberStrategy
import com.google.gson.reflect.TypeToken
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.edit.PreCondition

/** Stores a scene's condition, action and effective-period lists, and a logged action's detail lines, as JSON text. */
class Converters {
    // Whole numbers in a condition's or action's values read back as Int, as the SDK's JSON gives them
    // (the weather detail reads a stored comparison value `as Int`).
    private val gson: Gson = GsonBuilder().setObjectToNumberStrategy(ToNumberStrategy { reader ->
        val number = reader.nextString()
        number.toIntOrNull() ?: number.toDouble()
    }).create()

    @TypeConverter
    fun fromConditionList(list: List<SceneCondition>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun toConditionList(json: String?): List<SceneCondition>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<SceneCondition>>() {}.type) }

    @TypeConverter
    fun fromActionList(list: List<SceneAction>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun toActionList(json: String?): List<SceneAction>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<SceneAction>>() {}.type) }

    @TypeConverter
    fun fromStringList(list: List<String>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun toStringList(json: String?): List<String>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<String>>() {}.type) }

    @TypeConverter
    fun fromPreConditionList(list: List<PreCondition>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun toPreConditionList(json: String?): List<PreCondition>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<PreCondition>>() {}.type) }
}
