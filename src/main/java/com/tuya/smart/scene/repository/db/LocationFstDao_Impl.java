/*
 * Implements the city cache on the locationFts table. searchAllLocation binds the country code
 * into a pooled statement and maps each cursor row, by column name, into a LocationEntity. It
 * closes the cursor and releases the statement whether or not the read succeeds. insertAll writes
 * the whole batch inside one transaction. Both calls block the calling thread.
 */
package com.tuya.smart.scene.repository.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Runs LocationFstDao on locationFts, the way SceneFstDao_Impl runs the scene table. */
public final class LocationFstDao_Impl implements LocationFstDao {
  private final RoomDatabase __db;

  public LocationFstDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<LocationEntity> searchAllLocation(final String countryCode) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM locationFts WHERE country_code = ?", 1);
    // countryCode is a non-null Kotlin String, so bindString needs no null branch.
    _statement.bindString(1, countryCode);
    __db.assertNotSuspendingTransaction();
    // false: the cursor is used as it is, not copied into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count; a country with no cached cities gives an empty list, never null.
      final List<LocationEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new LocationEntity(
            _cursor.getString(_cursor.getColumnIndexOrThrow("area")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("province")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("city_name")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("city_id")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("pinyin")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("country_code"))));
      }
      return _result;
    } finally {
      // Runs even if reading a row throws, so neither the cursor nor the pooled statement is
      // leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<LocationEntity> cities) {
    __db.assertNotSuspendingTransaction();
    // One transaction for the batch: if any insert throws, setTransactionSuccessful is skipped and
    // endTransaction rolls every row back.
    __db.beginTransaction();
    try {
      for (LocationEntity city : cities) {
        final ContentValues _values = new ContentValues();
        _values.put("area", city.getArea());
        _values.put("province", city.getProvince());
        _values.put("city_name", city.getCityName());
        _values.put("city_id", city.getCityId());
        _values.put("pinyin", city.getPinyin());
        _values.put("country_code", city.getCountryCode());
        __db.getOpenHelper().getWritableDatabase().insert("locationFts", SQLiteDatabase.CONFLICT_NONE, _values);
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
