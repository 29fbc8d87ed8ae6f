/*
 * Implements the execution log cache on logsFts. Both reads go through query, which maps each row
 * by column name into a LogEntity. It turns the detail column's JSON back into a list through
 * Converters, and it always frees the cursor and the statement. bind turns a null id into an SQL
 * NULL. The delete and the insert each run in their own transaction, and every call blocks the
 * calling thread.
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

/** Runs LogFstDao on logsFts, the way SceneFstDao_Impl runs the scene table. */
public final class LogFstDao_Impl implements LogFstDao {
  private final RoomDatabase __db;
  /**
   * Used only for the detail column, which is stored as JSON text.
   */
  private final Converters __converters = new Converters();

  public LogFstDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Shared by both reads; returns an empty list, never null, when no row matches.
   */
  private List<LogEntity> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LogEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new LogEntity(
            _cursor.getString(_cursor.getColumnIndexOrThrow("action_id")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("action_entity_id")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("action_entity_name")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("execute_time")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("error_code")),
            _cursor.getInt(_cursor.getColumnIndexOrThrow("exec_status")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("errorMsg")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("action_entity_url")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("action_executor")),
            __converters.toStringList(_cursor.getString(_cursor.getColumnIndexOrThrow("detail"))),
            _cursor.getLong(_cursor.getColumnIndexOrThrow("relation_id")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("event_id"))));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * A null value binds SQL NULL, and column = NULL never matches, so a null actionId or eventId
   * finds no rows.
   */
  private static void bind(RoomSQLiteQuery _statement, int index, String value) {
    if (value == null) {
      _statement.bindNull(index);
    } else {
      _statement.bindString(index, value);
    }
  }

  @Override
  public LogEntity searchLogById(final String actionId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM logsFts WHERE action_id = ?", 1);
    bind(_statement, 1, actionId);
    final List<LogEntity> _rows = query(_statement);
    // When several rows share the action_id, only the first one read is returned; when none
    // matches, null is returned.
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public void deleteById(final long relationId, final String eventId) {
    // Room throws here if a suspending transaction is active and this thread is not inside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Both values go through the bind array; a null eventId matches no rows, as in the reads.
      __db.getOpenHelper().getWritableDatabase().delete("logsFts", "relation_id = ? AND event_id = ?",
          new Object[]{relationId, eventId});
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final LogEntity log) {
    final ContentValues _values = new ContentValues();
    _values.put("action_id", log.getActionId());
    _values.put("action_entity_id", log.getActionEntityId());
    _values.put("action_entity_name", log.getActionEntityName());
    _values.put("execute_time", log.getExecuteTime());
    _values.put("error_code", log.getErrorCode());
    _values.put("exec_status", log.getExecStatus());
    _values.put("errorMsg", log.getErrorMsg());
    _values.put("action_entity_url", log.getActionEntityUrl());
    _values.put("action_executor", log.getActionExecutor());
    // Stored as JSON text; a null detail list stays a null column.
    _values.put("detail", __converters.fromStringList(log.getDetail()));
    _values.put("relation_id", log.getRelationId());
    _values.put("event_id", log.getEventId());
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, the transaction ends without success and nothing is written.
      __db.getOpenHelper().getWritableDatabase().insert("logsFts", SQLiteDatabase.CONFLICT_NONE, _values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LogEntity> searchAllById(final long relationId, final String eventId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM logsFts WHERE relation_id = ? AND event_id = ?", 2);
    _statement.bindLong(1, relationId);
    bind(_statement, 2, eventId);
    return query(_statement);
  }

  /**
   * Empty: the detail column is converted by the field above, not by a converter that Room
   * supplies.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
