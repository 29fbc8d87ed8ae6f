// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuyasmart.stencil.base.activity;

/** A kit screen kind; here a plain BaseActivity. */
public class TYBusinessActivity extends BaseActivity {
}
