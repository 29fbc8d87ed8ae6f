package com.tuya.smart.activator.core.activator.business

import com.tuya.smart.android.network.Business

/** The cloud requests of a pairing run; onDestroy drops the answers still due. */
internal class TyDeviceActiveBusiness : Business()
