/*
 * Exercises DbUtil against the Robolectric application's database for call records (ContentBean)
 * and customer records (QueryCustomPersonBean). setUp initialises DbUtil before each test. Tests
 * that read back first clear the DAO session, so values come from the stored rows rather than from
 * objects the session still holds. The checks cover column-by-column equality after a round trip,
 * rejection of a duplicate ID, replacement on re-save, ordering by creation time, and null for an
 * unknown ID.
 */
package com.obrozo.cc.util.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteConstraintException;

import com.bridavio.cc.db.gen.ContentBeanDao;
import com.obrozo.cc.model.ContentBean;
import com.obrozo.cc.model.QueryCustomPersonBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbUtilTest {

    @Before
    public void setUp() {
        // Each test expects to start with no rows; the first test relies on the count being
        // exactly 1 after its single successful insert.
        DbUtil.init(RuntimeEnvironment.getApplication());
    }

    /** Every column set to a value of its own, in the DAO's column order. */
    private static ContentBean fullRecord(String id) {
        // The leading null leaves the row key for the DAO to assign on insert, which is the key
        // insert returns. The id argument is the business ID, so two records built with the same
        // id clash. All of this record's timestamps fall on 2024-03-05.
        return new ContentBean(null, "unames", "agent", 1.5, "ani", "北京", 65, 2.5, "bleg", true, 3,
                "张三", "ctx", "2024-03-05 14:07:09", "cat", "detail", "sample", "tone", "out", "dnbr",
                "13812345678", 70, "NORMAL", "2024-03-05 14:08:19", id, "2024-03-05 14:07:00", 39.9, 116.4,
                "org", "r1", "r2", 4, true, true, "2024-03-05 14:09:00", "user", "uuid", "rec.wav", "r5",
                5, 6, 7, 8, true);
    }

    @Test
    public void callRecordComesBackEqualColumnByColumn() throws Exception {
        ContentBeanDao dao = DbUtil.getDaoSession().getContentBeanDao();
        ContentBean saved = fullRecord("call-1");
        long key = dao.insert(saved);
        // Without clearing, load could hand back the very object that was inserted, and the field
        // comparison would pass without reading SQLite.
        DbUtil.getDaoSession().clear();

        ContentBean loaded = dao.load(key);
        // Reflection walks every declared field, so a column added to ContentBean is checked
        // without editing this test; the field name is the failure message.
        for (Field field : ContentBean.class.getDeclaredFields()) {
            field.setAccessible(true);
            assertEquals(field.getName(), field.get(saved), field.get(loaded));
        }

        try {
            // A new object with the same business ID must raise SQLiteConstraintException, and the
            // count afterwards proves nothing was added.
            dao.insert(fullRecord("call-1"));
            fail("a second record with the same ID went in");
        } catch (SQLiteConstraintException expected) {
        }
        assertEquals(1, dao.count());
    }

    @Test
    public void saveContentBeansReplacesSameIdAndListsNewestFirst() {
        ContentBean older = fullRecord("a");
        older.setCreateTime("2024-03-01 08:00:00");
        // Record a is dated 2024-03-01, older than b's 2024-03-05 times.
        DbUtil.saveContentBeans(Arrays.asList(older, fullRecord("b")));

        ContentBean again = fullRecord("a");
        again.setCreateTime("2024-03-01 08:00:00");
        again.setBillingInSec(99);
        // Re-saving ID a with billing 99 must replace the row, not add one. The list still holds 2
        // records, and a, being older, comes second carrying 99.
        DbUtil.saveContentBeans(Collections.singletonList(again));

        List<ContentBean> beans = DbUtil.queryContentBeans();
        assertEquals(2, beans.size());
        assertEquals("b", beans.get(0).getId());
        assertEquals(99, beans.get(1).getBillingInSec());
    }

    @Test
    public void savedCustomerIsFoundByIdAndUnknownIdGivesNull() {
        QueryCustomPersonBean bean = new QueryCustomPersonBean();
        bean.setId("c1");
        bean.setName("李四");
        bean.setRealMobileNumber("13900000000");
        DbUtil.saveCustomPersonBeans(Collections.singletonList(bean));
        // Clearing forces the lookups below to query the table.
        DbUtil.getDaoSession().clear();

        assertEquals("李四", DbUtil.queryCustomPersonBeanById("c1").getName());
        assertNull(DbUtil.queryCustomPersonBeanById("nobody"));
        // An empty ID is treated like an unknown one and yields null.
        assertNull(DbUtil.queryCustomPersonBeanById(""));
    }
}
