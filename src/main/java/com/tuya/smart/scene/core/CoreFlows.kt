package com.tuya.smart.scene.core

import kotlinx.coroutines.flow.SharingStarted

/** Keeps a screen's shared flow running 5 s after its last collector leaves (a rotation keeps it). */
val whileViewSubscribed: SharingStarted = SharingStarted.WhileSubscribed(5000)

@JvmName("whileViewSubscribedStarted")
fun getWhileViewSubscribed(): SharingStarted = whileViewSubscribed
