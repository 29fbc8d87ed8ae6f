/*
 * Declares a class with no fields, methods or behaviour of its own.
 */
package com.fennotec.pontexlife.ui.aty.mine;

public class MykeysAty {
}
