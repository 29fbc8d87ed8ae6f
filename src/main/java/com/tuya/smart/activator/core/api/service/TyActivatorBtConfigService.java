package com.tuya.smart.activator.core.api.service;

import com.tuya.smart.activator.core.api.inter.ITyActivatorBtConfig;
import com.tuya.smart.api.service.MicroService;

/** The registered service that carries out Bluetooth bonding (TyActivatorBtConfig forwards to it). */
public abstract class TyActivatorBtConfigService extends MicroService implements ITyActivatorBtConfig {
}
