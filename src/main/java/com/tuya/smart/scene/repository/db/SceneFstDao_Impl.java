/*
 * Implements SceneFstDao on a Room database, storing scene records in the scenesFts table and
 * reading them back as SceneEntity objects. Inserts go through one insertion adapter that binds
 * every column in a fixed order; a shared Converters instance turns the condition, action and
 * precondition lists into strings, and booleans are stored as 1 or 0. Deletes use two reusable
 * prepared statements, keyed by owner_id or by scene_id, or a statement built on each call for a
 * batch of ids. Reads select every column plus rowid and rebuild each row with the same
 * converters, returning a position-ordered list, a Flow of that list, one entity or null, or the
 * smallest position. Each method except the Flow query first asserts it is not inside a suspending
 * transaction, and each write runs in its own transaction so a failure rolls it back.
 */
package com.tuya.smart.scene.repository.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tuya.smart.scene.model.action.SceneAction;
import com.tuya.smart.scene.model.condition.SceneCondition;
import com.tuya.smart.scene.model.edit.PreCondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class SceneFstDao_Impl implements SceneFstDao {
  /**
   * Database that owns every statement, query and transaction in this class; all reads and writes
   * go through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert and insertAll, so the column order in
   * its SQL and in its bind method is the single definition of how a SceneEntity is written.
   */
  private final EntityInsertionAdapter<SceneEntity> __insertionAdapterOfSceneEntity;

  /**
   * Reusable delete-by-owner statement; deleteAll acquires it and must release it in a finally
   * block so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable delete-by-scene-id statement, acquired and released by deleteScene in the same way as
   * the owner delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteScene;

  /**
   * One converter instance serves both writing and reading, so a list serialized by a from...
   * method is later parsed by the matching to... method on the same object.
   */
  private final Converters __converters = new Converters();

  /**
   * Builds the insertion adapter and both shared delete statements up front; no SQL runs until one
   * of the DAO methods is called.
   */
  public SceneFstDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSceneEntity = new EntityInsertionAdapter<SceneEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces a conflicting row instead of failing. nullif(?, 0) turns a
        // rowid of 0 into NULL so SQLite assigns a new rowid: an entity with rowid 0 becomes a new
        // row, while one with rowid 5 replaces the existing row 5.
        return "INSERT OR REPLACE INTO `scenesFts` (`rowid`,`match_type`,`owner_id`,`scene_id`,`cover_icon`,`name`,`conditions`,`display_color`,`actions`,`enabled`,`bound_for_panel`,`stick_on_top`,`bound_for_wifi_panel`,`new_local_scene`,`local_linkage`,`arrow_icon_url`,`preconditions`,`panel_type`,`disable_time`,`full_data`,`position`,`outOfWork`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SceneEntity value) {
        // Rowid is always bound as a number; the nullif in the SQL decides whether it is kept or
        // replaced by a new rowid.
        stmt.bindLong(1, value.getRowid());
        stmt.bindLong(2, value.getMatchType());
        // Each nullable string is checked first so an absent value is stored as SQL NULL rather
        // than passed to bindString.
        if (value.getOwnerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOwnerId());
        }
        if (value.getSceneId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSceneId());
        }
        if (value.getCoverIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoverIcon());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        // The condition list is stored as one string produced by the converter; when the converter
        // returns null the column is stored as NULL.
        final String _tmp = __converters.fromConditionList(value.getConditions());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getDisplayColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDisplayColor());
        }
        // Actions are serialized the same way as conditions, and the reader rebuilds them with
        // toActionList on the same converter.
        final String _tmp_1 = __converters.fromActionList(value.getActions());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        // Booleans are stored as integers, true as 1 and false as 0; readers treat any nonzero
        // value as true.
        final int _tmp_2 = value.getEnabled() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3 = value.getBoundForPanel() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4 = value.getStickyOnTop() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5 = value.getBoundForWiFiPanel() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        final int _tmp_6 = value.getNewLocalScene() ? 1 : 0;
        stmt.bindLong(14, _tmp_6);
        final int _tmp_7 = value.getLocalLinkage() ? 1 : 0;
        stmt.bindLong(15, _tmp_7);
        if (value.getArrowIconUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getArrowIconUrl());
        }
        // Preconditions follow the same string-or-NULL rule as conditions and actions.
        final String _tmp_8 = __converters.fromPreConditionList(value.getPreConditions());
        if (_tmp_8 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_8);
        }
        // Panel type, disable time, index and out-of-work value are bound directly as numbers with
        // no null case.
        stmt.bindLong(18, value.getPanelType());
        stmt.bindLong(19, value.getDisableTime());
        final int _tmp_9 = value.getFullData() ? 1 : 0;
        stmt.bindLong(20, _tmp_9);
        // The entity's index is written into the position column, which is the column every list
        // query orders by and searchMinPosition aggregates.
        stmt.bindLong(21, value.getIndex());
        stmt.bindLong(22, value.getOutOfWork());
      }
    };
    // Deletes by owner_id, so one execution removes every scene row for that owner rather than the
    // whole table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding NULL here matches no rows, because owner_id = NULL is never true in SQL.
        final String _query = "DELETE FROM scenesFts WHERE owner_id = ?";
        return _query;
      }
    };
    // Deletes by scene_id; if several rows share the same scene id, one execution removes all of
    // them.
    this.__preparedStmtOfDeleteScene = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM scenesFts WHERE scene_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<SceneEntity> scenes) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSceneEntity.insert(scenes);
      // Marks the work for commit; without this call endTransaction would roll the inserts back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when an insert throws, so the transaction is always closed, rolling back if it
      // was not marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SceneEntity scene) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSceneEntity.insert(scene);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final String relationId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement; it must be returned with release in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    if (relationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, relationId);
    }
    // Binding happens before the transaction starts; only the delete itself runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the statement even when the delete threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteScene(final String sceneId) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute and release sequence as deleteAll, using the scene-id statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteScene.acquire();
    int _argIndex = 1;
    if (sceneId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sceneId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteScene.release(_stmt);
    }
  }

  @Override
  public Flow<List<SceneEntity>> searchAllScenes(final String relationId) {
    // SELECT * does not return the rowid, so it is added explicitly; the reader then finds it by
    // name.
    final String _sql = "SELECT *,rowid FROM scenesFts WHERE owner_id = ? ORDER  BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (relationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, relationId);
    }
    // The table list tells Room which table changes re-run the callable; the false flag means the
    // query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"scenesFts"}, new Callable<List<SceneEntity>>() {
      @Override
      public List<SceneEntity> call() throws Exception {
        // Each re-run opens a new cursor on the same bound statement; a null cancellation signal
        // means the query cannot be cancelled midway.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; getColumnIndexOrThrow throws if a
          // column is renamed or missing, so schema changes surface here at runtime.
          final int _cursorIndexOfMatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "match_type");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_id");
          final int _cursorIndexOfCoverIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_icon");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions");
          final int _cursorIndexOfDisplayColor = CursorUtil.getColumnIndexOrThrow(_cursor, "display_color");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfBoundForPanel = CursorUtil.getColumnIndexOrThrow(_cursor, "bound_for_panel");
          final int _cursorIndexOfStickyOnTop = CursorUtil.getColumnIndexOrThrow(_cursor, "stick_on_top");
          final int _cursorIndexOfBoundForWiFiPanel = CursorUtil.getColumnIndexOrThrow(_cursor, "bound_for_wifi_panel");
          final int _cursorIndexOfNewLocalScene = CursorUtil.getColumnIndexOrThrow(_cursor, "new_local_scene");
          final int _cursorIndexOfLocalLinkage = CursorUtil.getColumnIndexOrThrow(_cursor, "local_linkage");
          final int _cursorIndexOfArrowIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "arrow_icon_url");
          final int _cursorIndexOfPreConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "preconditions");
          final int _cursorIndexOfPanelType = CursorUtil.getColumnIndexOrThrow(_cursor, "panel_type");
          final int _cursorIndexOfDisableTime = CursorUtil.getColumnIndexOrThrow(_cursor, "disable_time");
          final int _cursorIndexOfFullData = CursorUtil.getColumnIndexOrThrow(_cursor, "full_data");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfOutOfWork = CursorUtil.getColumnIndexOrThrow(_cursor, "outOfWork");
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          // The result list is presized to the row count; no rows gives an empty list, not null.
          final List<SceneEntity> _result = new ArrayList<SceneEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SceneEntity _item;
            final int _tmpMatchType;
            // Plain integer columns are read directly with no null check, unlike the string
            // columns below.
            _tmpMatchType = _cursor.getInt(_cursorIndexOfMatchType);
            final String _tmpOwnerId;
            // Each nullable string column is checked with isNull first, so a NULL in the database
            // becomes a null field.
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpSceneId;
            if (_cursor.isNull(_cursorIndexOfSceneId)) {
              _tmpSceneId = null;
            } else {
              _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
            }
            final String _tmpCoverIcon;
            if (_cursor.isNull(_cursorIndexOfCoverIcon)) {
              _tmpCoverIcon = null;
            } else {
              _tmpCoverIcon = _cursor.getString(_cursorIndexOfCoverIcon);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final List<SceneCondition> _tmpConditions;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfConditions)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfConditions);
            }
            // The converter receives null when the column is NULL; what list it returns in that
            // case is up to Converters.
            _tmpConditions = __converters.toConditionList(_tmp);
            final String _tmpDisplayColor;
            if (_cursor.isNull(_cursorIndexOfDisplayColor)) {
              _tmpDisplayColor = null;
            } else {
              _tmpDisplayColor = _cursor.getString(_cursorIndexOfDisplayColor);
            }
            final List<SceneAction> _tmpActions;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfActions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfActions);
            }
            _tmpActions = __converters.toActionList(_tmp_1);
            final boolean _tmpEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
            // Any nonzero stored value counts as true, so 1 gives true and 0 gives false.
            _tmpEnabled = _tmp_2 != 0;
            final boolean _tmpBoundForPanel;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfBoundForPanel);
            _tmpBoundForPanel = _tmp_3 != 0;
            final boolean _tmpStickyOnTop;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfStickyOnTop);
            _tmpStickyOnTop = _tmp_4 != 0;
            final boolean _tmpBoundForWiFiPanel;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfBoundForWiFiPanel);
            _tmpBoundForWiFiPanel = _tmp_5 != 0;
            final boolean _tmpNewLocalScene;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfNewLocalScene);
            _tmpNewLocalScene = _tmp_6 != 0;
            final boolean _tmpLocalLinkage;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfLocalLinkage);
            _tmpLocalLinkage = _tmp_7 != 0;
            final String _tmpArrowIconUrl;
            if (_cursor.isNull(_cursorIndexOfArrowIconUrl)) {
              _tmpArrowIconUrl = null;
            } else {
              _tmpArrowIconUrl = _cursor.getString(_cursorIndexOfArrowIconUrl);
            }
            final List<PreCondition> _tmpPreConditions;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPreConditions)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPreConditions);
            }
            _tmpPreConditions = __converters.toPreConditionList(_tmp_8);
            final int _tmpPanelType;
            _tmpPanelType = _cursor.getInt(_cursorIndexOfPanelType);
            final long _tmpDisableTime;
            // Disable time is read as a long, matching the long it was bound with.
            _tmpDisableTime = _cursor.getLong(_cursorIndexOfDisableTime);
            final boolean _tmpFullData;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfFullData);
            _tmpFullData = _tmp_9 != 0;
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final int _tmpOutOfWork;
            _tmpOutOfWork = _cursor.getInt(_cursorIndexOfOutOfWork);
            final int _tmpRowid;
            // Rowid comes from the explicitly selected column and is passed as the first
            // constructor argument.
            _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
            // Constructor arguments follow the entity's field order, which matches the bind order
            // of the insertion adapter.
            _item = new SceneEntity(_tmpRowid,_tmpMatchType,_tmpOwnerId,_tmpSceneId,_tmpCoverIcon,_tmpName,_tmpConditions,_tmpDisplayColor,_tmpActions,_tmpEnabled,_tmpBoundForPanel,_tmpStickyOnTop,_tmpBoundForWiFiPanel,_tmpNewLocalScene,_tmpLocalLinkage,_tmpArrowIconUrl,_tmpPreConditions,_tmpPanelType,_tmpDisableTime,_tmpFullData,_tmpIndex,_tmpOutOfWork);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays bound because the Flow
          // may run it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<SceneEntity> getAllScenes(final String relationId) {
    final String _sql = "SELECT * ,rowid FROM scenesFts WHERE owner_id = ? ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (relationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, relationId);
    }
    // The assertion runs after binding but before any database access.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "match_type");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_id");
      final int _cursorIndexOfCoverIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_icon");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions");
      final int _cursorIndexOfDisplayColor = CursorUtil.getColumnIndexOrThrow(_cursor, "display_color");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfBoundForPanel = CursorUtil.getColumnIndexOrThrow(_cursor, "bound_for_panel");
      final int _cursorIndexOfStickyOnTop = CursorUtil.getColumnIndexOrThrow(_cursor, "stick_on_top");
      final int _cursorIndexOfBoundForWiFiPanel = CursorUtil.getColumnIndexOrThrow(_cursor, "bound_for_wifi_panel");
      final int _cursorIndexOfNewLocalScene = CursorUtil.getColumnIndexOrThrow(_cursor, "new_local_scene");
      final int _cursorIndexOfLocalLinkage = CursorUtil.getColumnIndexOrThrow(_cursor, "local_linkage");
      final int _cursorIndexOfArrowIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "arrow_icon_url");
      final int _cursorIndexOfPreConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "preconditions");
      final int _cursorIndexOfPanelType = CursorUtil.getColumnIndexOrThrow(_cursor, "panel_type");
      final int _cursorIndexOfDisableTime = CursorUtil.getColumnIndexOrThrow(_cursor, "disable_time");
      final int _cursorIndexOfFullData = CursorUtil.getColumnIndexOrThrow(_cursor, "full_data");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfOutOfWork = CursorUtil.getColumnIndexOrThrow(_cursor, "outOfWork");
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      // Presized from the cursor count; rows are added in position order as SQLite returns them.
      final List<SceneEntity> _result = new ArrayList<SceneEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SceneEntity _item;
        final int _tmpMatchType;
        _tmpMatchType = _cursor.getInt(_cursorIndexOfMatchType);
        final String _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        final String _tmpSceneId;
        if (_cursor.isNull(_cursorIndexOfSceneId)) {
          _tmpSceneId = null;
        } else {
          _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
        }
        final String _tmpCoverIcon;
        if (_cursor.isNull(_cursorIndexOfCoverIcon)) {
          _tmpCoverIcon = null;
        } else {
          _tmpCoverIcon = _cursor.getString(_cursorIndexOfCoverIcon);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final List<SceneCondition> _tmpConditions;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfConditions)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfConditions);
        }
        // The same converter methods used by the Flow query rebuild the list columns, so both
        // paths produce identical entities.
        _tmpConditions = __converters.toConditionList(_tmp);
        final String _tmpDisplayColor;
        if (_cursor.isNull(_cursorIndexOfDisplayColor)) {
          _tmpDisplayColor = null;
        } else {
          _tmpDisplayColor = _cursor.getString(_cursorIndexOfDisplayColor);
        }
        final List<SceneAction> _tmpActions;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfActions);
        }
        _tmpActions = __converters.toActionList(_tmp_1);
        final boolean _tmpEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
        // Same nonzero-is-true rule as the writer's 1/0 encoding.
        _tmpEnabled = _tmp_2 != 0;
        final boolean _tmpBoundForPanel;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBoundForPanel);
        _tmpBoundForPanel = _tmp_3 != 0;
        final boolean _tmpStickyOnTop;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfStickyOnTop);
        _tmpStickyOnTop = _tmp_4 != 0;
        final boolean _tmpBoundForWiFiPanel;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBoundForWiFiPanel);
        _tmpBoundForWiFiPanel = _tmp_5 != 0;
        final boolean _tmpNewLocalScene;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfNewLocalScene);
        _tmpNewLocalScene = _tmp_6 != 0;
        final boolean _tmpLocalLinkage;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfLocalLinkage);
        _tmpLocalLinkage = _tmp_7 != 0;
        final String _tmpArrowIconUrl;
        if (_cursor.isNull(_cursorIndexOfArrowIconUrl)) {
          _tmpArrowIconUrl = null;
        } else {
          _tmpArrowIconUrl = _cursor.getString(_cursorIndexOfArrowIconUrl);
        }
        final List<PreCondition> _tmpPreConditions;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfPreConditions)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfPreConditions);
        }
        _tmpPreConditions = __converters.toPreConditionList(_tmp_8);
        final int _tmpPanelType;
        _tmpPanelType = _cursor.getInt(_cursorIndexOfPanelType);
        final long _tmpDisableTime;
        _tmpDisableTime = _cursor.getLong(_cursorIndexOfDisableTime);
        final boolean _tmpFullData;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfFullData);
        _tmpFullData = _tmp_9 != 0;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final int _tmpOutOfWork;
        _tmpOutOfWork = _cursor.getInt(_cursorIndexOfOutOfWork);
        final int _tmpRowid;
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
        // Builds the entity with the same argument order as the Flow path; a change to SceneEntity
        // must be mirrored in all three readers.
        _item = new SceneEntity(_tmpRowid,_tmpMatchType,_tmpOwnerId,_tmpSceneId,_tmpCoverIcon,_tmpName,_tmpConditions,_tmpDisplayColor,_tmpActions,_tmpEnabled,_tmpBoundForPanel,_tmpStickyOnTop,_tmpBoundForWiFiPanel,_tmpNewLocalScene,_tmpLocalLinkage,_tmpArrowIconUrl,_tmpPreConditions,_tmpPanelType,_tmpDisableTime,_tmpFullData,_tmpIndex,_tmpOutOfWork);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the statement is returned to Room's pool; both run even
      // if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SceneEntity searchScene(final String sceneId) {
    final String _sql = "SELECT * ,rowid FROM scenesFts WHERE scene_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sceneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sceneId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "match_type");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_id");
      final int _cursorIndexOfCoverIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_icon");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions");
      final int _cursorIndexOfDisplayColor = CursorUtil.getColumnIndexOrThrow(_cursor, "display_color");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfBoundForPanel = CursorUtil.getColumnIndexOrThrow(_cursor, "bound_for_panel");
      final int _cursorIndexOfStickyOnTop = CursorUtil.getColumnIndexOrThrow(_cursor, "stick_on_top");
      final int _cursorIndexOfBoundForWiFiPanel = CursorUtil.getColumnIndexOrThrow(_cursor, "bound_for_wifi_panel");
      final int _cursorIndexOfNewLocalScene = CursorUtil.getColumnIndexOrThrow(_cursor, "new_local_scene");
      final int _cursorIndexOfLocalLinkage = CursorUtil.getColumnIndexOrThrow(_cursor, "local_linkage");
      final int _cursorIndexOfArrowIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "arrow_icon_url");
      final int _cursorIndexOfPreConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "preconditions");
      final int _cursorIndexOfPanelType = CursorUtil.getColumnIndexOrThrow(_cursor, "panel_type");
      final int _cursorIndexOfDisableTime = CursorUtil.getColumnIndexOrThrow(_cursor, "disable_time");
      final int _cursorIndexOfFullData = CursorUtil.getColumnIndexOrThrow(_cursor, "full_data");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfOutOfWork = CursorUtil.getColumnIndexOrThrow(_cursor, "outOfWork");
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final SceneEntity _result;
      // Only the first row is read; moveToFirst returns false on an empty result, which leads to
      // the null branch.
      if (_cursor.moveToFirst()) {
        final int _tmpMatchType;
        _tmpMatchType = _cursor.getInt(_cursorIndexOfMatchType);
        final String _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        final String _tmpSceneId;
        if (_cursor.isNull(_cursorIndexOfSceneId)) {
          _tmpSceneId = null;
        } else {
          _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
        }
        final String _tmpCoverIcon;
        if (_cursor.isNull(_cursorIndexOfCoverIcon)) {
          _tmpCoverIcon = null;
        } else {
          _tmpCoverIcon = _cursor.getString(_cursorIndexOfCoverIcon);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final List<SceneCondition> _tmpConditions;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfConditions)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfConditions);
        }
        _tmpConditions = __converters.toConditionList(_tmp);
        final String _tmpDisplayColor;
        if (_cursor.isNull(_cursorIndexOfDisplayColor)) {
          _tmpDisplayColor = null;
        } else {
          _tmpDisplayColor = _cursor.getString(_cursorIndexOfDisplayColor);
        }
        final List<SceneAction> _tmpActions;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfActions);
        }
        _tmpActions = __converters.toActionList(_tmp_1);
        final boolean _tmpEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_2 != 0;
        final boolean _tmpBoundForPanel;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBoundForPanel);
        _tmpBoundForPanel = _tmp_3 != 0;
        final boolean _tmpStickyOnTop;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfStickyOnTop);
        _tmpStickyOnTop = _tmp_4 != 0;
        final boolean _tmpBoundForWiFiPanel;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBoundForWiFiPanel);
        _tmpBoundForWiFiPanel = _tmp_5 != 0;
        final boolean _tmpNewLocalScene;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfNewLocalScene);
        _tmpNewLocalScene = _tmp_6 != 0;
        final boolean _tmpLocalLinkage;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfLocalLinkage);
        _tmpLocalLinkage = _tmp_7 != 0;
        final String _tmpArrowIconUrl;
        if (_cursor.isNull(_cursorIndexOfArrowIconUrl)) {
          _tmpArrowIconUrl = null;
        } else {
          _tmpArrowIconUrl = _cursor.getString(_cursorIndexOfArrowIconUrl);
        }
        final List<PreCondition> _tmpPreConditions;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfPreConditions)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfPreConditions);
        }
        _tmpPreConditions = __converters.toPreConditionList(_tmp_8);
        final int _tmpPanelType;
        _tmpPanelType = _cursor.getInt(_cursorIndexOfPanelType);
        final long _tmpDisableTime;
        _tmpDisableTime = _cursor.getLong(_cursorIndexOfDisableTime);
        final boolean _tmpFullData;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfFullData);
        _tmpFullData = _tmp_9 != 0;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final int _tmpOutOfWork;
        _tmpOutOfWork = _cursor.getInt(_cursorIndexOfOutOfWork);
        final int _tmpRowid;
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
        _result = new SceneEntity(_tmpRowid,_tmpMatchType,_tmpOwnerId,_tmpSceneId,_tmpCoverIcon,_tmpName,_tmpConditions,_tmpDisplayColor,_tmpActions,_tmpEnabled,_tmpBoundForPanel,_tmpStickyOnTop,_tmpBoundForWiFiPanel,_tmpNewLocalScene,_tmpLocalLinkage,_tmpArrowIconUrl,_tmpPreConditions,_tmpPanelType,_tmpDisableTime,_tmpFullData,_tmpIndex,_tmpOutOfWork);
      } else {
        // A missing scene gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally so the pooled query is returned even when column lookup throws.
      _statement.release();
    }
  }

  @Override
  public int searchMinPosition(final String relationId) {
    // An aggregate without GROUP BY always yields one row, so when the owner has no scenes the
    // cursor holds one NULL value rather than no rows.
    final String _sql = "SELECT MIN(position) FROM scenesFts WHERE owner_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (relationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, relationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The else branch covers only a cursor with no rows; for an owner with no scenes the value
      // comes from getInt on that NULL column.
      if (_cursor.moveToFirst()) {
        // Column 0 is the only column, the MIN result.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteBatchScene(final List<String> sceneIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM scenesFts WHERE scene_id IN (");
    // The list itself must be non-null, since its size is read before anything is bound.
    final int _inputSize = sceneIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly rather than taken from a shared statement, because the placeholder count
    // differs from call to call.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Ids are bound in list order starting at position 1; a null id binds NULL, which matches no
    // row.
    int _argIndex = 1;
    for (String _item : sceneIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // All matching rows are removed in one transaction, so the batch is deleted entirely or not at
    // all.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reports no converter types to be supplied by the database; this class creates its own
   * Converters instance in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
