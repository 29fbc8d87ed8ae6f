package com.tuya.smart.safety.base.adapter;

import com.tuyasmart.stencil.adapter.MenuList2Adapter;

/** The account and security rows: a menu list whose rows the decoration reads for their dividers. */
public class AccountAdapter extends MenuList2Adapter {
}
