/*
 * Maps FileDownloadVO objects to rows of a three-column text table keyed by a string the caller
 * supplies, not by a SQLite row id. Writes go through bindValues, which binds key, url and
 * localPath to parameters 1 to 3. Reads go through readEntity, which takes the same three columns
 * starting at a cursor offset. The column order in createTable, the bind indices, the cursor
 * offsets and the Properties ordinals must all agree, so adding or moving a column means changing
 * all four together.
 */
package com.bridavio.cc.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obrozo.cc.model.FileDownloadVO;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for the FILE_DOWNLOAD_VO table, keyed by the text column "KEY" (key), the recording's key.
 */
public class FileDownloadVODao extends AbstractDao<FileDownloadVO, String> {

    public static final String TABLENAME = "FILE_DOWNLOAD_VO";

    public FileDownloadVODao(DaoConfig config) {
        super(config);
    }

    public FileDownloadVODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // True adds IF NOT EXISTS, so an existing table is left alone. False makes SQLite raise an
        // error if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_DOWNLOAD_VO\" (" +
                "\"KEY\" TEXT PRIMARY KEY NOT NULL," + // 0: key
                "\"URL\" TEXT," + // 1: url
                "\"LOCAL_PATH\" TEXT);"); // 2: localPath
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_DOWNLOAD_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileDownloadVO entity) {
        // Null fields are skipped below, so clearing first is what turns them into NULL. Without
        // it, a reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        String key = entity.getKey();
        // A null key leaves parameter 1 unbound, which means NULL, and the NOT NULL primary key
        // then rejects the insert.
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(3, localPath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileDownloadVO entity) {
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(3, localPath);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor. For example, offset 3 reads
        // the key from column 3, the url from column 4 and the localPath from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public FileDownloadVO readEntity(Cursor cursor, int offset) {
        FileDownloadVO entity = new FileDownloadVO( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // localPath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FileDownloadVO entity, int offset) {
        // Refills an existing object in place. Every field is overwritten from the row, and a NULL
        // cell sets the field to null.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocalPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(FileDownloadVO entity, long rowId) {
        // The SQLite row id is ignored because the key is the text column, which is already set on
        // the entity before the insert.
        return entity.getKey();
    }
    
    @Override
    public String getKey(FileDownloadVO entity) {
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FileDownloadVO entity) {
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Properties of entity FileDownloadVO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks KEY as the primary key. Each ordinal equals the
         * cursor offset that readEntity uses for that field.
         */
        public static final Property Key = new Property(0, String.class, "key", true, "KEY");
        public static final Property Url = new Property(1, String.class, "url", false, "URL");
        public static final Property LocalPath = new Property(2, String.class, "localPath", false, "LOCAL_PATH");
    }

}
