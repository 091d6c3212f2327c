/*
 * Stores a per-user logged-in flag in the Room `LoginStatus` table and lets callers watch it.
 * Inserts replace an existing row, deletes clear the whole table, and each write runs in its own
 * transaction. The boolean is saved as an integer 1 or 0 and turned back into a boolean on read.
 * getLoginStatus returns LiveData that re-runs its query whenever LoginStatus changes, so writes
 * through insert or deleteLoginStatus are pushed to observers.
 */
package com.galravan.kaco.common.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galravan.kaco.common.database.table.LoginStatus;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class LoginStatusDao_Impl implements LoginStatusDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LoginStatus> __insertionAdapterOfLoginStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLoginStatus;

  public LoginStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means inserting a row that conflicts on a unique key overwrites it, so each write
    // sets a user's current state rather than adding history.
    this.__insertionAdapterOfLoginStatus = new EntityInsertionAdapter<LoginStatus>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LoginStatus` (`userId`,`login`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginStatus value) {
        stmt.bindLong(1, value.getUserId());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.getLogin() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__preparedStmtOfDeleteLoginStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LoginStatus";
        return _query;
      }
    };
  }

  @Override
  public long insert(final LoginStatus loginStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the SQLite rowid of the inserted or replacing row.
      final long _result = __insertionAdapterOfLoginStatus.insertAndReturnId(loginStatus);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLoginStatus() {
    __db.assertNotSuspendingTransaction();
    // Acquire comes before beginTransaction, and release follows endTransaction in finally, so the
    // shared statement is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLoginStatus.acquire();
    __db.beginTransaction();
    try {
      // Deletes every user's login row, not only the caller's.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLoginStatus.release(_stmt);
    }
  }

  @Override
  public LiveData<LoginStatus> getLoginStatus(final long userId) {
    final String _sql = "SELECT * FROM LoginStatus where userId = ?  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Only changes to LoginStatus invalidate this LiveData; on each change call() runs again and
    // the new result is posted.
    return __db.getInvalidationTracker().createLiveData(new String[]{"LoginStatus"}, false, new Callable<LoginStatus>() {
      @Override
      public LoginStatus call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final LoginStatus _result;
          if (_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final boolean _tmpLogin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLogin);
            // Any nonzero value reads as true, e.g. a stored 1 or 2 gives true and 0 gives false,
            // matching the 1/0 written by bind.
            _tmpLogin = _tmp != 0;
            _result = new LoginStatus(_tmpUserId,_tmpLogin);
          } else {
            // No matching row gives null rather than a LoginStatus with login false, so callers
            // must tell "no record" apart from "logged out".
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this Callable is garbage-collected, since call()
        // may run again on every invalidation.
        _statement.release();
      }
    });
  }
}
