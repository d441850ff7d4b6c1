/*
 * Holds one lazily opened database session per application context and offers small load and save
 * helpers for customers and call records. init only records the context and drops any earlier
 * session; getDaoSession opens the database on its first call after that, so init must run before
 * any query. Both methods synchronize on the class, so concurrent first calls open the database
 * only once.
 */
package com.obrozo.cc.util.db;

import android.content.Context;
import android.text.TextUtils;

import com.bridavio.cc.db.gen.ContentBeanDao;
import com.bridavio.cc.db.gen.DaoMaster;
import com.bridavio.cc.db.gen.DaoSession;
import com.obrozo.cc.model.ContentBean;
import com.obrozo.cc.model.QueryCustomPersonBean;

import java.util.List;

/**
 * 本地数据库: 应用启动时 init 一次, 第一次用到时才打开
 */
public class DbUtil {

    private static final String DB_NAME = "obrozo_cc.db";

    private static Context appContext;
    private static DaoSession daoSession;

    /**
     * 传入的 context 只取其 application context; 换了 application (如测试之间) 才重新打开
     */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        // Compared by reference: calling init again with the same application keeps the open
        // session.
        if (app == appContext) {
            return;
        }
        appContext = app;
        // Clearing the session makes the next getDaoSession open the database against the new
        // context.
        daoSession = null;
    }

    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            if (appContext == null) {
                throw new IllegalStateException("DbUtil.init(Context) has not been called");
            }
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(appContext, DB_NAME);
            // Opening, including any creation of the file, happens here on the calling thread.
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    /**
     * 按客户 id 查询, id 为空或不存在时返回 null
     */
    public static QueryCustomPersonBean queryCustomPersonBeanById(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        // A blank id is rejected before the DAO is touched, so it never opens the database.
        return getDaoSession().getQueryCustomPersonBeanDao().load(id);
    }

    public static void saveCustomPersonBeans(List<QueryCustomPersonBean> beans) {
        if (beans == null || beans.isEmpty()) {
            return;
        }
        // Runs in one transaction, so if a row fails, none of the list is saved.
        getDaoSession().getQueryCustomPersonBeanDao().insertOrReplaceInTx(beans);
    }

    /**
     * 保存通话记录: ID 列有唯一索引, 已有同一服务器 id 的记录时替换那一条
     */
    public static void saveContentBeans(List<ContentBean> beans) {
        if (beans == null || beans.isEmpty()) {
            return;
        }
        getDaoSession().getContentBeanDao().insertOrReplaceInTx(beans);
    }

    /**
     * 通话记录, 最新的在前
     */
    public static List<ContentBean> queryContentBeans() {
        // CreateTime is text, so the order is lexical; with the yyyy-MM-dd HH:mm:ss form it
        // matches time order, and rows with a null time come last under SQLite's descending order.
        return getDaoSession().getContentBeanDao().queryBuilder()
                .orderDesc(ContentBeanDao.Properties.CreateTime).list();
    }
}
