/*
 * Builds one greenDAO session over the master's database. For each of the five entity DAOs it
 * copies the shared DaoConfig from the master's map, gives the copy an identity scope of the
 * requested type, builds the DAO on that copy, and registers it under its entity class. Generic
 * session calls then route by entity type, while the getters hand out the typed DAOs. All DAO and
 * config fields are final and set once in the constructor, so a session's DAOs never change after
 * it is built.
 */
package com.obdenix.uubaoku;

import com.obdenix.uubaoku.module.chat.model.ChatMessageDataBean;
import com.obdenix.uubaoku.module.chat.model.MainChatRecordsListBean;
import com.obdenix.uubaoku.module.chat.model.NewFriendBean;
import com.obdenix.uubaoku.module.goods.model.SearchBean;
import com.obdenix.uubaoku.module.recommend.model.NewDraftBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One DAO per entity table, each bound to this session so entity operations go through its
     * identity scope.
     */
    private final ChatMessageDataBeanDao chatMessageDataBeanDao;
    private final MainChatRecordsListBeanDao mainChatRecordsListBeanDao;
    private final NewFriendBeanDao newFriendBeanDao;
    private final SearchBeanDao searchBeanDao;
    private final NewDraftBeanDao newDraftBeanDao;

    /**
     * Per-session copies of the master's configs; each holds its own identity scope, so separate
     * sessions do not share cached entities.
     */
    private final DaoConfig chatMessageDataBeanDaoConfig;
    private final DaoConfig mainChatRecordsListBeanDaoConfig;
    private final DaoConfig newFriendBeanDaoConfig;
    private final DaoConfig searchBeanDaoConfig;
    private final DaoConfig newDraftBeanDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope leaves the master's config untouched for later
        // sessions; the get relies on DaoMaster having registered this DAO class, otherwise it
        // returns null.
        chatMessageDataBeanDaoConfig = daoConfigMap.get(ChatMessageDataBeanDao.class).clone();
        chatMessageDataBeanDaoConfig.initIdentityScope(type);

        mainChatRecordsListBeanDaoConfig = daoConfigMap.get(MainChatRecordsListBeanDao.class).clone();
        mainChatRecordsListBeanDaoConfig.initIdentityScope(type);

        newFriendBeanDaoConfig = daoConfigMap.get(NewFriendBeanDao.class).clone();
        newFriendBeanDaoConfig.initIdentityScope(type);

        searchBeanDaoConfig = daoConfigMap.get(SearchBeanDao.class).clone();
        searchBeanDaoConfig.initIdentityScope(type);

        newDraftBeanDaoConfig = daoConfigMap.get(NewDraftBeanDao.class).clone();
        newDraftBeanDaoConfig.initIdentityScope(type);

        // All five configs are cloned and scoped above before any DAO is built, because each DAO
        // is constructed from its config.
        chatMessageDataBeanDao = new ChatMessageDataBeanDao(chatMessageDataBeanDaoConfig, this);
        mainChatRecordsListBeanDao = new MainChatRecordsListBeanDao(mainChatRecordsListBeanDaoConfig, this);
        newFriendBeanDao = new NewFriendBeanDao(newFriendBeanDaoConfig, this);
        searchBeanDao = new SearchBeanDao(searchBeanDaoConfig, this);
        newDraftBeanDao = new NewDraftBeanDao(newDraftBeanDaoConfig, this);

        // Keyed by entity class, so AbstractDaoSession methods such as insert or load, given an
        // entity object, find the matching DAO.
        registerDao(ChatMessageDataBean.class, chatMessageDataBeanDao);
        registerDao(MainChatRecordsListBean.class, mainChatRecordsListBeanDao);
        registerDao(NewFriendBean.class, newFriendBeanDao);
        registerDao(SearchBean.class, searchBeanDao);
        registerDao(NewDraftBean.class, newDraftBeanDao);
    }

    /**
     * Returns the DAO built in the constructor; every call gives the same instance for this
     * session.
     */
    public ChatMessageDataBeanDao getChatMessageDataBeanDao() {
        return chatMessageDataBeanDao;
    }

    public MainChatRecordsListBeanDao getMainChatRecordsListBeanDao() {
        return mainChatRecordsListBeanDao;
    }

    public NewFriendBeanDao getNewFriendBeanDao() {
        return newFriendBeanDao;
    }

    public SearchBeanDao getSearchBeanDao() {
        return searchBeanDao;
    }

    public NewDraftBeanDao getNewDraftBeanDao() {
        return newDraftBeanDao;
    }

}
