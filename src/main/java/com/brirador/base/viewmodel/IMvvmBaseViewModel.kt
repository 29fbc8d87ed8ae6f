package com.brirador.base.viewmodel

/**
 * MvvmLazyFragment 的 ViewModel 类型，V 为其界面
 */
interface IMvvmBaseViewModel<V>
