/*
 * Opens the SQLite file step.db at version 3 and defines the table-name constants that SpLiteDb
 * builds its SQL from. A fresh database gets the step and health tables in onCreate, while a
 * database stored at an older version goes through onUpgrade.
 */
package com.fennotec.androidsdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fennotec.pontexlife.utils.LogUtils;

public class SqlDBHelper extends SQLiteOpenHelper {

    public static final int    DB_VERSION   = 3;
    public static final String DB_NAME      = "step.db";
    public static final String TAB_STEP     = "tab_step";
    public static final String TAB_HEALTH     = "tab_health";
    public static final String TAB_MESSAGE     = "tab_message";
    public static final String TAB_UNKNOW     = "tab_unknown";

     /**
      * Ignores the name and version arguments and always opens step.db at DB_VERSION.
      */
     public SqlDBHelper( Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DB_NAME, factory, DB_VERSION);
    }

    public SqlDBHelper(Context context) {
        super(context, DB_NAME,  null, DB_VERSION);
    }



    /**
     * Runs only for a new database; it creates tab_step and tab_health but no table for
     * TAB_MESSAGE or TAB_UNKNOW.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //创建计步数据
        db.execSQL("create table " + TAB_STEP + "(id INTEGER PRIMARY KEY AUTOINCREMENT, today VARCHAR(50), step VARCHAR(50),userid VARCHAR(50))");
        //创建健康数据
        db.execSQL("create table " + TAB_HEALTH + "(id INTEGER PRIMARY KEY AUTOINCREMENT, healthuserid VARCHAR(50),devname  VARCHAR(100),devcode VARCHAR(50),serialNumber VARCHAR(100),deviceRSSI VARCHAR(100),macAddress VARCHAR(100),mICTDeviceType VARCHAR(100),healthUsename VARCHAR(50))");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils.i("数据库版本",oldVersion+",新的="+newVersion);
        //升级到版本3时创建健康数据表
        if(newVersion ==  DB_VERSION){
            String sql  = "create table " + TAB_HEALTH + "(id INTEGER PRIMARY KEY AUTOINCREMENT, healthuserid VARCHAR(50), devname  VARCHAR(50),devcode VARCHAR(50),serialNumber VARCHAR(100),deviceRSSI VARCHAR(100),macAddress VARCHAR(100),mICTDeviceType VARCHAR(100),healthUsename VARCHAR(50))";
            db.execSQL(sql);
        }
    }


}
