// Stands in for the app's shop server, which can't be had here: a small HTTP server on 127.0.0.1 answering the app's calls.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class ShopServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Shop shop;
    private final Map<String, Function<Shop.Req, Object>> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        shop = new Shop("http://127.0.0.1:" + http.getAddress().getPort());
        Shop s = shop;
        route("GET /api/ad", s::ad);
        route("GET /api/get_token", s::token);
        route("GET /api/version", s::version);
        route("GET /api/app_config", s::appConfig);
        route("POST /serviceapi/log/write2", s::log);
        route("GET POST /appController.do", s::proList);
        route("POST /api/howner/getAreaTreeVersion", s::areaTree);
        route("GET /api/getarea", s::districts);
        route("GET /api/worktype", s::workTypes);
        route("GET /api/order/reqtype", s::reqTypes);
        route("GET /api/order_cancel_reson", s::cancelReasons);
        route("GET /api/howner/index/banner", s::banners);
        route("GET /api/howner/news/hot /api/howner/news/life /api/howner/news/boutique", s::news);
        route("GET /api/howner/worklist", s::workerList);
        route("GET /api/howner/index/hotworker", s::hotWorkers);
        route("POST /api/worker/info", s::workerInfo);
        route("GET /api/worker/excellent_case", s::excellentCases);
        route("GET /api/worker/other_case", s::otherCases);
        route("GET /api/order/historyorder", s::historyOrders);
        route("GET /api/howner/labels", s::labels);
        route("GET /api/howner/allworkplace", s::nearbySites);
        route("POST /api/howner/myworkplace", s::mySites);
        route("GET /api/catelist", s::categories);
        route("GET /api/goods/brandlist", s::brandList);
        route("GET /api/cate/attr", s::filters);
        route("GET /api/howner/goods/list", s::goodsList);
        route("GET /api/howner/goods/info", s::goodsInfo);
        route("GET /api/howner/goods/like", s::goodsLike);
        route("GET /api/howner/index/goods/discount", s::discountGoods);
        route("GET /api/howner/goods/recomment", s::recommendGoods);
        route("POST /api/howner/order/salesordercreate", s::createGoodsOrder);
        route("GET /api/order/salesorder", s::goodsOrders);
        route("GET /api/order/saledetail", s::goodsOrderDetail);
        route("POST /api/howner/order/salecancel", s::cancelGoodsOrder);
        route("POST /api/howner/order/confirmreceiving", s::confirmReceipt);
        route("POST /api/howner/order/create", s::createServiceOrder);
        route("GET /api/howner/order/list", s::serviceOrders);
        route("GET /api/order/detail", s::serviceOrderDetail);
        route("POST /api/howner/order/cancel", s::cancelServiceOrder);
        route("POST /api/howner/order/confirm", s::confirmDone);
        route("POST /api/worker/comment", s::comment);
        route("POST /api/pay/create/trade", s::createTrade);
        route("POST /api/pay/bank", s::bankTransfer);
        route("GET /api/imgCode", s::imageCode);
        route("POST /api/get_verify_code", s::verifyCode);
        route("POST /api/howner/login", s::login);
        route("POST /api/howner/perfect", s::perfect);
        route("GET POST /stub/worker/step", s::workerStep);
        route("GET /img/", s::image);
        route("GET /h5/", s::html);
        http.createContext("/", this::handle);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shopserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
    }

    /** "GET POST /a /b" registers each verb with each path. */
    private void route(String spec, Function<Shop.Req, Object> f) {
        String[] w = spec.split(" ");
        for (String verb : w) if (!verb.startsWith("/")) for (String path : w) if (path.startsWith("/")) routes.put(verb + " " + path, f);
    }

    /** Starts on 127.0.0.1 at the given port (0 = a free one); its threads are daemons. */
    public static ShopServer start(int port) {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        try {
            ShopServer s = new ShopServer(port);
            Thread t = new Thread(s.http::start);
            t.setDaemon(true);
            t.start();
            t.join();
            return s;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("shopserver: cannot start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return shop.base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last sent to this phone, as printed in the log, or null. */
    public String smsCode(String mobile) {
        return shop.smsCode(mobile);
    }

    /** The image code last drawn for this uuid, as printed in the log, or null. */
    public String imageCode(String uuid) {
        return shop.captchaOf(uuid);
    }

    public static void main(String[] args) throws InterruptedException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("[shopserver] listening on " + s.baseUrl());
        new CountDownLatch(1).await();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            Map<String, String> p = params(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) p.putAll(params(new String(body, StandardCharsets.UTF_8)));
            Function<Shop.Req, Object> f = routes.get(method + " " + path);
            if (f == null && path.startsWith("/img/")) f = routes.get(method + " /img/");
            if (f == null && (path.startsWith("/h5/") || path.endsWith(".html"))) f = routes.get(method + " /h5/");
            Object out;
            int status = 200;
            if (f == null) {
                boolean other = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + path));
                status = other ? 405 : 404;
                out = new Shop.Reply(status, (other ? "wrong method: " : "no such api: ") + method + " " + path, null);
            } else {
                try {
                    synchronized (shop) {
                        out = f.apply(new Shop.Req(method, path, p, body, type));
                    }
                } catch (Shop.Fail e) {
                    out = new Shop.Reply(e.code, e.getMessage(), null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    out = new Shop.Reply(500, "服务器错误: " + e, null);
                }
            }
            byte[] bytes;
            String ctype;
            if (out instanceof Shop.Raw) {
                bytes = ((Shop.Raw) out).bytes;
                ctype = ((Shop.Raw) out).type;
            } else {
                Shop.Reply r = out instanceof Shop.Reply ? (Shop.Reply) out : new Shop.Reply(200, "ok", out);
                Map<String, Object> env = new LinkedHashMap<>();
                env.put("code", r.code);
                env.put("msg", r.msg);
                env.put("result", r.result);
                env.putAll(r.extra);
                bytes = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
                ctype = "application/json; charset=utf-8";
            }
            ex.getResponseHeaders().set("Content-Type", ctype);
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> params(String raw) throws UnsupportedEncodingException {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
            if (!k.isEmpty()) out.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
