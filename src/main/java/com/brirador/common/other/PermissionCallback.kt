package com.brirador.common.other

import com.hjq.permissions.OnPermissionCallback

/**
 * 权限申请回调：只需实现 onGranted
 */
abstract class PermissionCallback : OnPermissionCallback
