// Stand-in for the shop's API server: POST /api dispatching on the `function` header, an in-memory store seeded from seed.json, its placeholder image and the checkout pages.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Serves every function the app calls on one URL, http://127.0.0.1:PORT/api, with the reply
 * shapes its parsers read. Images live under /img/, the checkout page under /checkout/ID and its
 * status page under /checkout/ID/status. Start it in-process with start(port) or with
 * `java -cp CLASSES:GSON apiserver.ApiServer [port]` from the project root.
 */
public final class ApiServer {
    public static final int DEFAULT_PORT = 18321;
    public static final String SEED = "stubs/apiserver/seed.json";

    static final String OK = "E0000";
    static final String NO_DATE = "0000-00-00";
    // Order statuses as the app reads them: purchase orders carry SALE, the rest are rent orders,
    // and only RENT_OPEN shows a cancel button.
    static final String SALE = "طلب شراء";
    static final String RENT_OPEN = "في الإجراء";
    static final String CANCELLED = "ملغي";
    static final Set<String> NEEDS_TOKEN = Set.of("getCartCount", "getCart", "addItemToCart",
            "deleteItemFromCart", "checkValidDiscountCode", "payments", "getOrders", "cancelOrder",
            "updateUserProfile");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static ApiServer running;

    private final HttpServer http;
    private final String base;
    private final byte[] png;
    private final SecureRandom random = new SecureRandom();
    private final Set<String> images = new HashSet<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final List<JsonObject> categories = new ArrayList<>();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final List<JsonObject> cart = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, JsonObject> discounts = new HashMap<>();
    private final Map<String, JsonObject> payments = new HashMap<>();
    private final String aboutHtml;
    private int nextCartSid = 1;
    private int nextOrderSid = 1;
    private int nextUserSid = 1;

    private ApiServer(int port, Path seedPath) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        png = Files.readAllBytes(seedPath.resolveSibling("placeholder.png"));
        JsonObject seed = JsonParser.parseString(Files.readString(seedPath, StandardCharsets.UTF_8)).getAsJsonObject();
        load(seed);
        aboutHtml = seed.get("aboutHtml").getAsString().replace("{base}", base);
        images.add("about.png");
        http.createContext("/", this::handle);
    }

    // ---- public API for tests, the start example and the command line ----

    /** Starts the stand-in on the port (0 picks a free one); a second call returns the running one. */
    public static synchronized ApiServer start(int port) {
        if (running == null) {
            try {
                running = new ApiServer(port, Paths.get(SEED));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            running.http.start();
            System.out.println("[api] stand-in serving " + running.base + "/api");
        }
        return running;
    }

    /** Stops the running stand-in; the next start seeds a fresh store. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** The URL the app posts to, e.g. http://127.0.0.1:18321/api. */
    public static String apiUrl() {
        return server().base + "/api";
    }

    /** The last one-time code sent to this mobile number, or null. */
    public static String lastCode(String mobile) {
        ApiServer s = server();
        synchronized (s) {
            return s.lastCodes.get(mobile);
        }
    }

    /**
     * Marks a payment paid, by its id or by its checkout or status URL; false if unknown. Its order
     * then shows in getOrders and its rows leave the cart.
     */
    public static boolean markPaid(String paymentIdOrUrl) {
        ApiServer s = server();
        synchronized (s) {
            String id = paymentIdOrUrl.contains("/checkout/")
                    ? paymentIdOrUrl.substring(paymentIdOrUrl.indexOf("/checkout/") + 10).split("/")[0]
                    : paymentIdOrUrl;
            JsonObject pay = s.payments.get(id);
            if (pay == null) {
                return false;
            }
            if (!pay.get("paid").getAsBoolean()) {
                pay.addProperty("paid", true);
                s.orders.add(pay.getAsJsonObject("orderData"));
                s.cart.removeIf(c -> pay.getAsJsonArray("rows").contains(c.get("sid")));
            }
            return true;
        }
    }

    /** Makes a product unavailable (status "0"): it leaves the lists and getProductBySid says so. */
    public static boolean makeUnavailable(String productSid) {
        ApiServer s = server();
        synchronized (s) {
            JsonObject p = s.products.get(productSid);
            if (p != null) {
                p.addProperty("status", "0");
            }
            return p != null;
        }
    }

    /** The first date (yyyy-MM-dd) on which an order or a cart holds this rent product, or null. */
    public static String takenDate(String productCode) {
        ApiServer s = server();
        synchronized (s) {
            JsonObject p = s.byCode(productCode);
            if (p == null) {
                return null;
            }
            for (JsonObject o : s.orders) {
                if (!CANCELLED.equals(str(o, "status")) && !NO_DATE.equals(str(o, "date"))
                        && o.getAsJsonArray("products").contains(p.get("sid"))) {
                    return str(o, "date");
                }
            }
            for (JsonObject c : s.cart) {
                if (str(c, "product").equals(str(p, "sid")) && !NO_DATE.equals(str(c, "date"))) {
                    return str(c, "date");
                }
            }
            return null;
        }
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }

    private static ApiServer server() {
        ApiServer s = running;
        if (s == null) {
            throw new IllegalStateException("ApiServer is not started");
        }
        return s;
    }

    // ---- seeding ----

    private void load(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(str(u, "sid"), u);
            nextUserSid = Math.max(nextUserSid, Integer.parseInt(str(u, "sid")) + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            categories.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("discountCodes")) {
            discounts.put(str(e.getAsJsonObject(), "code").toUpperCase(Locale.ROOT), e.getAsJsonObject());
        }
        int sid = 1;
        int imageSid = 1;
        LocalDateTime t0 = LocalDateTime.of(2024, 6, 1, 10, 0);
        // Each group gives count products; the index picks which have a new price, which are new,
        // which have no description, and how many images (none, one or three) each has.
        for (JsonElement e : seed.getAsJsonArray("productGroups")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject cat = category(str(g, "category"));
            JsonArray sizes = cat.getAsJsonArray("sizes");
            for (int i = 1; i <= g.get("count").getAsInt(); i++, sid++) {
                double price = g.get("price").getAsDouble() + (i % 5) * 0.5;
                String added = t0.minusHours(sid * 7L).format(STAMP);
                JsonObject p = new JsonObject();
                p.addProperty("sid", String.valueOf(sid));
                p.addProperty("name", str(g, "name") + " " + i);
                p.addProperty("category", str(cat, "sid"));
                p.addProperty("code", str(g, "codePrefix") + String.format(Locale.ROOT, "%02d", i));
                p.addProperty("price", money(price));
                p.addProperty("description", i % 6 == 0 ? "" : str(g, "description"));
                p.addProperty("status", "1");
                p.addProperty("showType", str(cat, "showType"));
                p.addProperty("addedDate", added);
                p.addProperty("newPrice", i % 4 == 2 ? money(price * 0.8) : "0");
                p.addProperty("isNew", i % 3 == 1);
                p.add("sizeView", sizes.isEmpty() ? JsonNull.INSTANCE : sizes.get((i - 1) % sizes.size()).deepCopy());
                int count = i % 5 == 0 ? 0 : i % 2 == 1 ? 3 : 1;
                JsonArray imgs = new JsonArray();
                for (int k = 1; k <= count; k++, imageSid++) {
                    String file = "p" + sid + "_" + k + ".png";
                    images.add(file);
                    JsonObject img = new JsonObject();
                    img.addProperty("sid", String.valueOf(imageSid));
                    img.addProperty("file_name", file);
                    img.addProperty("full_path", base + "/img/" + file);
                    img.addProperty("file_size", String.valueOf(png.length));
                    img.addProperty("addedDate", added);
                    imgs.add(img);
                }
                p.add("imagesView", count == 0 ? JsonNull.INSTANCE : imgs);
                products.put(str(p, "sid"), p);
            }
        }
        LocalDate today = LocalDate.now();
        for (JsonElement e : seed.getAsJsonArray("carts")) {
            JsonObject c = e.getAsJsonObject();
            cart.add(cartItem(str(c, "client"), byCode(str(c, "product")),
                    today.plusDays(c.get("inDays").getAsLong()).toString()));
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("date", o.has("inDays") ? today.plusDays(o.remove("inDays").getAsLong()).toString() : NO_DATE);
            JsonArray sids = new JsonArray();
            JsonArray prices = new JsonArray();
            for (JsonElement code : o.getAsJsonArray("products")) {
                sids.add(str(byCode(code.getAsString()), "sid"));
                prices.add(soldPrice(byCode(code.getAsString())));
            }
            o.add("products", sids);
            o.add("prices", prices);
            orders.add(o);
            nextOrderSid = Math.max(nextOrderSid, Integer.parseInt(str(o, "sid")) + 1);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/api")) {
                if (!ex.getRequestMethod().equals("POST")) {
                    send(ex, 405, "text/plain; charset=utf-8", "POST only");
                    return;
                }
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject request = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                String function = ex.getRequestHeaders().getFirst("function");
                JsonObject reply;
                synchronized (this) {
                    reply = call(function == null ? "" : function, ex.getRequestHeaders().getFirst("Authorization"), request);
                }
                System.out.println("[api] " + function + " " + body + " -> " + reply.getAsJsonObject().get("status"));
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply));
            } else if (path.startsWith("/img/") && images.contains(path.substring(5))) {
                send(ex, 200, "image/png", png);
            } else if (path.startsWith("/checkout/")) {
                String[] parts = path.substring(10).split("/");
                String page;
                synchronized (this) {
                    JsonObject pay = payments.get(parts[0]);
                    page = pay == null || parts.length > 2 || (parts.length == 2 && !parts[1].equals("status")) ? null
                            : parts.length == 1 ? checkoutPage(pay) : statusPage(pay);
                }
                if (page == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "no such payment");
                } else {
                    send(ex, 200, "text/html; charset=utf-8", page);
                }
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 400, "text/plain; charset=utf-8", "bad request: " + e);
        }
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        send(ex, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String checkoutPage(JsonObject pay) {
        JsonObject order = pay.getAsJsonObject("orderData");
        StringBuilder items = new StringBuilder();
        for (JsonElement sid : order.getAsJsonArray("products")) {
            JsonObject p = products.get(sid.getAsString());
            items.append("<li>").append(str(p, "name")).append(" (").append(str(p, "code")).append(")</li>");
        }
        return "<html dir=\"rtl\"><head><meta charset=\"utf-8\"><title>الدفع</title></head><body>"
                + "<h2>الدفع للطلب رقم " + str(order, "sid") + "</h2><ul>" + items + "</ul>"
                + "<p>المبلغ: " + str(pay, "amount") + " ريال عماني</p>"
                + "<p>الحالة: " + (pay.get("paid").getAsBoolean() ? "مدفوع" : "غير مدفوع") + "</p></body></html>";
    }

    /** The page the app opens on back; its JSON, in the pre element, is what PaymentJsBridge.onData reads. */
    private String statusPage(JsonObject pay) {
        JsonObject data = new JsonObject();
        data.addProperty("id", str(pay, "id"));
        data.addProperty("order", str(pay, "order"));
        data.addProperty("status", pay.get("paid").getAsBoolean() ? "paid" : "unpaid");
        data.addProperty("amount", str(pay, "amount"));
        JsonObject wrapper = new JsonObject();
        wrapper.add("data", data);
        return "<html><head><meta charset=\"utf-8\"></head><body><pre id=\"data\">" + GSON.toJson(wrapper) + "</pre>"
                + "<script>if (window.Android) Android.onData(document.getElementById('data').textContent);</script>"
                + "</body></html>";
    }

    // ---- functions ----

    private JsonObject call(String function, String authorization, JsonObject q) {
        JsonObject user = null;
        if (NEEDS_TOKEN.contains(function)) {
            String token = authorization == null ? "" : authorization.trim();
            if (token.regionMatches(true, 0, "Bearer ", 0, 7)) {
                token = token.substring(7).trim();
            }
            user = users.get(tokens.get(token));
            if (user == null) {
                return status("E0003", "يجب تسجيل الدخول");
            }
            String client = str(q, function.equals("updateUserProfile") ? "sid" : "client");
            if (!client.isEmpty() && !client.equals(str(user, "sid"))) {
                return status("E0003", "لا تملك صلاحية لهذا الحساب");
            }
        }
        switch (function) {
            case "getHomePage": {
                JsonObject r = ok("تمت العملية بنجاح");
                r.addProperty("page", aboutHtml);
                return r;
            }
            case "getProductsCategories": return categoriesReply();
            case "getProducts": return productsReply(q);
            case "getProductBySid": {
                JsonObject p = products.get(str(q, "sid"));
                if (p == null) {
                    return status("E0004", "المنتج غير موجود");
                }
                JsonObject r = ok("تمت العملية بنجاح");
                r.add("product", p.deepCopy());
                return r;
            }
            case "checkProductAvailability": return availability(q);
            case "login2": return login(q);
            case "register2": return register(q);
            case "getCartCount": return withCount(ok("تمت العملية بنجاح"), user);
            case "getCart": return cartReply(user);
            case "addItemToCart": return addItem(q, user);
            case "deleteItemFromCart": {
                JsonObject item = null;
                for (JsonObject c : cart) {
                    if (str(c, "sid").equals(str(q, "sid")) && str(c, "client").equals(str(user, "sid"))) {
                        item = c;
                    }
                }
                if (item == null) {
                    return status("E0004", "العنصر غير موجود في السلة");
                }
                cart.remove(item);
                return withCount(ok("تم حذف المنتج من السلة"), user);
            }
            case "checkValidDiscountCode": {
                JsonObject code = discounts.get(str(q, "code").toUpperCase(Locale.ROOT));
                if (code == null) {
                    return status("E0005", "رمز الخصم غير صحيح");
                }
                JsonObject r = ok("تم تطبيق رمز الخصم");
                r.add("codeDetails", code.deepCopy());
                return r;
            }
            case "payments": return pay(q, user);
            case "getOrders": return ordersReply(user);
            case "cancelOrder": {
                JsonObject o = order(str(q, "order"));
                if (o == null || !str(o, "client").equals(str(user, "sid"))) {
                    return status("E0004", "الطلب غير موجود");
                }
                if (!RENT_OPEN.equals(str(o, "status"))) {
                    return status("E0012", "لا يمكن إلغاء هذا الطلب");
                }
                o.addProperty("status", CANCELLED);
                return ok("تم إلغاء الطلب");
            }
            case "updateUserProfile": return updateProfile(q, user);
            default: return status("E0013", "وظيفة غير معروفة: " + function);
        }
    }

    private JsonObject categoriesReply() {
        JsonArray list = new JsonArray();
        for (JsonObject c : categories) {
            if (str(c, "showType").equals("sale")) {
                list.add(c.deepCopy());
            }
        }
        JsonObject r = ok("تمت العملية بنجاح");
        r.add("categories", list);
        return r;
    }

    /** Pages the available products of a show type, filtered by category and size ("-1" or absent: all). */
    private JsonObject productsReply(JsonObject q) {
        String category = str(q, "category");
        String showType = str(q, "showType");
        String size = str(q, "size");
        int perPage = number(str(q, "perPage"), 20);
        int offset = number(str(q, "nextOffset"), 0);
        if (perPage <= 0 || offset < 0) {
            return status("E0001", "قيم الصفحة غير صحيحة");
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : products.values()) {
            JsonElement sizeView = p.get("sizeView");
            if (str(p, "status").equals("1")
                    && (showType.isEmpty() || showType.equals(str(p, "showType")))
                    && (category.isEmpty() || category.equals("-1") || category.equals(str(p, "category")))
                    && (size.isEmpty() || size.equals("-1")
                        || (sizeView.isJsonObject() && size.equals(str(sizeView.getAsJsonObject(), "sid"))))) {
                hits.add(p);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(hits.size(), offset + perPage); i++) {
            page.add(hits.get(i).deepCopy());
        }
        JsonObject r = ok("تمت العملية بنجاح");
        r.add("products", page);
        r.addProperty("nextOffset", String.valueOf(offset + page.size()));
        return r;
    }

    private JsonObject availability(JsonObject q) {
        JsonObject p = byCode(str(q, "code"));
        if (p == null || !str(p, "status").equals("1")) {
            return status("E0009", "المنتج غير متاح");
        }
        if (str(p, "showType").equals("sale")) {
            return ok("المنتج متاح");
        }
        LocalDate day = day(str(q, "date"));
        if (day == null || day.isBefore(LocalDate.now())) {
            return status("E0009", "التاريخ غير صحيح");
        }
        if (taken(p, day.toString(), str(q, "client"))) {
            return status("E0006", "المنتج محجوز بتاريخ " + day);
        }
        return ok("المنتج متاح بتاريخ " + day);
    }

    /** Held when a live order has it on that date, or another client's cart does. */
    private boolean taken(JsonObject p, String date, String client) {
        for (JsonObject o : orders) {
            if (!CANCELLED.equals(str(o, "status")) && str(o, "date").equals(date)
                    && o.getAsJsonArray("products").contains(p.get("sid"))) {
                return true;
            }
        }
        for (JsonObject c : cart) {
            if (str(c, "product").equals(str(p, "sid")) && str(c, "date").equals(date) && !str(c, "client").equals(client)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject addItem(JsonObject q, JsonObject user) {
        JsonObject p = byCode(str(q, "product"));
        if (p == null || !str(p, "status").equals("1")) {
            return status("E0009", "المنتج غير متاح");
        }
        String date = NO_DATE;
        if (str(p, "showType").equals("rent")) {
            LocalDate day = day(str(q, "date"));
            if (day == null || day.isBefore(LocalDate.now())) {
                return status("E0008", "اختر تاريخا صحيحا");
            }
            date = day.toString();
            if (taken(p, date, str(user, "sid"))) {
                return status("E0006", "المنتج محجوز بتاريخ " + date);
            }
        }
        for (JsonObject c : cart) {
            if (str(c, "client").equals(str(user, "sid")) && str(c, "product").equals(str(p, "sid")) && str(c, "date").equals(date)) {
                return status("E0007", "المنتج موجود في السلة");
            }
        }
        JsonObject item = cartItem(str(user, "sid"), p, date);
        String quantity = str(q, "quantity");
        item.addProperty("quantity", quantity.isEmpty() ? "1" : quantity);
        cart.add(item);
        return withCount(ok("تمت إضافة المنتج إلى السلة"), user);
    }

    private JsonObject cartItem(String client, JsonObject p, String date) {
        JsonObject c = new JsonObject();
        c.addProperty("sid", String.valueOf(nextCartSid++));
        c.addProperty("client", client);
        c.addProperty("product", str(p, "sid"));
        c.addProperty("date", date);
        c.addProperty("quantity", "1");
        c.addProperty("addedDate", LocalDateTime.now().format(STAMP));
        return c;
    }

    private JsonObject cartReply(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject c : cart) {
            if (str(c, "client").equals(str(user, "sid"))) {
                JsonObject view = c.deepCopy();
                view.add("productView", products.get(str(c, "product")).deepCopy());
                list.add(view);
            }
        }
        JsonObject r = ok("تمت العملية بنجاح");
        r.add("cart", list);
        return r;
    }

    private JsonObject withCount(JsonObject reply, JsonObject user) {
        int count = 0;
        for (JsonObject c : cart) {
            if (str(c, "client").equals(str(user, "sid"))) {
                count++;
            }
        }
        reply.addProperty("cartCount", count);
        return reply;
    }

    /**
     * Turns the client's cart rows of the given date (a rent date, or 0000-00-00 for the sale
     * rows) into a payment holding their order, and answers the checkout and status URLs. The
     * rows stay in the cart and the order stays out of getOrders until the payment is paid.
     */
    private JsonObject pay(JsonObject q, JsonObject user) {
        String date = str(q, "date");
        boolean rent = !date.equals(NO_DATE);
        if (rent) {
            LocalDate day = day(date);
            if (day == null || day.isBefore(LocalDate.now())) {
                return status("E0008", "لا يمكن أن يكون تاريخ الطلب قبل تاريخ اليوم");
            }
            date = day.toString();
        }
        List<JsonObject> items = new ArrayList<>();
        JsonArray prices = new JsonArray();
        double total = 0;
        for (JsonObject c : cart) {
            if (str(c, "client").equals(str(user, "sid")) && str(c, "date").equals(date)) {
                items.add(c);
                String price = soldPrice(products.get(str(c, "product")));
                prices.add(price);
                total += Double.parseDouble(price);
            }
        }
        if (items.isEmpty()) {
            return status("E0011", "لا توجد منتجات في السلة لهذا التاريخ");
        }
        boolean gift = str(q, "isGift").equals("1");
        if (gift && (str(q, "giftName").isEmpty() || str(q, "giftMobile").length() < 8)) {
            return status("E0001", "أدخل اسم ورقم هاتف المهدى إليه");
        }
        double discount = 0;
        if (!str(q, "discountCode").isEmpty()) {
            JsonObject code = discounts.get(str(q, "discountCode").toUpperCase(Locale.ROOT));
            if (code == null) {
                return status("E0005", "رمز الخصم غير صحيح");
            }
            double value = Double.parseDouble(str(code, "value"));
            discount = str(code, "type").equals("%") ? total * value / 100 : value;
        }
        // As the cart screen shows it, the amount never falls below 0.100.
        double amount = Math.max(total - discount, 0.1);
        JsonObject order = new JsonObject();
        order.addProperty("sid", String.valueOf(nextOrderSid++));
        order.addProperty("client", str(user, "sid"));
        order.addProperty("status", rent ? RENT_OPEN : SALE);
        order.addProperty("date", date);
        order.addProperty("discount", money(total - amount));
        order.addProperty("isGift", gift ? "1" : "0");
        order.addProperty("giftName", gift ? str(q, "giftName") : "");
        order.addProperty("giftMobile", gift ? str(q, "giftMobile") : "");
        order.addProperty("addedDate", LocalDateTime.now().format(STAMP));
        JsonArray sids = new JsonArray();
        JsonArray rows = new JsonArray();
        for (JsonObject c : items) {
            sids.add(str(c, "product"));
            rows.add(c.get("sid"));
        }
        order.add("products", sids);
        order.add("prices", prices);
        byte[] idBytes = new byte[8];
        random.nextBytes(idBytes);
        StringBuilder id = new StringBuilder();
        for (byte b : idBytes) {
            id.append(String.format("%02x", b));
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("id", id.toString());
        payment.addProperty("order", str(order, "sid"));
        payment.addProperty("amount", money(amount));
        payment.addProperty("paid", false);
        payment.add("orderData", order);
        payment.add("rows", rows);
        payments.put(id.toString(), payment);
        JsonObject r = ok("تم إنشاء الطلب رقم " + str(order, "sid"));
        r.addProperty("order", str(order, "sid"));
        r.addProperty("amount", money(amount));
        r.addProperty("paymentURL", base + "/checkout/" + id);
        r.addProperty("cancelURL", base + "/checkout/" + id + "/status");
        return r;
    }

    private JsonObject ordersReply(JsonObject user) {
        JsonArray list = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i);
            if (str(o, "client").equals(str(user, "sid"))) {
                JsonObject view = o.deepCopy();
                JsonArray prices = view.remove("prices").getAsJsonArray();
                JsonArray items = new JsonArray();
                // Each item carries the price it was sold at.
                for (JsonElement sid : view.remove("products").getAsJsonArray()) {
                    JsonObject item = products.get(sid.getAsString()).deepCopy();
                    item.add("price", prices.get(items.size()));
                    items.add(item);
                }
                view.add("productsView", items);
                list.add(view);
            }
        }
        JsonObject r = ok("تمت العملية بنجاح");
        r.add("orders", list);
        return r;
    }

    /** Without "otp": a registered number gets a new code (status 1, result true). With it: the session. */
    private JsonObject login(JsonObject q) {
        String mobile = str(q, "mobile");
        JsonObject user = byMobile(mobile);
        if (!q.has("otp") || q.get("otp").isJsonNull()) {
            if (user == null) {
                return sent(false, "رقم الهاتف غير مسجل");
            }
            sendCode(mobile);
            return sent(true, "تم إرسال رمز التحقق");
        }
        return verify(mobile, str(q, "otp"), user, "", "");
    }

    /** Without "otp": a new number gets a code (status 1, result true). With it: the new user's session. */
    private JsonObject register(JsonObject q) {
        String mobile = str(q, "mobile");
        JsonObject user = byMobile(mobile);
        if (!q.has("otp") || q.get("otp").isJsonNull()) {
            if (mobile.length() < 8 || str(q, "name").isEmpty() || str(q, "email").isEmpty()) {
                return sent(false, "أدخل الاسم والبريد الإلكتروني ورقم الهاتف");
            }
            if (user != null) {
                return sent(false, "رقم الهاتف مسجل مسبقا");
            }
            sendCode(mobile);
            return sent(true, "تم إرسال رمز التحقق");
        }
        return verify(mobile, str(q, "otp"), user, str(q, "name"), str(q, "email"));
    }

    private JsonObject sent(boolean result, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status", result ? 1 : 0);
        r.addProperty("result", result);
        r.addProperty("message", message);
        return r;
    }

    private void sendCode(String mobile) {
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        pendingCodes.put(mobile, code);
        lastCodes.put(mobile, code);
        System.out.println("[sms] to " + mobile + ": your code is " + code);
    }

    /** A right code ends the pending code, creates the user when new, and answers the user with a new token. */
    private JsonObject verify(String mobile, String otp, JsonObject user, String name, String email) {
        if (otp.isEmpty() || !otp.equals(pendingCodes.get(mobile))) {
            return status("E0002", "رمز التحقق غير صحيح");
        }
        if (user == null) {
            if (name.isEmpty() || email.isEmpty()) {
                return status("E0001", "أدخل الاسم والبريد الإلكتروني");
            }
            user = new JsonObject();
            user.addProperty("sid", String.valueOf(nextUserSid++));
            user.addProperty("name", name);
            user.addProperty("mobile1", mobile);
            user.addProperty("email", email);
            user.addProperty("civilID", "");
            user.addProperty("addedDate", LocalDateTime.now().format(STAMP));
            users.put(str(user, "sid"), user);
        }
        pendingCodes.remove(mobile);
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), str(user, "sid"));
        JsonObject r = ok("تم التحقق بنجاح");
        for (Map.Entry<String, JsonElement> field : user.entrySet()) {
            r.add(field.getKey(), field.getValue().deepCopy());
        }
        r.addProperty("token", token.toString());
        return r;
    }

    private JsonObject updateProfile(JsonObject q, JsonObject user) {
        String name = str(q, "name");
        String email = str(q, "email");
        if (name.isEmpty() || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return status("E0001", "أدخل الاسم وبريدا إلكترونيا صحيحا");
        }
        for (JsonObject other : users.values()) {
            if (other != user && str(other, "email").equalsIgnoreCase(email)) {
                return status("E0010", "البريد الإلكتروني مستخدم لحساب آخر");
            }
        }
        user.addProperty("name", name);
        user.addProperty("email", email);
        return ok("تم حفظ البيانات");
    }

    // ---- helpers ----

    private JsonObject category(String sid) {
        for (JsonObject c : categories) {
            if (str(c, "sid").equals(sid)) {
                return c;
            }
        }
        throw new IllegalArgumentException("seed: no category " + sid);
    }

    private JsonObject byCode(String code) {
        for (JsonObject p : products.values()) {
            if (str(p, "code").equalsIgnoreCase(code)) {
                return p;
            }
        }
        return null;
    }

    private JsonObject byMobile(String mobile) {
        for (JsonObject u : users.values()) {
            if (str(u, "mobile1").equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject order(String sid) {
        for (JsonObject o : orders) {
            if (str(o, "sid").equals(sid)) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject status(String code, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("message", message);
        JsonObject r = new JsonObject();
        r.add("status", status);
        return r;
    }

    private static JsonObject ok(String message) {
        return status(OK, message);
    }

    /** A field as trimmed text; absent or JSON null gives "". */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static int number(String text, int absent) {
        try {
            return text.isEmpty() ? absent : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Reads y-M-d in ASCII digits, with or without zero padding, as the app sends both; null when not a date. */
    private static LocalDate day(String text) {
        if (!text.matches("[0-9]+-[0-9]+-[0-9]+")) {
            return null;
        }
        try {
            String[] parts = text.split("-");
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The price a product sells at: its new price unless that is "" or "0". */
    private static String soldPrice(JsonObject p) {
        String newPrice = str(p, "newPrice");
        return newPrice.isEmpty() || newPrice.equals("0") ? str(p, "price") : newPrice;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.3f", value);
    }
}
