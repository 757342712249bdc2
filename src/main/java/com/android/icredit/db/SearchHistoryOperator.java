/*
 * Stores two kinds of history rows in one greenDAO table: browsed companies, keyed by unique id
 * and name with an empty search type, and keyword searches, keyed by keyword and search type with
 * an empty unique id. The two save helpers fill in those empty markers and a timestamp, then save
 * looks up a matching row and either inserts or overwrites it, so repeated saves of the same
 * company or keyword reuse its row. The list and delete methods filter on the same markers to keep
 * the two kinds apart.
 */
package com.android.icredit.db;

import android.text.TextUtils;

import com.android.icredit.AppApplication;
import com.pririnex.icredit.appsdk.utils.Logger;

import credit.bean.SearchHistory;
import credit.dao.DaoSession;
import credit.dao.SearchHistoryDao;

import java.util.List;

/**
 * 搜索历史操作者
 */
public class SearchHistoryOperator {

	private static SearchHistoryOperator instance;
	private DaoSession daoSession;
	private SearchHistoryDao searchHistoryDao;

	private SearchHistoryOperator() {
	}

	public static SearchHistoryOperator getInstance() {
		if(instance == null) {
			instance = new SearchHistoryOperator();
		}
		instance.daoSession = AppApplication.getDaoSession();
		instance.searchHistoryDao = instance.daoSession.getSearchHistoryDao();
		return instance;
	}

	public SearchHistoryDao getSearchHistoryDao() {
		return searchHistoryDao;
	}

	public DaoSession getDaoSession() {
		return daoSession;
	}

	public void save(SearchHistory history) {

		if(history == null) {
			return;
		}
		// -1 is the no-match sentinel that both lookup methods return.
		long hisUniqueId = -1;
		long hisKeywordId = -1;
		if(!TextUtils.isEmpty(history.getUnique()) && !TextUtils.isEmpty(history.getName())) {
			hisUniqueId = findIdByUnique(history.getUnique(), history.getName());
			Logger.warn("findHistoryByUnique", ":::::" + hisUniqueId);
		}
		if(!TextUtils.isEmpty(history.getSearchType()) && !TextUtils.isEmpty(history.getKeyword())) {
			hisKeywordId = findIdByKeyword(history.getKeyword(), history.getSearchType());
			Logger.warn("findHistoryByKeyWord", ":::::" + hisKeywordId);
		}

		// Example: saveKeywordHistory("1", "abc") when row 7 already holds that keyword and type
		// finds 7, sets the id to 7 and replaces row 7, so only its createDate changes and it
		// becomes the newest entry.
		if(hisUniqueId == -1 && hisKeywordId == -1) {
			SearchHistoryOperator.getInstance().getSearchHistoryDao().insert(history);
			Logger.warn("insertSearchHistory", "插入记录！");
		} else {
			if(hisUniqueId != -1) {

				history.setId(hisUniqueId);
				Logger.warn("insertSearchHistory", "更新浏览历史！");
			}
			// If both lookups matched, this assignment runs last, so the keyword row is the one
			// replaced.
			if(hisKeywordId != -1) {
				history.setId(hisKeywordId);
				Logger.warn("insertSearchHistory", "更新搜索历史！");
			}
			// insertOrReplace writes with the preset id, overwriting the existing row instead of
			// adding a duplicate.
			SearchHistoryOperator.getInstance().getSearchHistoryDao().insertOrReplace(history);
		}
	}

	/**
	 * 根据searchType获取最近搜索的历史
	 * @param searchType
	 * @return
	 */
	public static List<SearchHistory> listRecentBySearchType(String searchType) {
		if(TextUtils.isEmpty(searchType)) {
			return null;
		}
		// Rows with an empty unique are keyword searches, so browse records are excluded; the 10
		// newest by createDate are returned.
		List<SearchHistory> result = SearchHistoryOperator.getInstance().getSearchHistoryDao().queryBuilder()
				.where(SearchHistoryDao.Properties.SearchType.eq(searchType), SearchHistoryDao.Properties.Unique.eq(""))
				.orderDesc(SearchHistoryDao.Properties.CreateDate)
				.limit(10)
				.build().list();
		return result;
	}

	/**
	 * 查询浏览历史
	 *
	 * @return
	 */
	public static List<SearchHistory> listGeneralHistory() {

		// An empty search type marks browse records written by saveUniqueHistory; at most 20 are
		// returned, newest first.
		List<SearchHistory> result = SearchHistoryOperator.getInstance().getSearchHistoryDao().queryBuilder()
				.where(SearchHistoryDao.Properties.SearchType.eq(""))
				.orderDesc(SearchHistoryDao.Properties.CreateDate)
				.limit(20)
				.build().list();

		return result;
	}

	public long findIdByUnique(String unique, String name) {
		long result = -1;
		if(TextUtils.isEmpty(unique)) {
			return result;
		}

		List<SearchHistory> histories = null;
		// No ordering is applied, so when several rows match, whichever the query returns first
		// supplies the id.
		histories = SearchHistoryOperator.getInstance().getSearchHistoryDao().queryBuilder()
				.where(SearchHistoryDao.Properties.Unique.eq(unique),SearchHistoryDao.Properties.Name.eq(name)).build().list();
		if(histories != null && histories.size() > 0) {
			result = histories.get(0).getId();
		}
		return result;
	}

	public long findIdByKeyword(String key_word, String searchType) {

		long result = -1;
		if(TextUtils.isEmpty(key_word) || TextUtils.isEmpty(searchType)) {
			return result;
		}
		List<SearchHistory> histories = null;
		// Sorting by id descending makes the highest id, the most recently inserted matching row,
		// the one returned.
		histories = SearchHistoryOperator.getInstance().getSearchHistoryDao().queryBuilder()
				.where(SearchHistoryDao.Properties.Keyword.eq(key_word), SearchHistoryDao.Properties.SearchType.eq(searchType))
				.orderDesc(SearchHistoryDao.Properties.Id)
				.build().list();

		if(histories != null && histories.size() > 0) {
			result = histories.get(0).getId();
		}
		return result;
	}
	
	public void saveUniqueHistory(String unique, String name) {
		SearchHistory history =new SearchHistory();
		history.setUnique(unique);
		history.setName(name);
		history.setProvince("");
		history.setKeyword("");
		history.setSearchType("");
		history.setCreateDate(System.currentTimeMillis());
		save(history);
	}
	
	public void saveKeywordHistory(String searchType, String keyword) {
		SearchHistory history =new SearchHistory();
		history.setUnique("");
		history.setProvince("");
		history.setKeyword(keyword);
		history.setSearchType(searchType);
		history.setCreateDate(System.currentTimeMillis());
		save(history);
	}

	/**
	 * 删除对应的SearchHistory记录
	 *
	 * @param searchHistory
	 */
	public void deleteHistory(SearchHistory searchHistory) {
			SearchHistoryOperator.getInstance().getSearchHistoryDao().delete(searchHistory);
	}

	/**
	 * 删除浏览历史记录
	 */
	public void deleteUniqueHistories() {
		// Removes every browse record with a non-empty unique id; entity objects already loaded
		// stay in the session cache rather than being detached.
		SearchHistoryOperator.getInstance().getSearchHistoryDao().queryBuilder()
				.where(SearchHistoryDao.Properties.SearchType.eq(""), SearchHistoryDao.Properties.Unique.notEq(""))
				.buildDelete().executeDeleteWithoutDetachingEntities();
	}

	/**
	 * 删除该类别的搜索历史
	 * @param searchType
	 */
	public void deleteBySearchType(String searchType) {

		if(TextUtils.isEmpty(searchType)) {
			return;
		}

		// Browse rows have an empty search type and a blank argument returns above, so only
		// keyword rows of this type are deleted.
		SearchHistoryOperator.getInstance().getSearchHistoryDao().queryBuilder()
				.where(SearchHistoryDao.Properties.SearchType.eq(searchType))
				.buildDelete().executeDeleteWithoutDetachingEntities();
	}
}
