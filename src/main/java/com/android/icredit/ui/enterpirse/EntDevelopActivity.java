/*
 * Shows a company's development history in a web page and bridges the page back to native screens.
 * initExtras takes the company from the intent and sets the page address plus the id and
 * companyName params; the page loads in onNetworkConnected. initEvents exposes HostJsDevelop to
 * the page as androidForJS, and through it the page can open a native page by class name, jump by
 * a type code or open the share panel. The toolbar's right menu shares through the same
 * shareDevelopment method.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;
import android.webkit.JavascriptInterface;

import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.CompanyVO;
import com.android.icredit.base.BaseH5Activity;
import com.android.icredit.utils.UMShareUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appsdk.utils.Logger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 企业发展历程
 */
public class EntDevelopActivity extends BaseH5Activity {
	
	public final static String TAG = "EntDevelopActivity";
	CompanyVO company;
	UMShareUtils shareUtils;
	// 网页传来的跳转类型
	final String typeStc = "STC",
				 typeApc = "APC",
				 typeBsc = "BSC",
				 typeRc = "RC",
				 typeSc = "SC",
				 typeAc = "AC",
				 typeF = "F", //对外投资
				 typeP = "P", //专利
				 typeC = "C", //资质证书
				 typeCrWc = "CR_WC",
				 typeCrSwc = "CR_SWC",
				 typeCtA = "CT_A",
				 typeCtC = "CT_C", //裁判文书
				 typeTm = "TM"; //商标
	@Override
	protected int getLayoutId() {
		return  R.layout.activity_develop_webpage;
	}
	
	@Override
    protected void initExtras() {
		// The intent must carry a CompanyVO under "companyInfo"; its unique id and name become the
		// id and companyName params, and shareDevelopment and the bridge read it later.
		company = getIntent().getParcelableExtra("companyInfo");
        url = "http://share.corpinfo.example/app-new/cop-history/index.html?deviceType=android";
        params.put("id", company.getUnique());
        params.put("companyName", company.getName());
        shareUtils = new UMShareUtils(this);
        Logger.warn(TAG, url);
    }
    @Override
    protected void initViews() {
    	toolbar.setTitle("");
    	toolbar.setBackgroundColor(getResources().getColor(R.color.common_transparent));
		tvbarTitle.setText(getResources().getString(R.string.entindex_label_develop));
		setSupportActionBar(toolbar);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	onBackPressed();
            }
        });
    }
    
    @Override
    protected void initEvents() {
    	// The bridge is registered under "androidForJS", the name the page's scripts use to call
    	// the HostJsDevelop methods.
    	wvContainer.addJavascriptInterface(new HostJsDevelop(), "androidForJS");
        // throttleFirst keeps the first tap and ignores any more within one second.
        RxView.clicks(ivRightmenu).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
            	shareDevelopment();
            }
        });
    }

    @Override
    protected void onNetworkConnected() {
    	// The page is requested only once a connection is reported.
    	wvContainer.loadUrl(url);
    }
    
    /**
     * 分享发展历程
     */
    public void shareDevelopment() {
		// Share type "21" is passed as given; the company name fills the legal person field and
		// its unique id the keyword, and the share title is the company name followed by a fixed
		// suffix.
		shareUtils.setShareType("21");
        shareUtils.setLegalPerson(company.getName());
        shareUtils.setKeyword(company.getUnique());
		shareUtils.shareContent(company.getImageUrl(), company.getName() + "的发展历程", "一路成长，精彩绽放！" + company.getName() + "的发展历程闪亮登场！");
	}
    
    class HostJsDevelop extends HostJs {
    	@JavascriptInterface
		public void jumpToCompany(final String page) {
    		Logger.warn("jumpToCompany", page);
    		// Only class names inside this package pass:
    		// "com.android.icredit.ui.enterpirse.EntDetailActivity" is opened, while a name under
    		// com.android.icredit.ui.find, or a null page, is ignored. The trailing dot also
    		// rejects a package that merely starts with the same text.
    		if (page == null || !page.startsWith(EntDevelopActivity.class.getPackage().getName() + ".")) {
    			return;
    		}
    		// JavascriptInterface methods run on a WebView background thread, so starting the page
    		// is posted to the UI thread.
    		runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					final Map map = new HashMap<String, Serializable>();
					map.put("companyInfo", company);
					startPage(page, map);
				}
			});
    	}
    	
    	@JavascriptInterface
		public void jumpToTargetLocalPage(final String type, String uniqueid) {
			final Map map = new HashMap<String, Serializable>();
			// The codes STC, APC, BSC, RC, SC and AC all open EntDetailActivity with the whole
			// company; a code matching no branch opens nothing.
			if (type.equals(typeStc) || type.equals(typeApc) || type.equals(typeBsc)
					|| type.equals(typeRc) || type.equals(typeSc) || type.equals(typeAc)) {
				map.put("companyInfo", company);
				startPage("com.android.icredit.ui.enterpirse.EntDetailActivity", map);
			} else if (type.equals(typeF)) {
				map.put("companyInfo", company);
				startPage("com.android.icredit.ui.enterpirse.EntInvestActivity", map);
			} else if (type.equals(typeP)) {
				// For P, C, CT_A and CT_C the uniqueid from the page is the record id, passed as
				// keyNo, cerId, entannounceId or judgeid respectively.
				map.put("keyNo", uniqueid);
				map.put("pattitle", "专利详情");
				map.put("comName", company.getName());
				map.put("comLogo", company.getImageUrl());
				startPage("com.android.icredit.ui.enterpirse.EntPatDetailActivity", map);
			} else if (type.equals(typeC)) {
				map.put("cerId", uniqueid);
				map.put("certype", "");
				map.put("comName", company.getName());
				map.put("comLogo", company.getImageUrl());
				map.put("sharecontent", "");
				startPage("com.android.icredit.ui.enterpirse.EntCerDetailActivity", map);
			} else if (type.equals(typeCrWc)) {
				map.put("comName", company.getName());
				// CR_WC and CR_SWC open the same EntAuthorActivity and differ only in subpage, "1"
				// or "2".
				map.put("subpage", "1");
				startPage("com.android.icredit.ui.enterpirse.EntAuthorActivity", map);
			} else if (type.equals(typeCrSwc)) {
				map.put("comName", company.getName());
				map.put("subpage", "2");
				startPage("com.android.icredit.ui.enterpirse.EntAuthorActivity", map);
			} else if (type.equals(typeCtA)) {
				map.put("entannounceId", uniqueid);
				map.put("from", "from");
				map.put("comName", company.getName());
				map.put("comLogo", company.getImageUrl());
				map.put("titleName", company.getName());
				startPage("com.android.icredit.ui.enterpirse.EntAnnDetailActivity", map);
			} else if (type.equals(typeCtC)) {
				map.put("titleName", "裁判文书");
				map.put("comName", company.getName());
				map.put("comLogo", company.getImageUrl());
				map.put("judgeid", uniqueid);
				startPage("com.android.icredit.ui.enterpirse.EntJudgmentActivity", map);
			} else if (type.equals(typeTm)) {
				map.put("comName", company.getName());
				// TM passes the company's own unique id and ignores the uniqueid argument.
				map.put("unique", company.getUnique());
				map.put("comLogo", company.getImageUrl());
				startPage("com.android.icredit.ui.enterpirse.EntTradeMarkActivity", map);
			}
		}
    	
    	@JavascriptInterface
		public void showSharePanel() {
    		Logger.warn("showSharePanel", "showSharePanel");
    		// Posted to the UI thread for the same reason as jumpToCompany, because sharing opens
    		// a panel.
    		runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					shareDevelopment();
				}
			});
		}
        
    }

}
