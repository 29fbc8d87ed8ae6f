/*
 * Two startup stages a module implements, each given the Application and returning a Boolean.
 */
package com.brirador.common;

import android.app.Application;

/**
 * 模块初始化：ModuleLifecycleConfig 按优先级依次调用
 */
public interface IModuleInit {

    boolean onInitAhead(Application application);

    boolean onInitLow(Application application);
}
