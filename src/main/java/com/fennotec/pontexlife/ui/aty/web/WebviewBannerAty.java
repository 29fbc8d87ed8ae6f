/*
 * Declares an empty class in the web package, with no members.
 */
package com.fennotec.pontexlife.ui.aty.web;

public class WebviewBannerAty {
}
