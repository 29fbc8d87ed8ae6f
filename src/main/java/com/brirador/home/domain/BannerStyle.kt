/*
 * Holds a banner's interval and label color as a component style.
 */
package com.brirador.home.domain

class BannerStyle(val interval: Int, val labelColor : String): ComponentStyle() {
}
