package com.brirador.user.server

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 服务器: name and address (the server URL); id is assigned by Room on insert.
 */
@Entity(tableName = "server")
data class Server(
    var name: String,
    var address: String,
    @PrimaryKey(autoGenerate = true) var id: Long = 0
)
