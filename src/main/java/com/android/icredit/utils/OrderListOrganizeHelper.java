/*
 * Lazily creates one shared helper that holds order result lists and paging data typed from
 * OrderListVO; callers can only reach it through getInstance, because the constructor is private.
 */
package com.android.icredit.utils;

import com.android.icredit.appmodel.person.OrderListVO;

import java.util.ArrayList;
import java.util.List;

public class OrderListOrganizeHelper {
    private static OrderListOrganizeHelper instance;
    private List<OrderListVO.ResultBean.OrderResult> orderResults;
    /**
     * allOrderResults starts as an empty list, while orderResults, filteredOrderResults and
     * pagingBean start as null.
     */
    private List<OrderListVO.ResultBean.OrderResult> allOrderResults = new ArrayList<>();
    private List<OrderListVO.ResultBean.OrderResult> filteredOrderResults;
    private OrderListVO.ResultBean.PagingBean pagingBean;


    private OrderListOrganizeHelper(){

    }

    /**
     * The first call creates the instance, and every later call returns that same object, so all
     * callers share its lists.
     */
    public static OrderListOrganizeHelper getInstance(){
        if (instance == null){
            instance = new OrderListOrganizeHelper();
        }
        return instance;
    }
}
