/*
 * Stores and reads ChatUser rows for ChatUserDao through Room's helpers. insert goes through one
 * insertion adapter that writes the user id and the object as fastjson text. Both queries read
 * rows straight from the database and rebuild each user from the data column alone, using readRow.
 * The userId column serves only as key and filter, and every field of a returned object comes from
 * the JSON.
 */
package com.galravan.kaco.common.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alibaba.fastjson.JSON;
import com.galravan.kaco.common.bean.ChatUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Written by hand in the form of a Room 2.3 DAO implementation. The ChatUser table holds the
 * userId and the whole ChatUser as fastjson text.
 */
public final class ChatUserDao_Impl implements ChatUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatUser> __insertionAdapterOfChatUser;

  public ChatUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter uses INSERT OR REPLACE, so a row with the same userId is deleted and written
    // again.
    this.__insertionAdapterOfChatUser = new EntityInsertionAdapter<ChatUser>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ChatUser` (`userId`,`data`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatUser value) {
        stmt.bindLong(1, value.getUserId());
        // The whole object is serialized, userId included, so the data text and the key column
        // agree when the row is written.
        stmt.bindString(2, JSON.toJSONString(value));
      }
    };
  }

  @Override
  public long insert(final ChatUser user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id, which equals the userId because userId is this table's INTEGER
      // primary key.
      final long _result = __insertionAdapterOfChatUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ChatUser querySingleUser(final long userId) {
    final String _sql = "SELECT * FROM ChatUser WHERE userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the result has no data column; the userId column is never read back.
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final ChatUser _result;
      // No matching row gives null, and LIMIT 1 keeps at most one row.
      if (_cursor.moveToFirst()) {
        _result = readRow(_cursor, _cursorIndexOfData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the statement returns it to Room's shared query pool, after the cursor has been
      // closed.
      _statement.release();
    }
  }

  @Override
  public List<ChatUser> queryUsers(final List<String> userIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ChatUser WHERE userId IN (");
    final int _inputSize = userIds.size();
    // Adds one placeholder per id: three ids give IN (?,?,?) and three bound arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : userIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        // The column has INTEGER affinity, so SQLite compares "42" as the number 42.
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final List<ChatUser> _result = new ArrayList<ChatUser>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatUser _item_1 = readRow(_cursor, _cursorIndexOfData);
        // Rows whose data is null are skipped, so the list may be shorter than the number of
        // matching ids.
        if (_item_1 != null) {
          _result.add(_item_1);
        }
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static ChatUser readRow(Cursor cursor, int dataIndex) {
    if (cursor.isNull(dataIndex)) {
      return null;
    }
    // fastjson rebuilds the user from the stored text only.
    return JSON.parseObject(cursor.getString(dataIndex), ChatUser.class);
  }
}
