// Stands in for the backend's API handlers: one method per path the app posts to (api/...), working
// on the Store; replies {"Code":1,"Message":..,"Data":..} on success, another Code and a Message on
// a fault (see BRIEF.md, "Shared protocol").
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

class Endpoints {

    /** A fault answered as {"Code":code,"Message":message}. */
    static class Fault extends RuntimeException {
        final int mCode;

        Fault(int code, String message) {
            super(message);
            mCode = code;
        }
    }

    private static final String PAY_DONE_URL = "http://m.paydone.example/";

    private final Store mStore;
    private final SecureRandom mRandom = new SecureRandom();
    private final Map<String, Function<Map<String, String>, JsonElement>> mRoutes = new HashMap<>();

    Endpoints(Store store) {
        mStore = store;
        mRoutes.put("SMSCode/Sendidentifyingcode", this::sendCode);
        mRoutes.put("SMSCode/AccountRegister", this::register);
        mRoutes.put("SMSCode/AccountLogin", this::login);
        mRoutes.put("SMSCode/UpdatePwdByVerificationCode", this::resetPassword);
        mRoutes.put("UserBase/GetAllProvinceList", p -> list(keyValues(mStore.seedArray("provinces"))));
        mRoutes.put("UserBase/GetAllCityList", this::cities);
        mRoutes.put("UserBase/GetAllCityListByCityID", this::counties);
        mRoutes.put("UserBase/GetAllBankCardList", p -> list(keyValues(mStore.seedArray("banks"))));
        mRoutes.put("UserBase/SearchCommodityList", this::carList);
        mRoutes.put("UserBase/SearchCommodityInfo", this::carDetail);
        mRoutes.put("UserBase/GetAllCarBrand", p -> list(mStore.seedArray("brands")));
        mRoutes.put("GQShow_Store/GetStoreList", this::stores);
        mRoutes.put("CarTypeInfo/GetCarModelDetail", this::modelSpecs);
        mRoutes.put("CarTypeInfo/CarPurchaseApply", this::purchaseApply);
        mRoutes.put("UserBase/ConfirmOrder", this::confirmOrder);
        mRoutes.put("UserBase/GetOrderList", this::orderList);
        mRoutes.put("UserBase/GetOrderDetailsByOrderNo", this::orderDetail);
        mRoutes.put("UserBase/CancelOrder", this::cancelOrder);
        mRoutes.put("P2P_ObligorUserBank/EditObligorUserBank", this::editObligor);
        mRoutes.put("P2P_ObligorUserBank/SearchObligorInfoUserBank", this::searchObligor);
        mRoutes.put("Pay/GetPaySumAndPlatform", this::paySum);
        mRoutes.put("Payment/GetPayData", this::payData);
        mRoutes.put("Payment/GetPayResultState", this::payResultState);
        mRoutes.put("ZhiMa/GetAuthorizationUrl", this::zmAuthorizationUrl);
        mRoutes.put("ZhiMa/GetReturnUrl", this::zmVerifyUrl);
        mRoutes.put("ZhiMa/SearchAuthStateAndCertificationState", this::zmState);
        mRoutes.put("CreatSP_AddLoanInfo/CreateSPLoanInfo", this::createLoanInfo);
        mRoutes.put("Payment/BillDetailed", this::bills);
        mRoutes.put("Pay/ForTheMonth", this::monthRepayments);
        mRoutes.put("UserBase/AppVersionInfo", p -> ok("", mStore.version()));
        mRoutes.put("UserBase/GetNewsList", p -> list(mStore.seedArray("banners")));
    }

    /** The reply to a POST on api/<path>, or null when no such path exists. */
    JsonElement call(String path, Map<String, String> params) {
        if (path.equals("CustomerOverdueManager/OverdueTotalList")) {
            return overdueList(params);
        }
        Function<Map<String, String>, JsonElement> route = mRoutes.get(path);
        if (route == null) {
            return null;
        }
        if (!signed(params)) {
            return fault(-1, "签名错误");
        }
        try {
            return route.apply(params);
        } catch (Fault f) {
            return fault(f.mCode, f.getMessage());
        }
    }

    /** MD5 (lower-case hex) of all params but Signature, sorted by name, joined as name=value with &. */
    static boolean signed(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!entry.getKey().equals("Signature")) {
                text.append(text.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return Store.md5(text.toString()).equals(params.get("Signature"));
    }

    static JsonObject fault(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Code", code);
        reply.addProperty("Message", message);
        return reply;
    }

    static JsonObject ok(String message, JsonElement data) {
        JsonObject reply = fault(1, message);
        if (data != null) {
            reply.add("Data", data);
        }
        return reply;
    }

    private static JsonObject list(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("List", items);
        data.addProperty("HaseMore", 0);
        return ok("", data);
    }

    /** One page (PageSize, CurrPageNum from 1) of the items, HaseMore 1 while more follow. */
    private static JsonObject page(List<? extends JsonElement> items, Map<String, String> p) {
        int size = Math.max(1, number(opt(p, "PageSize"), 10));
        int page = Math.max(1, number(opt(p, "CurrPageNum"), 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            list.add(items.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("List", list);
        data.addProperty("HaseMore", page * size < items.size() ? 1 : 0);
        return ok("", data);
    }

    private static JsonArray keyValues(JsonArray items) {
        JsonArray list = new JsonArray();
        for (JsonElement item : items) {
            list.add(copy(item.getAsJsonObject(), "Key", "Value"));
        }
        return list;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key));
            }
        }
        return to;
    }

    static String opt(Map<String, String> p, String key) {
        String value = p.get(key);
        return value == null ? "" : value.trim();
    }

    private static String need(Map<String, String> p, String key, String message) {
        String value = opt(p, key);
        if (value.isEmpty()) {
            throw new Fault(-1, message);
        }
        return value;
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double money(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new Fault(-1, "金额格式错误");
        }
    }

    private static void addNumber(JsonObject to, String key, String text) {
        to.addProperty(key, text.matches("\\d{1,18}") ? Long.parseLong(text) : 0L);
    }

    // ---- account ----

    /** The user named by the Uid prefix param whose stored password digest equals Pwd. */
    private JsonObject user(Map<String, String> p) {
        JsonObject user = mStore.userByUid(opt(p, "Uid"));
        if (user == null || !user.get("PassWord").getAsString().equals(opt(p, "Pwd"))) {
            throw new Fault(-1, "请先登录");
        }
        return user;
    }

    private static JsonObject userJson(JsonObject user) {
        return copy(user, "UID", "NickName", "PassWord");
    }

    private void checkCode(String phone, String code) {
        String sent = mStore.smsCode(phone);
        if (sent == null || !sent.equals(code)) {
            throw new Fault(-1, "验证码错误");
        }
    }

    private JsonElement sendCode(Map<String, String> p) {
        String phone = need(p, "Phone", "手机号码不能为空");
        if (!phone.matches("1\\d{10}")) {
            throw new Fault(-1, "手机号码格式不正确");
        }
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mStore.putSmsCode(phone, code);
        System.out.println("[stub] SMS to " + phone + ": 验证码 " + code);
        return ok("验证码已发送", null);
    }

    private JsonElement register(Map<String, String> p) {
        String phone = need(p, "Phone", "手机号码不能为空");
        checkCode(phone, opt(p, "InputCode"));
        if (mStore.userByPhone(phone) != null) {
            throw new Fault(-1, "该手机号已注册");
        }
        return ok("注册成功", userJson(mStore.addUser(phone)));
    }

    private JsonElement login(Map<String, String> p) {
        String phone = need(p, "Phone", "手机号码不能为空");
        String input = opt(p, "InputCode");
        String state = opt(p, "LoginState");
        if (state.equals("2")) {
            checkCode(phone, input);
        } else if (!state.equals("1")) {
            throw new Fault(-1, "登录方式错误");
        }
        JsonObject user = mStore.userByPhone(phone);
        if (user == null) {
            throw new Fault(0, "该手机号未注册");
        }
        if (state.equals("1") && (input.isEmpty() || !input.equals(user.get("PassWord").getAsString()))) {
            throw new Fault(-1, "密码错误");
        }
        return ok("登录成功", userJson(user));
    }

    private JsonElement resetPassword(Map<String, String> p) {
        String phone = need(p, "Phone", "手机号码不能为空");
        JsonObject user = mStore.userByPhone(phone);
        if (user == null) {
            throw new Fault(-1, "该手机号未注册");
        }
        checkCode(phone, opt(p, "InputCode"));
        String password = need(p, "NewPwd", "密码不能为空");
        if (!password.equals(opt(p, "ConfirmPwd"))) {
            throw new Fault(-1, "两次输入的密码不一致");
        }
        user.addProperty("PassWord", password);
        return ok("密码修改成功", copy(user, "PassWord"));
    }

    // ---- places ----

    private JsonElement cities(Map<String, String> p) {
        JsonObject province = Store.find(mStore.seedArray("provinces"), "Key", need(p, "ProvinceID", "请选择省份"));
        if (province == null) {
            throw new Fault(-1, "省份不存在");
        }
        return list(keyValues(province.getAsJsonArray("Cities")));
    }

    private JsonElement counties(Map<String, String> p) {
        String cityId = need(p, "CityID", "请选择城市");
        for (JsonElement province : mStore.seedArray("provinces")) {
            JsonObject city = Store.find(province.getAsJsonObject().getAsJsonArray("Cities"), "Key", cityId);
            if (city != null) {
                return list(keyValues(city.getAsJsonArray("Counties")));
            }
        }
        throw new Fault(-1, "城市不存在");
    }

    // ---- cars and stores ----

    private JsonElement carList(Map<String, String> p) {
        // "全部" (the Home tab's "more cars" link) is no brand filter.
        String brand = opt(p, "Car_Brand_Name").equals("全部") ? "" : opt(p, "Car_Brand_Name");
        String[] words = brand.toLowerCase().split("\\s+");
        boolean recommendedOnly = opt(p, "IsRecommend").equals("1");
        String min = opt(p, "MinDownPayment");
        String max = opt(p, "MaxDownPayment");
        double low = min.isEmpty() ? Double.NEGATIVE_INFINITY : money(min);
        double high = max.isEmpty() ? Double.POSITIVE_INFINITY : money(max);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : mStore.cars()) {
            JsonObject car = element.getAsJsonObject();
            String text = (car.get("Car_Brand_Name").getAsString() + " " + car.get("Car_Serie_Name").getAsString()
                    + " " + car.get("Car_Type_Name").getAsString() + " " + car.get("CommodityName").getAsString())
                    .toLowerCase();
            boolean matches = true;
            for (String word : words) {
                matches &= text.contains(word);
            }
            double downPayment = car.get("DownPayment").getAsDouble();
            if (matches && (!recommendedOnly || car.get("IsRecommend").getAsInt() == 1)
                    && downPayment >= low && downPayment <= high) {
                found.add(copy(car, "CommodityID", "ProductUrl", "CommodityName", "DownPayment", "Car_Brand_ID",
                        "Car_Brand_Name", "Car_Serie_ID", "Car_Serie_Name", "Car_Type_ID", "Car_Type_Name"));
            }
        }
        return page(found, p);
    }

    private JsonObject car(String commodityId) {
        JsonObject car = mStore.car(commodityId);
        if (car == null) {
            throw new Fault(-1, "商品不存在");
        }
        return car;
    }

    private JsonElement carDetail(Map<String, String> p) {
        JsonObject detail = car(need(p, "CommodityID", "请选择车型")).deepCopy();
        detail.remove("Specs");
        detail.add("AgreementList", mStore.seedArray("contracts"));
        return ok("", detail);
    }

    private JsonElement stores(Map<String, String> p) {
        String plate = opt(p, "CarLicensePlate");
        String name = opt(p, "StoreName");
        JsonArray found = new JsonArray();
        for (JsonElement element : mStore.seedArray("stores")) {
            JsonObject store = element.getAsJsonObject();
            if ((plate.isEmpty() || store.get("CarLicensePlate").getAsString().equals(plate))
                    && store.get("StoreName").getAsString().contains(name)) {
                found.add(store);
            }
        }
        return list(found);
    }

    private JsonElement modelSpecs(Map<String, String> p) {
        JsonObject car = Store.find(mStore.cars(), "Car_Type_ID", need(p, "ModelId", "请选择车型"));
        if (car == null) {
            throw new Fault(-1, "车型不存在");
        }
        return list(car.getAsJsonArray("Specs"));
    }

    private JsonElement purchaseApply(Map<String, String> p) {
        JsonObject application = new JsonObject();
        application.addProperty("ObligorType", need(p, "ObligorType", "请选择客户类型"));
        application.addProperty("ProvinceID", opt(p, "ProvinceID"));
        application.addProperty("CityID", need(p, "CityID", "请选择所在城市"));
        application.addProperty("ObligorName", need(p, "ObligorName", "请填写姓名"));
        application.addProperty("ObligorPhone", need(p, "ObligorPhone", "请填写手机号码"));
        application.addProperty("Car_Brand_Serie", opt(p, "Car_Brand_Serie"));
        application.addProperty("CarPurchaseChannel", opt(p, "CarPurchaseChannel"));
        application.addProperty("CreateDate", Store.now());
        mStore.applications().add(application);
        return ok("提交成功", null);
    }

    // ---- orders ----

    private JsonObject userOrder(JsonObject user, String key, String value) {
        JsonObject order = mStore.order(key, value);
        if (order == null || !order.get("UID").getAsString().equals(user.get("UID").getAsString())) {
            throw new Fault(-1, "订单不存在");
        }
        return order;
    }

    private static void checkNotCancelled(JsonObject order) {
        if (order.get("OrderCancelState").getAsInt() == 1) {
            throw new Fault(-1, "订单已取消");
        }
    }

    private JsonObject orderJson(JsonObject order) {
        JsonObject car = mStore.car(order.get("CommodityID").getAsString());
        JsonObject json = copy(order, "OrderID", "CommodityID", "CreateDate", "OrderCancelState", "OrderNo");
        addNumber(json, "LoanUserID", order.get("UID").getAsString());
        json.addProperty("OrderState", Store.orderState(order));
        json.add("ProductUrl", car.get("ProductUrl"));
        json.add("Car_Type_Name", car.get("Car_Type_Name"));
        return json;
    }

    private JsonElement confirmOrder(Map<String, String> p) {
        JsonObject user = user(p);
        JsonObject car = car(need(p, "CommodityID", "请选择车型"));
        JsonObject store = Store.find(mStore.seedArray("stores"), "StoreID",
                need(p, "ExtractCarAddressID", "请选择提车门店"));
        if (store == null) {
            throw new Fault(-1, "提车门店不存在");
        }
        String termId = need(p, "Commodity_TermID", "请选择还款方案");
        if (Store.find(car.getAsJsonArray("List"), "Commodity_TermID", termId) == null) {
            throw new Fault(-1, "还款方案不存在");
        }
        long id = mStore.nextId();
        JsonObject order = new JsonObject();
        order.addProperty("OrderID", id);
        order.addProperty("OrderNo", "JC" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                + String.format("%04d", id % 10000));
        order.add("UID", user.get("UID"));
        order.add("CommodityID", car.get("CommodityID"));
        order.addProperty("Commodity_TermID", Long.parseLong(termId));
        order.addProperty("Car_Color", opt(p, "Car_Color"));
        order.addProperty("CarLicensePlate", opt(p, "CarLicensePlate"));
        order.add("StoreID", store.get("StoreID"));
        order.add("SPStoreID", store.get("SPStoreID"));
        order.addProperty("CreateDate", Store.now());
        for (String flag : new String[]{"OrderCancelState", "IntentionalGoldState", "EarnestMoneyState",
                "ExtractionCarState", "LoanCreated", "ObligorSaved"}) {
            order.addProperty(flag, 0);
        }
        order.add("Steps", new JsonArray());
        Store.addStep(order, 0);
        Store.addStep(order, 1);
        mStore.orders().add(order);
        return ok("下单成功", orderJson(order));
    }

    private JsonElement orderList(Map<String, String> p) {
        List<JsonObject> orders = mStore.ordersOf(user(p).get("UID").getAsString());
        // Newest first.
        orders.sort((a, b) -> (b.get("CreateDate").getAsString() + String.format("%019d", b.get("OrderID").getAsLong()))
                .compareTo(a.get("CreateDate").getAsString() + String.format("%019d", a.get("OrderID").getAsLong())));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : orders) {
            list.add(orderJson(order));
        }
        return page(list, p);
    }

    private JsonElement orderDetail(Map<String, String> p) {
        JsonObject user = user(p);
        JsonObject order = userOrder(user, "OrderNo", need(p, "OrderNo", "订单号不能为空"));
        JsonObject car = mStore.car(order.get("CommodityID").getAsString());
        int state = Store.orderState(order);
        boolean extracted = order.get("ExtractionCarState").getAsInt() == 1;
        JsonObject carData = copy(car, "Car_Brand_Name", "Car_Type_Name");
        carData.add("Car_Color", order.get("Car_Color"));
        carData.addProperty("CarNumber", extracted ? order.get("CarLicensePlate").getAsString() + "A"
                + String.format("%05d", order.get("OrderID").getAsLong() % 100000) : "");
        carData.addProperty("CarFrameNumber", extracted ? "LSVAB2BM" + order.get("OrderID").getAsString() + "0" : "");
        carData.add("Car_Brand_Url", Store.find(mStore.seedArray("brands"), "Car_Brand_ID",
                car.get("Car_Brand_ID").getAsString()).get("Car_Brand_Url"));
        carData.add("SPStoreID", order.get("SPStoreID"));
        carData.add("AgreementList", mStore.seedArray("contracts"));
        JsonObject detail = copy(order, "OrderNo", "CreateDate", "ExtractionCarState", "OrderCancelState",
                "IntentionalGoldState", "EarnestMoneyState");
        detail.addProperty("OrderID", order.get("OrderID").getAsString());
        detail.add("TermData", Store.find(car.getAsJsonArray("List"), "Commodity_TermID",
                order.get("Commodity_TermID").getAsString()));
        detail.add("CarData", carData);
        if (order.get("ObligorSaved").getAsInt() == 1 && user.has("Obligor")) {
            detail.add("ObligorData", user.get("Obligor"));
        }
        detail.addProperty("CarPurchaseContractVisible", state >= 5 ? 1 : 0);
        detail.add("OrderList", order.get("Steps"));
        return ok("", detail);
    }

    private JsonElement cancelOrder(Map<String, String> p) {
        JsonObject order = userOrder(user(p), "OrderID", need(p, "OrderID", "订单号不能为空"));
        checkNotCancelled(order);
        if (Store.orderState(order) >= 6) {
            throw new Fault(-1, "车辆已发车，订单不能取消");
        }
        order.addProperty("OrderCancelState", 1);
        Store.addStep(order, 8);
        return ok("订单已取消", null);
    }

    private JsonElement createLoanInfo(Map<String, String> p) {
        JsonObject order = userOrder(user(p), "OrderNo", need(p, "OrderNo", "订单号不能为空"));
        checkNotCancelled(order);
        if (order.get("ObligorSaved").getAsInt() != 1) {
            throw new Fault(-1, "请先提交身份信息");
        }
        if (order.get("IntentionalGoldState").getAsInt() != 1) {
            throw new Fault(-1, "请先支付意向金");
        }
        if (order.get("LoanCreated").getAsInt() != 1) {
            order.addProperty("LoanCreated", 1);
            Store.addStep(order, 3);
        }
        return ok("申请成功", null);
    }

    // ---- obligor and bank details ----

    private JsonElement editObligor(Map<String, String> p) {
        JsonObject user = user(p);
        JsonObject obligor = user.has("Obligor") ? user.getAsJsonObject("Obligor") : new JsonObject();
        String name = need(p, "Name", "请填写姓名");
        String cardId = need(p, "ObligorCardID", "请填写身份证号码");
        String bankCode = need(p, "Bank_code_value", "请选择开户银行");
        String bankCard = need(p, "BankCard", "请填写银行卡号");
        String provinceId = need(p, "BankProvinceID", "请选择开户地区");
        String cityId = need(p, "BankCityID", "请选择开户地区");
        JsonObject province = Store.find(mStore.seedArray("provinces"), "Key", provinceId);
        JsonObject city = province == null ? null : Store.find(province.getAsJsonArray("Cities"), "Key", cityId);
        if (city == null) {
            throw new Fault(-1, "开户地区不存在");
        }
        // The bank name is stored as the app sends it, as it shows it again on the next visit.
        String bankName = need(p, "BankName", "请选择开户银行");
        JsonObject order = opt(p, "OrderNo").isEmpty() ? null : userOrder(user, "OrderNo", opt(p, "OrderNo"));
        if (!obligor.has("ObligorID")) {
            obligor.addProperty("ObligorID", mStore.nextId());
        }
        obligor.addProperty("ObligorName", name);
        obligor.addProperty("UserName", name);
        obligor.addProperty("ObligorCardID", cardId);
        obligor.addProperty("ObligorType", 1);
        obligor.addProperty("Tel", opt(p, "ObligorPhone"));
        addNumber(obligor, "BankProvinceID", provinceId);
        obligor.add("BankProvinceName", province.get("Value"));
        addNumber(obligor, "BankCityID", cityId);
        obligor.add("BankCityName", city.get("Value"));
        addNumber(obligor, "Bank_code_value", bankCode);
        obligor.addProperty("OpenBankName", bankName);
        obligor.addProperty("AccountType", 1);
        obligor.addProperty("BankCard", bankCard);
        obligor.addProperty("IsBankEnable", 1);
        obligor.addProperty("Branch", opt(p, "Branch"));
        user.add("Obligor", obligor);
        if (order != null) {
            order.addProperty("ObligorSaved", 1);
            order.addProperty("OpenId", opt(p, "OpenId"));
        }
        JsonObject customer = new JsonObject();
        customer.add("UserID", user.get("UID"));
        return ok("保存成功", customer);
    }

    private JsonElement searchObligor(Map<String, String> p) {
        JsonObject user = user(p);
        if (!opt(p, "Phone").equals(user.get("NickName").getAsString()) || !user.has("Obligor")) {
            throw new Fault(0, "暂无保存的身份信息");
        }
        return ok("", user.get("Obligor"));
    }

    // ---- payment ----

    /** What is still due on the order for ProjectPayType "1" (intention money) or "2" (deposit). */
    private String amountDue(JsonObject order, String projectPayType) {
        JsonObject payment = mStore.seedObject("payment");
        if (projectPayType.equals("1")) {
            return order.get("IntentionalGoldState").getAsInt() == 1 ? "0.00" : payment.get("IntentionMoney").getAsString();
        } else if (projectPayType.equals("2")) {
            return order.get("EarnestMoneyState").getAsInt() == 1 ? "0.00" : payment.get("EarnestMoney").getAsString();
        }
        throw new Fault(-1, "支付类型错误");
    }

    private JsonElement paySum(Map<String, String> p) {
        JsonObject order = userOrder(user(p), "OrderNo", need(p, "OrderNo", "订单号不能为空"));
        checkNotCancelled(order);
        JsonObject data = copy(mStore.seedObject("payment"), "IsUnionPay", "IsAlipay", "IsWeChat", "AgreementList");
        data.addProperty("PaySum", amountDue(order, need(p, "ProjectPayType", "支付类型错误")));
        return ok("", data);
    }

    /**
     * Creates an unpaid transaction. orderInfo by PlatformType (PayOnlineActivity's codes): "1"
     * UnionPay web (the address of the web pay page), "2" UnionPay SDK (the JSON {"orderInfo":{...}}
     * for the pay SDK), "3" Alipay (an order string; the app signs its own), "4" WeChat (the JSON of
     * a pay request).
     */
    private JsonElement payData(Map<String, String> p) {
        JsonObject user = user(p);
        JsonObject order = userOrder(user, "OrderID", need(p, "OrderID", "订单号不能为空"));
        checkNotCancelled(order);
        String platform = need(p, "PlatformType", "请选择支付方式");
        String projectPayType = need(p, "ProjectPayType", "支付类型错误");
        String due = amountDue(order, projectPayType);
        if (money(due) <= 0) {
            throw new Fault(-1, "该款项已支付");
        }
        if (!opt(p, "WaterSum").isEmpty() && Math.abs(money(opt(p, "WaterSum")) - money(due)) > 0.001) {
            throw new Fault(-1, "支付金额不符");
        }
        String[] methods = {"银联支付", "银联支付", "支付宝", "微信支付"};
        int platformIndex = number(platform, 0) - 1;
        if (platformIndex < 0 || platformIndex >= methods.length) {
            throw new Fault(-1, "不支持的支付方式");
        }
        Date date = new Date();
        String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(date);
        long no = Long.parseLong(stamp) * 100 + mStore.nextId() % 100;
        JsonObject transaction = new JsonObject();
        transaction.addProperty("TransactionsingleNo", no);
        transaction.add("UID", user.get("UID"));
        transaction.add("OrderID", order.get("OrderID"));
        transaction.addProperty("ProjectPayType", Integer.parseInt(projectPayType));
        transaction.addProperty("Sum", due);
        transaction.addProperty("PaymentMethod", methods[platformIndex]);
        transaction.addProperty("PlatformType", platform);
        transaction.addProperty("PaySource", opt(p, "PaySource"));
        transaction.addProperty("Time", Store.now());
        transaction.addProperty("Paid", 0);
        mStore.transactions().add(transaction);
        String carName = mStore.car(order.get("CommodityID").getAsString()).get("Car_Type_Name").getAsString();
        String orderInfo;
        if (platformIndex == 0) {
            orderInfo = mStore.base() + "/pay/union?no=" + no;
        } else if (platformIndex == 1) {
            orderInfo = unionPayOrderInfo(no, due, carName, stamp);
        } else if (platformIndex == 2) {
            orderInfo = alipayOrder(no, due, carName, date);
        } else {
            orderInfo = weChatOrder(no, date);
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderInfo", orderInfo);
        data.addProperty("TransactionsingleNo", String.valueOf(no));
        data.addProperty("TransactionsingleDate", transaction.get("Time").getAsString());
        data.addProperty("PaymentMethod", methods[platformIndex]);
        return ok("", data);
    }

    private String unionPayOrderInfo(long no, String due, String carName, String stamp) {
        Map<String, String> fields = new TreeMap<>();
        String[] empty = {"InstuId", "AcqCode", "SplitType", "SplitMethod", "MerSplitMsg", "BankInstNo", "MerResv",
                "TranReserved", "CardTranData", "RiskData"};
        for (String key : empty) {
            fields.put(key, "");
        }
        fields.put("Version", "20150922");
        fields.put("BusiType", "0001");
        fields.put("MerId", "000091700000001");
        fields.put("MerBgUrl", mStore.base() + "/pay/submit?no=" + no);
        fields.put("RemoteAddr", "127.0.0.1");
        fields.put("MerOrderNo", String.valueOf(no));
        fields.put("OrderAmt", String.valueOf(Math.round(money(due) * 100)));
        fields.put("TranDate", stamp.substring(0, 8));
        fields.put("TranTime", stamp.substring(8));
        fields.put("AccessType", "0");
        fields.put("TranType", "0001");
        fields.put("CurryNo", "CNY");
        fields.put("MerPageUrl", PAY_DONE_URL);
        fields.put("CommodityMsg", carName);
        fields.put("PayTimeOut", "30");
        fields.put("TimeStamp", stamp);
        fields.put("Signature", Store.md5(fields.toString()));
        JsonObject info = new JsonObject();
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            info.addProperty(entry.getKey(), entry.getValue());
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("orderInfo", info);
        return wrapper.toString();
    }

    private static String alipayOrder(long no, String due, String carName, Date date) {
        JsonObject content = new JsonObject();
        content.addProperty("out_trade_no", String.valueOf(no));
        content.addProperty("total_amount", due);
        content.addProperty("subject", carName);
        content.addProperty("product_code", "QUICK_MSECURITY_PAY");
        try {
            String order = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(content.toString(), "UTF-8")
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date), "UTF-8")
                    + "&version=1.0";
            return order + "&sign=" + Store.md5(order);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String weChatOrder(long no, Date date) {
        JsonObject request = new JsonObject();
        request.addProperty("appid", "wx0000000000000000");
        request.addProperty("partnerid", "1900000109");
        request.addProperty("prepayid", "wx" + no);
        request.addProperty("package", "Sign=WXPay");
        request.addProperty("noncestr", Store.md5(String.valueOf(no)).substring(0, 16));
        request.addProperty("timestamp", String.valueOf(date.getTime() / 1000));
        request.addProperty("sign", Store.md5(request.toString()).toUpperCase());
        return request.toString();
    }

    private JsonElement payResultState(Map<String, String> p) {
        JsonObject user = user(p);
        JsonObject transaction = mStore.transaction(need(p, "TransactionsingleNo", "交易号不能为空"));
        if (transaction == null || !transaction.get("UID").getAsString().equals(user.get("UID").getAsString())) {
            throw new Fault(-1, "交易不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("StatusCode", transaction.get("Paid").getAsInt() == 1 ? 1 : 0);
        return ok("", data);
    }

    // ---- Zhima credit ----

    private JsonObject zmRecord(Map<String, String> p, String type) {
        JsonObject record = new JsonObject();
        record.addProperty("Type", type);
        record.addProperty("Name", need(p, "Name", "请填写姓名"));
        record.addProperty("IDNumber", need(p, "IDNumber", "请填写身份证号码"));
        String token = Store.md5(type + record + mStore.nextId() + mRandom.nextLong());
        mStore.zmRecords().put(token, record);
        record.addProperty("Token", token);
        return record;
    }

    private JsonElement zmAuthorizationUrl(Map<String, String> p) {
        JsonObject record = zmRecord(p, "auth");
        record.addProperty("OpenId", "2688" + String.format("%012d", mStore.nextId()));
        JsonObject data = new JsonObject();
        data.addProperty("AuthUrl", mStore.base() + "/zm/auth?t=" + record.get("Token").getAsString());
        return ok("", data);
    }

    private JsonElement zmVerifyUrl(Map<String, String> p) {
        String openUrl = need(p, "OpenUrl", "缺少回跳地址");
        JsonObject record = zmRecord(p, "verify");
        record.addProperty("OpenUrl", openUrl);
        record.addProperty("BizNo", "ZM" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + String.format("%03d", mStore.nextId() % 1000));
        JsonObject data = new JsonObject();
        data.addProperty("Url", mStore.base() + "/zm/verify?t=" + record.get("Token").getAsString());
        data.add("BizNo", record.get("BizNo"));
        return ok("", data);
    }

    /** Params is the record token the Zhima page returned, Sign its MD5. */
    private JsonElement zmState(Map<String, String> p) {
        String params = need(p, "Params", "缺少芝麻回传参数");
        if (!Store.md5(params).equals(opt(p, "Sign"))) {
            throw new Fault(-1, "芝麻回传验签失败");
        }
        JsonObject record = mStore.zmRecords().get(params);
        String searchType = opt(p, "SearchType");
        if (record == null || !record.get("Type").getAsString().equals(searchType.equals("1") ? "auth" : "verify")) {
            throw new Fault(-1, "芝麻认证记录不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("IdentityInfo", record.get("Name").getAsString() + " " + record.get("IDNumber").getAsString());
        if (searchType.equals("1")) {
            data.addProperty("Authorized", true);
            data.add("OpenId", record.get("OpenId"));
        } else {
            data.addProperty("Passed", record.get("BizNo").getAsString().equals(opt(p, "BizNo")));
        }
        return ok("", data);
    }

    // ---- bills and repayments ----

    private JsonElement bills(Map<String, String> p) {
        String uid = user(p).get("UID").getAsString();
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject transaction : mStore.transactions()) {
            if (transaction.get("UID").getAsString().equals(uid) && transaction.get("Paid").getAsInt() == 1) {
                paid.add(transaction);
            }
        }
        paid.sort((a, b) -> b.get("Time").getAsString().compareTo(a.get("Time").getAsString()));
        JsonArray months = new JsonArray();
        JsonObject month = null;
        for (JsonObject transaction : paid) {
            String time = transaction.get("Time").getAsString();
            String years = time.substring(0, 4) + "年" + time.substring(5, 7) + "月";
            if (month == null || !month.get("Years").getAsString().equals(years)) {
                month = new JsonObject();
                month.addProperty("Years", years);
                month.add("YRDictionaryList", new JsonArray());
                months.add(month);
            }
            JsonObject item = copy(transaction, "ProjectPayType", "Sum", "PaymentMethod", "TransactionsingleNo", "Time");
            JsonObject order = mStore.order("OrderID", transaction.get("OrderID").getAsString());
            item.add("Car_Type_Name", mStore.car(order.get("CommodityID").getAsString()).get("Car_Type_Name"));
            month.getAsJsonArray("YRDictionaryList").add(item);
        }
        return list(months);
    }

    private JsonElement monthRepayments(Map<String, String> p) {
        String uid = user(p).get("UID").getAsString();
        List<JsonObject> contracts = new ArrayList<>();
        for (JsonElement element : mStore.seedArray("repaymentPlans")) {
            JsonObject plan = element.getAsJsonObject();
            if (!plan.get("UID").getAsString().equals(uid)) {
                continue;
            }
            JsonObject order = mStore.order("OrderNo", plan.get("OrderNo").getAsString());
            JsonObject contract = copy(mStore.car(order.get("CommodityID").getAsString()), "CommodityName",
                    "Car_Type_Name");
            contract.add("OrderNo", plan.get("OrderNo"));
            contract.addProperty("TotalTemNum", plan.get("TotalTemNum").getAsString());
            contract.add("RepaymentList", repaymentList(plan));
            contracts.add(contract);
        }
        return page(contracts, p);
    }

    /** The terms of a plan: one a month from FirstRepayDate, the first PaidTerms paid (state 2). */
    private static JsonArray repaymentList(JsonObject plan) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(day.parse(plan.get("FirstRepayDate").getAsString()));
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
        JsonArray terms = new JsonArray();
        for (int i = 1; i <= plan.get("TotalTemNum").getAsInt(); i++) {
            boolean paid = i <= plan.get("PaidTerms").getAsInt();
            String date = day.format(calendar.getTime());
            JsonObject term = new JsonObject();
            term.addProperty("Term_preNum", i);
            term.addProperty("Plan_repay_date", date);
            if (paid) {
                term.addProperty("Real_repay_date", date);
            }
            term.addProperty("Real_overdue_day", 0);
            term.addProperty("Plan_repay_benxi", plan.get("Amount").getAsFloat());
            term.addProperty("CurrentTermState", paid ? 2 : 1);
            term.addProperty("RepaymentTimeRange", date.substring(0, 8) + "01至" + date);
            terms.add(term);
            calendar.add(Calendar.MONTH, 1);
        }
        return terms;
    }

    // ---- developer screen ----

    /** CustomerOverdueBean: not wrapped in Code/Data; ok/returnCode, AllRecordCount, CustomerOverdueLists. */
    private JsonElement overdueList(Map<String, String> p) {
        JsonObject reply = new JsonObject();
        if (!signed(p)) {
            reply.addProperty("ok", false);
            reply.addProperty("returnCode", "-1");
            return reply;
        }
        String name = opt(p, "LoanUserName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : mStore.seedArray("overdue")) {
            if (row.getAsJsonObject().get("LoanUserName").getAsString().contains(name)) {
                rows.add(row.getAsJsonObject());
            }
        }
        reply.addProperty("ok", true);
        reply.addProperty("returnCode", "0");
        reply.addProperty("AllRecordCount", String.valueOf(rows.size()));
        reply.add("CustomerOverdueLists", page(rows, p).getAsJsonObject("Data").get("List"));
        return reply;
    }

    static String payDoneUrl() {
        return PAY_DONE_URL;
    }
}
