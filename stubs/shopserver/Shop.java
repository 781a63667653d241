// Stands in for the app's shop server, which can't be had here: its seed data, its state and the answer to each call.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Shop {
    static final int PAGE = 10;
    static final long DAY = 86400000L;

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Reply {
        final int code;
        final String msg;
        final Object result;
        final Map<String, Object> extra = new LinkedHashMap<>();

        Reply(int code, String msg, Object result) {
            this.code = code;
            this.msg = msg;
            this.result = result;
        }
    }

    static final class Raw {
        final byte[] bytes;
        final String type;

        Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    static final class Req {
        final String method, path, type;
        final Map<String, String> p;
        final byte[] body;

        Req(String method, String path, Map<String, String> p, byte[] body, String type) {
            this.method = method;
            this.path = path;
            this.p = p;
            this.body = body;
            this.type = type == null ? "" : type;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k) {
            String v = s(k);
            if (v.isEmpty()) throw new Fail(400, "缺少参数 " + k);
            return v;
        }

        int i(String k, int d) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return d;
            }
        }

        int page() {
            return Math.max(1, i("offset", 1));
        }
    }

    static final class Region {
        int id;
        String name;
        double factor = 1;
        Region parent;
        final List<Region> child = new ArrayList<>();
    }

    static final class Goods {
        int id, cid, top, brand, k;
        String name, unit, spec;
        double price;
        boolean discount, recommend;
        final List<Spec> specs = new ArrayList<>();
        final Set<Integer> attrs = new HashSet<>(), cities = new HashSet<>();
        final List<Object> tags = new ArrayList<>();
        final List<String> groups = new ArrayList<>();
    }

    static final class Spec {
        int pid, index;
        Goods goods;
        final List<String> values = new ArrayList<>();
    }

    static final class Worker {
        int id, type, city, area, workage, orders, ratings = 10;
        double star;
        boolean busy;
        String name;
        final Set<String> labels = new LinkedHashSet<>();
    }

    static final class User {
        int id, province, city, area;
        String mobile, name = "", avator = "", address = "";
        Integer sex;
        boolean seen;
    }

    static final class GOrder {
        int id, custid, pid, number, zt = 3, paytype, area;
        double price, original, total;
        String linkman, tel, address, created, payed = "", arrived = "", reason = "";
    }

    static final class SOrder {
        int id, custid, workerId, rtype, ws = 1, paytype, paystatus, unread, star;
        double fee, mfee, payed;
        String linkman, tel, address, detail, created, accept = "", finish = "", expressTime = "", expressNo = "";
        String comment = "", commentTime = "", cancelSource = "", cancelReason = "", appStar = "", appLabels = "", appContent = "";
        final List<Map<String, Object>> materials = new ArrayList<>(), imgs = new ArrayList<>();
    }

    static final class Trade {
        String sn;
        boolean goods, paid;
        int orderId;
        double amount;
    }

    final String base;
    private final JsonObject seed;
    private final Random rnd = new Random();
    private final Map<Integer, Region> regions = new LinkedHashMap<>();
    private final List<Region> provinces = new ArrayList<>();
    private final Map<Integer, Goods> goods = new LinkedHashMap<>();
    private final Map<Integer, Spec> specs = new HashMap<>();
    private final Map<Integer, String> brands = new LinkedHashMap<>(), attrNames = new HashMap<>(), groupNames = new HashMap<>(), cateTitles = new HashMap<>();
    private final Map<Integer, Integer> attrGroup = new HashMap<>();
    private final Map<Integer, Worker> workers = new LinkedHashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, GOrder> gorders = new LinkedHashMap<>();
    private final Map<Integer, SOrder> sorders = new LinkedHashMap<>();
    private final Map<String, Trade> trades = new HashMap<>();
    private final Map<String, Integer> stock = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>(), sms = new HashMap<>(), titles = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> news = new LinkedHashMap<>();
    private final List<Map<String, Object>> banners = new ArrayList<>();
    private final List<Object> logs = new ArrayList<>();
    private int nextUser = 1, nextOrder = 5001;
    private long clock;

    Shop(String base) {
        this.base = base;
        this.seed = loadSeed();
        for (JsonElement e : seed.getAsJsonArray("regions")) provinces.add(region(e.getAsJsonObject(), null));
        for (JsonElement e : seed.getAsJsonArray("brands")) brands.put(num(e, "id"), str(e, "name"));
        for (JsonElement e : seed.getAsJsonArray("attributes")) {
            groupNames.put(num(e, "id"), str(e, "name"));
            for (JsonElement v : e.getAsJsonObject().getAsJsonArray("values")) {
                attrNames.put(num(v, "id"), str(v, "value"));
                attrGroup.put(num(v, "id"), num(e, "id"));
            }
        }
        Map<Integer, Integer> topOf = new HashMap<>();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            cateTitles.put(num(e, "id"), str(e, "title"));
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("child")) {
                cateTitles.put(num(c, "id"), str(c, "title"));
                topOf.put(num(c, "id"), num(e, "id"));
            }
        }
        makeGoods(topOf);
        makeWorkers();
        makeNews();
        makeBanners();
        JsonObject u = seed.getAsJsonObject("user");
        User demo = user(str(u, "mobile"));
        demo.name = str(u, "name");
        demo.sex = num(u, "sex");
        demo.address = str(u, "address");
        setArea(demo, num(u, "area"));
        demo.seen = true;
        List<Worker> near = localWorkers(demo.city);
        JsonArray demos = seed.getAsJsonArray("demoOrders");
        for (int i = 0; i < demos.size(); i++) {
            JsonArray a = demos.get(i).getAsJsonArray();
            clock = System.currentTimeMillis() - (40 - 4 * i) * DAY;
            drive(reserve(demo, near.get(i % near.size()), 1 + i % 5), a.get(0).getAsInt(), a.get(1).getAsInt());
        }
        demos = seed.getAsJsonArray("demoGoodsOrders");
        List<Goods> picks = spread(g -> g.cities.isEmpty(), demos.size());
        for (int i = 0; i < demos.size(); i++) {
            JsonArray a = demos.get(i).getAsJsonArray();
            clock = System.currentTimeMillis() - (30 - 5 * i) * DAY;
            GOrder o = goodsOrder(demo, picks.get(i).specs.get(0), a.get(1).getAsInt(), demo.area, demo.name, demo.mobile, fullAddress(demo));
            int zt = a.get(0).getAsInt();
            if (zt == -1) o.reason = "不想买了";
            if (zt >= 9) {
                clock += DAY;
                o.payed = now();
                o.paytype = 1;
            }
            if (zt == 11) {
                clock += 2 * DAY;
                o.arrived = now();
            }
            o.zt = zt;
        }
        clock = 0;
    }

    // ---------- seed ----------

    private static JsonObject loadSeed() {
        try (InputStream in = Shop.class.getResourceAsStream("seed.json")) {
            if (in != null) return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            File f = new File("stubs/shopserver/seed.json");
            if (!f.exists()) f = new File(new File(Shop.class.getProtectionDomain().getCodeSource().getLocation().toURI()), "shopserver/seed.json");
            return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("shopserver: seed.json not found", e);
        }
    }

    private static int num(JsonElement e, String k) {
        JsonElement v = e.getAsJsonObject().get(k);
        return v == null ? 0 : v.getAsInt();
    }

    private static String str(JsonElement e, String k) {
        JsonElement v = e.getAsJsonObject().get(k);
        return v == null ? "" : v.getAsString();
    }

    private List<String> strs(String k) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(k)) out.add(e.getAsString());
        return out;
    }

    private Region region(JsonObject o, Region parent) {
        Region r = new Region();
        r.id = o.get("id").getAsInt();
        r.name = o.get("name").getAsString();
        r.parent = parent;
        if (o.has("factor")) r.factor = o.get("factor").getAsDouble();
        regions.put(r.id, r);
        if (o.has("child")) for (JsonElement c : o.getAsJsonArray("child")) r.child.add(region(c.getAsJsonObject(), r));
        return r;
    }

    private void makeGoods(Map<Integer, Integer> topOf) {
        int id = 1001;
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject t = e.getAsJsonObject();
            JsonArray br = t.getAsJsonArray("brands");
            for (int k = 0; k < num(t, "n"); k++) {
                Goods g = new Goods();
                g.id = id++;
                g.k = k;
                g.cid = num(t, "cid");
                g.top = topOf.get(g.cid);
                g.brand = br.get(k % br.size()).getAsInt();
                g.name = brands.get(g.brand) + str(t, "name") + " " + (char) ('A' + k) + "系列";
                g.unit = str(t, "unit");
                g.spec = str(t, "spec");
                g.price = r2(t.get("price").getAsDouble() * (1 + 0.07 * k));
                g.discount = k % 3 == 0;
                g.recommend = k == 1 || k == 4;
                g.attrs.add(num(t, "material"));
                if (t.has("cities")) for (JsonElement c : t.getAsJsonArray("cities")) g.cities.add(c.getAsInt());
                if (t.has("tags")) for (JsonElement c : t.getAsJsonArray("tags")) g.tags.add(m("tag_name", c.getAsString()));
                if (g.discount) g.tags.add(m("tag_name", "促销"));
                List<List<Integer>> combos = new ArrayList<>();
                combos.add(new ArrayList<>());
                for (JsonElement grp : t.getAsJsonArray("attrs")) {
                    g.groups.add(groupNames.get(attrGroup.get(grp.getAsJsonArray().get(0).getAsInt())));
                    List<List<Integer>> next = new ArrayList<>();
                    JsonArray vals = grp.getAsJsonArray();
                    for (List<Integer> c : combos) {
                        for (int vi = 0; vi < vals.size(); vi++) {
                            JsonElement v = vals.get(vi);
                            if (vals.size() > 1 && k % 3 != 0 && vi != k % 3 - 1) continue;
                            List<Integer> n = new ArrayList<>(c);
                            n.add(v.getAsInt());
                            next.add(n);
                        }
                    }
                    combos = next;
                }
                for (List<Integer> c : combos) {
                    Spec s = new Spec();
                    s.goods = g;
                    s.index = g.specs.size();
                    s.pid = g.id * 10 + s.index + 1;
                    for (int v : c) s.values.add(attrNames.get(v));
                    if (s.values.isEmpty()) s.values.add(g.spec);
                    g.attrs.addAll(c);
                    g.specs.add(s);
                    specs.put(s.pid, s);
                }
                goods.put(g.id, g);
            }
        }
    }

    private void makeWorkers() {
        String sur = seed.get("surnames").getAsString();
        List<String> given = strs("givenNames");
        JsonArray types = seed.getAsJsonArray("workTypes");
        int n = 0;
        for (Region p : provinces) {
            for (Region c : p.child) {
                for (int k = 0; k < 12; k++, n++) {
                    Worker w = new Worker();
                    w.id = 101 + n;
                    w.name = sur.charAt(n * 7 % sur.length()) + given.get((n * 5 + k) % given.size());
                    w.type = num(types.get(k % types.size()), "id");
                    w.city = c.id;
                    w.area = c.child.get(k % c.child.size()).id;
                    w.star = 3.5 + (n * 3 % 4) * 0.5;
                    w.workage = 2 + n * 7 % 18;
                    w.busy = n % 6 == 5;
                    w.orders = 12 + n * 13 % 40;
                    for (JsonElement l : types.get(k % types.size()).getAsJsonObject().getAsJsonArray("labels")) w.labels.add(l.getAsString());
                    workers.put(w.id, w);
                }
            }
        }
    }

    private void makeNews() {
        int kindNo = 0;
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("articles").entrySet()) {
            String kind = e.getKey();
            JsonArray arts = e.getValue().getAsJsonArray();
            List<Map<String, Object>> list = new ArrayList<>();
            List<Goods> all = goods.values().stream().filter(x -> x.cities.isEmpty()).collect(Collectors.toList());
            kindNo++;
            for (int i = 1; i <= 23; i++) {
                JsonElement a = arts.get((i - 1) % arts.size());
                String title = str(a, "title") + (i > arts.size() ? "（" + ((i - 1) / arts.size() + 1) + "）" : "");
                String url = page("/h5/news/" + kind + "/" + i + ".html", title);
                Goods g = !kind.equals("hot") ? all.get((i * 17 + kindNo) % all.size()) : null;
                list.add(m("id", kindNo * 1000 + i, "title", title, "intro", str(a, "intro"), "time", ago(i), "thumb", img("news_" + kind + "_" + i),
                        "url", url, "share_icon", img("news_" + kind + "_" + i), "is_share", i % 2, "goods_id", g == null ? 0 : g.id,
                        "link_id", g == null ? "" : "" + g.specs.get(0).pid));
            }
            news.put(kind, list);
        }
    }

    private void makeBanners() {
        int b = 0;
        Goods deal = goods.values().stream().filter(g -> g.discount).findFirst().orElse(null);
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            b++;
            boolean linked = e.getAsJsonObject().has("goods") && deal != null;
            banners.add(m("id", b, "type", num(e, "type"), "title", str(e, "title"), "intro", str(e, "intro"), "thumb", img("banner_" + b),
                    "url", page("/h5/banner/" + b + ".html", str(e, "title")), "news_url", page("/h5/white/banner" + b + ".html", str(e, "title")),
                    "goods_id", linked ? deal.id : 0, "link_id", linked ? "" + deal.specs.get(0).pid : "", "share_icon", img("banner_" + b), "is_share", 1));
        }
    }

    // ---------- helpers ----------

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(clock != 0 ? clock : System.currentTimeMillis()));
    }

    private static String ago(int days) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - days * DAY));
    }

    private String img(String name) {
        return base + "/img/" + name + ".png";
    }

    private String page(String path, String title) {
        titles.put(path, title);
        return base + path;
    }

    private static Set<Integer> ids(String s) {
        Set<Integer> out = new LinkedHashSet<>();
        for (String p : s.split("[^0-9]+")) if (!p.isEmpty()) out.add(Integer.parseInt(p));
        return out;
    }

    private static Reply ok(Object result, String msg) {
        return new Reply(200, msg, result);
    }

    private <T> T found(T t, String what) {
        if (t == null) throw new Fail(404, what + "不存在");
        return t;
    }

    private List<Object> named(String key) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) out.add(m("id", num(e, "id"), "name", str(e, "name")));
        return out;
    }

    private String reqTypeName(int id) {
        for (JsonElement e : seed.getAsJsonArray("reqTypes")) if (num(e, "id") == id) return str(e, "name");
        return "";
    }

    private JsonObject workType(int id) {
        for (JsonElement e : seed.getAsJsonArray("workTypes")) if (num(e, "id") == id) return e.getAsJsonObject();
        return new JsonObject();
    }

    private Region cityOf(int area) {
        Region r = regions.get(area);
        if (r == null || r.parent == null) return null;
        return r.parent.parent == null ? r : r.parent;
    }

    // ---------- start-up, config, regions ----------

    Object ad(Req r) {
        return m("pic", img("ad_" + r.s("app")), "title", seed.get("ad").getAsString(), "url", page("/h5/ad.html", seed.get("ad").getAsString()));
    }

    Object token(Req r) {
        return m("access_token", UUID.randomUUID().toString().replace("-", ""), "time", System.currentTimeMillis() / 1000);
    }

    Object version(Req r) {
        JsonObject a = seed.getAsJsonObject("app");
        return m("version", str(a, "version"), "force", num(a, "force"), "content", str(a, "content"), "url", base + "/h5/download.html");
    }

    Object appConfig(Req r) {
        return m("phone", seed.get("phone").getAsString(), "about_us", page("/h5/about.html", "关于我们"));
    }

    Object log(Req r) {
        logs.add(new LinkedHashMap<>(r.p));
        return ok(null, "已记录");
    }

    Object proList(Req r) {
        Reply out = ok(r.s("account").isEmpty() ? "缺少账号" : "ok", "ok");
        out.extra.put("status", r.s("account").isEmpty() ? 400 : 200);
        out.extra.put("error_code", r.s("account").isEmpty() ? "1" : "0");
        out.extra.put("data", "{}");
        return out;
    }

    Object areaTree(Req r) {
        return m("version", seed.get("regionVersion").getAsString(), "data", provinces.stream().map(this::tree).collect(Collectors.toList()));
    }

    private Object tree(Region r) {
        Map<String, Object> out = m("id", r.id, "name", r.name);
        if (!r.child.isEmpty()) out.put("child", r.child.stream().map(this::tree).collect(Collectors.toList()));
        return out;
    }

    Object districts(Req r) {
        Region c = regions.get(r.i("city", 0));
        List<Object> out = new ArrayList<>();
        if (c != null) for (Region d : c.child) out.add(m("id", d.id, "name", d.name));
        return out;
    }

    Object workTypes(Req r) {
        return named("workTypes");
    }

    Object reqTypes(Req r) {
        return named("reqTypes");
    }

    Object cancelReasons(Req r) {
        String use = r.s("use").isEmpty() ? "cancel_sale" : r.s("use");
        JsonArray a = found(seed.getAsJsonObject("cancelReasons").getAsJsonArray(use), "取消原因类别");
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) out.add(m("id", i + 1, "text", a.get(i).getAsString()));
        return out;
    }

    // ---------- home, articles ----------

    Object banners(Req r) {
        return banners;
    }

    Object news(Req r) {
        String kind = r.path.substring(r.path.lastIndexOf('/') + 1);
        return page(news.get(kind), r.page(), PAGE);
    }

    // ---------- workers ----------

    private List<Worker> localWorkers(int city) {
        return workers.values().stream().filter(w -> w.city == city && !w.busy).collect(Collectors.toList());
    }

    private Map<String, Object> workerItem(Worker w) {
        JsonObject t = workType(w.type);
        return m("id", "" + w.id, "user_id", "" + w.id, "name", w.name, "avator", img("avatar_w" + w.id), "intro", str(t, "intro"),
                "workages", w.workage, "star", w.star, "busy_status", w.busy, "worktype", w.type, "worktype_name", str(t, "name"));
    }

    Object workerList(Req r) {
        int city = r.i("city", 0), area = r.i("area", 0), type = r.i("worktype", 0);
        String kw = r.s("keyword");
        List<Map<String, Object>> out = workers.values().stream()
                .filter(w -> (city == 0 || w.city == city) && (area == 0 || w.area == area) && (type == 0 || w.type == type)
                        && (kw.isEmpty() || (w.name + str(workType(w.type), "name") + str(workType(w.type), "intro")).contains(kw)))
                .map(this::workerItem).collect(Collectors.toList());
        return page(out, r.page(), PAGE);
    }

    Object hotWorkers(Req r) {
        int city = r.i("city", 0), area = r.i("area", 0);
        return workers.values().stream().filter(w -> city == 0 || w.city == city)
                .sorted(Comparator.comparing((Worker w) -> area != 0 && w.area == area ? 0 : 1).thenComparing(w -> -w.star))
                .limit(6).map(w -> m("user_id", "" + w.id, "id", "" + w.id, "name", w.name, "avator", img("avatar_w" + w.id)))
                .collect(Collectors.toList());
    }

    Object workerInfo(Req r) {
        Worker w = found(workers.get(r.i("user_id", 0)), "工友");
        JsonObject t = workType(w.type);
        List<String> labels = new ArrayList<>(w.labels);
        Map<String, Object> out = workerItem(w);
        out.putAll(m("workage", w.workage, "busyStatus", w.busy, "howner_labels", labels, "hownerLabels", labels,
                "workerType", str(t, "name"), "comment", "从事" + str(t, "name") + "工作" + w.workage + "年，" + str(t, "intro") + "。",
                "workerShareUrl", page("/h5/worker/" + w.id + ".html", w.name + "个人档案"), "orders", w.orders, "city", w.city, "area", w.area));
        return out;
    }

    /** The worker's cases: seeded ones, then what owners wrote on finished orders (4+ stars count as excellent). */
    private List<Map<String, Object>> cases(int wid, boolean excellent) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (SOrder o : sorders.values()) {
            if (o.workerId != wid || o.ws != 11 || (o.star >= 4) != excellent) continue;
            List<Object> photos = new ArrayList<>();
            for (Map<String, Object> i : o.imgs) photos.addAll((List<?>) i.get("photos"));
            User u = users.get(o.custid);
            out.add(m("name", u.name.isEmpty() ? u.mobile : u.name, "service_type", reqTypeName(o.rtype), "detail", o.comment, "case_content", o.comment,
                    "created_time", o.commentTime.substring(0, 10), "avator", u.avator.isEmpty() ? img("owner_u" + u.id) : u.avator, "photos", photos));
        }
        List<String> texts = strs("cases"), owners = strs("owners");
        for (int k = 0; k < (excellent ? 6 : 5); k++) {
            int c = (wid + k * (excellent ? 1 : 2)) % texts.size();
            List<Object> photos = new ArrayList<>();
            for (int p = 1; p <= 3; p++) photos.add(img("case_" + wid + "_" + (excellent ? k : 10 + k) + "_" + p));
            out.add(m("name", owners.get((wid + k) % owners.size()), "service_type", reqTypeName(1 + (wid + k) % 5), "detail", texts.get(c),
                    "case_content", texts.get(c), "created_time", ago(9 + k * 11 + wid % 7), "avator", img("owner_" + (wid + k) % owners.size()), "photos", photos));
        }
        return out;
    }

    Object excellentCases(Req r) {
        return page(cases(found(workers.get(r.i("worker_id", 0)), "工友").id, true), r.page(), 4);
    }

    Object otherCases(Req r) {
        return page(cases(found(workers.get(r.i("worker_id", 0)), "工友").id, false), r.page(), 4);
    }

    Object historyOrders(Req r) {
        int wid = found(workers.get(r.i("workid", 0)), "工友").id;
        List<Map<String, Object>> all = cases(wid, true);
        all.addAll(cases(wid, false));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : all) {
            List<Object> imgs = ((List<?>) c.get("photos")).stream().map(p -> m("photo", p)).collect(Collectors.toList());
            out.add(m("howner", m("name", c.get("name"), "photo", c.get("avator")), "rtype", c.get("service_type"), "comment", c.get("detail"), "imgs", imgs));
        }
        return page(out, r.page(), PAGE);
    }

    Object labels(Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : new String[]{"app", "comment"}) {
            JsonArray a = seed.getAsJsonObject("labels").getAsJsonArray(k);
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < a.size(); i++) l.add(m("id", i + 1, "name", a.get(i).getAsString()));
            out.put(k, l);
        }
        return out;
    }

    // ---------- construction sites ----------

    Object nearbySites(Req r) {
        List<Object> out = new ArrayList<>();
        for (SOrder o : sorders.values()) {
            if (o.imgs.isEmpty() || o.ws < 7) continue;
            Worker w = workers.get(o.workerId);
            out.add(m("name", w.name, "service", reqTypeName(o.rtype), "comment", o.detail, "avator", img("avatar_w" + w.id), "photos", o.imgs.get(o.imgs.size() - 1).get("photos")));
        }
        List<String> texts = strs("cases");
        List<Worker> ws = new ArrayList<>(workers.values());
        for (int k = 0; k < 15; k++) {
            Worker w = ws.get(k * 11 % ws.size());
            List<Object> photos = new ArrayList<>();
            for (int p = 1; p <= 3; p++) photos.add(img("site_n" + k + "_" + p));
            out.add(m("name", w.name, "service", reqTypeName(1 + k % 5), "comment", texts.get(k % texts.size()), "avator", img("avatar_w" + w.id), "photos", photos));
        }
        return page(out, r.page(), PAGE);
    }

    Object mySites(Req r) {
        User u = found(users.get(r.i("user_id", 0)), "用户");
        List<Object> out = new ArrayList<>();
        for (SOrder o : sorders.values()) {
            if (o.custid != u.id || o.ws < 7) continue;
            for (Map<String, Object> i : o.imgs) out.add(m("id", o.id, "name", workers.get(o.workerId).name, "time", i.get("created_at"), "photos", i.get("photos")));
        }
        Collections.reverse(out);
        return page(out, r.page(), PAGE);
    }

    // ---------- goods ----------

    /** Spreads a pick over the categories: each template's first fitting variant, then the next ones. */
    private List<Goods> spread(Predicate<Goods> p, int n) {
        return goods.values().stream().filter(p).sorted(Comparator.comparingInt((Goods g) -> g.k).thenComparingInt(g -> g.id)).limit(n).collect(Collectors.toList());
    }

    private double factor(int area) {
        Region c = cityOf(area);
        return c == null ? 1 : c.factor;
    }

    private boolean sold(Goods g, int area) {
        Region c = cityOf(area);
        return g.cities.isEmpty() || c == null || g.cities.contains(c.id);
    }

    private double original(Spec s, int area) {
        return r2(s.goods.price * (1 + 0.05 * s.index) * factor(area));
    }

    private double deal(Spec s, int area) {
        return s.goods.discount ? r2(original(s, area) * 0.85) : original(s, area);
    }

    private int stockOf(Spec s, int area) {
        return stock.computeIfAbsent(s.pid + "@" + area, k -> 20 + (s.pid + area) % 80);
    }

    private List<Goods> findGoods(Req r) {
        int cid = r.i("cid", 0), area = r.i("area", 0);
        Set<Integer> brandIds = ids(r.s("brand_id")), attrIds = ids(r.s("attr_id"));
        String kw = r.s("keyword").toLowerCase(Locale.ROOT);
        Predicate<Goods> attrsOk = g -> attrIds.stream().collect(Collectors.groupingBy(a -> attrGroup.getOrDefault(a, 0))).values().stream()
                .allMatch(grp -> grp.stream().anyMatch(g.attrs::contains));
        return goods.values().stream().filter(g -> (cid == 0 || g.cid == cid || g.top == cid) && sold(g, area)
                && (brandIds.isEmpty() || brandIds.contains(g.brand)) && attrsOk.test(g)
                && (kw.isEmpty() || (g.name + cateTitles.get(g.cid) + cateTitles.get(g.top)).toLowerCase(Locale.ROOT).contains(kw)))
                .collect(Collectors.toList());
    }

    Object goodsList(Req r) {
        int area = r.i("area", 0);
        List<Goods> list = findGoods(r);
        if (r.s("sort").startsWith("price")) {
            list.sort(Comparator.comparingDouble(g -> deal(g.specs.get(0), area)));
            if (r.s("sort").equals("price_desc")) Collections.reverse(list);
        }
        return page(list, r.page(), PAGE).stream().map(g -> {
            Spec s = g.specs.get(0);
            return m("shop_id", g.id, "shop_sn", "" + g.id, "shop_name", g.name, "photo", img("goods_" + g.id), "price", money(deal(s, area)),
                    "original_price", money(original(s, area)), "tag", g.tags, "link_id", "" + s.pid);
        }).collect(Collectors.toList());
    }

    Object categories(Req r) {
        int cid = r.i("cid", 0);
        List<Object> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            if (cid == 0) out.add(m("id", num(e, "id"), "title", str(e, "title")));
            else if (num(e, "id") == cid) {
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("child")) out.add(m("id", num(c, "id"), "title", str(c, "title"), "logo", img("cate_" + num(c, "id"))));
            }
        }
        return out;
    }

    Object brandList(Req r) {
        Set<Integer> used = findGoods(r).stream().map(g -> g.brand).collect(Collectors.toCollection(LinkedHashSet::new));
        return brands.entrySet().stream().filter(b -> used.contains(b.getKey())).map(b -> m("brand_id", b.getKey(), "brand_name", b.getValue())).collect(Collectors.toList());
    }

    Object filters(Req r) {
        Map<String, String> p = new HashMap<>(r.p);
        p.remove("brand_id");
        p.remove("attr_id");
        List<Goods> list = findGoods(new Req(r.method, r.path, p, r.body, r.type));
        List<Object> out = new ArrayList<>();
        Set<Integer> bs = list.stream().map(g -> g.brand).collect(Collectors.toCollection(LinkedHashSet::new));
        out.add(m("value", "品牌", "type", "brand", "options", bs.stream().map(b -> m("value", brands.get(b), "attr_id", b)).collect(Collectors.toList())));
        for (JsonElement e : seed.getAsJsonArray("attributes")) {
            List<Object> opts = new ArrayList<>();
            for (JsonElement v : e.getAsJsonObject().getAsJsonArray("values")) {
                if (list.stream().anyMatch(g -> g.attrs.contains(num(v, "id")))) opts.add(m("value", str(v, "value"), "attr_id", num(v, "id")));
            }
            if (!opts.isEmpty()) out.add(m("value", str(e, "name"), "type", "attr", "options", opts));
        }
        return out;
    }

    Object goodsInfo(Req r) {
        Goods g = found(goods.get(r.i("shop_sn", 0)), "商品");
        int area = r.i("area", 0);
        if (!sold(g, area)) return ok(null, "该商品在所选地区暂无销售");
        Spec first = g.specs.stream().filter(s -> r.s("link_id").equals("" + s.pid)).findFirst().orElse(g.specs.get(0));
        List<Object> banner = Arrays.asList(img("goods_" + g.id), img("goods_" + g.id + "_2"), img("goods_" + g.id + "_3"));
        List<Object> stockGoods = g.specs.stream().map(s -> m("product_id", s.pid, "link_id", "" + s.pid, "price", money(original(s, area)),
                "discount_price", money(deal(s, area)), "display_attr", String.join(" ", s.values), "lp_pic", img("goods_" + g.id + "_s" + (s.index + 1)),
                "stock", stockOf(s, area), "goodsInfo", s.values.stream().map(v -> m("tabValue", v)).collect(Collectors.toList()))).collect(Collectors.toList());
        List<Object> attributes = new ArrayList<>();
        for (int i = 0; i < g.groups.size(); i++) {
            final int col = i;
            List<String> vals = g.specs.stream().map(s -> s.values.get(col)).distinct().collect(Collectors.toList());
            attributes.add(m("tabName", g.groups.get(i), "attributesItem", vals.stream().map(v -> m("text", v)).collect(Collectors.toList())));
        }
        return m("name", g.name, "shop_sn", "" + g.id, "product_id", first.pid, "link_id", "" + first.pid, "discount_price", money(deal(first, area)),
                "original_price", money(original(first, area)), "brand", brands.get(g.brand), "unit", g.unit, "spec", g.spec, "stock", stockOf(first, area),
                "detail", "<p>" + g.name + "，" + g.spec + "，品质保证。</p><img src=\"" + img("goods_" + g.id + "_d") + "\"/>",
                "share", page("/h5/goods/" + g.id + ".html", g.name), "share_desc", brands.get(g.brand) + "品质之选，" + cateTitles.get(g.cid) + "限时优惠",
                "banner", banner, "stockGoods", stockGoods, "attributes", attributes);
    }

    Object goodsLike(Req r) {
        Goods g = found(goods.get(r.i("shop_sn", 0)), "商品");
        int area = r.i("area", 0);
        return goods.values().stream().filter(o -> o.cid == g.cid && o.id != g.id && sold(o, area)).limit(6)
                .map(o -> m("name", o.name, "shop_sn", "" + o.id, "link_id", "" + o.specs.get(0).pid, "pic", img("goods_" + o.id), "price", money(deal(o.specs.get(0), area))))
                .collect(Collectors.toList());
    }

    Object discountGoods(Req r) {
        int area = r.i("area", 0);
        return spread(g -> g.discount && sold(g, area), 4).stream().map(g -> m("shop_sn", "" + g.id, "link_id", "" + g.specs.get(0).pid,
                "shopname", g.name, "pic", img("goods_" + g.id), "original_price", money(original(g.specs.get(0), area)), "discount_price", money(deal(g.specs.get(0), area))))
                .collect(Collectors.toList());
    }

    Object recommendGoods(Req r) {
        int area = r.i("area", 0);
        return spread(g -> g.recommend && sold(g, area), 6).stream().map(g -> m("shop_sn", "" + g.id, "link_id", "" + g.specs.get(0).pid,
                "shopname", g.name, "pic", img("goods_" + g.id), "price", money(deal(g.specs.get(0), area)))).collect(Collectors.toList());
    }

    // ---------- goods orders ----------

    private User customer(Req r, String key) {
        User u = users.get(r.i(key, 0));
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    Object createGoodsOrder(Req r) {
        User u = customer(r, "custid");
        Spec s = found(specs.get(r.i("pid", 0)), "商品规格");
        int area = r.i("area", 0), n = r.i("amount", 1);
        if (regions.get(area) == null || cityOf(area) == null) throw new Fail(400, "请选择收货地区");
        if (!sold(s.goods, area)) throw new Fail(409, "该商品在收货地区暂无销售");
        if (n < 1 || n > 999) throw new Fail(400, "购买数量有误");
        if (stockOf(s, area) < n) throw new Fail(409, "库存不足");
        GOrder o = goodsOrder(u, s, n, area, r.need("linkman"), r.need("tel"), r.need("address"));
        return ok(m("id", "" + o.id, "amount", money(o.total), "number", n, "price", money(o.price)), "下单成功");
    }

    private GOrder goodsOrder(User u, Spec s, int n, int area, String linkman, String tel, String address) {
        GOrder o = new GOrder();
        o.id = nextOrder++;
        o.custid = u.id;
        o.pid = s.pid;
        o.number = n;
        o.area = area;
        o.price = deal(s, area);
        o.original = original(s, area);
        o.total = r2(o.price * n);
        o.linkman = linkman;
        o.tel = tel;
        o.address = address;
        o.created = now();
        stock.put(s.pid + "@" + area, stockOf(s, area) - n);
        gorders.put(o.id, o);
        return o;
    }

    private Map<String, Object> goodsOrder(GOrder o, boolean full) {
        Spec s = specs.get(o.pid);
        Map<String, Object> mat = m("name", s.goods.name, "color", String.join(" ", s.values), "promprice", money(o.price), "saleprice", money(o.original),
                "amount", "" + o.number, "pic", img("goods_" + s.goods.id));
        Map<String, Object> out = m("id", o.id, "total", money(o.total), "zt", o.zt, "created_at", o.created, "materials", Collections.singletonList(mat));
        if (full) out.putAll(m("linkman", o.linkman, "tel", o.tel, "address", o.address, "paytype", o.paytype, "payedTime", o.payed,
                "arrivet_at", o.arrived, "cancel_reason", o.reason));
        return out;
    }

    Object goodsOrders(Req r) {
        User u = customer(r, "custid");
        List<GOrder> list = gorders.values().stream().filter(o -> o.custid == u.id).collect(Collectors.toList());
        if (!r.s("dir").equals("asc")) Collections.reverse(list);
        return page(list, r.page(), PAGE).stream().map(o -> goodsOrder(o, false)).collect(Collectors.toList());
    }

    Object goodsOrderDetail(Req r) {
        return goodsOrder(found(gorders.get(r.i("id", 0)), "订单"), true);
    }

    private String reason(Req r, String use) {
        String text = r.s("cancel_reason");
        JsonArray a = seed.getAsJsonObject("cancelReasons").getAsJsonArray(use);
        int id = r.i("cancel_id", 0);
        if (text.isEmpty() && id > 0 && id <= a.size()) text = a.get(id - 1).getAsString();
        if (text.isEmpty()) throw new Fail(400, "请选择订单取消理由");
        return text;
    }

    Object cancelGoodsOrder(Req r) {
        GOrder o = found(gorders.get(r.i("id", 0)), "订单");
        if (o.custid != customer(r, "custid").id) throw new Fail(403, "无权操作该订单");
        if (o.zt != 3) throw new Fail(409, "订单当前不能取消");
        o.reason = reason(r, "cancel_sale");
        o.zt = -1;
        stock.put(o.pid + "@" + o.area, stockOf(specs.get(o.pid), o.area) + o.number);
        return ok(null, "取消订单成功");
    }

    Object confirmReceipt(Req r) {
        GOrder o = found(gorders.get(r.i("id", 0)), "订单");
        if (o.custid != customer(r, "custid").id) throw new Fail(403, "无权操作该订单");
        if (o.zt != 9) throw new Fail(409, "订单当前不能确认收货");
        o.zt = 11;
        o.arrived = now();
        return ok(null, "确认收货成功");
    }

    // ---------- service orders ----------

    private SOrder reserve(User u, Worker w, int rtype) {
        SOrder o = new SOrder();
        o.id = nextOrder++;
        o.custid = u.id;
        o.workerId = w.id;
        o.rtype = rtype;
        o.linkman = u.name;
        o.tel = u.mobile;
        o.address = fullAddress(u);
        o.detail = reqTypeName(rtype) + "，请尽快上门查看";
        o.created = now();
        sorders.put(o.id, o);
        return o;
    }

    Object createServiceOrder(Req r) {
        User u = customer(r, "custid");
        Worker w = found(workers.get(r.i("workid", 0)), "工友");
        if (w.busy) throw new Fail(409, "该工友忙碌中，请预约其他工友");
        int rtype = r.i("rtype", -1);
        if (reqTypeName(rtype).isEmpty()) throw new Fail(400, "请选择服务类型");
        String detail = r.need("detail");
        if (detail.length() > 200) throw new Fail(400, "服务需求字数不能超过200字");
        SOrder o = reserve(u, w, rtype);
        o.linkman = r.need("linkman");
        o.tel = r.need("tel");
        o.address = r.need("address");
        o.detail = detail;
        return ok(m("id", o.id), "预约成功");
    }

    /** The worker's quote: labour by service type plus two materials from the matching category. */
    private void quote(SOrder o, int paytype) {
        int[] cid = {0, 501, 101, 201, 401, 502};
        o.fee = 150 + 50 * o.rtype;
        o.materials.clear();
        o.mfee = 0;
        List<Goods> mats = goods.values().stream().filter(g -> g.cid == cid[o.rtype]).limit(2).collect(Collectors.toList());
        for (Goods g : mats) {
            int n = 2 + g.id % 3;
            double sum = r2(g.price * n), p30 = r2(sum * 0.3);
            o.materials.add(m("name", g.name, "price", money(g.price), "measure", g.unit, "amount", n, "pay30", money(p30), "pay70", money(sum - p30)));
            o.mfee += sum;
        }
        o.mfee = r2(o.mfee);
        o.paytype = paytype >= 0 ? paytype : (o.fee + o.mfee >= 1000 ? 1 : 0);
        o.ws = 3;
    }

    private double due(SOrder o) {
        double f30 = r2(o.fee * 0.3), m30 = r2(o.mfee * 0.3);
        if (o.ws == 3) return o.paytype == 0 ? r2(o.fee + o.mfee) : r2(f30 + m30);
        if (o.ws == 7 && o.paytype == 1 && o.paystatus == 1) return r2(o.fee - f30 + o.mfee - m30);
        throw new Fail(409, "订单当前无需付款");
    }

    private void paid(SOrder o) {
        o.payed = r2(o.payed + due(o));
        if (o.ws == 3) {
            o.paystatus = o.paytype == 0 ? 2 : 1;
            o.ws = 7;
            o.accept = now();
        } else {
            o.paystatus = 2;
        }
    }

    private void photos(SOrder o) {
        if (o.expressTime.isEmpty()) {
            o.expressTime = now();
            o.expressNo = "SF" + (1000000000L + o.id * 7919L);
        }
        int n = o.imgs.size();
        List<Object> list = new ArrayList<>();
        for (int p = 1; p <= 3; p++) list.add(img("site_" + o.id + "_" + n + "_" + p));
        o.imgs.add(m("photos", list, "engineer", n % 2 == 1 ? "赵工" : "", "created_at", now()));
    }

    /** Moves a seeded order along the worker's and the owner's path up to the given status. */
    private void drive(SOrder o, int target, int paytype) {
        if (target == -1) {
            o.ws = -1;
            o.cancelSource = "worker";
            o.cancelReason = "工期冲突，无法按时上门";
            return;
        }
        if (target >= 2) o.ws = 2;
        if (target >= 3) quote(o, paytype);
        if (target >= 7) {
            clock += DAY;
            paid(o);
            clock += DAY;
            photos(o);
        }
        if (target >= 9) {
            clock += DAY;
            if (o.paystatus == 1) paid(o);
            photos(o);
            clock += DAY;
            o.ws = 9;
            o.finish = now();
        }
        if (target >= 10) o.ws = 10;
        if (target >= 11) {
            clock += DAY;
            o.ws = 11;
            o.star = 5;
            o.comment = "师傅很专业，做工细致，准时完工";
            o.commentTime = now();
        }
    }

    private Map<String, Object> serviceItem(SOrder o) {
        Worker w = workers.get(o.workerId);
        return m("id", o.id, "worker", m("id", w.id, "name", w.name), "unread_status", o.unread, "created_at", o.created, "workstatus", o.ws,
                "fee", money(o.fee), "materialsfee", money(o.mfee));
    }

    Object serviceOrders(Req r) {
        User u = customer(r, "custid");
        List<SOrder> list = sorders.values().stream().filter(o -> o.custid == u.id).collect(Collectors.toList());
        Collections.reverse(list);
        return page(list, r.page(), PAGE).stream().map(this::serviceItem).collect(Collectors.toList());
    }

    Object serviceOrderDetail(Req r) {
        SOrder o = found(sorders.get(r.i("id", 0)), "订单");
        o.unread = 0;
        return detail(o);
    }

    private Map<String, Object> detail(SOrder o) {
        Worker w = workers.get(o.workerId);
        double f30 = r2(o.fee * 0.3), m30 = r2(o.mfee * 0.3);
        Map<String, Object> out = serviceItem(o);
        out.putAll(m("order_sn", "" + o.id, "ordertype", 1, "paytype", o.paytype, "paystatus", o.paystatus, "payer", 0, "custid", o.custid,
                "linkman", o.linkman, "tel", o.tel, "address", o.address, "detail", o.detail, "rtype", reqTypeName(o.rtype),
                "acceptTime", o.accept, "finishTime", o.finish, "express_time", o.expressTime, "express_number", o.expressNo, "imgs2", o.imgs,
                "worker", m("id", w.id, "name", w.name, "avator", img("avatar_w" + w.id), "mobile", "1390000" + w.id),
                "mnyPayed", money(o.payed), "sale_amount", "0.00", "feepay30", money(f30), "materialsfee30", money(m30),
                "feepay70", money(o.fee - f30), "materialsfee70", money(o.mfee - m30), "sale_amount30", "0.00", "sale_amount70", "0.00",
                "materials", o.materials, "comment", o.comment, "comment_time", o.commentTime, "comment_star", o.star,
                "cancel_source", o.cancelSource, "cancel_reason", o.cancelReason));
        return out;
    }

    private SOrder ownOrder(Req r, String idKey, String userKey) {
        SOrder o = found(sorders.get(r.i(idKey, 0)), "订单");
        if (o.custid != customer(r, userKey).id) throw new Fail(403, "无权操作该订单");
        return o;
    }

    Object cancelServiceOrder(Req r) {
        SOrder o = ownOrder(r, "id", "custid");
        if (o.ws != 1 && o.ws != 2 && o.ws != 3) throw new Fail(409, "订单当前不能取消");
        o.cancelReason = reason(r, "howner_service");
        o.cancelSource = "howner";
        o.ws = -1;
        return ok(null, "取消订单成功");
    }

    Object confirmDone(Req r) {
        SOrder o = ownOrder(r, "id", "custid");
        if (o.ws != 9) throw new Fail(409, "工友尚未完工");
        o.ws = 10;
        return ok(null, "确认完工成功");
    }

    Object comment(Req r) {
        SOrder o = ownOrder(r, "order_id", "user_id");
        if (o.workerId != r.i("worker_id", 0)) throw new Fail(400, "工友与订单不符");
        if (o.ws != 10) throw new Fail(409, "订单当前不能评价");
        int star = (int) Math.round(Double.parseDouble(r.s("worker_star").isEmpty() ? "0" : r.s("worker_star")));
        if (star < 1 || star > 5) throw new Fail(400, "请选择工友评分");
        o.comment = r.need("worker_content");
        o.appStar = r.s("app_star");
        o.appLabels = r.s("app_labels");
        o.appContent = r.s("app_content");
        o.star = star;
        o.commentTime = now();
        o.ws = 11;
        Worker w = workers.get(o.workerId);
        w.star = Math.round((w.star * w.ratings + star) / (w.ratings + 1) * 10) / 10.0;
        w.ratings++;
        w.orders++;
        JsonArray names = seed.getAsJsonObject("labels").getAsJsonArray("comment");
        for (int id : ids(r.s("worker_labels"))) if (id >= 1 && id <= names.size()) w.labels.add(names.get(id - 1).getAsString());
        return ok(null, "评论成功");
    }

    /** The worker's side, which has no app here: accept, quote, upload site photos, finish. */
    Object workerStep(Req r) {
        SOrder o = found(sorders.get(r.i("id", 0)), "订单");
        if (o.ws == 1) o.ws = 2;
        else if (o.ws == 2) quote(o, r.i("paytype", -1));
        else if (o.ws == 7 && o.imgs.size() < 2) photos(o);
        else if ((o.ws == 7 || o.ws == 8) && o.paystatus == 2) {
            o.ws = 9;
            o.finish = now();
        } else throw new Fail(409, o.ws == 7 ? "等待业主支付余款" : "等待业主操作");
        o.unread = 1;
        return detail(o);
    }

    // ---------- payment ----------

    Object createTrade(Req r) {
        int id = r.i("order_sn", 0);
        boolean isGoods = r.i("order_type", 0) == 3;
        double due;
        if (isGoods) {
            GOrder o = found(gorders.get(id), "订单");
            if (o.zt != 3) throw new Fail(409, "订单当前无需付款");
            due = o.total;
        } else {
            due = due(found(sorders.get(id), "订单"));
        }
        double asked;
        try {
            asked = Double.parseDouble(r.need("need_pay_price"));
        } catch (NumberFormatException e) {
            throw new Fail(400, "支付金额有误");
        }
        if (Math.abs(asked - due) > 0.005) throw new Fail(400, "支付金额与应付金额不符，应付" + money(due));
        Trade t = new Trade();
        t.sn = "T" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + (trades.size() + 1);
        t.goods = isGoods;
        t.orderId = id;
        t.amount = due;
        trades.put(t.sn, t);
        return m("trade_sn", t.sn, "need_pay_price", money(due));
    }

    Object bankTransfer(Req r) {
        Trade t = found(trades.get(r.need("trade_sn")), "交易");
        for (String k : new String[]{"pay_date", "bank_flow", "name", "bank_account", "bank_name"}) r.need(k);
        if (t.paid) throw new Fail(409, "该交易已付款");
        if (t.goods) {
            GOrder o = gorders.get(t.orderId);
            if (o.zt != 3 || Math.abs(o.total - t.amount) > 0.005) throw new Fail(409, "订单状态已变化，请重新发起支付");
            o.zt = 9;
            o.paytype = 3;
            o.payed = now();
        } else {
            SOrder o = sorders.get(t.orderId);
            if (Math.abs(due(o) - t.amount) > 0.005) throw new Fail(409, "订单状态已变化，请重新发起支付");
            paid(o);
        }
        t.paid = true;
        return ok(m("trade_sn", t.sn), "汇款信息已提交");
    }

    // ---------- login and profile ----------

    private static String mobile(Req r) {
        String m = r.need("mobile");
        if (!m.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
        return m;
    }

    Object imageCode(Req r) {
        String mobile = mobile(r), uuid = r.s("uuid").isEmpty() ? mobile : r.s("uuid");
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(rnd.nextInt(32)));
        captchas.put(uuid, code.toString());
        System.out.println("[shopserver] image code for " + mobile + " (uuid " + uuid + "): " + code);
        return new Raw(Pics.captcha(code.toString()), "image/png");
    }

    Object verifyCode(Req r) {
        String mobile = mobile(r);
        if (r.p.containsKey("captcha")) {
            String uuid = r.s("uuid").isEmpty() ? mobile : r.s("uuid"), want = captchas.get(uuid);
            if (want == null || !want.equalsIgnoreCase(r.s("captcha"))) throw new Fail(401, "图片验证码错误");
            captchas.remove(uuid);
        }
        String code = String.format(Locale.US, "%06d", rnd.nextInt(1000000));
        sms.put(mobile, code + "@" + System.currentTimeMillis());
        System.out.println("[shopserver] SMS code for " + mobile + ": " + code);
        return ok(null, "验证码已发送");
    }

    /** The SMS code last issued to this phone (what the log shows), or null. */
    synchronized String smsCode(String mobile) {
        String v = sms.get(mobile);
        return v == null ? null : v.substring(0, v.indexOf('@'));
    }

    /** The image code last drawn for this uuid (or phone, when no uuid was sent), or null. */
    synchronized String captchaOf(String uuid) {
        return captchas.get(uuid);
    }

    private User user(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        User u = new User();
        u.id = nextUser++;
        u.mobile = mobile;
        users.put(u.id, u);
        return u;
    }

    private String fullAddress(User u) {
        return place(u) + u.address;
    }

    private String place(User u) {
        return (regions.containsKey(u.province) ? regions.get(u.province).name : "") + (regions.containsKey(u.city) ? regions.get(u.city).name : "")
                + (regions.containsKey(u.area) ? regions.get(u.area).name : "");
    }

    private void setArea(User u, int area) {
        Region d = regions.get(area);
        if (d == null || cityOf(area) == null || d.parent.parent == null) throw new Fail(400, "地址有误");
        u.area = d.id;
        u.city = d.parent.id;
        u.province = d.parent.parent.id;
    }

    private Map<String, Object> profile(User u) {
        Map<String, Object> out = m("user_id", u.id, "mobile", u.mobile, "name", u.name, "nickname", u.name, "avator", u.avator,
                "province", regions.containsKey(u.province) ? regions.get(u.province).name : "", "city", regions.containsKey(u.city) ? regions.get(u.city).name : "",
                "area", regions.containsKey(u.area) ? regions.get(u.area).name : "", "address", u.address, "province_id", u.province, "city_id", u.city,
                "area_id", u.area, "white_domain", base + "/h5/white", "login_once", u.seen);
        if (u.sex != null) out.put("sex", u.sex);
        return out;
    }

    Object login(Req r) {
        String mobile = mobile(r), want = sms.get(mobile);
        if (want == null || !want.startsWith(r.need("code") + "@")) throw new Fail(401, "验证码错误");
        if (System.currentTimeMillis() - Long.parseLong(want.substring(want.indexOf('@') + 1)) > 600000) throw new Fail(401, "验证码已过期");
        sms.remove(mobile);
        User u = user(mobile);
        Map<String, Object> out = profile(u);
        u.seen = true;
        return ok(out, "登录成功");
    }

    Object perfect(Req r) {
        User u = found(users.get(r.i("user_id", 0)), "用户");
        if (r.p.containsKey("name")) u.name = r.need("name");
        if (r.p.containsKey("sex")) {
            int sex = r.i("sex", 0);
            if (sex != 1 && sex != 2) throw new Fail(400, "请选择性别");
            u.sex = sex;
        }
        if (r.p.containsKey("area")) {
            int area = r.i("area", 0);
            for (Region d : regions.values()) if (area == 0 && d.name.equals(r.s("area")) && d.parent != null && d.parent.name.equals(r.s("city"))) area = d.id;
            setArea(u, area);
        }
        if (r.p.containsKey("address")) u.address = r.need("address");
        String pic = r.s("avator").isEmpty() ? r.s("avatar") : r.s("avator");
        if (!pic.isEmpty()) u.avator = pic;
        byte[] file = upload(r);
        if (file != null) {
            String name = "upload_" + u.id + "_" + uploads.size();
            uploads.put(name, file);
            u.avator = img(name);
        }
        return ok(profile(u), "保存成功");
    }

    private static byte[] upload(Req r) {
        if (r.body.length == 0 || r.type.startsWith("application/x-www-form-urlencoded")) return null;
        if (!r.type.startsWith("multipart/")) return r.body;
        String b = "--" + r.type.substring(r.type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(b))) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("filename=")) {
                String data = part.substring(head + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                return data.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    // ---------- pictures and pages ----------

    Object image(Req r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1).replaceAll("\\.[a-zA-Z]+$", "");
        byte[] up = uploads.get(name);
        return new Raw(up != null ? up : Pics.placeholder(name), "image/png");
    }

    Object html(Req r) {
        String path = r.path, title = titles.get(path);
        if (title == null) title = path.startsWith("/h5/white") ? "账户中心" : "示例平台";
        String body = "<h3>" + title + "</h3><p>" + title + "的内容由本机的示例服务提供。</p><img style=\"width:100%\" src=\"" + img("page_" + Math.abs(path.hashCode() % 1000)) + "\"/>";
        String doc = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>"
                + title + "</title></head><body>" + body + "</body></html>";
        return new Raw(doc.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }
}
