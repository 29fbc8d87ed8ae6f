package com.brirador.user;

/**
 * Binding variable ids of the user module's data-binding layouts (as its DataBinderMapperImpl lists them).
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
