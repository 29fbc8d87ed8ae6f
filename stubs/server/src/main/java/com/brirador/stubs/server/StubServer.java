// Stand-in for the property-management server, which can't be had. It answers, from its own data
// file (data.json beside this class, held and changed in memory), what the app posts:
// - netApiCode calls: {"Request":{"Head":{NWCode,NWExID,..},"Data":{..}}} to the server URL, answered
//   {"Response":{"Head":{..},"Data":{NWRespCode,NWErrMsg,Record,RecordCount}}};
// - the ES open-api fee query (form houseID=..) at .../GetFee;
// - file upload at .../common/uploadFile, and GET /files/<name> for the files it holds (a file named with its folder,
//   such as the update package download/Pontex.apk, at that path).
package com.brirador.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {

    private static final Gson GSON = new Gson();

    /** The elements of an array (JsonArray.asList is newer than the app's Gson, which shares the tests' class path). */
    private static List<JsonElement> elements(JsonArray a) {
        List<JsonElement> l = new java.util.ArrayList<>();
        a.forEach(l::add);
        return l;
    }
    private static final String JSON = "application/json;charset=UTF-8";

    private final HttpServer http;
    /** The older app version's interfaces (LegacyApi). */
    private final LegacyApi legacy;
    private final String base;
    private final JsonObject db;
    /** Phone number → the last SMS code sent to it; a code is used up by the call that checks it. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    /**
     * The app whose server this stands in for (setting stub.server.app; the BT app by default): each customer's app
     * has its own server, so a row naming "apps" (home page modules and their items) is served to those apps only.
     */
    private final String app = System.getProperty("stub.server.app", "com.fennotec.pontexlife");
    private long nextFileId = 1;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            // "{base}" in the data stands for this server, so its links point back here.
            db = JsonParser.parseString(new String(in.readAllBytes(), UTF_8).replace("{base}", base)).getAsJsonObject();
        }
        db.getAsJsonObject("files").entrySet().forEach(f -> {
            String v = f.getValue().getAsString();
            files.put(f.getKey(), v.startsWith("base64:") ? Base64.getDecoder().decode(v.substring(7)) : v.getBytes(UTF_8));
        });
        // The app reads a module's styleData as a JSON string; the data file keeps it as an object.
        rows("templates").forEach(t -> t.getAsJsonArray("module").forEach(m -> {
            JsonObject o = m.getAsJsonObject();
            if (o.has("styleData") && o.get("styleData").isJsonObject()) o.addProperty("styleData", o.get("styleData").toString());
        }));
        legacy = new LegacyApi(base, files::get);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 picks a free one, which {@link #port()} then gives. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The URL to store as the app's server URL (LocalManager.storeServerUrl). */
    public String serverUrl() {
        return base + "/property-service/newseeserver/app/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.server.port", 0);
        System.out.println("Property-management stand-in on " + start(port).serverUrl());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (LegacyApi.handles(path)) {
                String form = "GET".equals(ex.getRequestMethod()) ? ex.getRequestURI().getRawQuery() : new String(body, UTF_8);
                String text = legacy.answer(path, path.startsWith("/platproxy/") ? Map.of() : form(form),
                        path.startsWith("/platproxy/") ? new String(body, UTF_8) : "", ex.getRequestHeaders().getFirst("token"));
                send(ex, 200, text.startsWith("<") ? "text/html;charset=UTF-8" : JSON, text.getBytes(UTF_8));
            } else if ("GET".equals(ex.getRequestMethod())) {
                byte[] file = files.get(path.substring(path.startsWith("/files/") ? 7 : 1));
                send(ex, file == null ? 404 : 200, contentType(path), file == null ? new byte[0] : file);
            } else if (path.endsWith("/GetFee")) {
                send(ex, 200, JSON, fee(form(new String(body, UTF_8)).getOrDefault("houseID", "")).toString().getBytes(UTF_8));
            } else if (path.endsWith("/common/uploadFile")) {
                send(ex, 200, JSON, upload(ex, body).toString().getBytes(UTF_8));
            } else {
                JsonObject request = JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject().getAsJsonObject("Request");
                send(ex, 200, JSON, netApiCode(request.getAsJsonObject("Head"), request.getAsJsonObject("Data")).toString().getBytes(UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".html")) return "text/html;charset=UTF-8";
        return path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
    }

    private JsonObject netApiCode(JsonObject head, JsonObject data) {
        String code = str(head, "NWCode");
        JsonObject out;
        try {
            JsonElement record = answer(code, data);
            out = obj("NWRespCode", "0000", "NWErrMsg", "", "Record", record,
                    "RecordCount", record.isJsonArray() ? record.getAsJsonArray().size() : record.isJsonNull() ? 0 : 1);
        } catch (Fail f) {
            out = obj("NWRespCode", f.code, "NWErrMsg", f.getMessage());
        }
        JsonObject h = obj("NWCode", code, "NWExID", str(head, "NWExID"), "NWGUID", str(head, "NWGUID"), "NWVersion", str(head, "NWVersion"));
        return obj("Response", obj("Head", h, "Data", out));
    }

    private JsonElement answer(String code, JsonObject d) {
        long owner = num(d, "OwnerID", "ownerID", "ownerId");
        // An owner the server no longer knows (e.g. a deleted account) is an expired session.
        if (owner > 0 && user(owner) == null) throw new Fail("-998", "登录已失效，请重新登录");
        long pid = num(d, "PrecinctID", "precinctId", "precinctID");
        return switch (code) {
            case "240527" -> touristLogin(d);
            case "8003" -> list(login(d));
            case "8004" -> list(sendSms(d));
            case "8005" -> register(d);
            case "8006" -> resetPassword(d);
            case "8007" -> changePassword(me(owner), d);
            case "8016" -> list(userInfo(me(owner)));
            case "8017" -> modifyProfile(me(owner), d);
            case "8025" -> updatePhone(me(owner), d);
            case "8056" -> {
                JsonObject u = me(owner);
                u.remove("PushClientID");
                yield id(u);
            }
            case "200116" -> deleteAccount(me(owner));
            case "8008" -> arr(rows("houses").filter(h -> num(h, "OwnerID") == owner && owner > 0).map(this::house));
            case "8001" -> cities(str(d, "KeyWord"));
            case "8002" -> precincts(owner, d);
            case "8034" -> switchPrecinct(owner, pid);
            case "8023" -> db.get("agreements");
            case "19700101" -> db.get("guides");
            case "19102501" -> db.get("ads");
            case "210715" -> arr(rows("components").filter(c -> inPrecinct(c, pid) && str(c, "parentKey").equals(str(d, "parentKey"))));
            case "21071202" -> list(menu(pid));
            case "23041901" -> template(pid);
            case "23040602" -> moduleData(pid, str(d, "componentCode"), str(d, "noticeCategory"), str(d, "showCount"), true);
            case "23052201" -> allModules(pid, d.getAsJsonArray("componentList"));
            case "21071201" -> homeData(pid, num(d, "houseId"));
            case "210716" -> groupMenus(pid, d);
            case "2021052603" -> goods(pid, toLong(str(d, "pageNum")), toLong(str(d, "pageSize")));
            case "24032002" -> rewards(me(owner));
            case "24032802" -> signInfo(me(owner));
            case "24032801" -> sign(me(owner));
            case "24040801" -> seedIntegral(me(owner), str(d, "businessTypeCode"));
            case "24040201" -> new JsonPrimitive(rows("serviceOrders").filter(o -> !o.get("Commented").getAsBoolean()
                    && (num(o, "OwnerID") == owner || str(o, "ContactPhone").equals(str(d, "contactPhone")))).count());
            case "2024031901" -> unreadNotice(owner, pid);
            case "21022204" -> arr(rows("stars").filter(s -> inPrecinct(s, pid)));
            case "2024042301" -> rows("icons").filter(i -> inPrecinct(i, pid) && num(i, "isShow") == 1
                    && num(i, "iconShowType") == num(d, "iconShowType")).max(Comparator.comparingLong(i -> num(i, "id")))
                    .<JsonElement>map(i -> i).orElse(JsonNull.INSTANCE);
            case "24050901" -> {
                JsonObject p = precinct(pid);
                if (p == null) throw new Fail("0001", "小区不存在");
                yield obj("contractPhone", str(p, "Call400"), "companyName", str(p, "CompanyName"));
            }
            case "8027" -> {
                me(owner);
                yield list(obj("FileID", nextFileId++, "FilePath", base + "/property-service/common/uploadFile",
                        "UploadFile", 1, "BusinessFlag", 1, "PublishUrl", "", "VersionNumber", ""));
            }
            case "8069" -> arr(rows("versions").filter(v -> str(v, "OS").equalsIgnoreCase(str(d, "OS"))
                    && str(v, "VersionNumber").compareTo(str(d, "VersionNumber")) > 0)
                    .sorted(Comparator.comparing((JsonObject v) -> str(v, "VersionNumber")).reversed()));
            // The first commit names no NWCode for the message centre; these two are this stand-in's.
            case "messageList" -> arr(rows("messages").filter(m -> num(m, "OwnerID") == num(me(owner), "OwnerID"))
                    .sorted(Comparator.comparingLong((JsonObject m) -> num(m, "id")).reversed()));
            case "messageRead" -> {
                JsonObject m = rows("messages").filter(x -> num(x, "OwnerID") == num(me(owner), "OwnerID") && num(x, "id") == num(d, "id"))
                        .findFirst().orElseThrow(() -> new Fail("0001", "消息不存在"));
                m.addProperty("readCount", 1);
                yield m.get("id");
            }
            default -> throw new Fail("0002", "未知的接口编码: " + code);
        };
    }

    // ---- accounts ----

    private JsonObject touristLogin(JsonObject d) {
        JsonObject u = account(str(d, "Account"));
        if (!d.has("touristLoginFlag") || !d.get("touristLoginFlag").getAsBoolean() || u == null
                || !u.has("Tourist") || !str(u, "Password").equals(str(d, "PassWord"))) {
            throw new Fail("0001", "游客登录失败");
        }
        return loginRecord(u);
    }

    private JsonObject login(JsonObject d) {
        String phone = str(d, "Account");
        JsonObject u = account(phone);
        if ("2".equals(str(d, "Type"))) {
            if (u == null) throw new Fail("0001", "该手机号未注册");
            useSmsCode(phone, str(d, "SMSCode"));
        } else if (u == null || !str(u, "Password").equals(str(d, "PassWord"))) {
            throw new Fail("0001", "账号或密码错误");
        }
        u.addProperty("PushClientID", str(d, "PushClientID"));
        return loginRecord(u);
    }

    /** Both field sets the app reads: LoginResponse (PascalCase) and LoginInfoBean (which adds lower-case ones). */
    private JsonObject loginRecord(JsonObject u) {
        JsonObject p = orEmpty(precinct(num(u, "PrecinctID")));
        return obj("OwnerID", num(u, "OwnerID"), "id", num(u, "OwnerID"), "PrecinctID", num(u, "PrecinctID"), "precinctid", num(u, "PrecinctID"),
                "PrecinctName", str(p, "PrecinctName"), "precinctName", str(p, "PrecinctName"), "ContactPhone", str(u, "Account"),
                "NickName", str(u, "NickName"), "LogoUrl", str(u, "LogoUrl"), "CompanyCall", str(p, "CompanyCall"),
                "companyCall", str(p, "CompanyCall"), "ServiceCall", str(p, "ServiceCall"), "serviceCall", str(p, "ServiceCall"),
                "ServiceCallLogo", str(p, "ServiceCallLogo"));
    }

    /** Type 1: register or a new phone number, which must be free; type 2: log in or reset, which needs an account. */
    private JsonObject sendSms(JsonObject d) {
        String phone = str(d, "MobilePhone");
        if (!phone.matches("1\\d{10}")) throw new Fail("0001", "手机号格式有误");
        boolean registered = account(phone) != null;
        if (num(d, "Type") == 1 && registered) throw new Fail("0001", "该手机号已注册");
        if (num(d, "Type") == 2 && !registered) throw new Fail("0001", "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return obj("MobilePhone", phone, "SMSCode", code);
    }

    private void useSmsCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) throw new Fail("0001", "验证码错误或已失效");
        smsCodes.remove(phone);
    }

    private JsonElement register(JsonObject d) {
        String phone = str(d, "MobilePhone");
        if (account(phone) != null) throw new Fail("0001", "该手机号已注册");
        if (str(d, "Password").isEmpty()) throw new Fail("0001", "请设置密码");
        useSmsCode(phone, str(d, "SMSCode"));
        long id = rows("users").mapToLong(u -> num(u, "OwnerID")).max().orElse(0) + 1;
        JsonObject u = obj("OwnerID", id, "Account", phone, "Password", str(d, "Password"), "NickName", "", "LogoUrl", "",
                "OwnerName", "", "Birthday", "", "SexName", "", "IDCardNo", "", "CustomerID", 0, "PrecinctID", num(d, "PrecinctID"),
                "Points", 0, "BeanAmount", 0, "Coupons", 0);
        db.getAsJsonArray("users").add(u);
        return id(u);
    }

    private JsonElement resetPassword(JsonObject d) {
        JsonObject u = account(str(d, "MobilePhone"));
        if (u == null) throw new Fail("0001", "该手机号未注册");
        if (str(d, "Password").isEmpty()) throw new Fail("0001", "请设置密码");
        useSmsCode(str(d, "MobilePhone"), str(d, "SMSCode"));
        u.addProperty("Password", str(d, "Password"));
        return id(u);
    }

    private JsonElement changePassword(JsonObject u, JsonObject d) {
        if (!str(u, "Password").equals(str(d, "OldPassword"))) throw new Fail("0001", "原密码错误");
        if (str(d, "NewPassword").isEmpty()) throw new Fail("0001", "新密码不能为空");
        u.addProperty("Password", str(d, "NewPassword"));
        return id(u);
    }

    /** 8017 carries either NickName or, for the avatar, urls. */
    private JsonElement modifyProfile(JsonObject u, JsonObject d) {
        String key = d.has("urls") ? "LogoUrl" : d.has("NickName") ? "NickName" : null;
        String value = str(d, "urls", "NickName");
        if (key == null || value.isBlank()) throw new Fail("0001", "修改内容不能为空");
        u.addProperty(key, value);
        return new JsonPrimitive(value);
    }

    private JsonElement updatePhone(JsonObject u, JsonObject d) {
        String phone = str(d, "NewMobilePhone");
        if (!str(u, "Account").equals(str(d, "MobilePhone"))) throw new Fail("0001", "原手机号不符");
        if (account(phone) != null) throw new Fail("0001", "该手机号已注册");
        useSmsCode(phone, str(d, "SMSCode"));
        u.addProperty("Account", phone);
        return new JsonPrimitive(phone);
    }

    private JsonElement deleteAccount(JsonObject u) {
        db.getAsJsonArray("users").remove(u);
        for (java.util.Iterator<JsonElement> i = db.getAsJsonArray("houses").iterator(); i.hasNext(); ) {
            if (num(i.next().getAsJsonObject(), "OwnerID") == num(u, "OwnerID")) i.remove();
        }
        return id(u);
    }

    private JsonObject userInfo(JsonObject u) {
        long pid = num(u, "PrecinctID");
        JsonObject p = orEmpty(precinct(pid));
        JsonObject r = u.deepCopy();
        Stream.of("Password", "PushClientID", "SignDates", "ReadNotices", "Tourist", "Points", "BeanAmount", "Coupons").forEach(r::remove);
        JsonArray flows = arr(rows("houses").filter(h -> num(h, "OwnerID") == num(u, "OwnerID")).map(h -> obj("AddressID", num(h, "AddressID"),
                "HouseID", num(h, "HouseID"), "HouseName", str(h, "HouseName"), "OrderContactPhone", str(u, "Account"))));
        boolean certified = rows("houses").anyMatch(h -> num(h, "OwnerID") == num(u, "OwnerID") && num(h, "PrecinctID") == pid && "1".equals(str(h, "Status")));
        return merge(r, obj("MobilePhone", str(u, "Account"), "PrecinctName", str(p, "PrecinctName"), "CompanyCall", str(p, "CompanyCall"),
                "ServiceCall", str(p, "ServiceCall"), "ServiceCallLogo", str(p, "ServiceCallLogo"), "Flows", flows, "Status", certified ? "1" : "0"));
    }

    // ---- houses, cities, estates ----

    private JsonObject house(JsonObject h) {
        JsonObject p = orEmpty(precinct(num(h, "PrecinctID")));
        JsonObject r = h.deepCopy();
        Stream.of("PrecinctName", "PrecinctShortName", "PrecinctUUID", "RepairServices", "precinctThirdId").forEach(k -> r.addProperty(k, str(p, k)));
        r.addProperty("houseThirdIds", "");
        r.addProperty("ticket", ticket(str(user(num(h, "OwnerID")), "Account")));
        return r;
    }

    /**
     * The smart-home community cloud's sign-in ticket for a user, handed over with the user's houses: the user's phone
     * and its HMAC-SHA256 under the key that the cloud shares with this server (communityTicketKey in the data).
     */
    private String ticket(String account) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(str(db, "communityTicketKey").getBytes(UTF_8), "HmacSHA256"));
            return account + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(account.getBytes(UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonArray cities(String keyWord) {
        return arr(rows("cities").filter(c -> keyWord.isEmpty() || str(c, "CityName").contains(keyWord)
                || str(c, "PY").startsWith(keyWord.toUpperCase())));
    }

    /** PageIndex 0 and 1 both give the first page; a PageSize of 0 gives all. */
    private JsonArray precincts(long owner, JsonObject d) {
        long city = num(d, "CityID"), size = num(d, "PageSize");
        String kw = str(d, "KeyWord");
        return arr(rows("precincts").filter(p -> (city == 0 || num(p, "CityID") == city)
                        && (kw.isEmpty() || str(p, "PrecinctName").contains(kw) || str(p, "AreaName").contains(kw)))
                .skip(size > 0 ? Math.max(num(d, "PageIndex") - 1, 0) * size : 0).limit(size > 0 ? size : Long.MAX_VALUE)
                .map(p -> obj("PrecinctID", num(p, "PrecinctID"), "PrecinctName", str(p, "PrecinctName"), "AreaName", str(p, "AreaName"),
                        "RepairServices", str(p, "RepairServices"), "Distance", 0,
                        "HouseID", rows("houses").filter(h -> owner > 0 && num(h, "OwnerID") == owner && num(h, "PrecinctID") == num(p, "PrecinctID"))
                                .mapToLong(h -> num(h, "HouseID")).findFirst().orElse(0))));
    }

    private JsonArray switchPrecinct(long owner, long pid) {
        JsonObject p = precinct(pid);
        if (p == null) throw new Fail("0001", "小区不存在");
        if (owner > 0) me(owner).addProperty("PrecinctID", pid);
        return list(obj("CompanyCall", str(p, "CompanyCall"), "ContactPhone", str(p, "ContactPhone"), "PrecinctShortName", str(p, "PrecinctShortName"),
                "ServiceCall", str(p, "ServiceCall"), "ServiceCallLogo", str(p, "ServiceCallLogo")));
    }

    /** The fee list of the ES open-api (not wrapped): houseID holds one or more third-party house ids joined by "|". */
    private JsonObject fee(String houseId) {
        Set<String> ids = Set.of(houseId.split("\\|"));
        if (rows("houses").noneMatch(h -> ids.contains(str(h, "houseThirdId")))) {
            return obj("Result", "false", "ErrorMesage", "未找到房屋: " + houseId, "data", new JsonArray());
        }
        return obj("Result", "true", "ErrorMesage", "", "data", arr(rows("fees").filter(f -> ids.contains(str(f, "ObjectId")))));
    }

    // ---- home page ----

    private JsonObject template(long pid) {
        JsonObject t = rows("templates").filter(x -> num(x, "precinctId") == pid).findFirst()
                .orElseGet(() -> rows("templates").filter(x -> num(x, "precinctId") == 0).findFirst().orElseThrow()).deepCopy();
        t.add("module", arr(elements(t.getAsJsonArray("module")).stream().map(JsonElement::getAsJsonObject).filter(this::forApp)));
        return t;
    }

    private boolean forApp(JsonObject row) {
        return !row.has("apps") || row.getAsJsonArray("apps").contains(new JsonPrimitive(app));
    }

    private JsonObject menu(long pid) {
        JsonObject m = rows("menus").filter(t -> num(t, "precinctId") == pid).findFirst()
                .orElseGet(() -> rows("menus").filter(t -> num(t, "precinctId") == 0).findFirst().orElseThrow()).deepCopy();
        m.add("data", arr(elements(m.getAsJsonArray("data")).stream().map(e -> dataBean(e.getAsJsonObject()))));
        return m;
    }

    /**
     * A module's items for the estate: noticeCategory (comma list) filters notices, showCount limits the count; overview (the BT
     * home page's modules) leaves out the services not shown there (showInOverview 0).
     */
    private JsonArray moduleData(long pid, String code, String categories, String showCount, boolean overview) {
        List<String> wanted = categories.isEmpty() ? List.of() : List.of(categories.split(","));
        long limit = toLong(showCount);
        return arr(rows("moduleData").filter(r -> code.equals(str(r, "componentCode")) && inPrecinct(r, pid) && forApp(r)
                && (!overview || !r.has("showInOverview") || num(r, "showInOverview") == 1)
                && (wanted.isEmpty() || wanted.contains(str(r, "noticeCategory")))).limit(limit > 0 ? limit : Long.MAX_VALUE).map(this::dataBean));
    }

    private JsonObject allModules(long pid, JsonArray requests) {
        JsonObject out = new JsonObject();
        requests.forEach(e -> {
            JsonObject q = e.getAsJsonObject();
            if (!str(q, "componentCode").isEmpty()) {
                out.add(str(q, "componentCode"), moduleData(pid, str(q, "componentCode"), str(q, "noticeCategory"), str(q, "showCount"), true));
            }
        });
        return out;
    }

    /** Other flavours' home page: the template with each module's items inside, for the house's estate. */
    private JsonArray homeData(long pid, long houseId) {
        long estate = rows("houses").filter(h -> num(h, "HouseID") == houseId).mapToLong(h -> num(h, "PrecinctID")).findFirst().orElse(pid);
        JsonObject t = template(estate).deepCopy();
        t.getAsJsonArray("module").forEach(m -> m.getAsJsonObject().add("data", moduleData(estate, str(m.getAsJsonObject(), "componentCode"), "", "", false)));
        return list(t);
    }

    /** The service menu of a component grouped by typeName; flag "1" puts the items shown on the home page first, as "首页". */
    private JsonArray groupMenus(long pid, JsonObject d) {
        String code = rows("templates").flatMap(t -> elements(t.getAsJsonArray("module")).stream().map(JsonElement::getAsJsonObject))
                .filter(m -> str(m, "id").equals(str(d, "componentId"))).map(m -> str(m, "componentCode")).findFirst()
                .orElseThrow(() -> new Fail("0001", "组件不存在"));
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        JsonArray items = moduleData(pid, code, "", "", false);
        // Each service stands in one group, by type; showInOverviewFlag 1 keeps the home page's services in them too.
        items.forEach(i -> {
            if ("1".equals(str(d, "showInOverviewFlag")) || num(i.getAsJsonObject(), "showInOverview") == 0) {
                groups.computeIfAbsent(str(i.getAsJsonObject(), "typeName"), k -> new JsonArray()).add(i);
            }
        });
        return arr(groups.entrySet().stream().map(g -> obj("label", g.getKey(), "value", g.getValue())));
    }

    private JsonArray goods(long pid, long page, long size) {
        return arr(rows("goods").filter(g -> inPrecinct(g, pid)).map(g -> {
            JsonObject r = g.deepCopy();
            r.add("goodsList", arr(elements(g.getAsJsonArray("goodsList")).stream().map(JsonElement::getAsJsonObject)
                    .skip(size > 0 ? Math.max(page - 1, 0) * size : 0).limit(size > 0 ? size : Long.MAX_VALUE)));
            return r;
        }));
    }

    /** The newest notice of the estate the owner has not been shown yet; showing it marks it read. */
    private JsonElement unreadNotice(long owner, long pid) {
        if (owner == 0) return JsonNull.INSTANCE;
        JsonObject u = me(owner);
        if (!u.has("ReadNotices")) u.add("ReadNotices", new JsonArray());
        JsonArray read = u.getAsJsonArray("ReadNotices");
        return rows("moduleData").filter(n -> "NOTICE".equals(str(n, "componentCode")) && inPrecinct(n, pid) && !read.contains(n.get("id")))
                .max(Comparator.comparing(n -> str(n, "publishDate"))).<JsonElement>map(n -> {
                    read.add(n.get("id"));
                    return new JsonPrimitive(str(n, "id"));
                }).orElse(JsonNull.INSTANCE);
    }

    // ---- points ----

    private JsonObject rewards(JsonObject u) {
        return obj("totalBeanAmount", num(u, "BeanAmount"), "totalPoint", num(u, "Points"), "totalCoupons", num(u, "Coupons"));
    }

    private JsonObject signInfo(JsonObject u) {
        List<JsonElement> dates = elements(signDates(u));
        String month = YearMonth.now().toString();
        return obj("sign_days_month_number", String.valueOf(dates.stream().filter(e -> e.getAsString().startsWith(month)).count()),
                "point_total", String.valueOf(num(u, "Points")), "signed_in_today", dates.contains(new JsonPrimitive(LocalDate.now().toString())));
    }

    private JsonPrimitive sign(JsonObject u) {
        JsonPrimitive today = new JsonPrimitive(LocalDate.now().toString());
        if (signDates(u).contains(today)) return new JsonPrimitive(false);
        signDates(u).add(today);
        addPoints(u, "SIGN");
        return new JsonPrimitive(true);
    }

    private JsonArray seedIntegral(JsonObject u, String businessType) {
        long point = addPoints(u, businessType);
        return list(obj("businessTypeCode", businessType, "point", point, "pointTotal", num(u, "Points")));
    }

    private long addPoints(JsonObject u, String businessType) {
        JsonElement rule = db.getAsJsonObject("pointRules").get(businessType);
        if (rule == null) throw new Fail("0001", "未配置的积分业务: " + businessType);
        u.addProperty("Points", num(u, "Points") + rule.getAsLong());
        return rule.getAsLong();
    }

    private static JsonArray signDates(JsonObject u) {
        if (!u.has("SignDates")) u.add("SignDates", new JsonArray());
        return u.getAsJsonArray("SignDates");
    }

    // ---- upload ----

    /** Takes the file part of a multipart form, or else the whole body (named by the FileName query parameter). */
    private JsonObject upload(HttpExchange ex, byte[] body) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String name = form(ex.getRequestURI().getRawQuery()).getOrDefault("FileName", "upload.bin");
        byte[] content = body;
        int b = type.indexOf("boundary=");
        if (b >= 0) {
            content = null;
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + type.substring(b + 9).replace("\"", "")))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
                if (m.find()) {
                    name = m.group(1).isEmpty() ? name : m.group(1);
                    content = part.substring(split + 4, part.length() - 2).getBytes(ISO_8859_1);
                    break;
                }
            }
            if (content == null) return obj("NWRespCode", "0001", "NWErrMsg", "没有上传的文件");
        }
        long id = nextFileId++;
        String stored = id + "-" + name.replaceAll("[^\\w.-]", "_");
        files.put(stored, content);
        JsonObject file = obj("fileId", id, "fileName", name, "fileSize", content.length, "fileUrl", "/files/" + stored,
                "groupId", "", "fileFullPath", base + "/files/" + stored);
        return obj("NWRespCode", "0000", "NWErrMsg", "", "Record", list(file), "RecordCount", 1);
    }

    // ---- data helpers ----

    private Stream<JsonObject> rows(String table) {
        return elements(db.getAsJsonArray(table)).stream().map(JsonElement::getAsJsonObject);
    }

    private JsonObject user(long id) {
        return rows("users").filter(u -> num(u, "OwnerID") == id).findFirst().orElse(null);
    }

    private JsonObject account(String phone) {
        return rows("users").filter(u -> !phone.isEmpty() && str(u, "Account").equals(phone)).findFirst().orElse(null);
    }

    private JsonObject me(long owner) {
        JsonObject u = owner > 0 ? user(owner) : null;
        if (u == null) throw new Fail("0001", "请先登录");
        return u;
    }

    private JsonObject precinct(long pid) {
        return rows("precincts").filter(p -> num(p, "PrecinctID") == pid).findFirst().orElse(null);
    }

    /** Rows with precinctId 0 serve every estate. */
    private static boolean inPrecinct(JsonObject row, long pid) {
        return num(row, "precinctId") == 0 || num(row, "precinctId") == pid;
    }

    /** A home.Data item: the data file's defaults (every text field "", which the app reads as non-null) under the row. */
    private JsonObject dataBean(JsonObject row) {
        return merge(db.getAsJsonObject("defaults").getAsJsonObject("Data").deepCopy(), row);
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
        return into;
    }

    private static JsonPrimitive id(JsonObject u) {
        return new JsonPrimitive(String.valueOf(num(u, "OwnerID")));
    }

    private static JsonObject orEmpty(JsonObject o) {
        return o == null ? new JsonObject() : o;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonArray list(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonArray arr(Stream<? extends JsonElement> s) {
        JsonArray a = new JsonArray();
        s.forEach(a::add);
        return a;
    }

    /** The first of the keys present; numbers come back as text. */
    private static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return "";
    }

    private static long num(JsonObject o, String... keys) {
        return toLong(str(o, keys));
    }

    private static long toLong(String s) {
        try {
            return new BigDecimal(s.trim()).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> form(String query) {
        Map<String, String> map = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return map;
    }

    /** A refused request: answered with this NWRespCode and message instead of "0000". */
    private static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
