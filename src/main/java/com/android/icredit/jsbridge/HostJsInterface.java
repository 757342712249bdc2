package com.android.icredit.jsbridge;

import com.android.icredit.appmodel.enterprise.GroupVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生页面交给H5图表页的数据。专利页和商标页打开分析页之前把分组放进来，
 * 分析页通过 androidForJS.getJson4group 交给网页，关闭时清空。
 * groupItems 和 groups 是 groupData 的另外两个名字，指向同一个列表。
 */
public class HostJsInterface {

    public static final List<GroupVO> groupData = new ArrayList<>();
    public static final List<GroupVO> groupItems = groupData;
    public static final List<GroupVO> groups = groupData;
}
