/*
 * Holds one DAO per entity for a single session over a shared database. The constructor clones
 * each DAO configuration from the map built by DaoMaster and gives each clone its own identity
 * scope of the requested type. It then builds the DAO on that clone and registers it under its
 * entity class, so the generic AbstractDaoSession methods can route an entity to its DAO. clear
 * empties those identity caches without touching stored rows.
 */
package com.lantarel.beleaf.mode;

import java.util.Map;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;

import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies; their identity scopes are what clear empties.
     */
    private final DaoConfig hubCalendarDaoConfig;
    private final DaoConfig hubNameSNDaoConfig;
    private final DaoConfig hubPoolResonseDaoConfig;
    private final DaoConfig hubPoolTimeoutDaoConfig;
    private final DaoConfig hubPumpValveWorkStatusDaoConfig;
    private final DaoConfig hubResonseDaoConfig;
    private final DaoConfig hubWarningDaoConfig;
    private final DaoConfig hubWarningConfigDaoConfig;

    private final HubCalendarDao hubCalendarDao;
    private final HubNameSNDao hubNameSNDao;
    private final HubPoolResonseDao hubPoolResonseDao;
    private final HubPoolTimeoutDao hubPoolTimeoutDao;
    private final HubPumpValveWorkStatusDao hubPumpValveWorkStatusDao;
    private final HubResonseDao hubResonseDao;
    private final HubWarningDao hubWarningDao;
    private final HubWarningConfigDao hubWarningConfigDao;

    /**
     * daoConfigMap must hold an entry for every one of the eight DAO classes; a missing entry
     * makes get return null and the clone call throw.
     */
    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning leaves the map's shared config untouched, so sessions created from one DaoMaster
        // do not share cached entities.
        hubCalendarDaoConfig = daoConfigMap.get(HubCalendarDao.class).clone();
        hubCalendarDaoConfig.initIdentityScope(type);

        hubNameSNDaoConfig = daoConfigMap.get(HubNameSNDao.class).clone();
        hubNameSNDaoConfig.initIdentityScope(type);

        hubPoolResonseDaoConfig = daoConfigMap.get(HubPoolResonseDao.class).clone();
        hubPoolResonseDaoConfig.initIdentityScope(type);

        hubPoolTimeoutDaoConfig = daoConfigMap.get(HubPoolTimeoutDao.class).clone();
        hubPoolTimeoutDaoConfig.initIdentityScope(type);

        hubPumpValveWorkStatusDaoConfig = daoConfigMap.get(HubPumpValveWorkStatusDao.class).clone();
        hubPumpValveWorkStatusDaoConfig.initIdentityScope(type);

        hubResonseDaoConfig = daoConfigMap.get(HubResonseDao.class).clone();
        hubResonseDaoConfig.initIdentityScope(type);

        hubWarningDaoConfig = daoConfigMap.get(HubWarningDao.class).clone();
        hubWarningDaoConfig.initIdentityScope(type);

        hubWarningConfigDaoConfig = daoConfigMap.get(HubWarningConfigDao.class).clone();
        hubWarningConfigDaoConfig.initIdentityScope(type);

        // Built only after every config is ready; each DAO gets its cloned config and this
        // session.
        hubCalendarDao = new HubCalendarDao(hubCalendarDaoConfig, this);
        hubNameSNDao = new HubNameSNDao(hubNameSNDaoConfig, this);
        hubPoolResonseDao = new HubPoolResonseDao(hubPoolResonseDaoConfig, this);
        hubPoolTimeoutDao = new HubPoolTimeoutDao(hubPoolTimeoutDaoConfig, this);
        hubPumpValveWorkStatusDao = new HubPumpValveWorkStatusDao(hubPumpValveWorkStatusDaoConfig, this);
        hubResonseDao = new HubResonseDao(hubResonseDaoConfig, this);
        hubWarningDao = new HubWarningDao(hubWarningDaoConfig, this);
        hubWarningConfigDao = new HubWarningConfigDao(hubWarningConfigDaoConfig, this);

        // Maps each entity class to its DAO for AbstractDaoSession's generic entity methods, such
        // as insert and delete by entity.
        registerDao(HubCalendar.class, hubCalendarDao);
        registerDao(HubNameSN.class, hubNameSNDao);
        registerDao(HubPoolResonse.class, hubPoolResonseDao);
        registerDao(HubPoolTimeout.class, hubPoolTimeoutDao);
        registerDao(HubPumpValveWorkStatus.class, hubPumpValveWorkStatusDao);
        registerDao(HubResonse.class, hubResonseDao);
        registerDao(HubWarning.class, hubWarningDao);
        registerDao(HubWarningConfig.class, hubWarningConfigDao);
    }

    /**
     * After clearing, the next load of an entity reads it from the database again instead of
     * returning a cached object; objects already handed out are left as they are.
     */
    public void clear() {
        hubCalendarDaoConfig.clearIdentityScope();
        hubNameSNDaoConfig.clearIdentityScope();
        hubPoolResonseDaoConfig.clearIdentityScope();
        hubPoolTimeoutDaoConfig.clearIdentityScope();
        hubPumpValveWorkStatusDaoConfig.clearIdentityScope();
        hubResonseDaoConfig.clearIdentityScope();
        hubWarningDaoConfig.clearIdentityScope();
        hubWarningConfigDaoConfig.clearIdentityScope();
    }

    public HubCalendarDao getHubCalendarDao() {
        return hubCalendarDao;
    }

    public HubNameSNDao getHubNameSNDao() {
        return hubNameSNDao;
    }

    public HubPoolResonseDao getHubPoolResonseDao() {
        return hubPoolResonseDao;
    }

    public HubPoolTimeoutDao getHubPoolTimeoutDao() {
        return hubPoolTimeoutDao;
    }

    public HubPumpValveWorkStatusDao getHubPumpValveWorkStatusDao() {
        return hubPumpValveWorkStatusDao;
    }

    public HubResonseDao getHubResonseDao() {
        return hubResonseDao;
    }

    public HubWarningDao getHubWarningDao() {
        return hubWarningDao;
    }

    public HubWarningConfigDao getHubWarningConfigDao() {
        return hubWarningConfigDao;
    }

}
