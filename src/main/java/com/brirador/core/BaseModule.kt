package com.brirador.core

/**
 * 模块基类，name 为模块名
 */
abstract class BaseModule(val name: String)
