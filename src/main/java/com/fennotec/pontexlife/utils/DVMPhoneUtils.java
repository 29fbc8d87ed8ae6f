/*
 * Offers static hooks init, againLogin, Login and crowdOutLine whose bodies are empty, so calling
 * them has no effect.
 */
package com.fennotec.pontexlife.utils;

import android.content.Context;

public class DVMPhoneUtils {

    public static void init(Context context) {
    }

    public static void againLogin(String account, String password, Context context) {
    }

    public static void Login(Context context){
    }

    public static void crowdOutLine(){
    }
}
