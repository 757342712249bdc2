package com.android.icredit.db;

import de.greenrobot.daogenerator.DaoGenerator;
import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

import java.io.File;
import java.io.IOException;

public class ICreditDaoGenerator {

	/**
	 * Resolves "..@" against the working directory and cuts at its last occurrence, leaving the
	 * directory with a trailing separator; e.g. "/home/u/proj/..@" becomes "/home/u/proj/".
	 */
	private static String getBasePath() throws IOException {
		File dir = new File("..@");
		String basePath = dir.getAbsolutePath();
		basePath = basePath.substring(0, basePath.lastIndexOf("..@"));
		return basePath;
	}

	/**
	 * 搜索历史
	 * 
	 * @param schema
	 */
	private static void defineSearchHistory(Schema schema) {

		Entity searchHistory = schema.a("SearchHistory");
		searchHistory.a();
		searchHistory.i("unique").g(
				"公司唯一id\n浏览历史使用");
		searchHistory.i("province").g(
				"省份缩写\n浏览历史使用");
		searchHistory.i("name").g("公司名称");
		searchHistory.i("keyword").g(
				"关键字\n用户输入或者点击的关键字\n搜索历史使用");
		searchHistory.i("searchType").g("搜索类别");
		searchHistory.e("createDate").g("创建时间\n.......数据插入时间");

	}
	
	/**
	 * 企业关注组列表
	 * 
	 * @param schema
	 */
	private static void defineAttentionGroup(Schema schema) {
		Entity attentionGroup = schema.a("AttentionGroup");
		attentionGroup.a();
		attentionGroup.i("follow_group_id").g("组别Id");
		attentionGroup.i("user_id").g("用户Id");
		attentionGroup.i("group_name").g("组别的名称\n");
		attentionGroup.i("remark").g("");
		attentionGroup.i("company_count").g("公司数量\n");
		attentionGroup.i("cdate").g("更新时间\n");
		attentionGroup.i("status").g("状态\n");
		attentionGroup.i("count").g("数目\n");
		attentionGroup.i("currentpage").g("当前页数\n");
		attentionGroup.i("totalpage").g("总页数\n");
	}

	/**
	 * 企业关注列表
	 * 
	 * @param schema
	 */
	private static void defineAttentionCompany(Schema schema) {
		Entity attentionCompany = schema.a("AttentionCompany");
		attentionCompany.a();
		attentionCompany.i("user_id").g("用户Id");
		attentionCompany.i("group_id").g("组别Id");
		attentionCompany.i("company_keyno").g("公司KeyNo\n");
		attentionCompany.i("remark").g("");
		attentionCompany.i("client_type").g("客户类型\n");
		attentionCompany.i("cdate").g("更新时间\n");
		attentionCompany.i("status").g("状态\n");
		attentionCompany.i("company_name").g("公司名称\n");
		attentionCompany.i("click_count").g("点击数目\n");
		
	}

	public static void main(String[] args) throws Exception {
		// Generated entity classes go to credit.bean; the operators in this package import them
		// from there and their DAOs from credit.dao.
		Schema schema = new Schema(1, "credit.bean");
		schema.c("credit.dao");

		defineSearchHistory(schema);
		defineAttentionGroup(schema);
		defineAttentionCompany(schema);
		// The suffix is joined with backslashes, so the path takes that form regardless of the
		// host's separator.
		String basePath = getBasePath() + "app\\src\\main\\java-gen";
		// Prints the target directory so the output location can be checked before generation
		// runs.
		System.out.println(basePath);
		DaoGenerator generator = new DaoGenerator();
		generator.a(schema, basePath);
	}
}
