/*
 * Stores QueryCustomPersonBean objects in a twelve-column table keyed by a text id. bindValues
 * writes the fields to statement parameters 1 to 12. readEntity reads them back from cursor
 * columns offset to offset + 11, in the order that createTable declares and the Properties
 * ordinals record. Status is the only non-text column: it is a NOT NULL integer, bound and read
 * with no null check, while every other field may be NULL. Because the key comes from the entity,
 * the key after an insert is the entity's own id, not the SQLite row id.
 */
package com.bridavio.cc.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obrozo.cc.model.QueryCustomPersonBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for the QUERY_CUSTOM_PERSON_BEAN table, keyed by the text column "ID" (id), the customer id the server gives.
 */
public class QueryCustomPersonBeanDao extends AbstractDao<QueryCustomPersonBean, String> {

    public static final String TABLENAME = "QUERY_CUSTOM_PERSON_BEAN";

    public QueryCustomPersonBeanDao(DaoConfig config) {
        super(config);
    }

    public QueryCustomPersonBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // True makes creation a no-op when the table exists. False makes execSQL raise an error in
        // that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This column order fixes the index used everywhere else: ID is 0, STATUS is 6 and
        // CUSTOM_FIELDS is 11. A column appended at the end would take cursor index 12 and bind
        // parameter 13.
        db.execSQL("CREATE TABLE " + constraint + "\"QUERY_CUSTOM_PERSON_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"REAL_MOBILE_NUMBER\" TEXT," + // 2: realMobileNumber
                "\"UPDATETIME\" TEXT," + // 3: updatetime
                "\"CREATETIME\" TEXT," + // 4: createtime
                "\"HIGH_SEA_ID\" TEXT," + // 5: highSeaId
                "\"STATUS\" INTEGER NOT NULL," + // 6: status
                "\"LEVEL\" TEXT," + // 7: level
                "\"SOURCE\" TEXT," + // 8: source
                "\"ADDRESS\" TEXT," + // 9: address
                "\"PROFESSION\" TEXT," + // 10: profession
                "\"CUSTOM_FIELDS\" TEXT);"); // 11: customFields
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUERY_CUSTOM_PERSON_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QueryCustomPersonBean entity) {
        // Null text fields are skipped below, so clearing first makes them NULL instead of leaving
        // values bound for the previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves parameter 1 as NULL, which the NOT NULL primary key rejects on insert.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String realMobileNumber = entity.getRealMobileNumber();
        if (realMobileNumber != null) {
            stmt.bindString(3, realMobileNumber);
        }
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(4, updatetime);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(5, createtime);
        }
 
        String highSeaId = entity.getHighSeaId();
        if (highSeaId != null) {
            stmt.bindString(6, highSeaId);
        }
        // Status is a primitive int, so it is always bound. Parameter 7 is column index 6, because
        // bind parameters count from one and cursor columns from zero.
        stmt.bindLong(7, entity.getStatus());
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(8, level);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(9, source);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(10, address);
        }
 
        String profession = entity.getProfession();
        if (profession != null) {
            stmt.bindString(11, profession);
        }
 
        String customFields = entity.getCustomFields();
        if (customFields != null) {
            stmt.bindString(12, customFields);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QueryCustomPersonBean entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String realMobileNumber = entity.getRealMobileNumber();
        if (realMobileNumber != null) {
            stmt.bindString(3, realMobileNumber);
        }
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(4, updatetime);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(5, createtime);
        }
 
        String highSeaId = entity.getHighSeaId();
        if (highSeaId != null) {
            stmt.bindString(6, highSeaId);
        }
        stmt.bindLong(7, entity.getStatus());
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(8, level);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(9, source);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(10, address);
        }
 
        String profession = entity.getProfession();
        if (profession != null) {
            stmt.bindString(11, profession);
        }
 
        String customFields = entity.getCustomFields();
        if (customFields != null) {
            stmt.bindString(12, customFields);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the first column of this entity's block, which is the id.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public QueryCustomPersonBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order, so they must match the constructor's parameter
        // order position by position.
        QueryCustomPersonBean entity = new QueryCustomPersonBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // realMobileNumber
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // updatetime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createtime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // highSeaId
            cursor.getInt(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // level
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // source
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // address
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // profession
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // customFields
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QueryCustomPersonBean entity, int offset) {
        // Overwrites every field of an existing object from the row, setting the text fields to
        // null where the cell is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRealMobileNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdatetime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreatetime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHighSeaId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // No isNull check here, since createTable declares STATUS as NOT NULL.
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setLevel(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSource(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAddress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProfession(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCustomFields(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final String updateKeyAfterInsert(QueryCustomPersonBean entity, long rowId) {
        // The row id from the insert is ignored, because the id was set by the caller before the
        // insert.
        return entity.getId();
    }
    
    @Override
    public String getKey(QueryCustomPersonBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QueryCustomPersonBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Properties of entity QueryCustomPersonBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks ID as the primary key. The ordinals follow the cursor
         * offsets used in readEntity.
         */
        public static final Property Id = new Property(0, String.class, "id", true, "ID");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property RealMobileNumber = new Property(2, String.class, "realMobileNumber", false, "REAL_MOBILE_NUMBER");
        public static final Property Updatetime = new Property(3, String.class, "updatetime", false, "UPDATETIME");
        public static final Property Createtime = new Property(4, String.class, "createtime", false, "CREATETIME");
        public static final Property HighSeaId = new Property(5, String.class, "highSeaId", false, "HIGH_SEA_ID");
        /**
         * Integer.TYPE marks status as a primitive int, matching the INTEGER NOT NULL column.
         * Every other property is a String.
         */
        public static final Property Status = new Property(6, Integer.TYPE, "status", false, "STATUS");
        public static final Property Level = new Property(7, String.class, "level", false, "LEVEL");
        public static final Property Source = new Property(8, String.class, "source", false, "SOURCE");
        public static final Property Address = new Property(9, String.class, "address", false, "ADDRESS");
        public static final Property Profession = new Property(10, String.class, "profession", false, "PROFESSION");
        public static final Property CustomFields = new Property(11, String.class, "customFields", false, "CUSTOM_FIELDS");
    }

}
