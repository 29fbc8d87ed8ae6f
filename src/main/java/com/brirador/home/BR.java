package com.brirador.home;

/**
 * Binding variable ids of the home module's data-binding layouts (as its DataBinderMapperImpl lists them).
 */
public class BR {
  public static final int _all = 0;

  public static final int message = 1;
}
