/*
 * A ComponentStyle holding an applet id, transfer URL and type, and show-more flag.
 */
package com.brirador.home.domain

class GoodHouseStyle(val originalAppletId: String,
                     val transferUrl: String,
                     val showMoreFlag: Int,
                     val transferType: Int) : ComponentStyle() {
}
