/*
 * Adapts a greenDAO AbstractDao to BaseDao by forwarding each call unchanged, so transactions,
 * caching and errors are exactly those of greenDAO. The varargs methods pass their array straight
 * to greenDAO's array overloads, and remove is a second name for delete.
 */
package com.dordavia.db;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class BaseDaoImpl<T, K> implements BaseDao<T, K> {

    private AbstractDao<T, K> dao;

    /**
     * The raw AbstractDao is assigned to the typed field unchecked, so the caller must pass a DAO
     * whose entity and key types are T and K. A mismatch surfaces only later, as a
     * ClassCastException when an entity is used.
     */
    public BaseDaoImpl(AbstractDao dao) {
        this.dao = dao;
    }

    @Override
    public void insert(T entity) {
        dao.insert(entity);
    }

    @Override
    public void insertAllInTx(T... entities) {
        dao.insertInTx(entities);
    }

    @Override
    public void insertInTx(List<T> entities) {
        dao.insertInTx(entities);
    }

    @Override
    public void insertOrReplace(T entity) {
        dao.insertOrReplace(entity);
    }

    @Override
    public void insertOrReplaceAllInTx(T... entities) {
        dao.insertOrReplaceInTx(entities);
    }

    @Override
    public void insertOrReplaceInTx(List<T> entities) {
        dao.insertOrReplaceInTx(entities);
    }

    @Override
    public void deleteByKey(K key) {
        dao.deleteByKey(key);
    }

    @Override
    public void delete(T entity) {
        dao.delete(entity);
    }

    @Override
    public void deleteAllInTx(T... entities) {
        dao.deleteInTx(entities);
    }

    @Override
    public void deleteInTx(List<T> entities) {
        dao.deleteInTx(entities);
    }

    @Override
    public void deleteAll() {
        dao.deleteAll();
    }

    @Override
    public void update(T entity) {
        dao.update(entity);
    }

    @Override
    public void updateAllInTx(T... entities) {
        dao.updateInTx(entities);
    }

    @Override
    public void updateInTx(List<T> entities) {
        dao.updateInTx(entities);
    }

    @Override
    public T load(K key) {
        return dao.load(key);
    }

    @Override
    public List<T> loadAll() {
        return dao.loadAll();
    }

    @Override
    public List<T> queryRaw(String where, String... args) {
        // greenDAO appends where after its own SELECT of the table's columns, so it normally
        // starts with WHERE, and args fill its ? placeholders in order.
        return dao.queryRaw(where, args);
    }

    @Override
    public QueryBuilder<T> queryBuilder() {
        return dao.queryBuilder();
    }

    @Override
    public long count() {
        return dao.count();
    }

    @Override
    public void refresh(T entity) {
        dao.refresh(entity);
    }

    @Override
    public void remove(T entity) {
        // Has the same effect as delete, since both call the wrapped DAO's delete.
        dao.delete(entity);
    }
}
