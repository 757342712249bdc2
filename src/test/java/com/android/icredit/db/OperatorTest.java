/*
 * Tests the local database operators: keyword search history kept per module and capped, browse
 * history kept apart from it, and followed companies read back under their groups for one user.
 * Both operators are singletons over the application's database, so every test first empties the
 * tables it uses.
 */
package com.android.icredit.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.icredit.appmodel.enterprise.AttentionVO;
import com.android.icredit.utils.DBConstants;

import credit.bean.AttentionCompany;
import credit.bean.AttentionGroup;
import credit.bean.SearchHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OperatorTest {

    /** AppApplication keeps its session in statics, so later tests in the JVM reuse the first test's database. */
    @Before
    public void emptyTables() {
        // Clearing all three tables lets each test count its rows from zero.
        SearchHistoryOperator.getInstance().getSearchHistoryDao().deleteAll();
        AttentionCompanyOperator.getInstance().getAttentionGroupDao().deleteAll();
        AttentionCompanyOperator.getInstance().getAttentionCompanyDao().deleteAll();
    }

    /** B2: local search and browse history: per module, newest first, at most 10 keywords and 20 enterprises. */
    @Test
    public void historyIsKeptPerModuleNewestFirstAndDeletesRemoveWhatTheyName() throws Exception {
        SearchHistoryOperator op = SearchHistoryOperator.getInstance();
        for (int i = 0; i < 12; i++) {
            op.saveKeywordHistory(DBConstants.MODULE_CODE_001, "k" + i);
            // The short pause gives each save a later moment than the one before, so the
            // newest-first order that the assertions rely on is unambiguous.
            Thread.sleep(2);
        }
        // The same keyword in module 003 is a separate entry, and saving k0 again in module 001
        // leaves it alone.
        op.saveKeywordHistory(DBConstants.MODULE_CODE_003, "k0");
        op.saveKeywordHistory(DBConstants.MODULE_CODE_001, "k0"); // 再搜一次: 同一条移到最前
        List<SearchHistory> ent = op.listRecentBySearchType(DBConstants.MODULE_CODE_001);
        // Twelve saves, then k0 again, leave ten entries: k0, then k11 down to k3, with k2 and k1
        // dropped.
        assertEquals(10, ent.size());
        assertEquals("k0", ent.get(0).getKeyword());
        assertEquals("k11", ent.get(1).getKeyword());
        assertEquals(1, op.listRecentBySearchType(DBConstants.MODULE_CODE_003).size());

        // Twenty-one enterprises, u0 to u20, which is one more than the cap of twenty.
        for (int i = 0; i <= 20; i++) {
            op.saveUniqueHistory("u" + i, "公司" + i);
            Thread.sleep(2);
        }
        op.saveUniqueHistory("u0", "公司0");
        List<SearchHistory> browsed = op.listGeneralHistory();
        // After u0 is browsed again, the list is u0, then u20 down to u2.
        assertEquals(20, browsed.size());
        assertEquals("u0", browsed.get(0).getUnique());
        assertEquals("u20", browsed.get(1).getUnique());

        op.deleteHistory(browsed.get(1));
        // Removing u20, second in the list, moves u19 up to second place.
        assertEquals("u19", op.listGeneralHistory().get(1).getUnique());
        // Deleting module 001's keywords leaves module 003's keyword and all twenty browsed
        // enterprises.
        op.deleteBySearchType(DBConstants.MODULE_CODE_001);
        assertEquals(0, op.listRecentBySearchType(DBConstants.MODULE_CODE_001).size());
        assertEquals(1, op.listRecentBySearchType(DBConstants.MODULE_CODE_003).size());
        assertEquals(20, op.listGeneralHistory().size());
        // Clearing browse history keeps keyword history.
        op.deleteUniqueHistories();
        assertEquals(0, op.listGeneralHistory().size());
        assertEquals(1, op.listRecentBySearchType(DBConstants.MODULE_CODE_003).size());
    }

    @Test
    public void followedCompaniesComeBackUnderTheirGroups() {
        AttentionCompanyOperator op = AttentionCompanyOperator.getInstance();
        // A user with no groups gets null, not an empty list.
        assertNull(op.loadGroupsWithCompanies("u"));
        op.getAttentionGroupDao().insert(new AttentionGroup(null, "g1", "u", "组1", "", "1", "", "1", "1", "1", "1"));
        op.getAttentionGroupDao().insert(new AttentionGroup(null, "g2", "u", "组2", "", "0", "", "1", "0", "1", "1"));
        op.getAttentionCompanyDao().insert(new AttentionCompany(null, "u", "g1", "key1", "", "", "", "1", "C公司", "0"));
        // This company is in the same group but belongs to another user, so it must not show under
        // user u's group.
        op.getAttentionCompanyDao().insert(new AttentionCompany(null, "v", "g1", "key2", "", "", "", "1", "D公司", "0"));
        List<AttentionVO> groups = op.loadGroupsWithCompanies("u");
        assertEquals(2, groups.size());
        assertEquals("g1", groups.get(0).getFollow_group_id());
        assertEquals(1, groups.get(0).getFocusList().size());
        assertEquals("key1", groups.get(0).getFocusList().get(0).getCompany_keyno());
        assertEquals("1", groups.get(0).getFocusPaging().getTotalpage());
        // A group with no followed companies keeps a null list rather than an empty one.
        assertNull(groups.get(1).getFocusList());
    }
}
