/*
 * Stores step and health device records in the SQLite tables named by SqlDBHelper, implementing
 * both StepImpl and HealThImpl. Each method gets a database from
 * DatabaseManager.getInstance().openDatabase() and runs one bound-parameter statement or query. It
 * then calls closeDatabase in a finally block, so opens and closes stay paired even when the
 * statement throws. Queries copy cursor columns into UserStepData or HealThBean objects; single
 * lookups return null when nothing matches, and list methods return an empty list. The constructor
 * must run first, because it hands the helper to DatabaseManager.initializeInstance.
 */
package com.fennotec.androidsdk.db.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fennotec.androidsdk.db.DatabaseManager;
import com.fennotec.androidsdk.db.SqlDBHelper;
import com.fennotec.androidsdk.db.UserStepData;
import com.fennotec.pontexlife.model.health.HealThBean;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SpLiteDb implements StepImpl, HealThImpl {


    private SqlDBHelper     dbHelper;

    /**
     * Registers a new helper with DatabaseManager each time an instance is built; every method
     * below calls DatabaseManager.getInstance() and depends on that registration.
     */
    public SpLiteDb(Context context) {

           dbHelper =  new SqlDBHelper(context);
        DatabaseManager.initializeInstance(dbHelper);
    }

    @Override
    public void InsertStep(UserStepData userStepData) throws Exception {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues  values = new ContentValues();
        values.put("today",userStepData.getToday());
        values.put("step",userStepData.getStep());
        values.put("userid",userStepData.getUserid());
        String sql = "INSERT INTO " + dbHelper.TAB_STEP + " (today, step,userid) " + "VALUES (?,?,?)";
        try {
            // Values bind in the column order today, step, userid; the id comes from
            // AUTOINCREMENT.
            db.execSQL(sql,new Object[]{userStepData.getToday(),userStepData.getStep(),userStepData.getUserid()});

        }finally {
            // Runs even when execSQL throws, so each openDatabase is matched by exactly one
            // closeDatabase.
            DatabaseManager.getInstance().closeDatabase();
        }


    }

    @Override
    public void UdpteStep(UserStepData userStepData) throws Exception {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // The fourth argument repeats the user id for the WHERE clause, so every row with that
        // userid is overwritten, with userid set to its own value.
        String sql = "UPDATE " + dbHelper.TAB_STEP + " SET today = ?, step = ? ,userid= ?" +
                "WHERE userid = ?";
        try {
            db.execSQL(sql, new Object[]{userStepData.getToday(),userStepData.getStep(),userStepData.getUserid(),userStepData.getUserid()});
        }finally {
            DatabaseManager.getInstance().closeDatabase();
        }


    }

    @Override
    public UserStepData getUserid(String userid) throws Exception {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String sql = "SELECT * FROM " + dbHelper.TAB_STEP + " WHERE userid = ?";
        UserStepData userStepData = null;
        Cursor cursor = null;
        try {
            // String.valueOf on a null userid yields the text "null", so a null argument searches
            // for that literal instead of failing.
            cursor = db.rawQuery(sql, new String[]{String.valueOf(userid)});
            while (cursor.moveToNext()) {
                userStepData = new UserStepData();
                userStepData.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                userStepData.setToday(cursor.getString(cursor.getColumnIndex("today")));
                userStepData.setStep(cursor.getString(cursor.getColumnIndex("step")));
                userStepData.setId(cursor.getInt(cursor.getColumnIndex("id")));
            }
        } finally {
            //记得关闭cursor和数据库的连接
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            DatabaseManager.getInstance().closeDatabase(); // 关闭数据库连接
        }
        return userStepData;
    }

    @Override
    public UserStepData QueryStep(String userid) throws Exception {
        SQLiteDatabase db  = DatabaseManager.getInstance().openDatabase();
        String sql = "SELECT * FROM " + dbHelper.TAB_STEP + " WHERE userid = ?";
        UserStepData userStepData = null;
        Cursor cursor = null;
        try {
            // userid.toString() throws NullPointerException for a null id, unlike getUserid.
            cursor = db.rawQuery(sql, new String[]{userid.toString()});
            while(cursor.moveToNext()){
                userStepData = new UserStepData();
                userStepData.setStep(cursor.getString(cursor.getColumnIndex("step")));
                userStepData.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
            }
        }finally {
            //记得关闭cursor和数据库的连接
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
            DatabaseManager.getInstance().closeDatabase(); // 关闭数据库连接
        }
        return userStepData;
    }

    @Override
    public List<UserStepData> selectsall() throws Exception {
        List<UserStepData> newStudents = new ArrayList<UserStepData>();
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase(); // 初始化数据库连接
        String sql = "SELECT * FROM " + dbHelper.TAB_STEP;
        Cursor cursor = null;
        try {
            // A null selection-args array is accepted because the query has no placeholders.
            cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                UserStepData student = new UserStepData();
                student.setId(cursor.getInt(cursor.getColumnIndex("id")));
                student.setStep(cursor.getString(cursor.getColumnIndex("step")));
                student.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                student.setToday(cursor.getString(cursor.getColumnIndex("today")));
                newStudents.add(student);
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            DatabaseManager.getInstance().closeDatabase(); // 关闭数据库连接
        }
        return newStudents;
    }

    @Override
    public void InsertHealTh(HealThBean healThBean) throws Exception {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String sql = "INSERT INTO " + dbHelper.TAB_HEALTH + " (healthuserid,devname,devcode,serialNumber,deviceRSSI,macAddress,mICTDeviceType,healthUsename) " + "VALUES (?,?,?,?,?,?,?,?)";
        try {
            db.execSQL(sql,new Object[]{healThBean.getHealthuserid(),healThBean.getDevname(),healThBean.getDevcode(),healThBean.getSerialNumber(),healThBean.getDeviceRSSI(),healThBean.getMacAddress(),healThBean.getmICTDeviceType(),healThBean.getHealthUsername()});
            LogUtils.i("插入数据源打印",healThBean.toString());

        }finally {
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    @Override
    public void UdpteHealTh(HealThBean healThBean) throws Exception {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        LogUtils.i("更新",healThBean.toString());;
        String sql = "UPDATE " + dbHelper.TAB_HEALTH + " SET healthuserid = ?, devname = ? ,devcode= ?,serialNumber= ?,deviceRSSI= ?,macAddress= ?,mICTDeviceType= ?" + "WHERE healthuserid = ?";
        LogUtils.i("sql语句",sql);
        try {
            db.execSQL(sql, new Object[]{healThBean.getHealthuserid(),healThBean.getDevname(),healThBean.getDevcode(),healThBean.getSerialNumber(),healThBean.getDeviceRSSI(),healThBean.getMacAddress(),healThBean.getmICTDeviceType(),healThBean.getHealthuserid()});
        }finally {
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    @Override
    public HealThBean getUseridHealTh(String userid) throws Exception {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String sql = "SELECT * FROM " + dbHelper.TAB_HEALTH + " WHERE healthuserid = ?";
        HealThBean healThBean = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{userid.toString()});
            while(cursor.moveToNext()){
                healThBean = new HealThBean();
                healThBean.setDevname(cursor.getString(cursor.getColumnIndex("devname")));
                healThBean.setDevcode(cursor.getString(cursor.getColumnIndex("devcode")));
                healThBean.setSerialNumber(cursor.getString(cursor.getColumnIndex("serialNumber")));
                healThBean.setHealthuserid(cursor.getString(cursor.getColumnIndex("healthuserid")));
                // deviceRSSI and mICTDeviceType are declared VARCHAR but read with getInt, relying
                // on SQLite's conversion of numeric text; text without a leading number reads as
                // 0.
                healThBean.setDeviceRSSI(cursor.getInt(cursor.getColumnIndex("deviceRSSI")));
                healThBean.setMacAddress(cursor.getString(cursor.getColumnIndex("macAddress")));
                healThBean.setmICTDeviceType(cursor.getInt(cursor.getColumnIndex("mICTDeviceType")));
                healThBean.setHealthUsername(cursor.getString(cursor.getColumnIndex("healthUsename")));
            }
        }finally {
            //记得关闭cursor和数据库的连接
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
            DatabaseManager.getInstance().closeDatabase(); // 关闭数据库连接
        }
        return healThBean;
    }

    @Override
    public List<HealThBean> selectsallHealth() throws Exception {
        List<HealThBean> newStudents = new ArrayList<HealThBean>();
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase(); // 初始化数据库连接
        String sql = "SELECT * FROM " + dbHelper.TAB_HEALTH;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                HealThBean student = new HealThBean();
                // The INTEGER id is stored on the bean as text, so id 7 becomes "7".
                student.setId(String.valueOf(cursor.getInt(cursor.getColumnIndex("id"))));
                student.setDevcode(cursor.getString(cursor.getColumnIndex("devcode")));
                student.setHealthuserid(cursor.getString(cursor.getColumnIndex("healthuserid")));
                student.setDevname(cursor.getString(cursor.getColumnIndex("devname")));
                student.setDeviceRSSI(cursor.getInt(cursor.getColumnIndex("deviceRSSI")));
                student.setMacAddress(cursor.getString(cursor.getColumnIndex("macAddress")));
                student.setmICTDeviceType(cursor.getInt(cursor.getColumnIndex("mICTDeviceType")));
                student.setSerialNumber(cursor.getString(cursor.getColumnIndex("serialNumber")));
                student.setHealthUsername(cursor.getString(cursor.getColumnIndex("healthUsename")));
                newStudents.add(student);
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            DatabaseManager.getInstance().closeDatabase(); // 关闭数据库连接
        }
        return newStudents;
    }

    @Override
    public void DelectAll() throws Exception {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase(); // 初始化数据库连接
        String sql = "DELETE FROM " + dbHelper.TAB_HEALTH;
        LogUtils.i("sql语句",sql);
        try {
            db.execSQL(sql);
        }finally {
            DatabaseManager.getInstance().closeDatabase(); // 关闭数据库连接
        }

    }

    @Override
    public void DelectHealth(String userid) throws Exception {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase(); // 初始化数据库连接
        String sql = "DELETE FROM " + dbHelper.TAB_HEALTH + " WHERE healthuserid = ?";
        LogUtils.i("sql语句",sql);
        try {
            db.execSQL(sql, new Object[]{userid});
        }finally {
            DatabaseManager.getInstance().closeDatabase(); // 关闭数据库连接
        }

    }
}
