package com.tuya.smart.activator.relation.api.bean

/** A room of the home. */
class TyActivatorSubRelationBean(val id: Long, val name: String?)
