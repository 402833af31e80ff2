// Stand-in for the campus backend: the wallet (bank types, bound cards, withdrawals with their states, a shop's
// income), referral counts and the share QR code, gifts, and crowd-funding orders. The balance is the user's "money".
package backend;

import app.config.ApiEndpoints;
import app.util.RsaUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.Store.is;
import static backend.Store.nextId;
import static backend.Store.num;
import static backend.Store.rows;
import static backend.Store.str;

public class WalletRoutes implements Routes {
    /** Crowd-funding amount of each tier (the "type" the crowd screen posts). */
    private static final String[] CROWD_MONEY = {"1000.00", "10000.00", "100000.00", "2000000.00"};

    @Override
    public void register(Map<String, Handler> routes) {
        routes.put("finance/Card/getAllCardList", c -> Call.ok("data", c.store.where("bank_types", "is_enabled", "1")));
        routes.put("finance/Cash/customerCashCardList", this::cards);
        routes.put("Finance/Card/addCard", this::addCard);
        routes.put("finance/Cash/getCashVerify", this::cashVerify);
        routes.put("finance/Cash/customerCashSubmit", this::withdraw);
        routes.put("finance/Cash/getCustomerCashList", c -> pageOrNone(c, owned(c, "cashes"), row -> cashShown(c, row)));
        routes.put("finance/Cash/getCashDetail", this::cashDetail);
        routes.put("finance/Income/getCustomerIncomeList", c -> pageOrNone(c, owned(c, "incomes"), row -> incomeShown(c, row)));
        routes.put("member/Public/getMember", this::member);
        routes.put("member/Public/shareLink", this::shareLink);
        routes.put("member/Public/getGift", this::gifts);
        routes.put("member.php/Public/payApi", this::crowdOrder);
    }

    /** The cards of an owner (object_id and type), each with its bank type. */
    private JsonObject cards(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject card : owned(c, "bank_cards")) {
            JsonObject shown = card.deepCopy();
            shown.add("AccountType", c.store.first("bank_types", "id", str(card, "account_type_id")));
            list.add(shown);
        }
        return Call.ok("data", list);
    }

    /**
     * Binds a card (every field RSA-encrypted) after the SMS code check. The review is made at once: a card number of
     * 16 to 19 digits and an 18-character id card number pass ("1"), anything else fails ("2").
     */
    private JsonObject addCard(Call c) {
        String userId = plain(c, "object_id");
        if (c.store.first("users", "id", userId) == null) {
            return Call.fail(400, "请先登录");
        }
        if (c.store.first("bank_types", "id", plain(c, "account_type_id")) == null) {
            return Call.fail(400, "请选择所在银行");
        }
        String account = plain(c, "account");
        for (JsonObject card : rows(c.store.where("bank_cards", "object_id", userId), r -> true)) {
            if (is(card, "account", account)) {
                return Call.fail(400, "该银行卡已绑定");
            }
        }
        if (!c.store.useCode(plain(c, "phone"), plain(c, "verify_code"))) {
            return Call.fail(400, "验证码错误");
        }
        JsonArray cards = c.store.table("bank_cards");
        JsonObject card = new JsonObject();
        card.addProperty("id", nextId(cards));
        for (String name : new String[] {"type", "object_id", "account_type_id", "truename", "account", "bank_address", "id_card_number"}) {
            card.addProperty(name, plain(c, name));
        }
        boolean valid = account.matches("\\d{16,19}") && plain(c, "id_card_number").matches("\\d{17}[\\dXx]");
        card.addProperty("status", valid ? "1" : "2");
        card.addProperty("operator_id", "0");
        card.addProperty("created_time", now());
        card.addProperty("modified_time", now());
        cards.add(card);
        return Call.fail(200, valid ? "绑定成功" : "银行卡审核未通过");
    }

    /** A new six-digit SMS code for the phone of a registered user, replacing any earlier one. */
    private JsonObject cashVerify(Call c) {
        if (c.store.first("users", "phone", c.param("phone")) == null) {
            return Call.fail(400, "该手机号未注册");
        }
        c.store.newCode(c.param("phone"));
        return Call.fail(200, "验证码已发送");
    }

    /**
     * A withdrawal to one of the user's approved cards: login password and SMS code checked, never more than the
     * balance, which it lowers at once. It starts under review (status "0", is_verify "0").
     */
    private JsonObject withdraw(Call c) {
        JsonObject user = c.store.first("users", "id", plain(c, "object_id"));
        if (user == null) {
            return Call.fail(400, "请先登录");
        }
        if (!is(user, "password", plain(c, "password"))) {
            return Call.fail(400, "登录密码错误");
        }
        double money;
        try {
            money = Double.parseDouble(plain(c, "money"));
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (money <= 0) {
            return Call.fail(400, "请输入正确的提现金额");
        }
        if (money > num(user, "money")) {
            return Call.fail(400, "提现金额超过可提现余额");
        }
        JsonObject card = null;
        for (JsonObject row : rows(c.store.where("bank_cards", "object_id", str(user, "id")), r -> true)) {
            if (is(row, "account", plain(c, "account")) && is(row, "account_type_id", plain(c, "account_type_id")) && is(row, "status", "1")) {
                card = row;
            }
        }
        if (card == null) {
            return Call.fail(400, "银行卡未通过审核");
        }
        if (!c.store.useCode(plain(c, "phone"), plain(c, "verify_code"))) {
            return Call.fail(400, "验证码错误");
        }
        user.addProperty("money", String.format("%.2f", num(user, "money") - money));
        JsonArray cashes = c.store.table("cashes");
        JsonObject cash = new JsonObject();
        cash.addProperty("id", nextId(cashes));
        cash.addProperty("type", plain(c, "type"));
        cash.addProperty("object_id", str(user, "id"));
        cash.addProperty("object_name", plain(c, "object_name"));
        cash.addProperty("money", String.format("%.2f", money));
        cash.add("account", card.get("account"));
        cash.add("account_type_id", card.get("account_type_id"));
        cash.addProperty("status", "0");
        cash.addProperty("is_verify", "0");
        cash.addProperty("operation_id", "0");
        cash.addProperty("created_time", now());
        cashes.add(cash);
        return Call.fail(200, "提现申请已提交");
    }

    private JsonObject cashDetail(Call c) {
        JsonObject cash = c.store.first("cashes", "id", c.param("cash_id"));
        if (cash == null) {
            return Call.fail(400, "提现记录不存在");
        }
        return Call.ok("data", cashShown(c, cash));
    }

    /** Referred users on three levels below the user, and the user's rebate. */
    private JsonObject member(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return Call.fail(400, "请先登录");
        }
        JsonObject data = new JsonObject();
        List<String> level = Collections.singletonList(str(user, "id"));
        for (String name : new String[] {"oneCount", "twoCount", "threeCount"}) {
            List<String> next = new ArrayList<>();
            for (JsonObject referral : rows(c.store.table("referrals"), r -> true)) {
                if (level.contains(str(referral, "parent_user_id"))) {
                    next.add(str(referral, "user_id"));
                }
            }
            data.addProperty(name, String.valueOf(next.size()));
            level = next;
        }
        data.add("rebateMoney", user.get("rebate_money"));
        return Call.ok("data", data);
    }

    /** The path of the user's QR code picture (of the invite link the share screen builds) under the uploads the server serves. */
    private JsonObject shareLink(Call c) throws Exception {
        if (c.user() == null) {
            return Call.fail(400, "请先登录");
        }
        String path = "qrcode/" + c.param("user_id") + ".png";
        if (c.store.first("uploads", "path", path) == null) {
            BitMatrix code = new QRCodeWriter().encode(ApiEndpoints.inviteUrl + c.param("user_id"), BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < code.getWidth(); x++) {
                for (int y = 0; y < code.getHeight(); y++) {
                    image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            c.store.upload(path, Base64.getEncoder().encodeToString(BackendServer.png(image)));
        }
        JsonObject reply = Call.fail(200, "成功");
        reply.addProperty("url", "Uploads/" + path);
        return reply;
    }

    private JsonObject gifts(Call c) {
        JsonArray page = c.limitPage(rows(c.store.where("gifts", "user_id", c.param("user_id")), r -> true)).deepCopy();
        for (JsonElement gift : page) {
            // GiftAdapter loads gift_url as it stands: a whole address.
            gift.getAsJsonObject().addProperty("gift_url", ApiEndpoints.uploadUrl + gift.getAsJsonObject().get("gift_url").getAsString());
        }
        return page.size() == 0 ? Call.fail(250, "暂无数据") : Call.ok("data", page);
    }

    /** An unpaid crowd-funding order of one tier; the reply's pay_sn goes to the payment. */
    private JsonObject crowdOrder(Call c) {
        if (c.user() == null) {
            return Call.fail(400, "请先登录");
        }
        if (!c.param("type").matches("[0-3]")) {
            return Call.fail(400, "请选择众筹档位");
        }
        JsonArray orders = c.store.table("crowd_orders");
        JsonObject order = new JsonObject();
        order.addProperty("id", nextId(orders));
        order.addProperty("pay_sn", "CROWD" + order.get("id").getAsString());
        order.addProperty("user_id", c.param("user_id"));
        order.addProperty("type", c.param("type"));
        order.addProperty("channel", c.param("channel"));
        order.addProperty("money", CROWD_MONEY[Integer.parseInt(c.param("type"))]);
        order.addProperty("status", "wait_pay");
        order.addProperty("created_time", now());
        orders.add(order);
        JsonObject reply = Call.fail(200, "下单成功");
        reply.add("pay_sn", order.get("pay_sn"));
        return reply;
    }

    /** A withdrawal as the list and details read it: cash_table_* fields with its bank type's account_type_table_*. */
    private static JsonObject cashShown(Call c, JsonObject cash) {
        JsonObject shown = prefixed(cash, "cash_table_");
        JsonObject type = c.store.first("bank_types", "id", str(cash, "account_type_id"));
        if (type != null) {
            shown = merge(shown, prefixed(type, "account_type_table_"));
        }
        return shown;
    }

    /** An income as the list reads it: income_table_* fields with its shop's shop_table_*. */
    private static JsonObject incomeShown(Call c, JsonObject income) {
        JsonObject shown = prefixed(income, "income_table_");
        JsonObject shop = c.store.first("shops", "shop_id", str(income, "object_id"));
        if (shop != null) {
            shown = merge(shown, prefixed(shop, "shop_table_"));
            shown.add("shop_table_id", shop.get("shop_id"));
        }
        return shown;
    }

    /** Rows of the owner the request names (object_id and type), newest first. */
    private static List<JsonObject> owned(Call c, String table) {
        String type = plain(c, "type");
        List<JsonObject> list = rows(c.store.where(table, "object_id", plain(c, "object_id")), r -> is(r, "type", type));
        Collections.reverse(list);
        return list;
    }

    /** {data: {return_data: page}}, or code 250 when the page is empty. */
    private static JsonObject pageOrNone(Call c, List<JsonObject> list, java.util.function.Function<JsonObject, JsonObject> shown) {
        JsonArray page = new JsonArray();
        for (JsonElement row : c.limitPage(list)) {
            page.add(shown.apply(row.getAsJsonObject()));
        }
        return Call.pageOrNone(page);
    }

    /** A parameter the app RSA-encrypted although its name is not one the server decrypts on its own. */
    private static String plain(Call c, String name) {
        try {
            return RsaUtil.decryptByPrivateKey(c.param(name));
        } catch (Exception notEncrypted) {
            return c.param(name);
        }
    }

    private static JsonObject prefixed(JsonObject row, String prefix) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> cell : row.entrySet()) {
            out.add(prefix + cell.getKey(), cell.getValue());
        }
        return out;
    }

    private static JsonObject merge(JsonObject a, JsonObject b) {
        for (Map.Entry<String, JsonElement> cell : b.entrySet()) {
            a.add(cell.getKey(), cell.getValue());
        }
        return a;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
