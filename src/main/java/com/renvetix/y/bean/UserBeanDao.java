/*
 * Maps UserBean objects to rows of an eleven-column table with no primary key. Writes go through
 * bindValues, which fills a prepared statement by position. Reads go through readEntity, which
 * rebuilds an object from a cursor or refreshes one in place. The column order is shared by
 * Properties, createTable, bindValues and both readEntity methods, so a change to one must be
 * repeated in all of them. The key methods return null or false because the entity has no key.
 */
package com.renvetix.y.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;

/**
 * DAO for table "USER_BEAN". UserBean has no key column, so rows are not identified by key.
 */
public class UserBeanDao extends AbstractDao<UserBean, Void> {

    public static final String TABLENAME = "USER_BEAN";

    /**
     * Properties of entity UserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's index in the cursor, and bindValues binds at that
         * index plus one; false marks the column as not a primary key.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property PicUrl = new Property(1, String.class, "picUrl", false, "PIC_URL");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property IdCard = new Property(3, String.class, "idCard", false, "ID_CARD");
        public final static Property AppCode = new Property(4, String.class, "appCode", false, "APP_CODE");
        public final static Property LoginAt = new Property(5, String.class, "loginAt", false, "LOGIN_AT");
        public final static Property UserName = new Property(6, String.class, "userName", false, "USER_NAME");
        public final static Property UStatus = new Property(7, int.class, "uStatus", false, "U_STATUS");
        public final static Property Type = new Property(8, int.class, "type", false, "TYPE");
        public final static Property UserId = new Property(9, String.class, "userId", false, "USER_ID");
        public final static Property Status = new Property(10, int.class, "status", false, "STATUS");
    }

    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, the statement does nothing on a database that already has the table
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // int fields become NOT NULL INTEGER columns and String fields become nullable TEXT; there
        // is no PRIMARY KEY clause.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"PIC_URL\" TEXT," + // 1: picUrl
                "\"NICK_NAME\" TEXT," + // 2: nickName
                "\"ID_CARD\" TEXT," + // 3: idCard
                "\"APP_CODE\" TEXT," + // 4: appCode
                "\"LOGIN_AT\" TEXT," + // 5: loginAt
                "\"USER_NAME\" TEXT," + // 6: userName
                "\"U_STATUS\" INTEGER NOT NULL ," + // 7: uStatus
                "\"TYPE\" INTEGER NOT NULL ," + // 8: type
                "\"USER_ID\" TEXT," + // 9: userId
                "\"STATUS\" INTEGER NOT NULL);"); // 10: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // Clearing first matters because null strings are skipped. Without it, a reused statement
        // would keep the previous entity's value, for example an old picUrl at position 2.
        stmt.clearBindings();
        // Positions start at 1, so the property with index 0 binds at 1 and status, index 10,
        // binds at 11.
        stmt.bindLong(1, entity.getId());

        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(2, picUrl);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }

        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(4, idCard);
        }

        String appCode = entity.getAppCode();
        if (appCode != null) {
            stmt.bindString(5, appCode);
        }

        String loginAt = entity.getLoginAt();
        if (loginAt != null) {
            stmt.bindString(6, loginAt);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(7, userName);
        }
        // The int fields are bound with no null check, matching their NOT NULL columns.
        stmt.bindLong(8, entity.getUStatus());
        stmt.bindLong(9, entity.getType());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(10, userId);
        }
        stmt.bindLong(11, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBean entity) {
        // Wraps the platform statement so both statement types share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is never a key to read.
        return null;
    }

    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the same code works when
        // they follow other columns. Each text column is checked for NULL so that it comes back as
        // null.
        UserBean entity = new UserBean( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // picUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // idCard
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // appCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // loginAt
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userName
            cursor.getInt(offset + 7), // uStatus
            cursor.getInt(offset + 8), // type
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // userId
            cursor.getInt(offset + 10) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // Refreshes an existing object in place, using the same column mapping as the method
        // above.
        entity.setId(cursor.getInt(offset + 0));
        entity.setPicUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdCard(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAppCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLoginAt(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUStatus(cursor.getInt(offset + 7));
        entity.setType(cursor.getInt(offset + 8));
        entity.setUserId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatus(cursor.getInt(offset + 10));
    }

    /**
     * The new SQLite row id is discarded because UserBean has no field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(UserBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(UserBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(UserBean entity) {
        // Always false, since no entity carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that UserBean objects can be changed in place, as the refreshing readEntity
        // above does.
        return true;
    }

}
