package com.tuya.smart.panel.base.event

/** Posted on the SDK's event bus when devices were paired through a gateway, so its pages read them again. */
class RouteGatewayDevicesChangeEventModel
