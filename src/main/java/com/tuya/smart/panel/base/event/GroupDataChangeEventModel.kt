package com.tuya.smart.panel.base.event

/** Posted on the SDK's event bus when a group's devices were changed, so its panel reads them again. */
class GroupDataChangeEventModel
