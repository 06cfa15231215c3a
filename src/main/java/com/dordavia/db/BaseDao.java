/*
 * Declares a generic data-access contract for entities of type T with keys of type K. It covers
 * single and batch insert, insert-or-replace, delete and update, plus key lookup, loading all
 * rows, raw where-clause queries, refresh and count. queryBuilder hands back greenDAO's
 * QueryBuilder for anything else.
 */
package com.dordavia.db;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public interface BaseDao<T, K> {

    public void insert(T entity);

    public void insertAllInTx(T... entities);

    public void insertInTx(List<T> entities);

    public void insertOrReplace(T entity);

    public void insertOrReplaceAllInTx(T... entities);

    public void insertOrReplaceInTx(List<T> entities);

    public void deleteByKey(K key);

    public void delete(T entity);

    public void deleteAllInTx(T... entities);

    public void deleteInTx(List<T> entities);

    public void deleteAll();

    public void update(T entity);

    public void updateAllInTx(T... entities);

    public void updateInTx(List<T> entities);

    public T load(K key);

    public List<T> loadAll();

    public List<T> queryRaw(String where, String... args);

    public void refresh(T entity);

    public void remove(T entity);

    public QueryBuilder<T> queryBuilder();

    public long count();
}
