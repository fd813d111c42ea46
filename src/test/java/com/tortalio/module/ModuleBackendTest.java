/*
 * Calls each module of the data layer against AppTestSupport.SERVER and checks the decoded
 * replies. Every call goes through await, which gives the module a listener that stores success or
 * failure in a two-slot array, polls until one slot is set, and fails on a transport error. data
 * also requires Code 1 and unwraps Data, and list unwraps the DataList inside that. Tests that
 * need a user either log in through AppTestSupport or create one with registerFreshUser, which
 * also makes it the current user. Some tests read or change the server's store directly.
 */
package com.tortalio.module;

import com.tortalio.data.APIParams;
import com.tortalio.data.Md5Algorithm;
import com.tortalio.data.api.AppVersionApi;
import com.tortalio.data.model.AuthorizationStateBean;
import com.tortalio.data.model.BillDetailBean;
import com.tortalio.data.model.CarCommodityBean;
import com.tortalio.data.model.CarCommodityDetailBean;
import com.tortalio.data.model.CarStoreBean;
import com.tortalio.data.model.CommonKeyValueBean;
import com.tortalio.data.model.Customer;
import com.tortalio.data.model.CustomerOverdueBean;
import com.tortalio.data.model.HomeBannerBean;
import com.tortalio.data.model.Obligor;
import com.tortalio.data.model.Order;
import com.tortalio.data.model.OrderDetail;
import com.tortalio.data.model.OrderPaySumPlatform;
import com.tortalio.data.model.PassWordBean;
import com.tortalio.data.model.PayOrderInfo;
import com.tortalio.data.model.ServerApkInfoBean;
import com.tortalio.data.model.User;
import com.tortalio.data.model.ZmAuthorizationUrlBean;
import com.tortalio.data.model.ZmVerifyUrlBean;
import com.tortalio.data.request.APIRequest;
import com.tortalio.data.request.RequestCallBack;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.data.result.Result;
import com.tortalio.data.utils.UserPreferenceUtils;
import com.tortalio.jchaoche.AppTestSupport;
import com.tortalio.jchaoche.activities.car.PayOnlineActivity;
import com.tortalio.module.account.AccountModule;
import com.tortalio.module.account.BillModule;
import com.tortalio.module.account.TestModule;
import com.tortalio.module.bank.BankModule;
import com.tortalio.module.car.CarModule;
import com.tortalio.module.car.OrderModule;
import com.tortalio.module.city.CityModule;
import com.tortalio.module.customer.CustomerModule;
import com.tortalio.module.home.HomeBannerModule;
import com.tortalio.module.pay.PayModule;
import com.tortalio.module.zm_certification.ZMModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import static com.tortalio.jchaoche.AppTestSupport.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Each endpoint family through the modules' own calls against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ModuleBackendTest {
    /**
     * Read once when the class loads; URLs the server hands back are expected to start with it.
     */
    private static final String BASE = SERVER.baseUrl();

    /** Runs a module call and waits for its reply; a transport failure fails the test. */
    @SuppressWarnings("unchecked")
    private <T> T await(Consumer<ModuleListener<T>> call) {
        // Slot 0 holds the success value and slot 1 the failure message; an array is used because
        // the anonymous listener can only write through an effectively final local.
        final Object[] reply = new Object[2];
        call.accept(new ModuleListener<T>() {
            @Override
            public void loadSuccess(T t) {
                reply[0] = t;
            }

            @Override
            public void loadFailure(String errorMsg) {
                reply[1] = errorMsg;
            }
        });
        // Only a non-null slot ends the wait, so a success delivered as null would keep waiting
        // until waitFor gives up.
        AppTestSupport.waitFor("a reply", () -> reply[0] != null || reply[1] != null);
        // Any failure message fails the test here, showing that message.
        assertNull(reply[1]);
        // Unchecked cast: T is whatever the caller's type witness says, e.g.
        // this.<DataResult>await when only the Code is read.
        return (T) reply[0];
    }

    /** The Data of a reply that must have Code 1. */
    private <T> T data(Consumer<ModuleListener<DataResult<T>>> call) {
        DataResult<T> result = await(call);
        // The server's Message becomes the assertion text, so a Code other than 1 reports why.
        assertEquals(result.getMessage(), 1, result.getCode());
        return result.getData();
    }

    private <T> List<T> list(Consumer<ModuleListener<DataResult<DataListResult<T>>>> call) {
        return data(call).getDataList();
    }

    /** Registers a new phone number by SMS code and makes it the current user. */
    private User registerFreshUser(AccountModule account) {
        // Starts from an empty User so no login left by an earlier test is in place during
        // registration.
        UserPreferenceUtils.updateCurrentUser(new User());
        // "139" plus the last 8 digits of nanoTime, e.g. 1234567890123 gives 13967890123; the
        // store is then checked to hold no user with that number.
        String phone = "139" + String.format("%08d", Math.abs(System.nanoTime()) % 100000000);
        assertNull(SERVER.store().userByPhone(phone));
        // Only the Code of the SMS request is read; the code actually sent is read back from the
        // server with lastSmsCode.
        assertEquals(1, this.<DataResult>await(l -> account.getVerificationCode(phone, l)).getCode());
        User user = data(l -> account.register(phone, SERVER.lastSmsCode(phone), "JinCi-Android", l));
        // A fresh registration is expected to use the phone as the nickname, which callers use to
        // recover the phone.
        assertEquals(phone, user.getNickName());
        UserPreferenceUtils.updateCurrentUser(user);
        return user;
    }

    private DataResult<ServerApkInfoBean> appVersion(Map<String, String> params) {
        // Calls APIRequest directly with a callback that forwards to the listener await supplies,
        // so callers can pass altered params for the signature check.
        return await(l -> APIRequest.doPostRequest("api/UserBase/AppVersionInfo", params,
                new RequestCallBack<DataResult<ServerApkInfoBean>>() {
                    @Override
                    public void onRequestOnSuccess(DataResult<ServerApkInfoBean> result) {
                        l.loadSuccess(result);
                    }

                    @Override
                    public void onRequestOnFailure(String message) {
                        l.loadFailure(message);
                    }
                }));
    }

    @Test
    public void accountRegisterCodeLoginResetAndPasswordLogin() {
        AccountModule account = new AccountModule();
        User user = registerFreshUser(account);
        String phone = user.getNickName();
        // Cleared again so the SMS login below, type "2" with the last code sent, is what yields
        // the user.
        UserPreferenceUtils.updateCurrentUser(new User());
        assertEquals(user.getUid(), this.<User>data(l -> account.login(phone, SERVER.lastSmsCode(phone), "2", l)).getUid());

        // A new code is requested before the reset; only its arrival matters, since lastSmsCode
        // reads it back below.
        this.<DataResult>await(l -> account.getVerificationCode(phone, l));
        String digest = APIParams.encryptMd5("abc12345");
        // The reset echoes the digest it stored, compared with encryptMd5 of the new password.
        assertEquals(digest, this.<PassWordBean>data(l -> account.resetPassword(phone,
                SERVER.lastSmsCode(phone), digest, digest, l)).getPassWord());
        // LoginActivity hashes the typed password with signSP: it must meet what reset stored.
        String typed = Md5Algorithm.getInstance().signSP("abc12345");
        assertEquals(user.getUid(), this.<User>data(l -> account.login(phone, typed, "1", l)).getUid());
    }

    @Test
    public void carListDetailBrandsStoresSpecsAndPurchaseApply() {
        CarModule car = new CarModule();
        DataListResult<CarCommodityBean> page1 = data(l -> car.getCarCommodityList("大众", "", "", "", "2", "1", l));
        assertEquals(2, page1.getDataList().size());
        assertTrue(page1.hasMore());
        // With 10000 in the third argument there is no further page, and every car returned has
        // this brand and a down payment of at most 10000.
        DataListResult<CarCommodityBean> cheap = data(l -> car.getCarCommodityList("大众", "", "10000", "", "2", "1", l));
        assertFalse(cheap.hasMore());
        for (CarCommodityBean bean : cheap.getDataList()) {
            assertTrue(bean.getCar_Brand_Name().equals("大众") && bean.getDownPayment() <= 10000);
        }

        CarCommodityDetailBean detail = data(l -> car.getCarCommodity("1001", l));
        // Term 10011 is the one later passed to confirmOrder for car 1001.
        assertEquals(10011, detail.getTermList().get(0).getCommodity_TermID());
        assertFalse(detail.getAgreementList().isEmpty());
        // Method references like car::getAllCarBrand fit list because those calls take only the
        // listener.
        assertEquals(6, list(car::getAllCarBrand).size());
        List<CarStoreBean> stores = list(l -> car.getCarStore("", "沪", l));
        assertTrue(stores.size() == 2 && stores.get(1).getStoreName().startsWith("上海"));
        assertFalse(this.<CommonKeyValueBean>list(l -> car.getCarModelDetail("111", l)).get(0).getKey().isEmpty());

        // The count before applying is the index the new application is expected to take in the
        // store's list.
        int before = SERVER.store().applications().size();
        assertEquals(1, this.<Result>await(l -> car.carMoreModelApply("1", "11", "1101", "王五", "13900000001",
                "朗逸", l)).getCode());
        assertEquals("王五", SERVER.store().applications().get(before).get("ObligorName").getAsString());
    }

    @Test
    public void citiesAndBanks() {
        CityModule city = new CityModule();
        assertEquals("11", list(city::getProvinceList).get(0).getKey());
        assertEquals("东城区", this.<CommonKeyValueBean>list(l -> city.getCityList("11", l)).get(0).getValue());
        assertEquals(2, this.<CommonKeyValueBean>list(l -> city.getCountyList("1101", l)).size());
        CommonKeyValueBean bank = list(new BankModule()::getBankList).get(0);
        assertEquals("102", bank.getKey());
        assertEquals("中国工商银行", bank.getValue());
    }

    @Test
    public void orderConfirmListDetailCancel() {
        // With an empty user the order list returns the expected login message; await accepts it
        // because only transport failures are rejected.
        UserPreferenceUtils.updateCurrentUser(new User());
        OrderModule orders = new OrderModule();
        assertEquals("请先登录", this.<DataResult<DataListResult<Order>>>await(l -> orders.getOrderList("10",
                "1", l)).getMessage());

        AppTestSupport.logIn();
        // The returned order number and id link the list, detail and cancel calls below.
        Order confirmed = data(l -> orders.confirmOrder("1001", "S01", "2001", "白色", "京", "10011", l));
        String orderNo = confirmed.getOrderNo();
        String orderId = String.valueOf(confirmed.getOrderID());
        Order listed = null;
        // Keeps the last order whose number matches; if the new order is not in this page, listed
        // stays null and the next line throws NullPointerException.
        for (Order order : this.<Order>list(l -> orders.getOrderList("100", "1", l))) {
            listed = order.getOrderNo().equals(orderNo) ? order : listed;
        }
        // State 1 and not cancelled is the state of a just-confirmed order.
        assertEquals(1, listed.getOrderState());
        assertFalse(listed.getOrderCancelState());

        OrderDetail detail = data(l -> orders.getOrderDetail(orderNo, AppTestSupport.PHONE, l));
        assertEquals(orderId, detail.getOrderID());
        assertEquals(10011, detail.getTermData().getCommodity_TermID());
        assertEquals("朗逸 2023款 1.5L 自动舒适版", detail.getCarData().getCar_Type_Name());
        assertEquals(2, detail.getOrderList().size());

        assertEquals(1, this.<Result>await(l -> orders.cancelOrder(orderId, l)).getCode());
        // A second cancel of the same order is answered with the message checked here, not with a
        // plain success.
        assertEquals("订单已取消", this.<Result>await(l -> orders.cancelOrder(orderId, l)).getMessage());
    }

    @Test
    public void obligorSavedAndReadBack() {
        String phone = registerFreshUser(new AccountModule()).getNickName();
        CustomerModule customer = new CustomerModule();
        // Code 0 for a fresh phone before any customer info is saved.
        assertEquals(0, this.<DataResult<Obligor>>await(l -> customer.getCustomerInfo(phone, l)).getCode());
        this.<Customer>data(l -> customer.addCustomerAndCardInfo("李四", phone, "11010519491231002X", "102", "中国工商银行",
                "6222020200009999", "天河支行", "44", "4401", "2001", "", "", l));
        Obligor obligor = data(l -> customer.getCustomerInfo(phone, l));
        assertEquals("李四", obligor.getUserName());
        assertEquals("广州市", obligor.getBankCityNme());
    }

    @Test
    public void paySumPlatformsAndPayData() {
        AppTestSupport.logIn();
        // A separate order (car 1004, term 10041), so the pay data does not depend on orders from
        // other tests.
        Order order = data(l -> new OrderModule().confirmOrder("1004", "S03", "2003", "红色", "沪", "10041", l));
        PayModule pay = new PayModule();
        // The pay sum is looked up by order number, while the pay data below takes the numeric
        // order id.
        OrderPaySumPlatform sum = data(l -> pay.getPaySumAndPlatform("1", order.getOrderNo(), l));
        assertEquals("1000.00", sum.getPaySum());
        assertTrue(sum.getIsUnionPay() && sum.getIsAlipay() && sum.getIsWeChat());
        PayOrderInfo info = data(l -> pay.getPayOrderInfoData(String.valueOf(order.getOrderID()),
                PayOnlineActivity.PLATFORM_ALIPAY, "1", "1000.00", "", "JinCi-Android", l));
        assertEquals("支付宝", info.getPaymentMethod());
        assertTrue(info.getOrderInfo().contains("alipay.trade.app.pay"));
    }

    @Test
    public void zhimaUrlsAndStateChecksTheSign() {
        ZMModule zm = new ZMModule();
        ZmVerifyUrlBean verify = data(l -> zm.getZMVerifyUrl("张三", "11010519491231002X", "jincihaoche://jincihaocheRZ", l));
        assertTrue(verify.getUrl().startsWith(BASE + "zm/verify?t="));
        // The token is everything after "t=" in the returned URL, and signSP of it is the
        // signature getAuthorizationState checks.
        String token = verify.getUrl().substring(verify.getUrl().indexOf("t=") + 2);
        String sign = Md5Algorithm.getInstance().signSP(token);
        assertTrue(this.<AuthorizationStateBean>data(l -> zm.getAuthorizationState(token, sign,
                verify.getBizNo(), "2", "", l)).isPassed());
        // Appending one digit to a valid signature must make the server reject it with the message
        // checked below.
        DataResult<AuthorizationStateBean> badSign = await(l -> zm.getAuthorizationState(token, sign + "0",
                verify.getBizNo(), "2", "", l));
        assertEquals("芝麻回传验签失败", badSign.getMessage());

        String authUrl = this.<ZmAuthorizationUrlBean>data(l -> zm.getZMAuthorizationUrl("张三",
                "11010519491231002X", l)).getUrl();
        String authToken = authUrl.substring(authUrl.indexOf("t=") + 2);
        // The authorization check passes no biz number and type "1", where the verify check passed
        // the biz number and "2".
        AuthorizationStateBean authorized = data(l -> zm.getAuthorizationState(authToken,
                Md5Algorithm.getInstance().signSP(authToken), "", "1", "", l));
        assertTrue(authorized.isAutnorized());
        assertTrue(authorized.getOpenId().startsWith("2688"));
    }

    @Test
    public void bannersBillsVersionAndOverdueList() {
        List<HomeBannerBean> banners = list(new HomeBannerModule()::getBannerUrlList);
        assertEquals(3, banners.size());
        assertTrue(banners.get(0).getImageAddress().startsWith(BASE + "img/"));

        AppTestSupport.logIn();
        BillDetailBean month = this.<BillDetailBean>list(new BillModule()::getBillListDetail).get(0);
        // Years is a year-month label: four digits and a character, then two digits and a
        // character.
        assertTrue(month.getYears().matches("\\d{4}年\\d{2}月"));
        assertFalse(month.getYRDictionaryList().get(0).getCar_Type_Name().isEmpty());

        ServerApkInfoBean version = appVersion(AppVersionApi.getAppVersion()).getData();
        // The expected number is read from the store, so the check holds whatever version the
        // store holds.
        assertEquals(SERVER.store().version().get("soft_VerNum").getAsString(), version.soft_VerNum);
        assertEquals(BASE + "download/jincihaoche-update.apk", version.soft_DowloadUrl);
        // Changing App_Type after getAppVersion built the params makes the server answer with the
        // message below, so the params carry a signature that covers that field.
        Map<String, String> forged = AppVersionApi.getAppVersion();
        forged.put("App_Type", "其他App");
        assertEquals("签名错误", appVersion(forged).getMessage());

        // The prefix map supplies Uid, Uip and Pwd by hand for this call.
        Map<String, String> prefix = new HashMap<>();
        prefix.put("Uid", "10001");
        prefix.put("Uip", "127.0.0.1");
        prefix.put("Pwd", "");
        // The reply is a bean rather than a DataResult, so it comes straight from await with no
        // Code check.
        CustomerOverdueBean overdue = this.<CustomerOverdueBean>await(l -> new TestModule().getTestData("张",
                "1", "1", prefix, l));
        // Two records match the name given as the first argument, and the first record's name
        // starts with it.
        assertEquals("2", overdue.getAllRecordCount());
        assertTrue(overdue.getCustomerOverdueLists().get(0).getLoanUserName().startsWith("张"));
    }
}
