/*
 * Builds and manages a Room SQLite database made of three FTS4 virtual tables holding scenes,
 * locations and execution logs. createOpenHelper hands Room a delegate that creates the tables on
 * first open, drops them on a destructive migration, and checks that each table's columns and
 * create statement still match what the code expects. The invalidation tracker watches the three
 * tables through their _content shadow tables, so writes reach observers. Each DAO accessor builds
 * its DAO once, bound to this database, and returns that same instance afterwards, while
 * clearAllTables empties all three tables in one transaction.
 */
package com.tuya.smart.scene.repository.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SceneDataBase_Impl extends SceneDataBase {
  // Cached DAO, created on the first call to sceneFtsDao; volatile so the unlocked null check in
  // the accessor sees a fully built object published by another thread.
  private volatile SceneFstDao _sceneFstDao;

  private volatile LocationFstDao _locationFstDao;

  private volatile LogFstDao _logFstDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's argument 1 is the schema version; the first string after the delegate must
    // equal the identity hash that createAllTables writes into room_master_table, since
    // RoomOpenHelper compares them on open and a mismatch makes opening fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every statement uses IF NOT EXISTS, so running this over tables that already exist does
        // not fail; each column list must stay identical to the create string checked for that
        // table in onValidateSchema.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `scenesFts` USING FTS4(`match_type` INTEGER NOT NULL, `owner_id` TEXT, `scene_id` TEXT, `cover_icon` TEXT, `name` TEXT, `conditions` TEXT, `display_color` TEXT, `actions` TEXT, `enabled` INTEGER NOT NULL, `bound_for_panel` INTEGER NOT NULL, `stick_on_top` INTEGER NOT NULL, `bound_for_wifi_panel` INTEGER NOT NULL, `new_local_scene` INTEGER NOT NULL DEFAULT false, `local_linkage` INTEGER NOT NULL, `arrow_icon_url` TEXT, `preconditions` TEXT, `panel_type` INTEGER NOT NULL, `disable_time` INTEGER NOT NULL, `full_data` INTEGER NOT NULL, `position` INTEGER NOT NULL, `outOfWork` INTEGER NOT NULL)");
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `locationFts` USING FTS4(`area` TEXT, `province` TEXT, `city_name` TEXT, `city_id` TEXT, `pinyin` TEXT, `country_code` TEXT NOT NULL)");
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `logsFts` USING FTS4(`action_id` TEXT, `action_entity_id` TEXT, `action_entity_name` TEXT, `execute_time` TEXT, `error_code` TEXT, `exec_status` INTEGER NOT NULL, `errorMsg` TEXT, `action_entity_url` TEXT, `action_executor` TEXT, `detail` TEXT, `relation_id` INTEGER NOT NULL, `event_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id keeps a single master row, and INSERT OR REPLACE overwrites it instead
        // of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3af510040a31857a8506df628c996ddc')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped; room_master_table stays, and registered
        // callbacks are told afterwards that the data was discarded.
        _db.execSQL("DROP TABLE IF EXISTS `scenesFts`");
        _db.execSQL("DROP TABLE IF EXISTS `locationFts`");
        _db.execSQL("DROP TABLE IF EXISTS `logsFts`");
        // mCallbacks is null when no callbacks were registered, so each loop over it is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is recorded and the invalidation tracker set up before user callbacks run, so
        // a callback that queries or observes tables finds a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // FTS content-sync triggers are dropped before migrations run; onPostMigrate adds nothing
        // back.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Validation builds an expected FtsTableInfo from the column names and the create
        // statement and compares it with what FtsTableInfo.read finds in the database; the first
        // table that differs ends the check with a failed result carrying both descriptions.
        final HashSet<String> _columnsscenesFts = new HashSet<String>(22);
        _columnsscenesFts.add("match_type");
        _columnsscenesFts.add("owner_id");
        _columnsscenesFts.add("scene_id");
        _columnsscenesFts.add("cover_icon");
        _columnsscenesFts.add("name");
        _columnsscenesFts.add("conditions");
        _columnsscenesFts.add("display_color");
        _columnsscenesFts.add("actions");
        _columnsscenesFts.add("enabled");
        _columnsscenesFts.add("bound_for_panel");
        _columnsscenesFts.add("stick_on_top");
        _columnsscenesFts.add("bound_for_wifi_panel");
        _columnsscenesFts.add("new_local_scene");
        _columnsscenesFts.add("local_linkage");
        _columnsscenesFts.add("arrow_icon_url");
        _columnsscenesFts.add("preconditions");
        _columnsscenesFts.add("panel_type");
        _columnsscenesFts.add("disable_time");
        _columnsscenesFts.add("full_data");
        _columnsscenesFts.add("position");
        _columnsscenesFts.add("outOfWork");
        final FtsTableInfo _infoscenesFts = new FtsTableInfo("scenesFts", _columnsscenesFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `scenesFts` USING FTS4(`match_type` INTEGER NOT NULL, `owner_id` TEXT, `scene_id` TEXT, `cover_icon` TEXT, `name` TEXT, `conditions` TEXT, `display_color` TEXT, `actions` TEXT, `enabled` INTEGER NOT NULL, `bound_for_panel` INTEGER NOT NULL, `stick_on_top` INTEGER NOT NULL, `bound_for_wifi_panel` INTEGER NOT NULL, `new_local_scene` INTEGER NOT NULL DEFAULT false, `local_linkage` INTEGER NOT NULL, `arrow_icon_url` TEXT, `preconditions` TEXT, `panel_type` INTEGER NOT NULL, `disable_time` INTEGER NOT NULL, `full_data` INTEGER NOT NULL, `position` INTEGER NOT NULL, `outOfWork` INTEGER NOT NULL)");
        final FtsTableInfo _existingscenesFts = FtsTableInfo.read(_db, "scenesFts");
        if (! _infoscenesFts.equals(_existingscenesFts)) {
          return new RoomOpenHelper.ValidationResult(false, "scenesFts(com.tuya.smart.scene.repository.db.SceneEntity).\n"
                  + " Expected:\n" + _infoscenesFts + "\n"
                  + " Found:\n" + _existingscenesFts);
        }
        // Same check for the location table; its create string marks country_code as TEXT NOT
        // NULL, so a table created without that constraint fails here.
        final HashSet<String> _columnslocationFts = new HashSet<String>(6);
        _columnslocationFts.add("area");
        _columnslocationFts.add("province");
        _columnslocationFts.add("city_name");
        _columnslocationFts.add("city_id");
        _columnslocationFts.add("pinyin");
        _columnslocationFts.add("country_code");
        final FtsTableInfo _infolocationFts = new FtsTableInfo("locationFts", _columnslocationFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `locationFts` USING FTS4(`area` TEXT, `province` TEXT, `city_name` TEXT, `city_id` TEXT, `pinyin` TEXT, `country_code` TEXT NOT NULL)");
        final FtsTableInfo _existinglocationFts = FtsTableInfo.read(_db, "locationFts");
        if (! _infolocationFts.equals(_existinglocationFts)) {
          return new RoomOpenHelper.ValidationResult(false, "locationFts(com.tuya.smart.scene.repository.db.LocationEntity).\n"
                  + " Expected:\n" + _infolocationFts + "\n"
                  + " Found:\n" + _existinglocationFts);
        }
        // Same check for the log table.
        final HashSet<String> _columnslogsFts = new HashSet<String>(12);
        _columnslogsFts.add("action_id");
        _columnslogsFts.add("action_entity_id");
        _columnslogsFts.add("action_entity_name");
        _columnslogsFts.add("execute_time");
        _columnslogsFts.add("error_code");
        _columnslogsFts.add("exec_status");
        _columnslogsFts.add("errorMsg");
        _columnslogsFts.add("action_entity_url");
        _columnslogsFts.add("action_executor");
        _columnslogsFts.add("detail");
        _columnslogsFts.add("relation_id");
        _columnslogsFts.add("event_id");
        final FtsTableInfo _infologsFts = new FtsTableInfo("logsFts", _columnslogsFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `logsFts` USING FTS4(`action_id` TEXT, `action_entity_id` TEXT, `action_entity_name` TEXT, `execute_time` TEXT, `error_code` TEXT, `exec_status` INTEGER NOT NULL, `errorMsg` TEXT, `action_entity_url` TEXT, `action_executor` TEXT, `detail` TEXT, `relation_id` INTEGER NOT NULL, `event_id` TEXT)");
        final FtsTableInfo _existinglogsFts = FtsTableInfo.read(_db, "logsFts");
        if (! _infologsFts.equals(_existinglogsFts)) {
          return new RoomOpenHelper.ValidationResult(false, "logsFts(com.tuya.smart.scene.repository.db.LogEntity).\n"
                  + " Expected:\n" + _infologsFts + "\n"
                  + " Found:\n" + _existinglogsFts);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3af510040a31857a8506df628c996ddc", "98f0db36e669a8ba62b0f7aed489bd2a");
    // The database file name and this callback come from the Room configuration, and the factory
    // set there decides which concrete helper is built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Maps each FTS table to its _content shadow table, where FTS4 keeps the row data, so changes
    // to that storage count as changes to the table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(3);
    _shadowTablesMap.put("scenesFts", "scenesFts_content");
    _shadowTablesMap.put("locationFts", "locationFts_content");
    _shadowTablesMap.put("logsFts", "logsFts_content");
    // No database views exist, so the view-to-table map stays empty.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "scenesFts","locationFts","logsFts");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction: if any statement throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back, leaving all three tables as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `scenesFts`");
      _db.execSQL("DELETE FROM `locationFts`");
      _db.execSQL("DELETE FROM `logsFts`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the changes into the main file,
      // and VACUUM runs only when no outer transaction is still open, since SQLite refuses VACUUM
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing, so Room
    // can check that those converters were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SceneFstDao.class, SceneFstDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationFstDao.class, LocationFstDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogFstDao.class, LogFstDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are registered, so this database contributes none for version
    // changes.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public SceneFstDao sceneFtsDao() {
    // Double-checked locking: the fast path returns the cached DAO without locking, and only when
    // it is still null does the thread lock and check again. For example, if two threads call this
    // at once on first use, the first builds the DAO inside the lock and the second, on entering,
    // sees it set and returns the same one.
    if (_sceneFstDao != null) {
      return _sceneFstDao;
    } else {
      synchronized(this) {
        if(_sceneFstDao == null) {
          _sceneFstDao = new SceneFstDao_Impl(this);
        }
        return _sceneFstDao;
      }
    }
  }

  @Override
  public LocationFstDao locationFstDao() {
    // Same lazy, locked construction as sceneFtsDao, sharing the lock on this database object.
    if (_locationFstDao != null) {
      return _locationFstDao;
    } else {
      synchronized(this) {
        if(_locationFstDao == null) {
          _locationFstDao = new LocationFstDao_Impl(this);
        }
        return _locationFstDao;
      }
    }
  }

  @Override
  public LogFstDao logFstDao() {
    // Same lazy, locked construction, returning one LogFstDao per database instance.
    if (_logFstDao != null) {
      return _logFstDao;
    } else {
      synchronized(this) {
        if(_logFstDao == null) {
          _logFstDao = new LogFstDao_Impl(this);
        }
        return _logFstDao;
      }
    }
  }
}
