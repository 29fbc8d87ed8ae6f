// Part of the property-management server stand-in (see LegacyApi): the older version's pay paths (property bills,
// prepay packages, phone top-up, the pay parameters handed to WeChat, UnionPay or Alipay), the flash-sale shop, points
// (exchange for cash vouchers, codes) and the daily sign-in, answered from legacy.json's tables and what was sent.
// A path's entry names its action as "pay": "<action>"; orders stay unpaid (no pay service reports back here).
package com.brirador.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

final class LegacyPay {

    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private final LegacyApi api;
    private final JsonObject db;
    private long next = 1;

    LegacyPay(LegacyApi api, JsonObject db) {
        this.api = api;
        this.db = db;
    }

    private JsonArray table(String name) {
        return db.getAsJsonObject("tables").getAsJsonArray(name);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String money(BigDecimal m) {
        return m.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static BigDecimal dec(JsonObject o, String key) {
        String s = LegacyApi.str(o, key);
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            if (LegacyApi.str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    JsonElement answer(JsonObject spec, JsonObject p, String session) {
        String what = spec.get("pay").getAsString();
        JsonObject me = api.me(session);
        String phone = LegacyApi.str(me, "phone");
        JsonObject o = new JsonObject();
        switch (what) {
            case "bills": {
                // The house's unpaid bills by month, oldest first.
                Map<String, JsonArray> byMonth = new TreeMap<>();
                BigDecimal total = BigDecimal.ZERO;
                String last = "";
                for (JsonObject b : unpaid(house(p, me))) {
                    JsonObject f = new JsonObject();
                    for (String k : new String[] {"feeId", "fee", "feeName", "feeDate"}) f.addProperty(k, LegacyApi.str(b, k));
                    byMonth.computeIfAbsent(LegacyApi.str(b, "feeDate"), k -> new JsonArray()).add(f);
                    total = total.add(dec(b, "fee"));
                    if (LegacyApi.str(b, "tDate").compareTo(last) > 0) last = LegacyApi.str(b, "tDate");
                }
                JsonArray months = new JsonArray();
                byMonth.forEach((month, fees) -> {
                    JsonObject m = new JsonObject();
                    BigDecimal sum = BigDecimal.ZERO;
                    for (JsonElement f : fees) sum = sum.add(dec(f.getAsJsonObject(), "fee"));
                    m.addProperty("dataMonth", month);
                    m.addProperty("month", String.valueOf(Integer.parseInt(month.substring(5))));
                    m.addProperty("sumFee", money(sum));
                    m.add("feeList", fees);
                    months.add(m);
                });
                o.addProperty("lastDate", last);
                o.addProperty("totalFee", money(total));
                o.add("acctBillMonthTotalVoList", months);
                return o;
            }
            case "order":
                return order(spec, p, me);
            case "payParams":
                return payParams(spec, p, phone);
            case "phoneBills": {
                JsonArray list = new JsonArray();
                for (JsonElement e : table("gw_payv2")) {
                    JsonObject r = e.getAsJsonObject();
                    if (LegacyApi.str(r, "kind").equals("phone") && LegacyApi.str(r, "owner").equals(phone)) list.add(r);
                }
                o.add("data", list);
                return o;
            }
            case "mobileInfo": {
                // The number's province and carrier from the table of number prefixes (the longest that fits).
                String number = LegacyApi.str(p, "phone");
                JsonObject best = null;
                for (JsonElement e : table("mobilePrefixes")) {
                    String prefix = LegacyApi.str(e.getAsJsonObject(), "prefix");
                    if (number.matches("1\\d{10}") && number.startsWith(prefix)
                            && (best == null || prefix.length() > LegacyApi.str(best, "prefix").length())) best = e.getAsJsonObject();
                }
                if (best == null) throw new LegacyApi.Fail("SC0001", "未查到该号码的归属地");
                o.addProperty("province", LegacyApi.str(best, "province"));
                o.addProperty("operator", LegacyApi.str(best, "operator"));
                return o;
            }
            case "prepayFee": {
                // The house's arrears (hex of their JSON, as the screen reads them) and its prepay packages.
                JsonArray fees = new JsonArray();
                for (JsonObject b : unpaid(house(p, me))) {
                    JsonObject f = new JsonObject();
                    // this interface writes dates as yyyy/MM/dd
                    f.addProperty("SDate", LegacyApi.str(b, "sDate").replace('-', '/'));
                    f.addProperty("TDate", LegacyApi.str(b, "tDate").replace('-', '/'));
                    f.addProperty("ChargeId", LegacyApi.str(b, "feeId"));
                    f.addProperty("Name", LegacyApi.str(b, "feeName"));
                    f.addProperty("Desc", f.get("SDate").getAsString() + "至" + f.get("TDate").getAsString());
                    f.addProperty("Amount", LegacyApi.str(b, "fee"));
                    fees.add(f);
                }
                JsonObject fee = new JsonObject();
                fee.addProperty("Result", "0");
                fee.addProperty("ErrorMesage", "");
                fee.add("data", fees);
                StringBuilder hex = new StringBuilder();
                for (byte b : fee.toString().getBytes(StandardCharsets.UTF_8)) hex.append(String.format("%02x", b));
                o.addProperty("fee", hex.toString());
                o.add("yucun", packages(house(p, me)));
                return o;
            }
            case "packages":
                return packages(house(p, me));
            case "lastDate": {
                // The day the house's property fee is paid up to, as the JSON text the app reads.
                String last = "";
                for (JsonElement e : table("bills")) {
                    JsonObject b = e.getAsJsonObject();
                    if (LegacyApi.str(b, "houseId").equals(house(p, me)) && LegacyApi.str(b, "paid").equals("Y") && LegacyApi.str(b, "tDate").compareTo(last) > 0) {
                        last = LegacyApi.str(b, "tDate");
                    }
                }
                JsonObject date = new JsonObject();
                date.addProperty("lastTime", last);
                o.addProperty("Result", "0");
                o.addProperty("ErrorMesage", "");
                o.add("Data", date);
                return new com.google.gson.JsonPrimitive(o.toString());
            }
            case "pointsOptions": {
                int points = points(phone);
                JsonArray list = new JsonArray();
                for (JsonElement e : table("pointsOptions")) {
                    JsonObject opt = e.getAsJsonObject().deepCopy();
                    opt.addProperty("type", points >= LegacyApi.num(opt, "point") ? "y" : "n");
                    list.add(opt);
                }
                o.addProperty("points", String.valueOf(points));
                o.add("list", list);
                return o;
            }
            case "exchange": {
                // Points for a cash voucher of the option of that many points.
                JsonObject opt = find("pointsOptions", "point", LegacyApi.str(p, "point"));
                if (opt == null) throw new LegacyApi.Fail("SC0001", "兑换项不存在");
                int point = LegacyApi.num(opt, "point");
                if (points(phone) < point) throw new LegacyApi.Fail("SC0001", "积分不足");
                addPoints(phone, -point, "积分兑换");
                JsonObject v = new JsonObject();
                v.addProperty("id", "V" + (next++));
                v.addProperty("phone", phone);
                v.addProperty("point", String.valueOf(point));
                v.addProperty("money", LegacyApi.str(opt, "moneys"));
                v.addProperty("state", "E");
                v.addProperty("time", new SimpleDateFormat("MMM dd, yyyy hh:mm:ss aa", Locale.ENGLISH).format(new Date()));
                table("pointVouchers").add(v);
                return v;
            }
            case "vouchers": {
                // The user's vouchers; with an order's money, only those still usable and not above it.
                JsonArray list = new JsonArray();
                for (JsonElement e : table("pointVouchers")) {
                    JsonObject v = e.getAsJsonObject();
                    if (!LegacyApi.str(v, "phone").equals(phone)) continue;
                    if (p.has("orderMoney") && !(LegacyApi.str(v, "state").equals("E") && dec(v, "money").compareTo(dec(p, "orderMoney")) <= 0)) continue;
                    list.add(v);
                }
                return list;
            }
            case "redeem": {
                // A code of the data's table, once: its points, or a coupon valid for its days.
                JsonObject code = find("redeemCodes", "code", LegacyApi.str(p, "couponCode"));
                if (code == null) throw new LegacyApi.Fail("SC0001", "兑换码无效");
                if (!LegacyApi.str(code, "usedBy").isEmpty()) throw new LegacyApi.Fail("SC0001", "兑换码已被使用");
                code.addProperty("usedBy", phone);
                if (code.has("points")) {
                    addPoints(phone, LegacyApi.num(code, "points"), "兑换码兑换");
                    return code;
                }
                JsonObject c = new JsonObject();
                c.addProperty("id", "C" + (next++));
                c.addProperty("userId", LegacyApi.str(me, "oid"));
                c.addProperty("status", "2");
                for (String k : new String[] {"couponMoney", "meetMoney", "tempType"}) c.addProperty(k, LegacyApi.str(code, k));
                c.addProperty("startDate", LocalDate.now().toString());
                c.addProperty("endDate", LocalDate.now().plusDays(LegacyApi.num(code, "days")).toString());
                table("coupon").add(c);
                return c;
            }
            case "signInYn": {
                // The daily popup: shown ("yes") while the user has not signed in today.
                int points = points(phone);
                JsonArray records = new JsonArray();
                for (String day : signDays(phone)) {
                    JsonObject r = new JsonObject();
                    r.addProperty("createDate", day + " 00:00:00");
                    records.add(r);
                }
                o.addProperty("points", points);
                o.addProperty("ifPoints", LegacyApi.str(db, "redPacketPoints"));
                o.add("prList", records);
                o.addProperty("signinNum", streak(phone));
                o.addProperty("img", "");
                o.addProperty("url", "");
                o.addProperty("urlYn", points >= Integer.parseInt(LegacyApi.str(db, "redPacketPoints")) ? "yes" : "no");
                o.addProperty("signIn", signDays(phone).contains(LocalDate.now().toString()) ? "no" : "yes");
                return o;
            }
            case "signIn": {
                if (signDays(phone).contains(LocalDate.now().toString())) throw new LegacyApi.Fail("SC0001", "今天已经签到过了");
                int point = rule(streak(phone) + 1);
                sign(phone, LocalDate.now());
                addPoints(phone, point, "每日签到");
                o.addProperty("points", String.valueOf(point));
                return o;
            }
            case "signInQuestion": {
                // The class's sign-in by a question, which the app marks (its answer goes with it): a right answer
                // ("1") signs in for today as signIn does; a first ask, or a wrong answer ("0"), gives a question not
                // yet tried today, none once signed in or all are tried.
                String today = LocalDate.now().toString(), status = LegacyApi.str(p, "signStatus");
                if (status.equals("1") && signDays(phone).contains(today)) throw new LegacyApi.Fail("SC0001", "今天已经签到过了");
                if (!status.isEmpty()) {
                    JsonObject a = new JsonObject();
                    a.addProperty("phone", phone);
                    a.addProperty("day", today);
                    a.addProperty("questionId", LegacyApi.str(p, "questionId"));
                    table("signInAnswers").add(a);
                }
                java.util.Set<String> tried = new java.util.HashSet<>();
                for (JsonElement e : table("signInAnswers")) {
                    JsonObject a = e.getAsJsonObject();
                    if (LegacyApi.str(a, "phone").equals(phone) && LegacyApi.str(a, "day").equals(today)) tried.add(LegacyApi.str(a, "questionId"));
                }
                if (status.equals("1")) {
                    int point = rule(streak(phone) + 1);
                    sign(phone, LocalDate.now());
                    addPoints(phone, point, "每日签到");
                }
                o.add("data", JsonNull.INSTANCE);
                for (JsonElement q : signDays(phone).contains(today) ? new JsonArray() : table("questions")) {
                    if (!tried.contains(LegacyApi.str(q.getAsJsonObject(), "questionId"))) {
                        o.add("data", q);
                        break;
                    }
                }
                o.addProperty("retMsg", status.equals("1") ? "签到成功" : status.equals("0") ? "回答错误" : "操作成功");
                return o;
            }
            case "fillSignIn": {
                // A missed day of the past week, for the data's price in points.
                LocalDate day = LocalDate.parse(LegacyApi.str(p, "time").substring(0, 10));
                int cost = Integer.parseInt(LegacyApi.str(db, "fillSignInPoints"));
                if (!day.isBefore(LocalDate.now()) || day.isBefore(LocalDate.now().minusDays(6)) || signDays(phone).contains(day.toString())) {
                    throw new LegacyApi.Fail("SC0001", "该日期不能补签");
                }
                if (points(phone) < cost) throw new LegacyApi.Fail("SC0001", "积分不足");
                sign(phone, day);
                addPoints(phone, -cost, "补签");
                return o;
            }
            case "signInfo": {
                // The past week's days: signed ("1"), today not yet ("0"), missed ("2"); today is the chosen one.
                java.util.List<String> days = signDays(phone);
                JsonArray list = new JsonArray();
                for (int i = 6; i >= 0; i--) {
                    LocalDate d = LocalDate.now().minusDays(i);
                    String status = days.contains(d.toString()) ? "1" : i == 0 ? "0" : "2";
                    JsonObject day = new JsonObject();
                    day.addProperty("day", d + " 00:00:00");
                    day.addProperty("showDay", i == 0 ? "今天" : d.getMonthValue() + "." + d.getDayOfMonth());
                    day.addProperty("week", WEEK[d.getDayOfWeek().getValue() - 1]);
                    day.addProperty("signStatus", status);
                    day.addProperty("signStatusName", status.equals("1") ? "已签到" : status.equals("0") ? "未签到" : "可补签");
                    day.addProperty("choose", i == 0);
                    list.add(day);
                }
                o.addProperty("points", String.valueOf(points(phone)));
                o.addProperty("signInNum", String.valueOf(streak(phone)));
                o.add("signInfoList", list);
                o.add("signRuleList", table("signRules"));
                return o;
            }
            case "goods": {
                // The flash sales of the village (all of them for "0"), with their times from now.
                JsonArray list = new JsonArray();
                for (JsonElement e : table("xsqg")) {
                    JsonObject g = e.getAsJsonObject();
                    String village = LegacyApi.str(p, "partnerId");
                    if (village.isEmpty() || village.equals("0") || LegacyApi.str(g, "partnerId").equals(village)) list.add(timed(g));
                }
                o.addProperty("productCount", list.size());
                o.add("productList", list);
                return o;
            }
            case "goodsDetail": {
                JsonObject g = find("xsqg", "id", LegacyApi.str(p, "id"));
                if (g == null) throw new LegacyApi.Fail("SC0002", "商品不存在");
                return timed(g);
            }
            case "goodsOrders": {
                JsonArray list = new JsonArray();
                for (JsonElement e : table("xsqgorder")) {
                    JsonObject r = e.getAsJsonObject();
                    if (LegacyApi.str(r, "owner").equals(phone) && LegacyApi.str(r, "orderStatus").equals(LegacyApi.str(p, "orderStatus"))) list.add(r);
                }
                o.addProperty("productCount", String.valueOf(list.size()));
                o.add("orderList", list);
                return o;
            }
            case "cancelGoodsOrder": {
                JsonObject r = find("xsqgorder", "id", LegacyApi.str(p, "orderId"));
                if (r == null || !LegacyApi.str(r, "owner").equals(phone) || !LegacyApi.str(r, "orderStatus").equals("0")) {
                    throw new LegacyApi.Fail("SC0002", "订单不能取消");
                }
                r.addProperty("orderStatus", "3");
                JsonObject g = find("xsqg", "id", LegacyApi.str(r, "productId"));
                if (g != null) g.addProperty("proudctNum", String.valueOf(LegacyApi.num(g, "proudctNum") + LegacyApi.num(r, "xsqgNum")));
                JsonObject v = find("pointVouchers", "id", LegacyApi.str(r, "pointId"));
                if (v != null) v.addProperty("state", "E");
                return r;
            }
            default:
                throw new LegacyApi.Fail("SC0404", "未知的接口");
        }
    }

    /** The asked house of the user (the request's houseId, else the user's first house). */
    private String house(JsonObject p, JsonObject me) {
        JsonArray mine = api.houses(LegacyApi.str(me, "phone"));
        for (JsonElement h : mine) {
            if (LegacyApi.str(h.getAsJsonObject(), "houseId").equals(LegacyApi.str(p, "houseId"))) return LegacyApi.str(p, "houseId");
        }
        if (!LegacyApi.str(p, "houseId").isEmpty() || mine.size() == 0) throw new LegacyApi.Fail("SC0003", "该房屋不属于此用户");
        return LegacyApi.str(mine.get(0).getAsJsonObject(), "houseId");
    }

    private java.util.List<JsonObject> unpaid(String house) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : table("bills")) {
            JsonObject b = e.getAsJsonObject();
            if (LegacyApi.str(b, "houseId").equals(house) && !LegacyApi.str(b, "paid").equals("Y")) out.add(b);
        }
        return out;
    }

    /** Prepay packages: months from the day after the house's last bill, at its latest monthly property fee. */
    private JsonArray packages(String house) {
        String last = "";
        BigDecimal monthly = BigDecimal.ZERO;
        for (JsonElement e : table("bills")) {
            JsonObject b = e.getAsJsonObject();
            if (LegacyApi.str(b, "houseId").equals(house) && LegacyApi.str(b, "tDate").compareTo(last) > 0) {
                last = LegacyApi.str(b, "tDate");
                monthly = dec(b, "fee");
            }
        }
        LocalDate from = last.isEmpty() ? LocalDate.now().withDayOfMonth(1) : LocalDate.parse(last).plusDays(1);
        JsonArray out = new JsonArray();
        for (JsonElement e : table("prepayPackages")) {
            JsonObject k = e.getAsJsonObject().deepCopy();
            int months = LegacyApi.num(k, "months");
            BigDecimal amount = monthly.multiply(BigDecimal.valueOf(months));
            k.addProperty("amount", money(amount));
            k.addProperty("realAmount", new BigDecimal(money(amount.multiply(dec(k, "rate")))).doubleValue());
            k.addProperty("lastTime", from.toString());
            k.addProperty("endTime", YearMonth.from(from).plusMonths(months - 1).atEndOfMonth().toString());
            JsonArray names = new JsonArray();
            names.add("物业费");
            k.add("nameList", names);
            out.add(k);
        }
        return out;
    }

    /** A new unpaid order for what the request names (bills, a package, a top-up item or flash-sale goods). */
    private JsonObject order(JsonObject spec, JsonObject p, JsonObject me) {
        String phone = LegacyApi.str(me, "phone");
        JsonObject row = new JsonObject();
        String weborder = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (next++);
        BigDecimal amount = BigDecimal.ZERO;
        row.addProperty("weborder", weborder);
        row.addProperty("owner", phone);
        if (p.has("feeIdList") || p.has("preStoreType")) {
            // property bills (with a prepay package)
            String house = house(p, me);
            java.util.Set<String> ids = new java.util.HashSet<>();
            if (p.has("feeIdList")) p.getAsJsonArray("feeIdList").forEach(f -> ids.add(f.getAsString()));
            java.util.List<String> from = java.util.Arrays.asList(LegacyApi.str(p, "feeTime").split("@"));
            for (JsonObject b : unpaid(house)) {
                if (ids.remove(LegacyApi.str(b, "feeId")) || from.contains(LegacyApi.str(b, "sDate").replace('-', '/'))) amount = amount.add(dec(b, "fee"));
            }
            if (!ids.isEmpty()) throw new LegacyApi.Fail("SC0002", "账单不存在或已缴: " + ids);
            if (p.has("preStoreType") && !LegacyApi.str(p, "preStoreType").isEmpty()) {
                JsonObject chosen = null;
                for (JsonElement k : packages(house)) {
                    if (LegacyApi.str(k.getAsJsonObject(), "key").equals(LegacyApi.str(p, "preStoreType"))) chosen = k.getAsJsonObject();
                }
                if (chosen == null) throw new LegacyApi.Fail("SC0002", "预存套餐不存在");
                amount = amount.add(dec(chosen, "realAmount"));
                row.addProperty("package", LegacyApi.str(chosen, "name"));
            }
            if (amount.signum() == 0) throw new LegacyApi.Fail("SC0001", "请选择缴费项目");
            row.addProperty("kind", "recharge");
            row.addProperty("houseId", house);
            row.add("feeIdList", p.get("feeIdList"));
            row.addProperty("feeTime", LegacyApi.str(p, "feeTime"));
            row.addProperty("rechargeStatus", "0");
        } else if (p.has("itemId")) {
            // a phone top-up item for the number
            JsonObject item = find("gw_marketing", "itemId", LegacyApi.str(p, "itemId"));
            if (item == null) throw new LegacyApi.Fail("SC0002", "充值面额不存在");
            if (!LegacyApi.str(p, "phone").matches("1\\d{10}")) throw new LegacyApi.Fail("SC0001", "手机号格式有误");
            amount = dec(item, "discount");
            row.addProperty("kind", "phone");
            row.addProperty("phone", LegacyApi.str(p, "phone"));
            row.addProperty("operatop", LegacyApi.str(p, "operatop"));
            row.addProperty("rechangeAmount", LegacyApi.str(item, "rechangeAmount"));
            row.addProperty("rechargeStatusName", "待支付");
        } else {
            // flash-sale goods: the price times the number, within the stock and the limit per user
            JsonObject g = find("xsqg", "id", LegacyApi.str(p, "productId"));
            if (g == null) throw new LegacyApi.Fail("SC0002", "商品不存在");
            int n = Math.max(1, LegacyApi.num(p, p.has("xsqgNum") ? "xsqgNum" : "productNum"));
            if (n > LegacyApi.num(g, "proudctNum")) throw new LegacyApi.Fail("SC0001", "库存不足");
            if (n > LegacyApi.num(g, "xsqgLimitNum")) throw new LegacyApi.Fail("SC0001", "超过限购数量");
            g.addProperty("proudctNum", String.valueOf(LegacyApi.num(g, "proudctNum") - n));
            amount = dec(g, "xsqgPrice").multiply(BigDecimal.valueOf(n));
            row.addProperty("kind", "goods");
            row.addProperty("productId", LegacyApi.str(g, "id"));
            for (String k : new String[] {"productName", "productPrice", "productShowImg"}) row.addProperty(k, LegacyApi.str(g, k));
            row.addProperty("id", weborder);
            row.addProperty("orderNbr", weborder);
            row.addProperty("xsqgNum", String.valueOf(n));
            row.addProperty("attribute", LegacyApi.str(p, "attribute"));
            row.addProperty("orderStatus", "0");
        }
        // a coupon of the user and a points voucher take their money off
        JsonObject coupon = find("coupon", "id", LegacyApi.str(p, "couponId"));
        if (coupon != null && LegacyApi.str(coupon, "userId").equals(LegacyApi.str(me, "oid")) && amount.compareTo(dec(coupon, "meetMoney")) >= 0) {
            amount = amount.subtract(dec(coupon, "couponMoney"));
            coupon.addProperty("status", "1");
        }
        JsonObject voucher = find("pointVouchers", "id", LegacyApi.str(p, "pointId"));
        if (voucher != null && LegacyApi.str(voucher, "phone").equals(phone) && LegacyApi.str(voucher, "state").equals("E")) {
            amount = amount.subtract(dec(voucher, "money")).max(BigDecimal.ZERO);
            voucher.addProperty("state", "U");
            row.addProperty("pointId", LegacyApi.str(voucher, "id"));
        }
        row.addProperty("amount", money(amount));
        row.addProperty("payAmount", money(amount));
        row.addProperty("payMoney", money(amount));
        row.addProperty("rechargeTime", now());
        table("gw_payv2").add(row);
        if (LegacyApi.str(row, "kind").equals("goods")) table("xsqgorder").add(row);
        JsonObject o = new JsonObject();
        o.addProperty("payChannel", LegacyApi.str(spec, "payChannel"));
        o.addProperty("weborder", weborder);
        o.addProperty("sceneCode", "1");
        // the older order paths' names
        o.addProperty("webOrder", weborder);
        o.addProperty("orderNo", weborder);
        o.addProperty("totalFee", money(amount));
        o.addProperty("orderId", weborder);
        o.addProperty("orderNbr", weborder);
        o.addProperty("payMoney", money(amount));
        return o;
    }

    /** What the app hands to the pay app for an unpaid order of the user: WeChat's signed request, a UnionPay or Alipay order string. */
    private JsonObject payParams(JsonObject spec, JsonObject p, String phone) {
        JsonObject order = find("gw_payv2", "weborder", LegacyApi.str(p, "weborder"));
        if (order == null || !LegacyApi.str(order, "owner").equals(phone)) throw new LegacyApi.Fail("SC0002", "订单不存在");
        String bank = LegacyApi.str(p, "bankName");
        order.addProperty("payment", bank);
        JsonObject o = new JsonObject();
        switch (bank) {
            case "wxpay": {
                Map<String, String> req = new TreeMap<>();
                req.put("appid", LegacyApi.str(spec, "appid"));
                req.put("partnerid", LegacyApi.str(spec, "partnerid"));
                // WeChat Pay issues a prepay id only through its unified-order call for a real
                // order, but this stub makes one up from a random UUID, so the id names no order
                // that WeChat knows.
                req.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", "").substring(0, 24));
                req.put("package", "Sign=WXPay");
                req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                StringBuilder s = new StringBuilder();
                req.forEach((k, v) -> s.append(k).append('=').append(v).append('&'));
                s.append("key=").append(LegacyApi.str(spec, "key"));
                req.remove("package");
                req.forEach(o::addProperty);
                o.addProperty("sign", md5(s.toString()));
                order.addProperty("prepayid", req.get("prepayid"));
                return o;
            }
            case "unionpay":
                // UnionPay's app payment takes a transaction number that UnionPay's server issues
                // for the order, but this stub returns the current milliseconds followed by its
                // counter, which is tied to no UnionPay order.
                o.addProperty("outStr", String.valueOf(System.currentTimeMillis()) + (next++));
                return o;
            case "alipay":
                // Alipay's app SDK expects a signed order string that carries the app id, the
                // order details in its business content, and a signature. This stub sends only the
                // order number and the amount, with no signature.
                o.addProperty("outStr", "out_trade_no=" + LegacyApi.str(order, "weborder") + "&total_amount=" + LegacyApi.str(order, "amount"));
                return o;
            default:
                throw new LegacyApi.Fail("SC0001", "不支持的支付方式: " + bank);
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A flash sale with its start and end as milliseconds from now (the start 0 once it has begun). */
    private static JsonObject timed(JsonObject g) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonObject out = g.deepCopy();
        try {
            long now = System.currentTimeMillis();
            out.addProperty("startTime", String.valueOf(Math.max(0, f.parse(LegacyApi.str(g, "start")).getTime() - now)));
            out.addProperty("remainingTime", String.valueOf(Math.max(0, f.parse(LegacyApi.str(g, "end")).getTime() - now)));
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private int points(String phone) {
        int total = 0;
        for (JsonElement e : table("pointsRecord")) {
            if (LegacyApi.str(e.getAsJsonObject(), "phone").equals(phone)) total += LegacyApi.num(e.getAsJsonObject(), "num");
        }
        return total;
    }

    private void addPoints(String phone, int num, String why) {
        JsonObject r = new JsonObject();
        r.addProperty("phone", phone);
        r.addProperty("createDate", now());
        r.addProperty("describe", why);
        r.addProperty("num", String.valueOf(num));
        table("pointsRecord").add(r);
    }

    private java.util.List<String> signDays(String phone) {
        java.util.List<String> days = new java.util.ArrayList<>();
        for (JsonElement e : table("signIns")) {
            if (LegacyApi.str(e.getAsJsonObject(), "phone").equals(phone)) days.add(LegacyApi.str(e.getAsJsonObject(), "day"));
        }
        return days;
    }

    private void sign(String phone, LocalDate day) {
        JsonObject r = new JsonObject();
        r.addProperty("phone", phone);
        r.addProperty("day", day.toString());
        table("signIns").add(r);
    }

    /** Days signed in a row up to today (or up to yesterday while today is not yet signed). */
    private int streak(String phone) {
        java.util.List<String> days = signDays(phone);
        LocalDate d = days.contains(LocalDate.now().toString()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int n = 0;
        while (days.contains(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    /** The points of the n-th day in a row (the last rule for all later days). */
    private int rule(int n) {
        JsonArray rules = table("signRules");
        return LegacyApi.num(rules.get(Math.min(n, rules.size()) - 1).getAsJsonObject(), "point");
    }
}
