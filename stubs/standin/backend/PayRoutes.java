/*
 * Part of the backend stand-in (see Backend): the pay part's endpoints (PayPresenter). Orders come
 * from pay-data.json; an order's Alipay order string and WeChat wap page are built from the order.
 * Nothing here pays an order: every order stays unpaid (status 0).
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;

/**
 * Registers four routes on Backend that answer from the orders, which are read once when the
 * routes are registered; if the file cannot be read, registration stops with
 * IllegalStateException. find matches an order by orderId or payNum compared as strings. Each
 * answer is wrapped by ok (state 0 with resInfo) or by refused (state 1 with stateInfo).
 */
final class PayRoutes {

    private PayRoutes() {
    }

    static void register(Backend b) {
        final JsonObject data;
        try {
            data = Backend.json("pay-data.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.route("/pay/orderDetails", (r, be) -> {
            JsonObject order = find(data, "orderId", r.params.get("orderId"));
            if (order == null) {
                return refused("订单不存在");
            }
            JsonObject pay = new JsonObject();
            pay.add("orderId", order.get("orderId"));
            pay.add("payNum", order.get("payNum"));
            pay.add("payType", order.get("payType"));
            pay.add("amount", order.get("amount"));
            pay.addProperty("status", 0);
            return ok(pay);
        });
        b.route("/pay/zfbSign", (r, be) -> orderString(data, r.params.get("payNum"), null));
        b.route("/pay/zfbHbSign", (r, be) -> orderString(data, r.params.get("payNum"), r.params.get("hbFqNum")));
        b.route("/pay/wxWapPay", (r, be) -> {
            JsonObject order = find(data, "payNum", r.params.get("payNum"));
            if (order == null) {
                return refused("支付单不存在");
            }
            return ok(new JsonPrimitive(data.get("wxWapPage").getAsString() + "?prepay_id=" + order.get("payNum").getAsString()));
        });
    }

    private static String orderString(JsonObject data, String payNum, String hbFqNum) {
        JsonObject order = find(data, "payNum", payNum);
        if (order == null) {
            return refused("支付单不存在");
        }
        String info = "out_trade_no=" + order.get("payNum").getAsString()
                + "&total_amount=" + order.get("amount").getAsString()
                + "&subject=" + order.get("subject").getAsString();
        if (hbFqNum != null && !hbFqNum.isEmpty()) {
            info += "&hb_fq_num=" + hbFqNum;
        }
        return ok(new JsonPrimitive(info));
    }

    private static JsonObject find(JsonObject data, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (value.equals(order.get(key).getAsString())) {
                return order;
            }
        }
        return null;
    }

    private static String ok(JsonElement resInfo) {
        JsonObject answer = new JsonObject();
        answer.addProperty("state", 0);
        answer.add("resInfo", resInfo);
        return answer.toString();
    }

    private static String refused(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("state", 1);
        answer.addProperty("stateInfo", message);
        return answer.toString();
    }
}
