/*
 * Reads a user's attention groups and the companies inside them from the local greenDAO database
 * and copies each row into view-object classes. getInstance lazily creates one shared instance
 * and, on every call, reloads the session and both DAOs from AppApplication, so all queries run
 * against the current session. loadGroupsWithCompanies chains listGroupsByUser and
 * listCompaniesByGroup, and both of those pass their rows through the convert methods. Blank ids
 * and empty results come back as null rather than empty lists, so callers must null-check.
 */
package com.android.icredit.db;

import android.text.TextUtils;

import com.android.icredit.AppApplication;
import com.android.icredit.appmodel.enterprise.AttentionListItemVO;
import com.android.icredit.appmodel.enterprise.AttentionVO;

import credit.bean.AttentionCompany;
import credit.bean.AttentionGroup;
import credit.dao.AttentionCompanyDao;
import credit.dao.AttentionGroupDao;
import credit.dao.DaoSession;

import java.util.ArrayList;
import java.util.List;

public class AttentionCompanyOperator {

	private static AttentionCompanyOperator instance;
	private DaoSession daoSession;
	private AttentionGroupDao attentionGroupDao;
	private AttentionCompanyDao attentionCompanyDao;

	private AttentionCompanyOperator() {
	}

	/**
	 * The instance is created once, but the three fields are overwritten on each call, so a
	 * replaced application session is picked up the next time any method goes through here.
	 */
	public static AttentionCompanyOperator getInstance() {
		if(instance == null) {
			instance = new AttentionCompanyOperator();
		}
		instance.daoSession = AppApplication.getDaoSession();
		instance.attentionGroupDao = instance.daoSession.getAttentionGroupDao();
		instance.attentionCompanyDao = instance.daoSession.getAttentionCompanyDao();
		return instance;
	}
	
	public AttentionGroupDao getAttentionGroupDao() {
		return attentionGroupDao;
	}
	
	public AttentionCompanyDao getAttentionCompanyDao() {
		return attentionCompanyDao;
	}
	
	/**
	 * 查询用户的关注组别
	 * @param user_id
	 * @return
	 */
	public List<AttentionVO> listGroupsByUser(String user_id) {
		if(TextUtils.isEmpty(user_id)) {
			return null;
		}
		// Rows come back ordered by primary key ascending, so groups appear in insertion order;
		// with no rows, convertGroups turns the empty list into null.
		List<AttentionGroup> groups = AttentionCompanyOperator.getInstance().getAttentionGroupDao().queryBuilder()
				.where(AttentionGroupDao.Properties.User_id.eq(user_id))
				.orderAsc(AttentionGroupDao.Properties.Id)
				.build().list();
		
		return convertGroups(groups);
	}

	/**
	 * 查询组内关注的公司
	 * @param user_id
	 * @param group_id
	 * @return
	 */
	public List<AttentionListItemVO> listCompaniesByGroup(String user_id, String group_id) {
		if(TextUtils.isEmpty(user_id) || TextUtils.isEmpty(group_id)) {
			return null;
		}
		// Both conditions must match, so a company stored under the same group id for a different
		// user is excluded.
		List<AttentionCompany> companies = AttentionCompanyOperator.getInstance().getAttentionCompanyDao().queryBuilder()
				.where(AttentionCompanyDao.Properties.User_id.eq(user_id), AttentionCompanyDao.Properties.Group_id.eq(group_id))
				.orderAsc(AttentionCompanyDao.Properties.Id)
				.build().list();
		
		return convertCompanies(companies);
	}

	/**
	 * 查询组别和组内的公司
	 * @param user_id
	 * @return
	 */
	public List<AttentionVO> loadGroupsWithCompanies(String user_id) {
		List<AttentionVO> result = listGroupsByUser(user_id);
		if(result == null || result.size() == 0) {
			return result;
		}

		// One query per group: a company belongs to a group when its group_id equals the group's
		// follow_group_id, and a group with no companies gets a null focus list.
		for (int i = 0; i < result.size(); i++) {
			List<AttentionListItemVO> companies = listCompaniesByGroup(user_id,result.get(i).getFollow_group_id());
			result.get(i).setFocusList(companies);
		}

		return result;
	}

	/*
	 * 转换组别列表
	 */
	public List<AttentionVO> convertGroups(List<AttentionGroup> groups) {
		if(groups == null || groups.size() == 0) {
			return null;
		}
		List<AttentionVO> result = new ArrayList<>();
		for (int i = 0; i < groups.size(); i++) {
			AttentionVO vo = new AttentionVO();
			
			AttentionGroup group = groups.get(i);
			vo.setFollow_group_id(group.getFollow_group_id());
			vo.setUser_id(group.getUser_id());
			vo.setGroup_name(group.getGroup_name());
			vo.setRemark(group.getRemark());
			vo.setCompany_count(group.getCompany_count());
			vo.setCdate(group.getCdate());
			vo.setStatus(group.getStatus());
			
			// The three paging columns stored flat on the group row are regrouped into the nested
			// paging bean that the view object holds.
			AttentionVO.FocusPagingBean foc = new AttentionVO.FocusPagingBean();
			foc.setCount(group.getCount());
			foc.setCurrentpage(group.getCurrentpage());
			foc.setTotalpage(group.getTotalpage());
			vo.setFocusPaging(foc);
			
			result.add(vo);
		}
		return result;
	}

	/*
	 * 转换组内公司列表
	 */
	public List<AttentionListItemVO> convertCompanies(List<AttentionCompany> companies) {
		if(companies == null || companies.size() == 0) {
			return null;
		}
		List<AttentionListItemVO> result = new ArrayList<>();
		for (int i = 0; i < companies.size(); i++) {
			AttentionListItemVO vo = new AttentionListItemVO();
			
			AttentionCompany company = companies.get(i);
			vo.setUser_id(company.getUser_id());
			vo.setGroup_id(company.getGroup_id());
			vo.setCompany_keyno(company.getCompany_keyno());
			vo.setRemark(company.getRemark());
			vo.setClient_type(company.getClient_type());
			vo.setCdate(company.getCdate());
			vo.setStatus(company.getStatus());
			vo.setCompany_name(company.getCompany_name());
			vo.setClick_count(company.getClick_count());
			
			result.add(vo);
		}
		return result;
	}

	

}
