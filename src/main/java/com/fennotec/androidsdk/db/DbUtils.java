/*
 * Deletes every stored health record through a new SpLiteDb; any exception is printed and
 * swallowed, so callers see no failure.
 */
package com.fennotec.androidsdk.db;

import android.content.Context;

import com.fennotec.androidsdk.db.impl.HealThImpl;
import com.fennotec.androidsdk.db.impl.SpLiteDb;

public class DbUtils {

    public static void CleanAllHealth(Context context) {
        HealThImpl healThImpl = new SpLiteDb(context);
        try {
            healThImpl.DelectAll();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
