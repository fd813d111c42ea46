// Stands in for the backend's database: an in-memory store seeded from stubs/server/seed.json.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Records are Gson JsonObjects keyed like the app's models, so tests can read and change them.
 * Users: UID, NickName (the phone), PassWord (password digest, "" when none) and Obligor (the saved
 * obligor and bank details, absent until saved). Orders: OrderID, OrderNo, UID, CommodityID,
 * Commodity_TermID, Car_Color, CarLicensePlate, StoreID, SPStoreID, CreateDate, OrderCancelState,
 * IntentionalGoldState, EarnestMoneyState, ExtractionCarState, LoanCreated, ObligorSaved and Steps
 * (OrderState, OrderStateDesc, CurrentStateTime, OrderOperate). Transactions: TransactionsingleNo,
 * UID, OrderID, ProjectPayType, Sum, PaymentMethod, PlatformType, Time, Paid (1 = paid, a bill).
 */
public class Store {

    /** Step texts by order state; 8 is a cancelled order. */
    static final String[][] STEPS = {{"提交订单", ""}, {"确认订单", "去身份认证"}, {"意向金已支付", ""},
            {"风控审核中", "审核中"}, {"风控审核通过", ""}, {"待支付定金", "去支付定金"}, {"物流发车", "运输中"},
            {"到店提车", "到店提车"}, {"订单已取消", ""}};

    private final String mBase;
    private final JsonObject mSeed;
    private final List<JsonObject> mUsers;
    private final List<JsonObject> mOrders;
    private final List<JsonObject> mTransactions;
    private final List<JsonObject> mApplications = new ArrayList<>();
    private final Map<String, String> mSmsCodes = new HashMap<>();
    private final Map<String, JsonObject> mZmRecords = new HashMap<>();
    private long mNextId = 90000;

    Store(String seedText, String base) {
        mBase = base;
        mSeed = JsonParser.parseString(seedText.replace("{base}", base)).getAsJsonObject();
        mUsers = objects(mSeed.getAsJsonArray("users"));
        mOrders = objects(mSeed.getAsJsonArray("orders"));
        mTransactions = objects(mSeed.getAsJsonArray("transactions"));
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    /** "http://127.0.0.1:<port>", without a trailing slash. */
    public String base() {
        return mBase;
    }

    public List<JsonObject> users() {
        return mUsers;
    }

    public JsonObject userByPhone(String phone) {
        for (JsonObject user : mUsers) {
            if (user.get("NickName").getAsString().equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public JsonObject userByUid(String uid) {
        for (JsonObject user : mUsers) {
            if (user.get("UID").getAsString().equals(uid)) {
                return user;
            }
        }
        return null;
    }

    JsonObject addUser(String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("UID", String.valueOf(nextId()));
        user.addProperty("NickName", phone);
        user.addProperty("PassWord", "");
        mUsers.add(user);
        return user;
    }

    /** All orders, oldest first; those of one user via {@link #ordersOf(String)}. */
    public List<JsonObject> orders() {
        return mOrders;
    }

    public List<JsonObject> ordersOf(String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : mOrders) {
            if (order.get("UID").getAsString().equals(uid)) {
                list.add(order);
            }
        }
        return list;
    }

    public JsonObject order(String key, String value) {
        for (JsonObject order : mOrders) {
            if (order.get(key).getAsString().equals(value)) {
                return order;
            }
        }
        return null;
    }

    public List<JsonObject> transactions() {
        return mTransactions;
    }

    public JsonObject transaction(String no) {
        for (JsonObject transaction : mTransactions) {
            if (transaction.get("TransactionsingleNo").getAsString().equals(no)) {
                return transaction;
            }
        }
        return null;
    }

    /** Car purchase applications received (CarPurchaseApply), in order. */
    public List<JsonObject> applications() {
        return mApplications;
    }

    /** The app-update info (ServerApkInfoBean keys); tests may change soft_VerNum and others. */
    public JsonObject version() {
        return mSeed.getAsJsonObject("version");
    }

    public void setVersionNum(String softVerNum) {
        version().addProperty("soft_VerNum", softVerNum);
    }

    public JsonArray cars() {
        return mSeed.getAsJsonArray("cars");
    }

    public JsonObject car(String commodityId) {
        return find(cars(), "CommodityID", commodityId);
    }

    JsonArray seedArray(String name) {
        return mSeed.getAsJsonArray(name);
    }

    JsonObject seedObject(String name) {
        return mSeed.getAsJsonObject(name);
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.get(key).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    /** Marks a transaction paid and moves its order on, as the pay platform's notice would. */
    public boolean pay(String transactionNo) {
        JsonObject transaction = transaction(transactionNo);
        if (transaction == null || transaction.get("Paid").getAsInt() == 1) {
            return false;
        }
        transaction.addProperty("Paid", 1);
        transaction.addProperty("Time", now());
        JsonObject order = order("OrderID", transaction.get("OrderID").getAsString());
        if (transaction.get("ProjectPayType").getAsInt() == 1) {
            order.addProperty("IntentionalGoldState", 1);
            addStep(order, 2);
            order.addProperty("LoanCreated", 1);
            addStep(order, 3);
        } else {
            order.addProperty("EarnestMoneyState", 1);
            addStep(order, 6);
        }
        return true;
    }

    static void addStep(JsonObject order, int state) {
        JsonObject step = new JsonObject();
        step.addProperty("OrderState", state);
        step.addProperty("OrderStateDesc", STEPS[state][0]);
        step.addProperty("CurrentStateTime", now());
        step.addProperty("OrderOperate", STEPS[state][1]);
        order.getAsJsonArray("Steps").add(step);
    }

    /** The order's current state: that of its last step before any cancel step. */
    static int orderState(JsonObject order) {
        int state = 0;
        for (JsonElement step : order.getAsJsonArray("Steps")) {
            int s = step.getAsJsonObject().get("OrderState").getAsInt();
            if (s != 8) {
                state = s;
            }
        }
        return state;
    }

    String smsCode(String phone) {
        return mSmsCodes.get(phone);
    }

    void putSmsCode(String phone, String code) {
        mSmsCodes.put(phone, code);
    }

    Map<String, JsonObject> zmRecords() {
        return mZmRecords;
    }

    long nextId() {
        return ++mNextId;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
