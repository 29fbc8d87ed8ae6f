/*
 * Room DAO for the server table, offering LiveData queries to observe alongside blocking lookups,
 * counts, inserts, updates and deletes.
 */
package com.brirador.user.server

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface ServerDao {

    @Query("SELECT * FROM server")
    fun getAll(): LiveData<List<Server>>

    @Query("SELECT * FROM server WHERE name = :name LIMIT 1")
    fun getByName(name: String): LiveData<Server>

    /**
     * Blocking form of getByName; returns null when no server has that name, and an arbitrary one
     * of them when several do.
     */
    @Query("SELECT * FROM server WHERE name = :name LIMIT 1")
    fun findByName(name: String): Server?

    @Query("SELECT COUNT(*) FROM server WHERE name = :name AND address = :address")
    fun getCount(name: String, address: String): Int

    /**
     * Returns the row id that Room assigns, because Server's id is autoGenerate.
     */
    @Insert
    fun insert(server: Server): Long

    @Update
    fun update(server: Server)

    @Delete
    fun delete(server: Server)
}
