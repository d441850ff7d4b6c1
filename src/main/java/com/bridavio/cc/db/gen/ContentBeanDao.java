/*
 * Maps ContentBean objects to rows of the CONTENT_BEAN SQLite table through greenDAO's
 * AbstractDao, keyed by a Long row id. createTable and dropTable manage the schema. On writes the
 * base class calls one of the two bindValues overloads to fill a statement, and on reads it calls
 * readKey and readEntity with a cursor positioned on a row. Three orderings must stay aligned: the
 * column list in createTable, the ordinals in Properties, and the positions used when binding and
 * reading. Bind slot n+1 and cursor column offset+n both refer to property n.
 */
package com.bridavio.cc.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obrozo.cc.model.ContentBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Columns are reached by position only and never looked up by name. Adding a column anywhere but
 * the end of the list therefore shifts every later index in createTable, both bindValues
 * overloads, both readEntity methods and Properties at once.
 */
public class ContentBeanDao extends AbstractDao<ContentBean, Long> {

    /**
     * Matches the quoted table name in the CREATE, DROP and index statements, so a rename has to
     * change all of them together.
     */
    public static final String TABLENAME = "CONTENT_BEAN";

    /**
     * Passes the config straight to AbstractDao and keeps no state of its own.
     */
    public ContentBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument form, but also hands the session to the base class.
     */
    public ContentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the table and on its index. With ifNotExists true, a second call
        // on an existing schema does nothing instead of failing. With it false, calling on a
        // database that already has the table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here fixes the positions used everywhere else: _id is column 0 and isPlay
        // is column 43, matching the trailing comments. Primitive fields get NOT NULL, so their
        // readers can skip isNull checks, while String columns and _id may hold NULL. Leaving _id
        // NULL on insert makes SQLite pick the key, and AUTOINCREMENT keeps it from reusing ids of
        // deleted rows. The unique index on ID rejects a second row with the same non-null id
        // string. SQLite treats NULLs as distinct there, so many rows may have a NULL ID.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTENT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: contentId
                "\"AGENT_UNAMES\" TEXT," + // 1: agentUnames
                "\"AGENT_USER_NAME\" TEXT," + // 2: agentUserName
                "\"ALEG_QUALITY\" REAL NOT NULL ," + // 3: alegQuality
                "\"ANI\" TEXT," + // 4: ani
                "\"AREA\" TEXT," + // 5: area
                "\"BILLING_IN_SEC\" INTEGER NOT NULL ," + // 6: billingInSec
                "\"BLEG_QUALITY\" REAL NOT NULL ," + // 7: blegQuality
                "\"BLEG_UUID\" TEXT," + // 8: blegUuid
                "\"BRIDGED\" INTEGER NOT NULL ," + // 9: bridged
                "\"CHARGE_MIN\" INTEGER NOT NULL ," + // 10: chargeMin
                "\"CONTACT_NAME\" TEXT," + // 11: contactName
                "\"CONTEXT\" TEXT," + // 12: context
                "\"CREATE_TIME\" TEXT," + // 13: createTime
                "\"DA_SAMPLE_CATEGORY\" TEXT," + // 14: daSampleCategory
                "\"DA_SAMPLE_DETAIL\" TEXT," + // 15: daSampleDetail
                "\"DA_SAMPLE_NAME\" TEXT," + // 16: daSampleName
                "\"DA_TONE\" TEXT," + // 17: daTone
                "\"DIRECTION\" TEXT," + // 18: direction
                "\"DNBR\" TEXT," + // 19: dnbr
                "\"DNIS\" TEXT," + // 20: dnis
                "\"DURATION_IN_SEC\" INTEGER NOT NULL ," + // 21: durationInSec
                "\"HANGUP_CAUSE\" TEXT," + // 22: hangupCause
                "\"HANGUP_TIME\" TEXT," + // 23: hangupTime
                "\"ID\" TEXT," + // 24: id
                "\"IVR_TIME\" TEXT," + // 25: ivrTime
                "\"LAT\" REAL NOT NULL ," + // 26: lat
                "\"LNG\" REAL NOT NULL ," + // 27: lng
                "\"ORG_ID\" TEXT," + // 28: orgId
                "\"RESERVED1\" TEXT," + // 29: reserved1
                "\"RESERVED2\" TEXT," + // 30: reserved2
                "\"SATISFY\" INTEGER NOT NULL ," + // 31: satisfy
                "\"TRANSFERED\" INTEGER NOT NULL ," + // 32: transfered
                "\"TRANSFEREE\" INTEGER NOT NULL ," + // 33: transferee
                "\"UPDATE_TIME\" TEXT," + // 34: updateTime
                "\"USER_ID\" TEXT," + // 35: userId
                "\"UUID\" TEXT," + // 36: uuid
                "\"RECORD_FILE\" TEXT," + // 37: recordFile
                "\"RESERVED5\" TEXT," + // 38: reserved5
                "\"WAIT_IN_BILLING_SEC\" INTEGER NOT NULL ," + // 39: waitInBillingSec
                "\"WAIT_IN_IVR_SEC\" INTEGER NOT NULL ," + // 40: waitInIvrSec
                "\"WAIT_IN_QUEUE_SEC\" INTEGER NOT NULL ," + // 41: waitInQueueSec
                "\"WAIT_IN_SEC\" INTEGER NOT NULL ," + // 42: waitInSec
                "\"IS_PLAY\" INTEGER NOT NULL );"); // 43: isPlay
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CONTENT_BEAN_ID ON CONTENT_BEAN" +
                " (\"ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails. SQLite removes a table's indexes
        // along with it, so IDX_CONTENT_BEAN_ID needs no separate drop.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTENT_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement for one entity through greenDAO's database abstraction.
     * Bind slots are 1-based, so property n goes to slot n+1; for example lat, property 26, goes
     * to slot 27. Any change here must be repeated in the SQLiteStatement overload below, which
     * binds the same values the same way.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ContentBean entity) {
        // A bound slot keeps its value until cleared, and null fields below are skipped rather
        // than bound as NULL. Without this step, a statement reused for a second entity with a
        // null field would write the first entity's value into that column.
        stmt.clearBindings();
 
        // A null contentId leaves slot 1 unbound, that is NULL, so the database assigns the row
        // id. A set value inserts or updates under that id instead.
        Long contentId = entity.getContentId();
        if (contentId != null) {
            stmt.bindLong(1, contentId);
        }
 
        // Nullable text fields all follow one pattern: bind only when non-null, otherwise the
        // cleared slot stays NULL in the row.
        String agentUnames = entity.getAgentUnames();
        if (agentUnames != null) {
            stmt.bindString(2, agentUnames);
        }
 
        String agentUserName = entity.getAgentUserName();
        if (agentUserName != null) {
            stmt.bindString(3, agentUserName);
        }
        // Primitive getters cannot return null, so these fields are bound unconditionally,
        // matching their NOT NULL columns.
        stmt.bindDouble(4, entity.getAlegQuality());
 
        String ani = entity.getAni();
        if (ani != null) {
            stmt.bindString(5, ani);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(6, area);
        }
        // The int is widened to long for bindLong and read back with getInt, so no value written
        // here is lost on the round trip.
        stmt.bindLong(7, entity.getBillingInSec());
        stmt.bindDouble(8, entity.getBlegQuality());
 
        String blegUuid = entity.getBlegUuid();
        if (blegUuid != null) {
            stmt.bindString(9, blegUuid);
        }
        // Booleans are stored as INTEGER 1 or 0, and the readers turn any non-zero value back into
        // true.
        stmt.bindLong(10, entity.getBridged() ? 1L: 0L);
        stmt.bindLong(11, entity.getChargeMin());
 
        String contactName = entity.getContactName();
        if (contactName != null) {
            stmt.bindString(12, contactName);
        }
 
        String context = entity.getContext();
        if (context != null) {
            stmt.bindString(13, context);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(14, createTime);
        }
 
        String daSampleCategory = entity.getDaSampleCategory();
        if (daSampleCategory != null) {
            stmt.bindString(15, daSampleCategory);
        }
 
        String daSampleDetail = entity.getDaSampleDetail();
        if (daSampleDetail != null) {
            stmt.bindString(16, daSampleDetail);
        }
 
        String daSampleName = entity.getDaSampleName();
        if (daSampleName != null) {
            stmt.bindString(17, daSampleName);
        }
 
        String daTone = entity.getDaTone();
        if (daTone != null) {
            stmt.bindString(18, daTone);
        }
 
        String direction = entity.getDirection();
        if (direction != null) {
            stmt.bindString(19, direction);
        }
 
        String dnbr = entity.getDnbr();
        if (dnbr != null) {
            stmt.bindString(20, dnbr);
        }
 
        String dnis = entity.getDnis();
        if (dnis != null) {
            stmt.bindString(21, dnis);
        }
        stmt.bindLong(22, entity.getDurationInSec());
 
        String hangupCause = entity.getHangupCause();
        if (hangupCause != null) {
            stmt.bindString(23, hangupCause);
        }
 
        String hangupTime = entity.getHangupTime();
        if (hangupTime != null) {
            stmt.bindString(24, hangupTime);
        }
 
        // This string goes into the uniquely indexed ID column, separate from the numeric key in
        // slot 1. Two entities carrying the same non-null id cannot both be inserted.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(25, id);
        }
 
        String ivrTime = entity.getIvrTime();
        if (ivrTime != null) {
            stmt.bindString(26, ivrTime);
        }
        stmt.bindDouble(27, entity.getLat());
        stmt.bindDouble(28, entity.getLng());
 
        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(29, orgId);
        }
 
        String reserved1 = entity.getReserved1();
        if (reserved1 != null) {
            stmt.bindString(30, reserved1);
        }
 
        String reserved2 = entity.getReserved2();
        if (reserved2 != null) {
            stmt.bindString(31, reserved2);
        }
        stmt.bindLong(32, entity.getSatisfy());
        // transfered and transferee are separate boolean columns, each stored as 1 or 0 in its own
        // slot.
        stmt.bindLong(33, entity.getTransfered() ? 1L: 0L);
        stmt.bindLong(34, entity.getTransferee() ? 1L: 0L);
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(35, updateTime);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(36, userId);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(37, uuid);
        }
 
        String recordFile = entity.getRecordFile();
        if (recordFile != null) {
            stmt.bindString(38, recordFile);
        }
 
        String reserved5 = entity.getReserved5();
        if (reserved5 != null) {
            stmt.bindString(39, reserved5);
        }
        stmt.bindLong(40, entity.getWaitInBillingSec());
        stmt.bindLong(41, entity.getWaitInIvrSec());
        stmt.bindLong(42, entity.getWaitInQueueSec());
        stmt.bindLong(43, entity.getWaitInSec());
        // Slot 44 is the last of the 44 columns declared in createTable.
        stmt.bindLong(44, entity.getIsPlay() ? 1L: 0L);
    }

    /**
     * Twin of the overload above for Android's SQLiteStatement, with identical slot numbers and
     * null handling. The two must change together, or rows written through one path would differ
     * from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ContentBean entity) {
        // Cleared for the same reason as in the first overload: skipped null fields must end up
        // NULL, not a leftover binding.
        stmt.clearBindings();
 
        // Same rule as above: a null key leaves slot 1 NULL so the database assigns the id.
        Long contentId = entity.getContentId();
        if (contentId != null) {
            stmt.bindLong(1, contentId);
        }
 
        String agentUnames = entity.getAgentUnames();
        if (agentUnames != null) {
            stmt.bindString(2, agentUnames);
        }
 
        String agentUserName = entity.getAgentUserName();
        if (agentUserName != null) {
            stmt.bindString(3, agentUserName);
        }
        stmt.bindDouble(4, entity.getAlegQuality());
 
        String ani = entity.getAni();
        if (ani != null) {
            stmt.bindString(5, ani);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(6, area);
        }
        stmt.bindLong(7, entity.getBillingInSec());
        stmt.bindDouble(8, entity.getBlegQuality());
 
        String blegUuid = entity.getBlegUuid();
        if (blegUuid != null) {
            stmt.bindString(9, blegUuid);
        }
        stmt.bindLong(10, entity.getBridged() ? 1L: 0L);
        stmt.bindLong(11, entity.getChargeMin());
 
        String contactName = entity.getContactName();
        if (contactName != null) {
            stmt.bindString(12, contactName);
        }
 
        String context = entity.getContext();
        if (context != null) {
            stmt.bindString(13, context);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(14, createTime);
        }
 
        String daSampleCategory = entity.getDaSampleCategory();
        if (daSampleCategory != null) {
            stmt.bindString(15, daSampleCategory);
        }
 
        String daSampleDetail = entity.getDaSampleDetail();
        if (daSampleDetail != null) {
            stmt.bindString(16, daSampleDetail);
        }
 
        String daSampleName = entity.getDaSampleName();
        if (daSampleName != null) {
            stmt.bindString(17, daSampleName);
        }
 
        String daTone = entity.getDaTone();
        if (daTone != null) {
            stmt.bindString(18, daTone);
        }
 
        String direction = entity.getDirection();
        if (direction != null) {
            stmt.bindString(19, direction);
        }
 
        String dnbr = entity.getDnbr();
        if (dnbr != null) {
            stmt.bindString(20, dnbr);
        }
 
        String dnis = entity.getDnis();
        if (dnis != null) {
            stmt.bindString(21, dnis);
        }
        stmt.bindLong(22, entity.getDurationInSec());
 
        String hangupCause = entity.getHangupCause();
        if (hangupCause != null) {
            stmt.bindString(23, hangupCause);
        }
 
        String hangupTime = entity.getHangupTime();
        if (hangupTime != null) {
            stmt.bindString(24, hangupTime);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(25, id);
        }
 
        String ivrTime = entity.getIvrTime();
        if (ivrTime != null) {
            stmt.bindString(26, ivrTime);
        }
        stmt.bindDouble(27, entity.getLat());
        stmt.bindDouble(28, entity.getLng());
 
        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(29, orgId);
        }
 
        String reserved1 = entity.getReserved1();
        if (reserved1 != null) {
            stmt.bindString(30, reserved1);
        }
 
        String reserved2 = entity.getReserved2();
        if (reserved2 != null) {
            stmt.bindString(31, reserved2);
        }
        stmt.bindLong(32, entity.getSatisfy());
        stmt.bindLong(33, entity.getTransfered() ? 1L: 0L);
        stmt.bindLong(34, entity.getTransferee() ? 1L: 0L);
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(35, updateTime);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(36, userId);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(37, uuid);
        }
 
        String recordFile = entity.getRecordFile();
        if (recordFile != null) {
            stmt.bindString(38, recordFile);
        }
 
        String reserved5 = entity.getReserved5();
        if (reserved5 != null) {
            stmt.bindString(39, reserved5);
        }
        stmt.bindLong(40, entity.getWaitInBillingSec());
        stmt.bindLong(41, entity.getWaitInIvrSec());
        stmt.bindLong(42, entity.getWaitInQueueSec());
        stmt.bindLong(43, entity.getWaitInSec());
        stmt.bindLong(44, entity.getIsPlay() ? 1L: 0L);
    }

    /**
     * Reads only the primary key, from column offset+0, and returns null when that column is NULL.
     * The offset lets the base class read this entity's columns from a cursor in which they do not
     * start at column 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ContentBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the 44 columns starting at offset, passing them in property
        // order. The argument order must match the ContentBean constructor's parameters, or values
        // of matching types would land in the wrong fields without any error. Text columns and the
        // key go through isNull so SQL NULL becomes Java null, while the NOT NULL numeric columns
        // are read directly.
        ContentBean entity = new ContentBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // contentId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // agentUnames
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // agentUserName
            cursor.getDouble(offset + 3), // alegQuality
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ani
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // area
            cursor.getInt(offset + 6), // billingInSec
            cursor.getDouble(offset + 7), // blegQuality
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // blegUuid
            cursor.getShort(offset + 9) != 0, // bridged
            cursor.getInt(offset + 10), // chargeMin
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // contactName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // context
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // createTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // daSampleCategory
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // daSampleDetail
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // daSampleName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // daTone
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // direction
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // dnbr
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // dnis
            cursor.getInt(offset + 21), // durationInSec
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // hangupCause
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // hangupTime
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // id
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // ivrTime
            cursor.getDouble(offset + 26), // lat
            cursor.getDouble(offset + 27), // lng
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // orgId
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // reserved1
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // reserved2
            cursor.getInt(offset + 31), // satisfy
            cursor.getShort(offset + 32) != 0, // transfered
            cursor.getShort(offset + 33) != 0, // transferee
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // updateTime
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // userId
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // uuid
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // recordFile
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // reserved5
            cursor.getInt(offset + 39), // waitInBillingSec
            cursor.getInt(offset + 40), // waitInIvrSec
            cursor.getInt(offset + 41), // waitInQueueSec
            cursor.getInt(offset + 42), // waitInSec
            cursor.getShort(offset + 43) != 0 // isPlay
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ContentBean entity, int offset) {
        // Refreshes an existing instance in place, using the same column positions and conversions
        // as the constructor path above, so the two readers must be edited together. Every field
        // is overwritten, contentId included.
        entity.setContentId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAgentUnames(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAgentUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Primitive columns are read without an isNull check, because the NOT NULL constraints in
        // createTable keep NULL out of them.
        entity.setAlegQuality(cursor.getDouble(offset + 3));
        entity.setAni(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setArea(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBillingInSec(cursor.getInt(offset + 6));
        entity.setBlegQuality(cursor.getDouble(offset + 7));
        entity.setBlegUuid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // getShort(...) != 0 maps the stored 1 to true and 0 to false. Any other non-zero integer
        // also reads as true.
        entity.setBridged(cursor.getShort(offset + 9) != 0);
        entity.setChargeMin(cursor.getInt(offset + 10));
        entity.setContactName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setContext(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreateTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDaSampleCategory(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDaSampleDetail(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDaSampleName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDaTone(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDirection(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDnbr(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDnis(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDurationInSec(cursor.getInt(offset + 21));
        entity.setHangupCause(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setHangupTime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // Column offset+24 is the ID text column, distinct from the numeric key read at offset+0.
        entity.setId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIvrTime(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setLat(cursor.getDouble(offset + 26));
        entity.setLng(cursor.getDouble(offset + 27));
        entity.setOrgId(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setReserved1(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setReserved2(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSatisfy(cursor.getInt(offset + 31));
        entity.setTransfered(cursor.getShort(offset + 32) != 0);
        entity.setTransferee(cursor.getShort(offset + 33) != 0);
        entity.setUpdateTime(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setUserId(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setUuid(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setRecordFile(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setReserved5(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setWaitInBillingSec(cursor.getInt(offset + 39));
        entity.setWaitInIvrSec(cursor.getInt(offset + 40));
        entity.setWaitInQueueSec(cursor.getInt(offset + 41));
        entity.setWaitInSec(cursor.getInt(offset + 42));
        // This is the last column, offset+43, so with offset 0 the cursor must expose at least 44
        // columns.
        entity.setIsPlay(cursor.getShort(offset + 43) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ContentBean entity, long rowId) {
        // Called after an insert with the row id the database assigned. Writing it into contentId
        // makes a later update or delete of the same object target the new row. For example,
        // inserting an entity whose contentId is null, when the largest id ever used is 7, yields
        // rowId 8, which the entity then carries.
        entity.setContentId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ContentBean entity) {
        // A null entity gives a null key rather than an exception, and an entity that has not been
        // inserted also yields null.
        if(entity != null) {
            return entity.getContentId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContentBean entity) {
        // Unlike getKey, this dereferences entity, so the argument must be non-null. True means
        // the entity already has a row id, either set by the caller or written back after an
        // insert.
        return entity.getContentId() != null;
    }

    /**
     * Returning true lets the base class perform update operations for this entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Column descriptors for building queries. Each Property gives the ordinal, Java type, field
     * name, primary-key flag and column name. Its ordinal equals the cursor offset used by the
     * readers and is one less than the bind slot.
     */
    public static class Properties {

        /**
         * The only property flagged as primary key. It maps to the _id column, not to ID.
         */
        public static final Property ContentId = new Property(0, Long.class, "contentId", true, "_id");

        public static final Property AgentUnames = new Property(1, String.class, "agentUnames", false, "AGENT_UNAMES");

        public static final Property AgentUserName = new Property(2, String.class, "agentUserName", false, "AGENT_USER_NAME");

        /**
         * Double.TYPE marks a primitive double, matching the NOT NULL REAL column.
         */
        public static final Property AlegQuality = new Property(3, Double.TYPE, "alegQuality", false, "ALEG_QUALITY");

        public static final Property Ani = new Property(4, String.class, "ani", false, "ANI");

        public static final Property Area = new Property(5, String.class, "area", false, "AREA");

        public static final Property BillingInSec = new Property(6, Integer.TYPE, "billingInSec", false, "BILLING_IN_SEC");

        public static final Property BlegQuality = new Property(7, Double.TYPE, "blegQuality", false, "BLEG_QUALITY");

        public static final Property BlegUuid = new Property(8, String.class, "blegUuid", false, "BLEG_UUID");

        /**
         * Declared as a primitive boolean although the column is INTEGER; the 1/0 conversion
         * happens in the bind and read methods.
         */
        public static final Property Bridged = new Property(9, Boolean.TYPE, "bridged", false, "BRIDGED");

        public static final Property ChargeMin = new Property(10, Integer.TYPE, "chargeMin", false, "CHARGE_MIN");

        public static final Property ContactName = new Property(11, String.class, "contactName", false, "CONTACT_NAME");

        public static final Property Context = new Property(12, String.class, "context", false, "CONTEXT");

        public static final Property CreateTime = new Property(13, String.class, "createTime", false, "CREATE_TIME");

        public static final Property DaSampleCategory = new Property(14, String.class, "daSampleCategory", false, "DA_SAMPLE_CATEGORY");

        public static final Property DaSampleDetail = new Property(15, String.class, "daSampleDetail", false, "DA_SAMPLE_DETAIL");

        public static final Property DaSampleName = new Property(16, String.class, "daSampleName", false, "DA_SAMPLE_NAME");

        public static final Property DaTone = new Property(17, String.class, "daTone", false, "DA_TONE");

        public static final Property Direction = new Property(18, String.class, "direction", false, "DIRECTION");

        public static final Property Dnbr = new Property(19, String.class, "dnbr", false, "DNBR");

        public static final Property Dnis = new Property(20, String.class, "dnis", false, "DNIS");

        public static final Property DurationInSec = new Property(21, Integer.TYPE, "durationInSec", false, "DURATION_IN_SEC");

        public static final Property HangupCause = new Property(22, String.class, "hangupCause", false, "HANGUP_CAUSE");

        public static final Property HangupTime = new Property(23, String.class, "hangupTime", false, "HANGUP_TIME");

        /**
         * Field id maps to the ID column covered by the unique index, while ContentId addresses
         * the row key.
         */
        public static final Property Id = new Property(24, String.class, "id", false, "ID");

        public static final Property IvrTime = new Property(25, String.class, "ivrTime", false, "IVR_TIME");

        public static final Property Lat = new Property(26, Double.TYPE, "lat", false, "LAT");

        public static final Property Lng = new Property(27, Double.TYPE, "lng", false, "LNG");

        public static final Property OrgId = new Property(28, String.class, "orgId", false, "ORG_ID");

        public static final Property Reserved1 = new Property(29, String.class, "reserved1", false, "RESERVED1");

        public static final Property Reserved2 = new Property(30, String.class, "reserved2", false, "RESERVED2");

        public static final Property Satisfy = new Property(31, Integer.TYPE, "satisfy", false, "SATISFY");

        public static final Property Transfered = new Property(32, Boolean.TYPE, "transfered", false, "TRANSFERED");

        public static final Property Transferee = new Property(33, Boolean.TYPE, "transferee", false, "TRANSFEREE");

        public static final Property UpdateTime = new Property(34, String.class, "updateTime", false, "UPDATE_TIME");

        public static final Property UserId = new Property(35, String.class, "userId", false, "USER_ID");

        public static final Property Uuid = new Property(36, String.class, "uuid", false, "UUID");

        public static final Property RecordFile = new Property(37, String.class, "recordFile", false, "RECORD_FILE");

        public static final Property Reserved5 = new Property(38, String.class, "reserved5", false, "RESERVED5");

        public static final Property WaitInBillingSec = new Property(39, Integer.TYPE, "waitInBillingSec", false, "WAIT_IN_BILLING_SEC");

        public static final Property WaitInIvrSec = new Property(40, Integer.TYPE, "waitInIvrSec", false, "WAIT_IN_IVR_SEC");

        public static final Property WaitInQueueSec = new Property(41, Integer.TYPE, "waitInQueueSec", false, "WAIT_IN_QUEUE_SEC");

        public static final Property WaitInSec = new Property(42, Integer.TYPE, "waitInSec", false, "WAIT_IN_SEC");

        /**
         * Ordinal 43 closes the list. A new property would take 44 and must also be added at the
         * end of createTable, both bind overloads and both readers.
         */
        public static final Property IsPlay = new Property(43, Boolean.TYPE, "isPlay", false, "IS_PLAY");
    }

}
