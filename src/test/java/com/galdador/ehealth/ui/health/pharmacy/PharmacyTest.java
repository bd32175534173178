package com.galdador.ehealth.ui.health.pharmacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galdador.ehealth.R;
import com.galdador.ehealth.app.AppContext;
import com.galdador.ehealth.TestSupport;
import com.galdador.ehealth.autherization.view.SignatureActivity;
import com.galdador.ehealth.ui.health.web.AboutUsActivity;
import com.galdador.ehealth.ui.main.MainActivity;
import com.galdador.utils.MD5Utils;
import com.galdador.view.ScrollWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Pharmacy direct pay, with the app as built for C000012_ZH or C000012_FH (an AppContext whose
 * getCompID() is that company).
 */
@RunWith(RobolectricTestRunner.class)
public class PharmacyTest extends TestSupport {
    public static class ZH extends AppContext {
        @Override
        public String getCompID() {
            return "C000012_ZH";
        }
    }

    public static class FH extends AppContext {
        @Override
        public String getCompID() {
            return "C000012_FH";
        }
    }

    static Intent openModule(String name) {
        MainActivity main = start(MainActivity.class, null);
        ListView modules = (ListView) main.findViewById(R.id.lvModules);
        int i = 0;
        while (!name.equals(modules.getItemAtPosition(i))) {
            i++;
        }
        modules.performItemClick(null, i, i);
        return shadowOf(main).getNextStartedActivity();
    }

    static <T extends Activity> T next(Activity from, int id, Class<T> cls) {
        click(from, id);
        Intent intent = awaitStarted(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    static String loadedUrl(Activity activity, int id) {
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static PharmacyPayActivity payScreen() {
        Intent intent = openModule("药店直付");
        assertEquals(PharmacyPayActivity.class.getName(), intent.getComponent().getClassName());
        return start(PharmacyPayActivity.class, intent);
    }

    @Test
    @Config(application = ZH.class)
    public void balanceRefreshTransactionsAndPartnerPages() {
        login("zhangsan", "Abc12345");
        assertEquals("C000012_ZH", app().getCompID());
        PharmacyPayActivity pay = payScreen();
        idleUntil(() -> "1757.70".equals(text(pay, R.id.txtFund)));
        assertEquals("当年剩余保额(元):", text(pay, R.id.txtYueComment));
        assertEquals(View.GONE, pay.findViewById(R.id.tv_info).getVisibility());

        server.store().insert("pharmacyTrans", new JSONObject().fluentPut("YFZF_MEME_CARD_NO", "YF000001")
                .fluentPut("storeName", "金象大药房（王府井店）").fluentPut("tradeTime", "2024-06-01 08:00:00").fluentPut("amount", "57.70"));
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) pay.findViewById(R.id.swipeRefreshLayout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        idleUntil(() -> "1700.00".equals(text(pay, R.id.txtFund)));

        TransListActivity trans = next(pay, R.id.queryTrans, TransListActivity.class);
        assertEquals("交易查询", text(trans, R.id.tvTitle));
        ListView list = (ListView) trans.findViewById(R.id.list1);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getCount());
        Map<?, ?> newest = (Map<?, ?>) list.getAdapter().getItem(0);
        assertEquals("2024-06-01 08:00:00", newest.get("time"));
        assertEquals("-57.70", newest.get("amount"));

        PharmacyDescActivity desc = next(pay, R.id.PharmacyDesc, PharmacyDescActivity.class);
        assertEquals("http://pharmacy-partner.example/user/manual", loadedUrl(desc, R.id.webview_pharmacyDesc));
        next(pay, R.id.allPharmacy, PharmaciesActivity.class);

        AboutUsActivity phone = next(pay, R.id.PharmacyPhone, AboutUsActivity.class);
        WebView page = (WebView) phone.findViewById(R.id.webview_aboutUs);
        assertEquals(AboutUsActivity.URL, shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:4008201234"));
        Intent dial = shadowOf(phone).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008201234", dial.getDataString());
    }

    @Test
    @Config(application = FH.class)
    public void fhShowsItsQuotaAndTradesAndAnInactiveUserIsTold() {
        login("zhangsan", "Abc12345");
        PharmacyPayActivity pay = payScreen();
        idleUntil(() -> "1757.70".equals(text(pay, R.id.txtFund)));
        assertEquals("药房购药剩余保额(元):", text(pay, R.id.txtYueComment));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_info).getVisibility());
        TradeListActivity trades = next(pay, R.id.queryTrans, TradeListActivity.class);
        assertEquals("购药记录", text(trades, R.id.tvTitle));
        ListView list = (ListView) trades.findViewById(R.id.list1);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());

        login("lisi01", "Lisi1234");
        start(PharmacyPayActivity.class, null);
        assertToast("您尚未激活药店直付");
    }

    @Test
    public void partnerUrlsAreSigned() throws Exception {
        login("zhangsan", "Abc12345");
        String cert = "110101199001011234";
        Uri stores = Uri.parse(loadedUrl(start(PharmaciesActivity.class, null), R.id.webview_pharmacies));
        assertEquals("https", stores.getScheme());
        assertEquals("/store-list", stores.getPath());
        assertEquals(cert, stores.getQueryParameter("userCode"));
        assertEquals(null, stores.getQueryParameter("latitude"));
        assertEquals(MD5Utils.md5Encode(cert + "YOUR_SECRET_KEY" + stores.getQueryParameter("signTime")).toUpperCase(),
                stores.getQueryParameter("sign"));

        Intent drugstore = openModule("药店购药");
        Uri url = Uri.parse(loadedUrl(start(DrugstoreActivity.class, drugstore), R.id.webview_drugstore));
        assertEquals("https", url.getScheme());
        byte[] key = "YOUR_SECRET_KEY\u0001".getBytes(StandardCharsets.UTF_8);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        JSONObject data = JSON.parseObject(new String(aes.doFinal(Base64.decode(url.getQueryParameter("data"), 0)), StandardCharsets.UTF_8));
        assertEquals("张三", data.getString("personName"));
        assertEquals("YF000001", data.getString("CardCode"));
        assertEquals(39.9, data.getDoubleValue("latitude"), 0);
        assertEquals(116.38, data.getDoubleValue("longitude"), 0);
        assertEquals(MD5Utils.md5Encode("YF000001张三" + cert + data.getString("timestamp")).toUpperCase(), url.getQueryParameter("sign"));

        assertEquals(PharmaciesYSActivity.URL, loadedUrl(start(PharmaciesYSActivity.class, openModule("药房查询")), R.id.webview_pharmacies));
    }

    @Test
    @Config(application = FH.class)
    public void confirmNeedsTheSavedRegistrationAndActivates() {
        login("lisi01", "Lisi1234");
        Intent intent = new Intent().putExtra("YFZF_MEME_MOBILE_PHONE", "13900000002");
        LicenseReviewActivity review = start(LicenseReviewActivity.class, intent);
        click(review, R.id.btnConfirm);
        assertToast("请先签署并提交授权书");

        server.store().insert("pharmacyRegisters", new JSONObject().fluentPut("USUS_KY", "U0002").fluentPut("YFZF_MEME_MOBILE_PHONE", "13900000002"));
        RegisterReivewDescActivity result = next(review, R.id.btnConfirm, RegisterReivewDescActivity.class);
        assertEquals("药店直付已激活，直付卡号YF000002，可用金额1500.00元", text(result, R.id.txtComment));
        assertTrue(review.isFinishing());
        PharmacyPayActivity pay = start(PharmacyPayActivity.class, null);
        idleUntil(() -> "1500.00".equals(text(pay, R.id.txtFund)));
    }

    @Test
    @Config(application = ZH.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void activationFromLicenceThroughSignatureToResult() throws Exception {
        login("lisi01", "Lisi1234");
        LicenseActivity licence = start(LicenseActivity.class, openModule("直付激活"));
        ScrollWebView page = (ScrollWebView) licence.findViewById(R.id.lincese);
        assertEquals(200, ((HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection()).getResponseCode());
        assertFalse(licence.findViewById(R.id.btnConfirm).isEnabled());
        page.scrollTo(0, 400);
        assertTrue(licence.findViewById(R.id.btnConfirm).isEnabled());

        IdCardCheckActivity check = next(licence, R.id.btnConfirm, IdCardCheckActivity.class);
        assertEquals("110101198502024321", text(check, R.id.txtCERT_NUM));
        click(check, R.id.btnUpload);
        assertToast("请输入手机号!");
        type(check, R.id.etxtPHONE_NUM, "1390000000");
        click(check, R.id.btnUpload);
        assertToast("请输入正确的手机号!");
        type(check, R.id.etxtPHONE_NUM, "13900000002");
        click(check, R.id.btnUpload);
        Intent signIntent = awaitStarted(check);
        SignatureActivity pad = start(SignatureActivity.class, signIntent);
        View signView = pad.findViewById(R.id.signView);
        long t = SystemClock.uptimeMillis();
        signView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        signView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 90, 40, 0));
        signView.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 120, 30, 0));
        click(pad, R.id.btnSave);
        shadowOf(check).receiveResult(signIntent, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());

        Intent reviewIntent = awaitStarted(check);
        assertEquals("13900000002", reviewIntent.getStringExtra("YFZF_MEME_MOBILE_PHONE"));
        HttpURLConnection image = (HttpURLConnection) new URL(reviewIntent.getStringExtra("imagePath")).openConnection();
        assertEquals(200, image.getResponseCode());
        LicenseReviewActivity review = start(LicenseReviewActivity.class, reviewIntent);
        RegisterReivewDescActivity result = next(review, R.id.btnConfirm, RegisterReivewDescActivity.class);
        assertEquals("药店直付已激活，直付卡号YF000002，可用金额2000.00元", text(result, R.id.txtComment));
        assertTrue(check.isFinishing() && review.isFinishing());
    }
}
