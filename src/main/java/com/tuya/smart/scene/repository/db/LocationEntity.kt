package com.tuya.smart.scene.repository.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Fts4

/** A cached city of the weather conditions' city list: one row of locationFts. */
@Fts4
@Entity(tableName = "locationFts")
class LocationEntity(
    @ColumnInfo(name = "area") var area: String?,
    @ColumnInfo(name = "province") var province: String?,
    @ColumnInfo(name = "city_name") var cityName: String?,
    @ColumnInfo(name = "city_id") var cityId: String?,
    @ColumnInfo(name = "pinyin") var pinyin: String?,
    @ColumnInfo(name = "country_code") var countryCode: String,
)
