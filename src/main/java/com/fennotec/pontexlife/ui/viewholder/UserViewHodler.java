/*
 * Declares an empty class with no fields, methods or supertype beyond Object.
 */
package com.fennotec.pontexlife.ui.viewholder;

public class UserViewHodler   {

}
