/*
 * Declares the blocking city cache calls: every cached city of one country code, and a batch
 * insert.
 */
package com.tuya.smart.scene.repository.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/** Cached cities by country. LocationFstDao_Impl runs it. */
@Dao
interface LocationFstDao {
    @Query("SELECT * FROM locationFts WHERE country_code = :countryCode")
    fun searchAllLocation(countryCode: String): List<LocationEntity>

    @Insert
    fun insertAll(cities: List<LocationEntity>)
}
