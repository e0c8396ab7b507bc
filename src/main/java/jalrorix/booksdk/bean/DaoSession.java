/*
 * Builds the greenDAO DAOs for BookAlertInfo and BookListItem over one database and registers each
 * against its entity class, so the base session's generic entity calls reach the right DAO. clear
 * empties both identity scopes, dropping cached entities so later loads read from the database.
 */
package jalrorix.booksdk.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bookAlertInfoDaoConfig;
    private final DaoConfig bookListItemDaoConfig;

    private final BookAlertInfoDao bookAlertInfoDao;
    private final BookListItemDao bookListItemDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned from the shared map, so the identity scope set up here belongs to
        // this session alone; a class missing from the map makes get return null and the clone
        // call throw.
        bookAlertInfoDaoConfig = daoConfigMap.get(BookAlertInfoDao.class).clone();
        bookAlertInfoDaoConfig.initIdentityScope(type);

        bookListItemDaoConfig = daoConfigMap.get(BookListItemDao.class).clone();
        bookListItemDaoConfig.initIdentityScope(type);

        bookAlertInfoDao = new BookAlertInfoDao(bookAlertInfoDaoConfig, this);
        bookListItemDao = new BookListItemDao(bookListItemDaoConfig, this);

        registerDao(BookAlertInfo.class, bookAlertInfoDao);
        registerDao(BookListItem.class, bookListItemDao);
    }
    
    public void clear() {
        bookAlertInfoDaoConfig.clearIdentityScope();
        bookListItemDaoConfig.clearIdentityScope();
    }

    public BookAlertInfoDao getBookAlertInfoDao() {
        return bookAlertInfoDao;
    }

    public BookListItemDao getBookListItemDao() {
        return bookListItemDao;
    }

}
