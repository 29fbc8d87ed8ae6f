package com.tuya.group_usecase_api.core.model

/** The model a group page gets: it also tells whether the choice changes the group at all. */
interface IProxyGroupModel : IGroupModel {
    val isDataEmpty: Boolean
}
