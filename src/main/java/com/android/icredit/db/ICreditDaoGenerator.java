/*
 * Defines three greenDAO entities in schema version 1 and writes their entity classes into
 * credit.bean and their DAOs into credit.dao. main builds the schema, lets each define method add
 * one entity, then computes the output folder from the working directory and calls
 * DaoGenerator.generateAll. It runs as a standalone main program.
 */
package com.android.icredit.db;

import de.greenrobot.daogenerator.DaoGenerator;
import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

import java.io.File;
import java.io.IOException;

public class ICreditDaoGenerator {

	/**
	 * Resolving a relative name against the working directory and cutting at its last occurrence
	 * leaves the working directory with its trailing separator; for example, a working directory
	 * of /work/proj gives "/work/proj/..@" and then "/work/proj/".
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

		Entity searchHistory = schema.addEntity("SearchHistory");
		// addIdProperty gives each entity a Long primary key named id, which the operator classes
		// sort on and assign when replacing rows.
		searchHistory.addIdProperty();
		searchHistory.addStringProperty("unique").javaDocField(
				"公司唯一id\n浏览历史使用");
		searchHistory.addStringProperty("province").javaDocField(
				"省份缩写\n浏览历史使用");
		searchHistory.addStringProperty("name").javaDocField("公司名称");
		searchHistory.addStringProperty("keyword").javaDocField(
				"关键字\n用户输入或者点击的关键字\n搜索历史使用");
		searchHistory.addStringProperty("searchType").javaDocField("搜索类别");
		// Stored as a long, so callers put System.currentTimeMillis() here and the history lists
		// sort on it.
		searchHistory.addLongProperty("createDate").javaDocField("创建时间\n.......数据插入时间");

	}
	
	/**
	 * 企业关注组列表
	 * 
	 * @param schema
	 */
	private static void defineAttentionGroup(Schema schema) {
		Entity attentionGroup = schema.addEntity("AttentionGroup");
		attentionGroup.addIdProperty();
		attentionGroup.addStringProperty("follow_group_id").javaDocField("组别Id");
		attentionGroup.addStringProperty("user_id").javaDocField("用户Id");
		attentionGroup.addStringProperty("group_name").javaDocField("组别的名称\n");
		attentionGroup.addStringProperty("remark").javaDocField("");
		// Every group and company column, counts and dates included, is a string, so the generated
		// getters return String.
		attentionGroup.addStringProperty("company_count").javaDocField("公司数量\n");
		attentionGroup.addStringProperty("cdate").javaDocField("更新时间\n");
		attentionGroup.addStringProperty("status").javaDocField("状态\n");
		attentionGroup.addStringProperty("count").javaDocField("数目\n");
		attentionGroup.addStringProperty("currentpage").javaDocField("当前页数\n");
		attentionGroup.addStringProperty("totalpage").javaDocField("总页数\n");
	}

	/**
	 * 企业关注列表
	 * 
	 * @param schema
	 */
	private static void defineAttentionCompany(Schema schema) {
		Entity attentionCompany = schema.addEntity("AttentionCompany");
		attentionCompany.addIdProperty();
		attentionCompany.addStringProperty("user_id").javaDocField("用户Id");
		attentionCompany.addStringProperty("group_id").javaDocField("组别Id");
		attentionCompany.addStringProperty("company_keyno").javaDocField("公司KeyNo\n");
		attentionCompany.addStringProperty("remark").javaDocField("");
		attentionCompany.addStringProperty("client_type").javaDocField("客户类型\n");
		attentionCompany.addStringProperty("cdate").javaDocField("更新时间\n");
		attentionCompany.addStringProperty("status").javaDocField("状态\n");
		attentionCompany.addStringProperty("company_name").javaDocField("公司名称\n");
		attentionCompany.addStringProperty("click_count").javaDocField("点击数目\n");
		
	}

	public static void main(String[] args) throws Exception {
		Schema schema = new Schema(1, "credit.bean");
		schema.setDefaultJavaPackageDao("credit.dao");

		defineSearchHistory(schema);
		defineAttentionGroup(schema);
		defineAttentionCompany(schema);
		// The suffix is joined with the host's separator, so the path takes the form the host
		// expects.
		String basePath = getBasePath() + "app" + File.separator + "src" + File.separator + "main"
				+ File.separator + "java-gen";
		// Printing the resolved path shows where the generated java-gen sources land before
		// generateAll writes them.
		System.out.println(basePath);
		DaoGenerator generator = new DaoGenerator();
		generator.generateAll(schema, basePath);
	}
}
