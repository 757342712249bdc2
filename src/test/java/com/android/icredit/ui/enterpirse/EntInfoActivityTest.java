package com.android.icredit.ui.enterpirse;

import static com.android.icredit.ui.enterpirse.EntPages.MINGCHUAN;
import static com.android.icredit.ui.enterpirse.EntPages.YUNTU;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.icredit.AppApplication;
import com.android.icredit.AppRun;
import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.AttentionVO;
import com.android.icredit.ui.person.LoginActivity;
import com.google.gson.JsonObject;
import com.pririnex.icredit.appcore.actionimpl.entimpl.AttentionListActionImpl;
import com.pririnex.icredit.appsdk.cache.DiskCache;
import com.pririnex.icredit.appsdk.cache.MemoryCache;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class EntInfoActivityTest {
    private static final String QINGHE = "5b4a3c2d1e0f9a8b7c6d5e4f3a2b1c85";

    /** The sample data and a user of this test's own, who follows nothing yet; as a new process (no detail on disk from other tests). */
    @BeforeClass
    public static void server() {
        JsonObject data = AppRun.sample();
        JsonObject user = new JsonObject();
        user.addProperty("guid", "U9001");
        user.addProperty("phone", "13900009001");
        user.addProperty("password", "pw9001");
        user.addProperty("points", "0");
        data.getAsJsonArray("users").add(user);
        AppRun.serve(data);
        AppRun.newProcess();
    }

    /** Each test logged out, ButterKnife taking clicks. */
    @Before
    public void fresh() {
        AppRun.fresh();
    }

    /** J20: a search result's unique -> the detail job polled -> the enterprise shown; its contact details behind the expand bar. */
    @Test
    public void loadsByJobAndShowsTheEnterprise() {
        EntInfoActivity page = EntPages.open(YUNTU);
        TextView name = (TextView) page.findViewById(R.id.tv_entindex_name);
        assertEquals("北京云图科技有限公司", name.getText().toString());
        assertEquals("010-62345678", page.tvPhone.getText().toString());
        // the header shows; the contact details wait behind the expand bar
        assertTrue(name.isShown());
        assertFalse(page.tvPhone.isShown());
        page.flExpand.performClick();
        assertTrue(page.tvPhone.isShown());
        AppRun.run(100); // one click a frame
        page.flClose.performClick();
        assertFalse(page.tvPhone.isShown());
        assertTrue(page.flExpand.isShown());
    }

    /** J20: once its job has finished, the enterprise is answered at once and the app keeps it; the next open shows it from that cache. */
    @Test
    public void anEnterpriseOpenedAgainComesFromTheCache() {
        String lanhai = "1e2d3c4b5a6f7e8d9c0b1a2f3e4d5c84";
        MemoryCache.getInstance().clear();
        EntPages.open(lanhai);
        assertFalse(MemoryCache.getInstance().contains(lanhai));
        EntPages.open(lanhai);
        assertEquals("深圳蓝海信息技术有限公司", MemoryCache.getInstance().getEntIndex(lanhai).getCompany().getName());
        assertTrue(DiskCache.getInstance().contains(lanhai));
        ShadowLog.clear();
        EntPages.open(lanhai);
        assertTrue(ShadowLog.getLogsForTag("iCredit").stream().anyMatch(l -> l.msg.equals("memoryCache has the data you are looking for!")));
    }

    /** J22: logged in on the login screen, the follow dialog lists the user's groups; it follows into one, and into a new one. */
    @Test
    public void theFollowDialogFollowsTheEnterprise() {
        // a detail kept in memory by another test may carry its user's follow state, and may come after the server's answer
        MemoryCache.getInstance().clear();
        Activity login = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((TextView) login.findViewById(R.id.edt_phonelogin_phone)).setText("13900009001");
        login.findViewById(R.id.btn_phonelogin_login).performClick();
        AppRun.until(() -> login.findViewById(R.id.edt_phonelogin_password) != null, 5000);
        ((TextView) login.findViewById(R.id.edt_phonelogin_password)).setText("pw9001");
        login.findViewById(R.id.btn_phonelogin_login).performClick();
        AppRun.run(1000);
        EntInfoActivity page = EntPages.open(MINGCHUAN);
        AppRun.run(1000); // the server's answer after any cached one: followed or not by this user
        page.tvAttention.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(1, groups(dialog));
        dialog.findViewById(R.id.positiveButton).performClick();
        AppRun.run(1000);
        assertTrue(EntPages.open(MINGCHUAN).tvAttention.isSelected());

        page = EntPages.open(YUNTU);
        AppRun.run(1000);
        page.tvAttention.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_content).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).setText("客户");
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        AppRun.run(1000);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(2, groups(dialog));
        dialog.findViewById(R.id.positiveButton).performClick();
        AppRun.run(1000);
        AppRun.Answer<List<AttentionVO>> follows = new AppRun.Answer<>();
        new AttentionListActionImpl().getAttentionList("1", "0", follows);
        assertEquals("客户", follows.await().result.get(1).getGroup_name());
        assertEquals(YUNTU, follows.result.get(1).getFocusList().get(0).getCompany_keyno());
    }

    /** The groups the follow dialog lists. */
    private static int groups(Dialog dialog) {
        return ((RecyclerView) dialog.findViewById(R.id.group_container)).getAdapter().getItemCount();
    }

    /** J21: an old enterprise is updated by v1/base/updateEntData and its job; then it is up to date and not sent again. */
    @Test
    public void refreshUpdatesTheEnterprise() {
        EntInfoActivity page = EntPages.open(QINGHE);
        assertEquals("更新：2016-08-01", page.tvUpdate.getText().toString());
        page.rlUpdate.performClick();
        assertFalse(page.rlUpdate.isEnabled());
        AppRun.until(() -> page.rlUpdate.isEnabled(), 10000);
        assertEquals("更新：今天", page.tvUpdate.getText().toString());
        page.rlUpdate.performClick();
        assertTrue(page.rlUpdate.isEnabled());
        assertEquals("已经是最新的了", AppRun.toast());
    }

    /** J23: call, e-mail and website start their intents once something handles them (a toast when nothing does). */
    @Test
    public void contactIntents() {
        EntInfoActivity page = EntPages.open(YUNTU);
        page.tvPhone.performClick();
        assertEquals("暂不能打电话！", AppRun.toast());
        assertNull(shadowOf(page).getNextStartedActivity());
        String[][] intents = {{Intent.ACTION_CALL, "tel:010-62345678"}, {Intent.ACTION_SENDTO, "mailto:contact@yuntu.example"},
                {Intent.ACTION_VIEW, "http://www.yuntu.example"}};
        for (String[] i : intents) {
            ResolveInfo handler = new ResolveInfo();
            handler.activityInfo = new ActivityInfo();
            handler.activityInfo.packageName = "handler.app";
            handler.activityInfo.name = "handler.app.Main";
            shadowOf(page.getPackageManager()).addResolveInfoForIntent(new Intent(i[0], Uri.parse(i[1])), handler);
        }
        AppRun.run(1100); // each row takes one tap a second
        TextView[] rows = {page.tvPhone, page.tvEmail, page.tvWebsite};
        for (int k = 0; k < rows.length; k++) {
            rows[k].performClick();
            Intent started = shadowOf(page).getNextStartedActivity();
            assertEquals(intents[k][0] + " " + intents[k][1], started.getAction() + " " + started.getData());
        }
    }

    /** The host's geocoder, as the test plays it: the places it knows by name, and by their position. */
    @Implements(Geocoder.class)
    public static class HostGeocoder {
        static final Map<String, Address> PLACES = new HashMap<>();

        @Implementation
        protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
            listener.onGeocode(PLACES.containsKey(name) ? Collections.singletonList(PLACES.get(name)) : Collections.emptyList());
        }

        @Implementation
        protected void getFromLocation(double latitude, double longitude, int max, Geocoder.GeocodeListener listener) {
            listener.onGeocode(PLACES.values().stream().filter(a -> a.getLatitude() == latitude && a.getLongitude() == longitude)
                    .collect(Collectors.toList()));
        }
    }

    private static Address place(String locality, double latitude, double longitude) {
        Address address = new Address(Locale.CHINA);
        address.setLocality(locality);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }

    /** The map page that the detail page's address opens, once the host's answers came. */
    private static EntBdMapActivity map() {
        EntInfoActivity page = EntPages.open(YUNTU);
        page.tvAddress.performClick();
        EntBdMapActivity map = (EntBdMapActivity) AppRun.next(page, 3000);
        assertEquals("北京云图科技有限公司", map.tvTitle.getText().toString());
        AppRun.run(200);
        return map;
    }

    /** The navigation chooser that a tap on the map's info window shows, its texts. */
    private static Dialog chooser(EntBdMapActivity map) {
        map.mMapView.getChildAt(0).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("百度地图", "高德地图", "取消"), AppRun.texts(chooser.findViewById(R.id.tv_image_cancel).getRootView()));
        return chooser;
    }

    /**
     * J23: the address on the map, from the host's geocoder; a tap on its window offers the navigation apps, which get the trip from
     * the device's position (the host's) to the address, or a toast when not installed.
     */
    @Test
    @Config(shadows = HostGeocoder.class)
    public void theMapHandsTheTripToANavigationApp() {
        String address = "北京市海淀区中关村大街1号";
        HostGeocoder.PLACES.clear();
        HostGeocoder.PLACES.put(address, place("北京市", 39.9834, 116.3162));
        HostGeocoder.PLACES.put("here", place("北京市", 39.9087, 116.3975));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9087);
        here.setLongitude(116.3975);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        EntBdMapActivity map = map();
        assertEquals(address, ((TextView) map.mMapView.findViewById(R.id.tv_baidu_address)).getText().toString());
        assertTrue(map.mMapView.getChildAt(0).isShown());
        chooser(map).findViewById(R.id.tv_image_camera).performClick();
        assertEquals("请先安装百度地图客户端", AppRun.toast());

        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(app.getPackageManager()).installPackage(baidu);
        chooser(map).findViewById(R.id.tv_image_camera).performClick();
        Intent started = shadowOf(map).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", started.getPackage());
        assertTrue(started.getDataString(), started.getDataString().startsWith("bdapp://map/direction?origin=latlng:39.9087,116.3975|name:起点&destination="
                + Uri.encode(address) + "&mode=driving&region=" + Uri.encode("北京市") + "&"));

        ComponentName amap = new ComponentName("com.autonavi.minimap", "com.autonavi.minimap.Navi");
        IntentFilter navi = new IntentFilter(Intent.ACTION_VIEW);
        navi.addCategory(Intent.CATEGORY_DEFAULT);
        navi.addDataScheme("androidamap");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(amap);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(amap, navi);
        chooser(map).findViewById(R.id.tv_image_album).performClick();
        Uri trip = shadowOf(map).getNextStartedActivity().getData();
        assertEquals("androidamap://navi", trip.getScheme() + "://" + trip.getHost());
        // Baidu's coordinates converted: near the address, not the same
        double lat = Double.parseDouble(trip.getQueryParameter("lat")), lon = Double.parseDouble(trip.getQueryParameter("lon"));
        assertTrue(lat + "," + lon, Math.abs(lat - 39.9834) < 0.01 && Math.abs(lon - 116.3162) < 0.01 && lat != 39.9834 && lon != 116.3162);
    }

    /** J23: with no device position the page can't navigate; an address the host's geocoder doesn't know is not found. */
    @Test
    @Config(shadows = HostGeocoder.class)
    public void theMapWithoutPositionOrPlace() {
        HostGeocoder.PLACES.clear();
        HostGeocoder.PLACES.put("北京市海淀区中关村大街1号", place("北京市", 39.9834, 116.3162));
        EntBdMapActivity map = map();
        chooser(map).findViewById(R.id.tv_image_camera).performClick();
        assertEquals("定位失败，无法导航", AppRun.toast());

        HostGeocoder.PLACES.clear();
        map = map();
        assertEquals("抱歉，未能找到结果", AppRun.toast());
        assertEquals(0, map.mMapView.getChildCount());
    }

    /** J40: the share board lists the platforms; a pick sends v1/extras/addShareInfo, whose points the login keeps. */
    @Test
    public void shareTheEnterprise() {
        assertEquals("0", AppRun.login("13900009001", "pw9001").getPoints());
        EntInfoActivity page = EntPages.open(YUNTU);
        page.tvShare.performClick();
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("[微信, 微信朋友圈, QQ, QQ空间]", Arrays.toString(shadowOf(board).getItems()));
        shadowOf(board).clickOnItem(0);
        AppRun.until(() -> !"0".equals(AppApplication.getInstance().getLoginVO().getPoints()), 5000);
        assertEquals("5", AppApplication.getInstance().getLoginVO().getPoints());
    }
}
