/*
 * Builds one database session over three entity types. The constructor takes each DAO's
 * configuration from the given map, clones it, gives the copy an identity scope of the requested
 * type, builds the DAO on that copy with this session as owner, and registers the DAO under its
 * entity class. The getters hand out the three DAOs, and clear() empties their identity scopes.
 */
package com.bridavio.cc.db.gen;

import com.obrozo.cc.model.ContentBean;
import com.obrozo.cc.model.FileDownloadVO;
import com.obrozo.cc.model.QueryCustomPersonBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig contentBeanDaoConfig;
    private final DaoConfig fileDownloadVODaoConfig;
    private final DaoConfig queryCustomPersonBeanDaoConfig;

    private final ContentBeanDao contentBeanDao;
    private final FileDownloadVODao fileDownloadVODao;
    private final QueryCustomPersonBeanDao queryCustomPersonBeanDao;

    @SuppressWarnings("unchecked")
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned before its scope is set, so the scope belongs to this session's
        // copy rather than to the map entry. A map without this DAO class gives null here, and the
        // constructor throws a NullPointerException.
        contentBeanDaoConfig = daoConfigMap.get(ContentBeanDao.class).clone();
        contentBeanDaoConfig.initIdentityScope(type);

        fileDownloadVODaoConfig = daoConfigMap.get(FileDownloadVODao.class).clone();
        fileDownloadVODaoConfig.initIdentityScope(type);

        queryCustomPersonBeanDaoConfig = daoConfigMap.get(QueryCustomPersonBeanDao.class).clone();
        queryCustomPersonBeanDaoConfig.initIdentityScope(type);

        contentBeanDao = new ContentBeanDao(contentBeanDaoConfig, this);
        fileDownloadVODao = new FileDownloadVODao(fileDownloadVODaoConfig, this);
        queryCustomPersonBeanDao = new QueryCustomPersonBeanDao(queryCustomPersonBeanDaoConfig, this);

        // Registering by entity class lets the base session route calls made with an entity object
        // to the matching DAO.
        registerDao(ContentBean.class, contentBeanDao);
        registerDao(FileDownloadVO.class, fileDownloadVODao);
        registerDao(QueryCustomPersonBean.class, queryCustomPersonBeanDao);
    }
    
    /**
     * Drops only the cached entity objects held by the three scopes; rows in the database stay as
     * they are.
     */
    public void clear() {
        contentBeanDaoConfig.clearIdentityScope();
        fileDownloadVODaoConfig.clearIdentityScope();
        queryCustomPersonBeanDaoConfig.clearIdentityScope();
    }

    public ContentBeanDao getContentBeanDao() {
        return contentBeanDao;
    }

    public FileDownloadVODao getFileDownloadVODao() {
        return fileDownloadVODao;
    }

    public QueryCustomPersonBeanDao getQueryCustomPersonBeanDao() {
        return queryCustomPersonBeanDao;
    }
}
