package com.brirador.common.contract;

import java.io.Serializable;

/**
 * <p>Summary: 自定义ViewModel基类 </p>
 */
public class BaseCustomViewModel implements Serializable {
}
