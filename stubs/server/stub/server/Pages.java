// Stands in for the web pages the backend links to: news and contract pages, the Zhima credit
// authorization and verification pages, and the UnionPay web pay page.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

class Pages {

    private final Store mStore;

    Pages(Store store) {
        mStore = store;
    }

    /** The HTML for a GET of the path, or null when there is no such page. */
    String page(String path, Map<String, String> query) {
        if (path.startsWith("/page/")) {
            JsonArray page = mStore.seedObject("pages").getAsJsonArray(path.substring("/page/".length()));
            return page == null ? null : html(page.get(0).getAsString(), "<p>" + escape(page.get(1).getAsString()) + "</p>");
        }
        if (path.equals("/zm/auth") || path.equals("/zm/verify")) {
            String token = Endpoints.opt(query, "t");
            JsonObject record = mStore.zmRecords().get(token);
            boolean auth = path.equals("/zm/auth");
            if (record == null || !record.get("Type").getAsString().equals(auth ? "auth" : "verify")) {
                return null;
            }
            // Alipay returns the result to the app through its deep link, with params and their sign.
            String back = auth ? "jincihaoche://jincihaocheSQ" : record.get("OpenUrl").getAsString();
            return html(auth ? "芝麻信用授权" : "芝麻信用认证",
                    "<p>" + escape(record.get("Name").getAsString()) + "，" + (auth ? "授权查询您的芝麻信用" : "确认本人身份")
                            + "</p><p><a id=\"agree\" href=\"" + back + "?params=" + token + "&amp;sign="
                            + Store.md5(token) + "\">" + (auth ? "同意授权" : "确认认证") + "</a></p>"
                            + "<p><a id=\"cancel\" href=\"" + back + "\">取消</a></p>");
        }
        if (path.equals("/pay/union")) {
            JsonObject transaction = mStore.transaction(Endpoints.opt(query, "no"));
            if (transaction == null) {
                return null;
            }
            String no = transaction.get("TransactionsingleNo").getAsString();
            boolean paid = transaction.get("Paid").getAsInt() == 1;
            return html("银联在线支付", "<p>交易号：" + no + "</p><p>金额：￥" + transaction.get("Sum").getAsString()
                    + "</p><p><a id=\"pay\" href=\"" + (paid ? Endpoints.payDoneUrl() : "/pay/submit?no=" + no)
                    + "\">" + (paid ? "已支付，返回商户" : "确认支付") + "</a></p>");
        }
        return null;
    }

    /**
     * GET /pay/submit?no=..: pays the transaction and answers the redirect to the "payment done"
     * address the app watches for; null for an unknown transaction.
     */
    String submitPayment(String no) {
        if (no == null || mStore.transaction(no) == null) {
            return null;
        }
        mStore.pay(no);
        return Endpoints.payDoneUrl();
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head>"
                + "<body><h1>" + escape(title) + "</h1>" + body + "</body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
