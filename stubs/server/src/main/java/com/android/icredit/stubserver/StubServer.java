package com.android.icredit.stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's API server: the v1/... endpoints of SdkApiService and AppApiService, written from
 * the app's calls and its appmodel classes. Enterprises (with their records; persons are found through
 * them), users, goods, messages, seed comments, the home feed, version and parameter lists come from a
 * JSON data file; tokens, follow groups, comments, messages, claims, orders and invoices live in memory.
 * A request's user is the one logged in on the session its Authorization token names. Orders stay unpaid:
 * nothing here pays an order, turns a membership on or buys a report.
 */
public final class StubServer {
    static final int PAGE = 10, SEARCH = 20;
    static final long TTL = 2 * 3600 * 1000L;
    static final String JUDGE = "v1/legal/getJudgmentDetailById/";

    interface H { Object run(Req r); }

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    /** A whole answer, for the job endpoints and failures carrying a result. */
    static final class Env {
        final JsonObject o;
        Env(JsonObject o) { this.o = o; }
    }

    static final class Session { String access, refresh; long expires; JsonObject user; }

    static final class Job {
        int pending = 1;
        final Supplier<Object> result;
        Job(Supplier<Object> result) { this.result = result; }
    }

    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        Session ses;
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        int i(String k, int d) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return d; } }
        boolean b(String k) { return "true".equalsIgnoreCase(s(k)); }
        String need(String k, String msg) { if (s(k).isEmpty()) throw new Fail(400, msg); return s(k); }
        JsonObject user() { if (ses == null || ses.user == null) throw new Fail(1313, "请先登录"); return ses.user; }
        String uid() { return StubServer.s(user(), "guid"); }
    }

    private static final Map<String, H> ROUTES = new HashMap<>();
    private static final Random RND = new Random();
    private static HttpServer server;
    private static ServerSocket front;
    private static String base;
    static JsonObject data;
    static List<JsonObject> ents, users, goods, msgs, comments, orders, invoices, corrections, shares;
    static final Map<String, Session> sessions = new HashMap<>();
    static final Map<String, String> codes = new HashMap<>();
    static final Map<String, JsonObject> claims = new HashMap<>();
    static final Map<String, List<JsonObject>> groups = new HashMap<>(), follows = new HashMap<>();
    static final Map<String, Set<String>> likes = new HashMap<>();
    static final Map<String, Integer> views = new HashMap<>();
    static final Map<String, Job> jobs = new HashMap<>();
    /** Enterprises whose detail job has finished: their detail is answered at once. */
    static final Set<String> detailed = new HashSet<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static int seq;

    // ---------------------------------------------------------------- public face

    /** Starts the server on a free loopback port (a restart keeps its port) with the given data file; returns the base URL ending in "/app/". */
    public static synchronized String start(File dataFile) {
        int port = front == null ? 0 : front.getLocalPort();
        stop();
        try {
            data = new JsonParser().parse(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            for (int i = 0; ; i++) {
                try {
                    front = new ServerSocket();
                    front.setReuseAddress(true);
                    front.bind(new InetSocketAddress("127.0.0.1", port));
                    break;
                } catch (BindException e) {
                    // the stopped relay's socket closes only once its accept thread has woken up
                    if (i == 100) throw e;
                    Thread.sleep(20);
                }
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        ents = list(data.get("enterprises"));
        users = list(data.get("users"));
        goods = list(data.get("goods"));
        msgs = list(data.get("messages"));
        comments = list(data.get("comments"));
        orders = new ArrayList<>();
        invoices = new ArrayList<>();
        corrections = new ArrayList<>();
        shares = new ArrayList<>();
        for (Map<?, ?> m : Arrays.asList(sessions, codes, claims, groups, follows, likes, views, jobs, files)) m.clear();
        detailed.clear();
        server.createContext("/app/", StubServer::handle);
        ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.start();
        ServerSocket f = front;
        int to = server.getAddress().getPort();
        pool.execute(() -> { while (!f.isClosed()) try { Socket c = f.accept(); pool.execute(() -> relay(c, to)); } catch (IOException e) { } });
        base = "http://127.0.0.1:" + front.getLocalPort() + "/app/";
        return base;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        try { if (front != null) front.close(); } catch (IOException e) { }
    }

    /**
     * Java's HttpServer answers 400 to a request line holding characters a URI may not, such as the braces of the
     * JSON the app sends unescaped in a query (searchKey={"scope":"..."}). It listens behind this relay, which
     * escapes them: one request per connection.
     */
    static void relay(Socket c, int to) {
        try (Socket client = c; Socket b = new Socket("127.0.0.1", to)) {
            InputStream in = client.getInputStream();
            String h = head(in);
            if (h.isEmpty()) return;
            int eol = Math.max(h.indexOf("\r\n"), 0);
            String line = h.substring(0, eol).replace("{", "%7B").replace("}", "%7D").replace("|", "%7C");
            b.getOutputStream().write((line + close(h.substring(eol))).getBytes(StandardCharsets.ISO_8859_1));
            Thread up = new Thread(() -> { try { in.transferTo(b.getOutputStream()); } catch (IOException e) { } });
            up.setDaemon(true);
            up.start();
            InputStream back = b.getInputStream();
            client.getOutputStream().write(close(head(back)).getBytes(StandardCharsets.ISO_8859_1));
            back.transferTo(client.getOutputStream());
        } catch (IOException e) {
            // the client went away
        }
    }

    /** An HTTP message's head, up to and with the blank line. */
    static String head(InputStream in) throws IOException {
        StringBuilder h = new StringBuilder();
        for (int x; h.indexOf("\r\n\r\n") < 0 && (x = in.read()) >= 0; ) h.append((char) x);
        return h.toString();
    }

    /** A head's header lines with "Connection: close" in place of any Connection header. */
    static String close(String head) {
        return head.replaceAll("(?im)^connection:[^\r\n]*\r\n", "").replaceFirst("\r\n\r\n$", "\r\nConnection: close\r\n\r\n");
    }

    /** The last SMS / e-mail code sent to this account (what the user would read on the phone), or null. */
    public static synchronized String lastCode(String account) { return codes.get(account); }

    /** Makes every issued access token expired (the next call answers 40102 until the client refreshes). */
    public static synchronized void expireTokens() { for (Session s : sessions.values()) s.expires = 0; }

    /** The review of an enterprise claim: approved (2) or rejected (-1). */
    public static synchronized void reviewClaim(String unique, boolean approve) {
        JsonObject c = claims.get(unique);
        if (c == null) return;
        c.addProperty("status", approve ? 2 : -1);
        if (approve && c.has("info")) apply(ent(unique), c.getAsJsonObject("info"));
        msg(s(c, "user_id"), "1", "企业认领", "您对" + s(ent(unique), "Name") + "的认领申请" + (approve ? "已通过" : "未通过"), unique);
    }

    // ---------------------------------------------------------------- HTTP

    static void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().replaceFirst("^/app/", "");
        byte[] out;
        String type = "application/json; charset=UTF-8";
        synchronized (StubServer.class) {
            if (path.startsWith("files/") && files.containsKey(path.substring(6))) {
                out = files.get(path.substring(6));
                type = "image/jpeg";
            } else {
                out = call(path, x).toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(200, out.length);
        try (OutputStream os = x.getResponseBody()) { os.write(out); }
    }

    static JsonObject call(String path, HttpExchange x) throws IOException {
        Req r = new Req();
        byte[] body = x.getRequestBody().readAllBytes();
        String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        H h = ROUTES.get(path);
        if (h == null && path.startsWith(JUDGE)) { r.p.put("judgeId", path.substring(JUDGE.length())); h = ROUTES.get(JUDGE); }
        try {
            form(x.getRequestURI().getRawQuery(), r);
            if (ct.startsWith("multipart/")) multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
            else form(new String(body, StandardCharsets.UTF_8), r);
            if (h == null) throw new Fail(404, "接口不存在：" + path);
            if (!path.equals("v1/admin/getAccessToken") && !path.equals("v1/admin/refreshToken")) {
                String a = String.valueOf(x.getRequestHeaders().getFirst("Authorization"));
                r.ses = sessions.get(a.substring(a.lastIndexOf(' ') + 1));
                if (r.ses == null) throw new Fail(40101, "无效的访问令牌");
                if (r.ses.expires < System.currentTimeMillis()) throw new Fail(40102, "访问令牌已过期");
            }
            Object res = h.run(r);
            return res instanceof Env ? ((Env) res).o : env(200, "操作成功", res, null);
        } catch (Fail f) {
            return env(f.code, f.getMessage(), null, null);
        } catch (RuntimeException e) {
            return env(500, "服务器错误：" + e, null, null);
        }
    }

    static void form(String s, Req r) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) r.p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** Text parts become parameters, parts with a file name become files. */
    static void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (!n.find()) continue;
            String v = part.substring(h + 4);
            byte[] bytes = (v.endsWith("\r\n") ? v.substring(0, v.length() - 2) : v).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, h).contains("filename=")) r.files.put(n.group(1), bytes);
            else r.p.put(n.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    static JsonObject env(int status, String message, Object result, String jobId) {
        JsonObject o = o("status", status, "message", message);
        if (result != null) o.add("result", j(result));
        if (jobId != null) o.addProperty("jobId", jobId);
        return o;
    }

    static Env job(Supplier<Object> result) {
        String id = "J" + (++seq);
        jobs.put(id, new Job(result));
        return new Env(env(200, "任务已提交", null, id));
    }

    /** A job's poll: pending once, then its result with an empty jobId. */
    static Env poll(Req r) {
        Job job = jobs.get(r.s("jobId"));
        if (job == null) throw new Fail(404, "任务不存在");
        if (job.pending-- > 0) return new Env(env(200, "任务处理中", null, r.s("jobId")));
        jobs.remove(r.s("jobId"));
        return new Env(env(200, "操作成功", job.result.get(), ""));
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof List) { JsonArray a = new JsonArray(); for (Object x : (List<?>) v) a.add(j(x)); return a; }
        return new JsonPrimitive(v.toString());
    }

    /** The element at a dotted path, keys matched ignoring case; null when absent. */
    static JsonElement at(JsonObject o, String path) {
        JsonElement e = o;
        for (String k : path.split("\\.")) {
            if (e == null || !e.isJsonObject()) return null;
            JsonObject c = e.getAsJsonObject();
            e = c.get(key(c, k));
        }
        return e;
    }

    static String key(JsonObject o, String k) {
        if (!o.has(k)) for (Map.Entry<String, JsonElement> en : o.entrySet()) if (en.getKey().equalsIgnoreCase(k)) return en.getKey();
        return k;
    }

    static String s(JsonObject o, String path) {
        JsonElement e = at(o, path);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    static String or(String a, String b) { return a.isEmpty() ? b : a; }

    static List<JsonObject> list(JsonElement a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null && a.isJsonArray()) for (JsonElement e : a.getAsJsonArray()) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonObject copy(JsonObject o) { return new JsonParser().parse(o.toString()).getAsJsonObject(); }

    static JsonElement parse(String s) {
        try { return new JsonParser().parse(s); } catch (RuntimeException e) { return null; }
    }

    /** Text to match: primitives as they are, lists joined, objects by their Name / StockName. */
    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) return e.getAsString();
        StringBuilder b = new StringBuilder();
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) b.append(text(x)).append(' ');
        else b.append(s(e.getAsJsonObject(), "Name")).append(s(e.getAsJsonObject(), "StockName"));
        return b.toString().trim();
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String id(String prefix) { return prefix + (++seq) + Long.toHexString(RND.nextLong() & 0xffffffL); }

    static final Pattern NUM = Pattern.compile("^(-?\\d+(?:\\.\\d+)?)(?![\\d.-])");

    static int toInt(String v) {
        Double d = num(v);
        return d == null ? 0 : d.intValue();
    }

    static Double num(String v) {
        Matcher m = NUM.matcher(v.trim());
        return m.find() ? Double.valueOf(m.group(1)) : null;
    }

    /** Amounts by value; other text (dates) by its first bound.length() characters when prefix is set. */
    static int cmp(String v, String bound, boolean prefix) {
        Double a = num(v), b = num(bound);
        if (a != null && b != null) return Double.compare(a, b);
        return (prefix && v.length() > bound.length() ? v.substring(0, bound.length()) : v).compareTo(bound);
    }

    // ---------------------------------------------------------------- list work

    static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> p) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : l) if (p.test(o)) r.add(o);
        return r;
    }

    /** Records whose field equals v (ignoring case), or whose list field holds an item starting with v; all for an empty v. */
    static List<JsonObject> where(List<JsonObject> l, String f, String v) {
        return v.isEmpty() ? l : filter(l, o -> {
            JsonElement e = at(o, f);
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) if (text(x).startsWith(v)) return true;
                return false;
            }
            return s(o, f).equalsIgnoreCase(v);
        });
    }

    static List<JsonObject> range(List<JsonObject> l, String f, String lo, String hi) {
        return filter(l, o -> {
            String v = s(o, f);
            return (lo.isEmpty() || !v.isEmpty() && cmp(v, lo, true) >= 0) && (hi.isEmpty() || !v.isEmpty() && cmp(v, hi, true) <= 0);
        });
    }

    static List<JsonObject> sort(List<JsonObject> l, String f, boolean asc) {
        List<JsonObject> r = new ArrayList<>(l);
        if (!f.isEmpty()) r.sort((a, b) -> {
            String x = s(a, f), y = s(b, f);
            if (x.isEmpty() || y.isEmpty()) return x.isEmpty() == y.isEmpty() ? 0 : x.isEmpty() ? 1 : -1;
            return asc ? cmp(x, y, false) : cmp(y, x, false);
        });
        return r;
    }

    /** One page as {"Paging":{PageSize,PageIndex,TotalRecords},"Result":[..]}, or with the order lists' {count,currentpage,totalpage}. */
    static JsonObject page(List<JsonObject> l, int index, int size, boolean lower) {
        int i = Math.max(index, 1), n = l.size();
        JsonArray a = new JsonArray();
        for (int k = (i - 1) * size; k < Math.min(n, i * size); k++) a.add(l.get(k));
        return o("Paging", lower ? o("count", "" + n, "currentpage", "" + i, "totalpage", (n + size - 1) / size)
                : o("PageSize", size, "PageIndex", i, "TotalRecords", n), "Result", a);
    }

    /** A GroupVO: how many records carry each value at vf, described by df. */
    static JsonObject facet(String key, List<JsonObject> l, String vf, String df) {
        Map<String, int[]> n = new LinkedHashMap<>();
        Map<String, String> d = new HashMap<>();
        for (JsonObject o : l) {
            String v = s(o, vf);
            if (v.isEmpty()) continue;
            n.computeIfAbsent(v, k -> new int[1])[0]++;
            d.putIfAbsent(v, or(s(o, df), v));
        }
        JsonArray items = new JsonArray();
        n.forEach((v, c) -> items.add(o("Value", v, "Desc", d.get(v), "Count", c[0])));
        return o("Key", key, "Items", items);
    }

    static JsonObject result(List<JsonObject> l, Req r, int size, JsonObject... groupItems) {
        JsonObject res = page(l, r.i("pageIndex", 1), r.i("pageSize", size), false);
        res.add("GroupItems", j(Arrays.asList((Object[]) groupItems)));
        res.addProperty("Status", 200);
        res.addProperty("Message", "");
        return res;
    }

    // ---------------------------------------------------------------- enterprises

    static final String[][] ENT_FIELDS = {{"Name", "公司名称"}, {"OriginalName", "曾用名"}, {"OperName", "法定代表人"},
            {"Partners", "股东"}, {"Employees", "主要人员"}, {"Product", "产品"}, {"Scope", "经营范围"}, {"Address", "地址"}};

    static JsonObject ent(String k) {
        for (JsonObject e : ents) if (!k.isEmpty() && (s(e, "Unique").equals(k) || s(e, "Name").equals(k))) return e;
        return null;
    }

    static JsonObject entOrFail(String k) {
        JsonObject e = ent(k);
        if (e == null) throw new Fail(404, "企业不存在");
        return e;
    }

    /** The enterprise a request names by unique, else by companyName. */
    static JsonObject entOf(Req r) { return ent(r.s("unique")) != null ? ent(r.s("unique")) : entOrFail(r.s("companyName")); }

    static List<JsonObject> recs(JsonObject e, String kind) { return list(at(e, "records." + kind)); }

    static String[][] pick(String k) {
        if (k.equalsIgnoreCase("featurelist")) k = "Product";
        for (String[] f : ENT_FIELDS) if (f[0].equalsIgnoreCase(k)) return new String[][]{f};
        return new String[][]{{k, k}};
    }

    /** HitReason {Field, Value} of the first named field of o whose text holds kw, or null. */
    static JsonObject hit(JsonObject o, String kw, String[][] fields) {
        for (String[] f : fields) {
            JsonElement e = at(o, f[0]);
            Iterable<JsonElement> items = e != null && e.isJsonArray() ? e.getAsJsonArray() : Collections.singletonList(e);
            for (JsonElement x : items) {
                String t = text(x);
                int i = t.indexOf(kw);
                if (kw.isEmpty() || i < 0) continue;
                if (t.length() > 60) t = t.substring(Math.max(0, i - 20), Math.min(t.length(), i + kw.length() + 20));
                return o("Field", f[1], "Value", t.replace(kw, "<em>" + kw + "</em>"));
            }
        }
        return null;
    }

    /** An EntSearchVO of the enterprise. */
    static JsonObject brief(JsonObject e, JsonObject hit) {
        JsonObject b = new JsonObject();
        for (Map.Entry<String, JsonElement> en : e.entrySet()) if (en.getValue().isJsonPrimitive()) b.add(en.getKey(), en.getValue());
        b.add("Industry", e.get("Industry"));
        b.add("Area", e.get("Area"));
        b.addProperty("KeyNo", s(e, "Unique"));
        b.addProperty("StartDateYear", s(e, "StartDate").length() >= 4 ? s(e, "StartDate").substring(0, 4) : "");
        b.addProperty("ContactNumber", s(e, "ContactInfo.PhoneNumber"));
        b.addProperty("Email", s(e, "ContactInfo.Email"));
        JsonElement w = at(e, "ContactInfo.WebSite");
        b.addProperty("WebSite", w != null && w.isJsonArray() && w.getAsJsonArray().size() > 0 ? s(w.getAsJsonArray().get(0).getAsJsonObject(), "Url") : "");
        if (hit != null) b.add("HitReason", hit);
        return b;
    }

    /** Province, city, industry, start date and capital filters, sort and page over enterprise briefs, with province and industry counts. */
    static JsonObject entResult(List<JsonObject> l, Req r, int size) {
        JsonObject gp = facet("province", l, "Province", "Area.Province"), gi = facet("industrycode", l, "Industry.IndustryCode", "Industry.Industry");
        String p = r.s("province");
        l = filter(l, o -> p.isEmpty() || p.equalsIgnoreCase(s(o, "Province")) || p.equals(s(o, "Area.Province")));
        l = where(where(where(l, "CityCode", r.s("cityCode")), "Industry.IndustryCode", r.s("industryCode")), "Industry.SubIndustryCode", r.s("subIndustryCode"));
        l = range(range(l, "StartDate", r.s("startDateBegin"), r.s("startDateEnd")), "RegistCapi", r.s("registCapiBegin"), r.s("registCapiEnd"));
        return result(sort(l, r.s("sortField"), r.b("isSortAsc")), r, size, gp, gi);
    }

    /** The enterprises this one holds shares in. */
    static List<JsonObject> investees(JsonObject e) {
        String n = s(e, "Name");
        return filter(ents, x -> !n.isEmpty() && where(list(x.get("Partners")), "StockName", n).size() > 0);
    }

    static List<JsonObject> briefs(List<JsonObject> l) {
        List<JsonObject> b = new ArrayList<>();
        for (JsonObject x : l) b.add(brief(x, null));
        return b;
    }

    /** Whether a record of the party name, in enterprise e, matches the name searched (kw); all do for an empty kw. */
    static boolean party(String kw, boolean exact, String name, JsonObject e) {
        return kw.isEmpty() || (exact ? kw.equals(name) || kw.equals(s(e, "Name")) : name.contains(kw) || s(e, "Name").contains(kw));
    }

    static final String[][] COUNTS = {{"AnnualReportCount", "annualReports"}, {"CTACount", "announcements"}, {"ZhiXingCount", "zhixing"},
            {"ShiXinCount", "shixin"}, {"JudgementCount", "judgments"}, {"PatentCount", "patents"}, {"SAICCount", "trademarks"},
            {"WorkCRCount", "copyrights"}, {"SoftCRCount", "softwareCopyrights"}, {"CertificateCount", "certificates"},
            {"NewsCount", "news"}, {"RecruitCount", "recruits"}, {"FinanceCount", "financing"}};
    static final String[][] MENU = {{"Info", "工商信息", "InfoCount"}, {"InvestRelation", "对外投资", "InvesterCount"},
            {"AnnualReport", "企业年报", "AnnualReportCount"}, {"PicMap", "企业图谱", ""}, {"CTA", "法院公告", "CTACount"},
            {"Zhixing", "被执行人", "ZhiXingCount"}, {"Shixin", "失信信息", "ShiXinCount"}, {"Judgement", "裁判文书", "JudgementCount"},
            {"Patent", "专利信息", "PatentCount"}, {"SAIC", "商标信息", "SAICCount"}, {"CR", "著作权", "CopyrightCount"},
            {"Website", "网站信息", "WebCount"}, {"RoadMap", "发展历程", ""}, {"News", "新闻舆情", "NewsCount"},
            {"Recruit", "招聘信息", "RecruitCount"}, {"Certificate", "资质认证", "CertificateCount"},
            {"FinancingReport", "融资信息", "FinanceCount"}, {"ProductInfo", "产品信息", "ProductCount"}};

    static Map<String, Integer> counts(JsonObject e) {
        Map<String, Integer> n = new LinkedHashMap<>();
        for (String[] c : COUNTS) n.put(c[0], recs(e, c[1]).size());
        String u = s(e, "Unique");
        n.put("CopyrightCount", n.get("WorkCRCount") + n.get("SoftCRCount"));
        n.put("InvesterCount", investees(e).size());
        n.put("CerCategoryCount", facet("", recs(e, "certificates"), "Type", "Type").getAsJsonArray("Items").size());
        n.put("CommentCount", filter(comments, c -> u.equals(s(c, "company_keyno")) && s(c, "to_comment_id").isEmpty()).size());
        n.put("WebCount", list(at(e, "ContactInfo.WebSite")).size());
        n.put("ViewCount", views.getOrDefault(u, 0));
        n.put("ProductCount", s(e, "Product").isEmpty() ? 0 : s(e, "Product").split("[,，、]").length);
        int info = 0;
        for (String k : new String[]{"Partners", "Employees", "Branches", "ChangeRecords"}) info += list(e.get(k)).size();
        n.put("InfoCount", info);
        return n;
    }

    /** The EntIndexVO of an enterprise as the given user sees it. */
    static JsonObject entIndex(JsonObject e, JsonObject user) {
        JsonObject c = copy(e), f = user == null ? null : follow(user, s(e, "Unique")), claim = claims.get(s(e, "Unique"));
        c.remove("records");
        c.addProperty("IsFocus", f != null);
        c.addProperty("GroupId", f == null ? "" : s(f, "group_id"));
        c.addProperty("IsCert", claim != null && s(claim, "status").equals("2") ? "1" : "0");
        Map<String, Integer> n = counts(e);
        JsonObject ci = new JsonObject(), st = new JsonObject();
        n.forEach(ci::addProperty);
        List<JsonObject> ar = sort(recs(e, "annualReports"), "Year", false);
        ci.addProperty("AnnualReport", ar.isEmpty() ? "" : s(ar.get(0), "Year"));
        for (String[] m : MENU) {
            int k = m[2].isEmpty() ? -1 : n.get(m[2]);
            st.add(m[0], o("title", m[1] + (k < 0 ? "" : "#" + k + "$"), "clickFlag", k != 0, "name", m[1], "price", "0", "isLocked", "0"));
        }
        return o("Company", c, "CountInfo", ci, "subtitle", st, "Message", "", "Status", 200, "UpdateTime", s(e, "UpdateTime"));
    }

    /** Claim details, once approved, go onto the enterprise. */
    static void apply(JsonObject e, JsonObject info) {
        if (e == null) return;
        if (!s(info, "product").isEmpty()) e.addProperty("Product", s(info, "product"));
        if (!s(info, "companyDesc").isEmpty()) {
            if (!e.has("profile") || !e.get("profile").isJsonObject()) e.add("profile", new JsonObject());
            e.getAsJsonObject("profile").addProperty("profileDesc", s(info, "companyDesc"));
        }
    }

    // ---------------------------------------------------------------- users, follows, comments, orders

    static final List<String> HIDDEN = Arrays.asList("password", "follows", "records", "invoiceAmt", "vip");

    static JsonObject userBy(String field, String v) {
        for (JsonObject u : users) if (!v.isEmpty() && v.equals(s(u, field))) return u;
        return null;
    }

    static JsonObject account(String a) { return userBy("phone", a) != null ? userBy("phone", a) : userBy("email", a); }

    /** LoginVO: the user without what the server keeps to itself. */
    static JsonObject view(JsonObject u) {
        JsonObject v = copy(u);
        for (String k : HIDDEN) v.remove(k);
        return v;
    }

    static JsonObject token(Session s) {
        return o("access_token", s.access, "token_type", "Bearer", "refresh_token", s.refresh, "expires_in", TTL / 1000);
    }

    static void renew(Session s) {
        sessions.remove(s.access);
        s.access = UUID.randomUUID().toString().replace("-", "");
        s.expires = System.currentTimeMillis() + TTL;
        sessions.put(s.access, s);
    }

    static void checkCode(String account, String code) {
        if (code.isEmpty() || !code.equals(codes.get(account))) throw new Fail(1002, "验证码错误");
        codes.remove(account);
    }

    static void msg(String uid, String type, String title, String content, String objectId) {
        msgs.add(o("msg_id", id("M"), "msg_type", type, "to_uid", uid, "from_uid", "0", "status", "1", "msg_weight", "1",
                "title", title, "content", content, "object_id", objectId, "link_id", "", "msg_data", "", "cdate", now(), "update", now()));
    }

    static JsonObject mine(List<JsonObject> l, String field, String v, String uidField, String uid, String what) {
        for (JsonObject o : l) if (v.equals(s(o, field)) && (uidField == null || uid.equals(s(o, uidField)))) return o;
        throw new Fail(404, what + "不存在");
    }

    /** The user's follow groups, the default group first; made on first use with the follows the data gives the user. */
    static List<JsonObject> groups(JsonObject u) {
        String uid = s(u, "guid");
        return groups.computeIfAbsent(uid, k -> {
            JsonObject g = newGroup(uid, "默认分组");
            List<JsonObject> fs = follows(u);
            for (JsonElement x : u.has("follows") ? u.getAsJsonArray("follows") : new JsonArray())
                if (ent(x.getAsString()) != null) fs.add(newFollow(uid, s(g, "follow_group_id"), ent(x.getAsString())));
            return new ArrayList<>(Collections.singletonList(g));
        });
    }

    static JsonObject grp(JsonObject u, String id) {
        return id.isEmpty() ? groups(u).get(0) : mine(groups(u), "follow_group_id", id, null, "", "分组");
    }

    static List<JsonObject> follows(JsonObject u) { return follows.computeIfAbsent(s(u, "guid"), k -> new ArrayList<>()); }

    static JsonObject newGroup(String uid, String name) {
        return o("follow_group_id", id("G"), "user_id", uid, "group_name", name, "remark", "", "company_count", "0", "cdate", now(), "status", "1");
    }

    static JsonObject newFollow(String uid, String gid, JsonObject e) {
        return o("user_id", uid, "group_id", gid, "company_keyno", s(e, "Unique"), "company_name", s(e, "Name"), "remark", "",
                "client_type", "android", "cdate", now(), "status", "1", "click_count", "0");
    }

    static JsonObject follow(JsonObject u, String unique) {
        groups(u);
        for (JsonObject f : follows(u)) if (s(f, "company_keyno").equals(unique)) return f;
        return null;
    }

    static List<JsonObject> inGroup(JsonObject u, JsonObject g) {
        List<JsonObject> l = where(follows(u), "group_id", s(g, "follow_group_id"));
        Collections.reverse(l = new ArrayList<>(l));
        return l;
    }

    static JsonObject groupView(JsonObject u, JsonObject g) {
        JsonObject v = copy(g);
        v.addProperty("company_count", "" + inGroup(u, g).size());
        return v;
    }

    static void uniqueName(JsonObject u, String name, JsonObject except) {
        for (JsonObject g : groups(u)) if (g != except && s(g, "group_name").equals(name)) throw new Fail(400, "分组名称已存在");
    }

    /** EntCommentVO: the comment with its replies, likes and the viewer's marks. */
    static JsonObject commentView(JsonObject c, String uid) {
        JsonObject v = copy(c);
        String id = s(c, "comment_code");
        Set<String> l = likes.getOrDefault(id, Collections.emptySet());
        List<JsonObject> replies = where(comments, "to_comment_id", id), fav = new ArrayList<>();
        for (String x : l) { JsonObject u = userBy("guid", x); fav.add(o("user_id", x, "nickname", s(u, "nickname"), "faceimg", s(u, "faceimg"), "object_id", id, "category", "1", "client_type", "android", "cdate", "")); }
        v.add("commentList", j(replies));
        v.add("favourList", j(fav));
        v.addProperty("comment_count", "" + replies.size());
        v.addProperty("digg_count", "" + l.size());
        v.addProperty("isFavous", l.contains(uid) ? 1 : 0);
        v.addProperty("isMine", !uid.isEmpty() && uid.equals(s(c, "user_id")) ? 1 : 0);
        return v;
    }

    static String store(byte[] bytes) {
        String name = id("f") + ".jpg";
        files.put(name, bytes);
        return base + "files/" + name;
    }

    static JsonObject order(Req r, String key) { return mine(orders, "order_id", r.need(key, "缺少订单号"), "buyer_id", r.uid(), "订单"); }

    static boolean paid(JsonObject order) { return "1".equals(s(order, "pay_status")); }

    static int invoiceable(JsonObject u) {
        double n = num(or(s(u, "invoiceAmt"), "0"));
        for (JsonObject i : where(invoices, "user_id", s(u, "guid"))) n -= num(s(i, "invoiceAmt"));
        return (int) n;
    }

    static String money(double d) { return d == Math.rint(d) ? "" + (long) d : String.format("%.2f", d); }

    static JsonArray all(String name) { return data.has(name) ? data.getAsJsonArray(name) : new JsonArray(); }

    // ---------------------------------------------------------------- endpoints

    static void on(String path, H h) { ROUTES.put(path, h); }

    /** Enforced (zhixing) or dishonest (shixin) records of a party, across enterprises. */
    static H legal(String kind) {
        return r -> {
            String n = r.s("name");
            boolean exact = r.b("isExactlySame");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : ents) for (JsonObject x : recs(e, kind))
                if (party(n, exact, s(x, "Name"), e)) l.add(x);
            JsonObject g = facet("province", l, "Province", "Province");
            return result(sort(where(l, "Province", r.s("province")), "Liandate", false), r, PAGE, g);
        };
    }

    static H announcements = r -> {
        List<JsonObject> l = recs(ent(r.s("searchKey")), "announcements");
        return result(sort(l, "SubmitDate", r.b("isSortAsc")), r, PAGE, facet("category", l, "Category", "Category"));
    };

    static final String[][] LAW = {{"judgments", "0", "裁判文书"}, {"zhixing", "1", "被执行人"}, {"shixin", "2", "失信被执行人"}};
    static final String[][] LAW_VO = {{"Id", "Id"}, {"Name", "CaseName", "Name"}, {"Anno", "CaseNo", "Anno"}, {"CaseNo", "CaseNo", "Anno"},
            {"CaseType", "CaseType"}, {"CaseTypeName", "CaseType"}, {"ExecuteGov", "Court", "Executegov"}, {"LiAnDate", "SubmitDate", "Liandate"},
            {"BiaoDi", "Biaodi"}, {"ExecuteStatus", "Executestatus"}, {"YiWu", "Yiwu"}, {"ActionRemark", "Actionremark"},
            {"ExecuteNo", "Executeno"}, {"ExecuteUnite", "Executeunite"}, {"PublicDate", "Publicdate"}, {"OrgNo", "Orgno", "Partycardnum"}};

    static {
        // ---- tokens
        on("v1/admin/getAccessToken", r -> {
            if (r.s("deviceId").isEmpty() && r.s("appId").isEmpty()) throw new Fail(400, "缺少设备信息");
            Session s = new Session();
            s.refresh = UUID.randomUUID().toString().replace("-", "");
            renew(s);
            return token(s);
        });
        on("v1/admin/refreshToken", r -> {
            Session f = null;
            for (Session s : sessions.values()) if (s.refresh.equals(r.s("refreshToken"))) f = s;
            if (f == null) throw new Fail(400, "刷新令牌无效");
            renew(f);
            return token(f);
        });

        // ---- searches
        on("v1/base/advancedSearch", r -> {
            String kw = r.s("searchKey"), idx = r.s("searchIndex");
            JsonElement multi = "multicondition".equals(idx) ? parse(kw) : null;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : ents) {
                JsonObject h = null;
                if (multi != null && multi.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> m : multi.getAsJsonObject().entrySet())
                        if (h == null) h = hit(e, m.getValue().getAsString(), pick(m.getKey()));
                } else {
                    h = hit(e, kw, idx.isEmpty() || "default".equals(idx) ? ENT_FIELDS : pick(idx));
                }
                if (h != null || kw.isEmpty()) l.add(brief(e, h));
            }
            return entResult(l, r, SEARCH);
        });
        on("v1/base/personSearch", r -> {
            String kw = r.need("searchKey", "请输入人名"), t = r.s("type");
            String[][] roles = {{"OperName", "公司法人"}, {"Partners", "投资人"}, {"Employees", "高管"}};
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : ents) {
                JsonObject h = null;
                for (int k = 0; k < roles.length && h == null; k++) if (t.isEmpty() || t.equals("" + (k + 1))) h = hit(e, kw, new String[][]{roles[k]});
                if (h != null) l.add(brief(e, h));
            }
            return entResult(l, r, SEARCH);
        });
        on("v1/base/getInvestments", r -> entResult(briefs(investees(ent(r.s("searchKey")))), r, PAGE));
        on("v1/msg/getNewCompany", r -> entResult(briefs(sort(ents, "StartDate", false)), r, PAGE));
        on("v1/base/getProvinceByEntName", r -> {
            String n = r.s("companyName");
            JsonObject e = ent(n);
            for (JsonObject x : ents) if (e == null && !n.isEmpty() && s(x, "Name").contains(n)) e = x;
            return s(e, "Province");
        });
        on("v1/zscq/trademarkSearch", r -> {
            String kw = r.s("searchKey");
            String[][] f = {{"Name", "商标名称"}, {"RegNo", "注册号"}, {"ApplicantCn", "申请人"}};
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : ents) for (JsonObject t : recs(e, "trademarks")) {
                JsonObject v = copy(t);
                v.addProperty("Id", s(t, "Id"));
                v.addProperty("ApplicantCn", or(s(t, "ApplicantCn"), s(e, "Name")));
                JsonObject h = hit(v, kw, f);
                if (h != null) v.add("HitReason", h);
                if (h != null || kw.isEmpty()) l.add(v);
            }
            JsonObject g = facet("intcls", l, "IntCls", "IntClsDesc");
            l = where(where(l, "IntCls", r.s("intCls")), "Status", r.s("status"));
            return result(sort(l, or(r.s("sortField"), "AppDate"), r.b("isSortAsc")), r, SEARCH, g);
        });
        on("v1/legal/zxsxSearch", r -> {
            String kw = r.s("searchKey");
            boolean exact = r.b("isExactlySame");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : ents) for (String[] k : LAW) for (JsonObject x : recs(e, k[0])) {
                JsonObject v = o("Type", k[1], "TypeName", k[2], "Province", s(e, "Province"), "ProvinceName", s(e, "Area.Province"));
                for (String[] m : LAW_VO) for (int i = m.length - 1; i > 0; i--) if (!s(x, m[i]).isEmpty()) v.addProperty(m[0], s(x, m[i]));
                if (party(kw, exact, s(v, "Name"), e)) l.add(v);
            }
            JsonObject gp = facet("province", l, "Province", "ProvinceName"), gt = facet("type", l, "Type", "TypeName");
            l = where(where(l, "Province", r.s("province")), "Type", r.s("searchType"));
            return result(sort(l, "LiAnDate", false), r, SEARCH, gp, gt);
        });
        on("v1/base/depthSearch", r -> {
            r.user();
            String kw = r.need("searchKey", "请输入企业名称"), p = r.s("province");
            return job(() -> {
                JsonArray a = new JsonArray();
                for (JsonObject e : ents)
                    if ((p.isEmpty() || p.equalsIgnoreCase(s(e, "Province"))) && hit(e, kw, Arrays.copyOf(ENT_FIELDS, 3)) != null)
                        a.add(o("Name", s(e, "Name"), "No", s(e, "No"), "Unique", s(e, "Unique"), "OperName", s(e, "OperName"), "StartDate", s(e, "StartDate"), "Status", s(e, "Status")));
                return a;
            });
        });
        on("v1/base/depthSearchByJobId", StubServer::poll);

        // ---- an enterprise and its records
        on("v1/base/getEntDetail", r -> {
            JsonObject e = entOrFail(r.s("unique")), u = r.ses.user, f = u == null ? null : follow(u, s(e, "Unique"));
            views.merge(s(e, "Unique"), 1, Integer::sum);
            if (f != null) f.addProperty("click_count", "" + (toInt(s(f, "click_count")) + 1));
            if (detailed.contains(s(e, "Unique"))) return entIndex(e, u);
            return job(() -> {
                detailed.add(s(e, "Unique"));
                return entIndex(e, u);
            });
        });
        on("v1/base/getEntDetailByJobId", StubServer::poll);
        on("v1/base/updateEntData", r -> {
            JsonObject e = entOf(r), u = r.ses.user;
            return job(() -> {
                e.addProperty("UpdateTime", now());
                e.addProperty("UpdatedDate", now().substring(0, 10));
                return entIndex(e, u);
            });
        });
        on("v1/base/updateEntDataByJobId", StubServer::poll);
        on("v1/base/getAnnualReport", r -> j(sort(recs(entOrFail(r.s("unique")), "annualReports"), "Year", false)));
        on("v1/legal/getAnnouncementList", announcements);
        on("v1/legal/searchAnnouncements", announcements);
        on("v1/legal/getJudgment", r -> {
            List<JsonObject> l = recs(ent(r.s("searchKey")), "judgments");
            JsonObject g = facet("casetype", l, "CaseType", "CaseType");
            return result(sort(where(l, "CaseType", r.s("caseType")), or(r.s("sortField"), "JudgeDate"), r.b("isSortAsc")), r, PAGE, g);
        });
        on(JUDGE, r -> {
            for (JsonObject e : ents) for (JsonObject x : recs(e, "judgments")) if (s(x, "Id").equals(r.s("judgeId"))) return x;
            throw new Fail(404, "文书不存在");
        });
        on("v1/legal/getZhixing", legal("zhixing"));
        on("v1/legal/getShixin", legal("shixin"));
        on("v1/zscq/getPatentList", r -> {
            List<JsonObject> l = recs(ent(r.s("searchKey")), "patents");
            JsonObject g = facet("kindcode", l, "KindCode", "KindCodeDesc");
            l = where(where(where(l, "KindCode", r.s("kindcode")), "IPCList", r.s("ipc")), "LegalStatus", r.s("legalStatus"));
            l = range(l, "ApplicationDate", r.s("appDateBegin"), r.s("appDateEnd"));
            return result(sort(l, or(r.s("sortField"), "ApplicationDate"), r.b("isSortAsc")), r, PAGE, g);
        });
        on("v1/zscq/getTrademarkList", r -> {
            List<JsonObject> l = recs(ent(r.s("searchKey")), "trademarks");
            JsonObject g = facet("status", l, "Status", "FlowStatusDesc");
            l = range(where(where(l, "IntCls", r.s("intcls")), "Status", r.s("status")), "AppDate", r.s("appDateBegin"), r.s("appDateEnd"));
            return result(sort(l, or(r.s("sortField"), "AppDate"), r.b("isSortAsc")), r, PAGE, g);
        });
        on("v1/zscq/getCopyrightList", r -> {
            JsonObject e = ent(r.s("searchKey"));
            int p = r.i("pageIndex", 1);
            return o("Status", 200, "Message", "", "GroupItems", new JsonArray(), "Result", o(
                    "Copyrights", page(sort(recs(e, "copyrights"), "RegisterDate", false), p, PAGE, false),
                    "SoftwareCopyrights", page(sort(recs(e, "softwareCopyrights"), "RegisterAperDate", false), p, PAGE, false)));
        });
        on("v1/other/getCertificationSummary", r -> {
            List<JsonObject> l = recs(ent(r.s("searchKey")), "certificates"), cats = new ArrayList<>();
            for (JsonObject c : list(facet("", l, "Category", "Category").get("Items"))) {
                JsonArray items = new JsonArray();
                for (JsonObject t : list(facet("", where(l, "Category", s(c, "Value")), "Type", "TypeName").get("Items"))) {
                    JsonObject x = where(l, "Type", s(t, "Value")).get(0);
                    int national = 0;
                    for (JsonObject e : ents) if (!where(recs(e, "certificates"), "Type", s(t, "Value")).isEmpty()) national++;
                    items.add(o("Type", s(t, "Value"), "Name", s(t, "Desc"), "Organization", s(x, "Organization"), "IconUrl", s(x, "IconUrl"),
                            "SubTitle", "共" + s(t, "Count") + "项", "NationalCount", national));
                }
                cats.add(o("Category", s(c, "Value"), "Item", items));
            }
            return result(cats, r, PAGE, facet("category", l, "Category", "Category"));
        });
        on("v1/other/getCertificationList", r -> {
            List<JsonObject> l = range(where(recs(ent(r.s("searchKey")), "certificates"), "Type", r.s("certCategory")), "StartDate", r.s("effectiveBegin"), r.s("effectiveEnd"));
            return result(sort(l, "StartDate", false), r, PAGE);
        });
        on("v1/order/getInvestInfo", r -> {
            JsonObject e = entOf(r);
            return o("investList", j(briefs(investees(e))), "partnerList", e.get("Partners"));
        });

        // ---- follows
        on("v1/extent/getFocusGroupList", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : groups(u)) l.add(groupView(u, g));
            return o("result", j(l));
        });
        on("v1/extent/getFocusList", r -> {
            JsonObject u = r.user();
            String gid = r.s("groupId");
            JsonArray a = new JsonArray();
            for (JsonObject g : groups(u)) if (gid.isEmpty() || "0".equals(gid) || gid.equals(s(g, "follow_group_id"))) {
                JsonObject v = groupView(u, g), pg = page(inGroup(u, g), r.i("searchType", 1), PAGE, true);
                v.add("focusPaging", pg.get("Paging"));
                v.add("focusList", pg.get("Result"));
                a.add(v);
            }
            return a;
        });
        on("v1/extent/getFocusListByGroupId", r -> {
            JsonObject u = r.user(), pg = page(inGroup(u, grp(u, r.s("groupId"))), r.i("pageIndex", 1), PAGE, true);
            return o("paging", pg.get("Paging"), "result", pg.get("Result"));
        });
        on("v1/extent/addFocus", r -> {
            JsonObject u = r.user(), e = entOrFail(r.s("unique")), f = follow(u, s(e, "Unique"));
            JsonObject g = grp(u, r.s("groupId"));
            if (f != null) f.addProperty("group_id", s(g, "follow_group_id"));
            else follows(u).add(newFollow(r.uid(), s(g, "follow_group_id"), e));
            return null;
        });
        on("v1/extent/cancelFocus", r -> {
            JsonObject f = follow(r.user(), r.s("unique"));
            if (f == null) throw new Fail(400, "尚未关注该企业");
            follows(r.user()).remove(f);
            return null;
        });
        on("v1/extent/addFocusGroup", r -> {
            JsonObject u = r.user();
            String name = r.need("groupName", "分组名称不能为空");
            uniqueName(u, name, null);
            groups(u).add(newGroup(r.uid(), name));
            return null;
        });
        on("v1/extent/updateFocusGroup", r -> {
            JsonObject u = r.user(), g = grp(u, r.need("groupId", "缺少分组"));
            String name = r.need("groupName", "分组名称不能为空");
            uniqueName(u, name, g);
            g.addProperty("group_name", name);
            return null;
        });
        on("v1/extent/delFocusGroup", r -> {
            JsonObject u = r.user();
            List<JsonObject> gs = groups(u);
            JsonObject g = r.s("groupId").isEmpty() ? mine(gs, "group_name", r.s("groupName"), null, "", "分组") : grp(u, r.s("groupId"));
            if (g == gs.get(0)) throw new Fail(400, "默认分组不能删除");
            for (JsonObject f : inGroup(u, g)) f.add("group_id", gs.get(0).get("follow_group_id"));
            gs.remove(g);
            return null;
        });

        // ---- comments
        on("v1/threads/getThreadsList", r -> {
            String cat = r.s("category"), uq = r.s("unique"), uid = cat.equals("3") || cat.equals("4") ? r.uid() : s(r.ses.user, "guid");
            List<JsonObject> l = new ArrayList<>();
            for (int i = comments.size() - 1; i >= 0; i--) {
                JsonObject c = comments.get(i);
                boolean in = cat.equals("3") ? uid.equals(s(c, "to_user_id")) && !uid.equals(s(c, "user_id"))
                        : cat.equals("4") ? uid.equals(s(c, "user_id"))
                        : s(c, "to_comment_id").isEmpty() && (uq.isEmpty() || uq.equals(s(c, "company_keyno")) || uq.equals(s(c, "company_name")));
                if (in) l.add(commentView(c, uid));
            }
            return page(l, r.i("pageIndex", 1), PAGE, false);
        });
        on("v1/threads/addThreads", r -> {
            JsonObject u = r.user(), to = r.s("toCommentId").isEmpty() ? null : mine(comments, "comment_code", r.s("toCommentId"), null, "", "评论");
            String content = r.need("topic", "评论内容不能为空"), uid = r.uid();
            JsonObject e = to == null ? entOrFail(r.need("unique", "缺少企业")) : ent(s(to, "company_keyno"));
            String toUser = to == null ? "" : or(r.s("toUserId"), s(to, "user_id"));
            JsonArray pics = new JsonArray();
            for (byte[] f : r.files.values()) pics.add(store(f));
            JsonObject c = o("comment_code", id("C"), "content", content, "app_id", "android", "to_comment_id", to == null ? "" : or(s(to, "to_comment_id"), s(to, "comment_code")),
                    "to_user_id", toUser, "status", "1", "cdate", now(), "user_id", uid, "nickname", s(u, "nickname"), "faceimg", s(u, "faceimg"),
                    "comment_pic", pics.size() > 0 ? pics.get(0).getAsString() : "", "commentPics", pics, "click_count", "0",
                    "company_keyno", s(e, "Unique"), "company_name", s(e, "Name"));
            comments.add(c);
            if (!toUser.isEmpty() && !toUser.equals(uid)) msg(toUser, "2", "评论回复", s(u, "nickname") + "回复了您：" + content, s(c, "comment_code"));
            return null;
        });
        on("v1/threads/deleteThreads", r -> {
            JsonObject c = mine(comments, "comment_code", r.s("threadId"), null, "", "评论");
            if (!r.uid().equals(s(c, "user_id"))) throw new Fail(403, "只能删除自己的评论");
            comments.removeIf(x -> x == c || s(c, "comment_code").equals(s(x, "to_comment_id")));
            likes.remove(s(c, "comment_code"));
            return null;
        });
        on("v1/threads/addCommentFavour", r -> {
            JsonObject c = mine(comments, "comment_code", r.s("threadId"), null, "", "评论");
            Set<String> l = likes.computeIfAbsent(s(c, "comment_code"), k -> new LinkedHashSet<>());
            if (!l.add(r.uid())) l.remove(r.uid()); // a second like takes it back, as the app toggles it
            return null;
        });

        // ---- corrections and claims
        on("v1/extras/addRespondError", r -> {
            String content = r.need("content", "请填写纠错内容");
            JsonObject e = entOf(r);
            corrections.add(o("unique", s(e, "Unique"), "category", r.s("category"), "content", content, "telNo", r.s("telNo"),
                    "images", r.files.size(), "user_id", s(r.ses.user, "guid"), "cdate", now()));
            return null;
        });
        on("v1/identify/addIdentifyCompany", r -> {
            String uid = r.uid();
            JsonObject e = entOrFail(r.s("unique")), c = claims.get(s(e, "Unique"));
            if (c != null && (s(c, "status").equals("1") || s(c, "status").equals("2"))) throw new Fail(400, "该企业已被认领或正在审核中");
            String op = r.need("operName", "请填写姓名"), tel = r.need("telNo", "请填写联系电话");
            claims.put(s(e, "Unique"), o("unique", s(e, "Unique"), "user_id", uid, "status", 1, "operName", op, "telNo", tel, "email", r.s("email"),
                    "image", r.files.isEmpty() ? "" : store(r.files.values().iterator().next()), "cdate", now()));
            msg(uid, "1", "企业认领", "您对" + s(e, "Name") + "的认领申请已提交，正在审核", s(e, "Unique"));
            return null;
        });
        on("v1/identify/completeCompanyInfo", r -> {
            JsonObject c = claims.get(r.s("unique"));
            if (c == null || !s(c, "user_id").equals(r.uid())) throw new Fail(400, "请先认领该企业");
            JsonObject info = new JsonObject();
            r.p.forEach((k, v) -> { if (!k.equals("timestamp") && !k.equals("sign")) info.addProperty(k, v); });
            c.add("info", info);
            if (s(c, "status").equals("2")) apply(ent(r.s("unique")), info);
            return null;
        });
        on("v1/identify/checkIdentify", r -> {
            JsonObject c = claims.get(r.s("unique"));
            return o("status", c == null || !s(c, "user_id").equals(r.uid()) ? 0 : c.get("status").getAsInt());
        });

        // ---- account
        on("v1/admin/checkLoginType", r -> {
            JsonObject u = account(r.need("telNo", "手机号码不能为空!"));
            return o("checkFlag", u != null && !s(u, "password").isEmpty() ? 1 : 0, "userFaceImg", s(u, "faceimg"));
        });
        on("v1/admin/sendValidateToken", r -> {
            codes.put(r.need("account", "手机号码不能为空!"), String.format("%06d", RND.nextInt(1000000)));
            return null;
        });
        on("v1/admin/login", r -> {
            String a = r.need("account", "手机号码不能为空!");
            JsonObject u = account(a);
            if (!r.s("identifyCode").isEmpty()) {
                checkCode(a, r.s("identifyCode"));
                if (u == null) {
                    users.add(u = o("guid", id("U"), "phone", a, "nickname", "用户" + a.substring(Math.max(0, a.length() - 4)), "email", "", "faceimg", "",
                            "points", "0", "balance", "0.00", "balanceId", id("B"), "status", "1", "user_type", "1", "is_active", "0", "regist_time", now()));
                }
            } else if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(r.s("password"))) {
                throw new Fail(1001, "账号或密码错误");
            }
            u.addProperty("last_login_time", now());
            u.addProperty("device_token", r.s("deviceToken"));
            r.ses.user = u;
            return o("userInfo", view(u), "token", token(r.ses));
        });
        on("v1/admin/loginOut", r -> {
            r.user();
            r.ses.user = null;
            return null;
        });
        on("v1/admin/getUserInfo", r -> view(r.user()));
        on("v1/admin/changeTel", r -> {
            JsonObject u = r.user();
            String tel = r.need("phoneNum", "手机号码不能为空!");
            checkCode(tel, r.s("identifyCode"));
            if (userBy("phone", tel) != null && userBy("phone", tel) != u) throw new Fail(400, "该手机号已被绑定");
            u.addProperty("phone", tel);
            return null;
        });
        on("v1/admin/changePassword", r -> {
            String pwd = r.need("newPwd", "密码不能为空!");
            if (pwd.length() < 6 || pwd.length() > 14) throw new Fail(400, "密码长度应在6-14位之间");
            if (!pwd.equals(r.s("newPwdConfirm"))) throw new Fail(400, "两次输入的密码不一致");
            JsonObject u;
            if (!r.s("identifyCode").isEmpty()) {
                String a = r.s("account").isEmpty() ? s(r.user(), "phone") : r.s("account");
                checkCode(a, r.s("identifyCode"));
                if ((u = account(a)) == null) throw new Fail(404, "用户不存在");
            } else if (!s(u = r.user(), "password").isEmpty() && !s(u, "password").equals(r.s("oldPwd"))) {
                throw new Fail(400, "原密码错误");
            }
            u.addProperty("password", pwd);
            u.addProperty("is_active", "1");
            return null;
        });
        on("v1/admin/changeEmail", r -> {
            String m = r.need("email", "邮箱不能为空！");
            if (!m.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "邮箱格式不正确！");
            r.user().addProperty("email", m);
            return null;
        });
        on("v1/admin/changeNickname", r -> {
            r.user().addProperty("nickname", r.need("nickname", "昵称不能为空！"));
            return null;
        });
        on("v1/admin/changeFaceImg", r -> {
            JsonObject u = r.user();
            if (r.files.isEmpty()) throw new Fail(400, "请选择头像");
            u.addProperty("faceimg", store(r.files.values().iterator().next()));
            return s(u, "faceimg");
        });
        on("v1/admin/getParamList", r -> j(where(list(all("params")), "category", r.s("category"))));

        // ---- messages
        on("v1/msg/getMsgList", r -> {
            List<JsonObject> l = where(msgs, "to_uid", r.uid());
            return page(sort(l, "cdate", false), r.i("pageIndex", 1), PAGE, false);
        });
        on("v1/msg/getNewMsgCount", r -> where(where(msgs, "to_uid", r.uid()), "status", "1").size());
        on("v1/msg/getMsgById", r -> {
            mine(msgs, "msg_id", r.s("msgId"), "to_uid", r.uid(), "消息").addProperty("status", "2");
            return null;
        });
        on("v1/msg/deleteMsg", r -> {
            if (r.s("msgId").isEmpty()) msgs.removeAll(where(msgs, "to_uid", r.uid()));
            else msgs.remove(mine(msgs, "msg_id", r.s("msgId"), "to_uid", r.uid(), "消息"));
            return null;
        });

        // ---- goods, orders, invoices (orders stay unpaid)
        on("v1/order/getGoodsList", r -> o("Result", j(where(goods, "goods_cat", r.s("category")))));
        on("v1/order/getVIPPrivilege", r -> o("VIPinfo", r.user().get("vip"), "VIPprivilege", all("vipPrivileges")));
        on("v1/order/addOrder", r -> {
            String uid = r.uid(), type = r.s("orderType");
            JsonObject g = where(goods, "goods_id", r.s("goodsId")).stream().findFirst().orElse(null);
            if (g == null && r.s("amount").isEmpty()) throw new Fail(404, "商品不存在");
            int q = Math.max(1, r.i("quantity", 1));
            double total = !r.s("amount").isEmpty() && num(r.s("amount")) != null ? num(r.s("amount")) : num(or(s(g, "price"), "0")) * q;
            String oid = id("O"), name = g == null ? or(r.s("goods"), "订单") : s(g, "goods_name");
            JsonElement items = parse(r.s("goods"));
            List<JsonObject> lines = items != null && items.isJsonArray() ? list(items) : Collections.singletonList(o("company_keyno", r.s("goodsId"), "company_name", name));
            JsonArray gl = new JsonArray();
            for (JsonObject x : lines) gl.add(o("detail_id", id("D"), "order_code", oid, "goods_id", s(x, "company_keyno"), "goods_name", s(x, "company_name"),
                    "count", "1", "price", s(g, "price"), "subtotal", money(total / lines.size()), "offset", "0", "status", "0"));
            orders.add(o("order_id", oid, "order_code", oid, "seller_id", "1", "buyer_id", uid, "order_status", "0", "pay_status", "0", "api_status", "1",
                    "orderStatusDes", "待支付", "is_old", "0", "order_num", "" + q, "order_total", money(total), "payed_total", "0.00",
                    "pay_type", r.s("payType"), "order_type", type, "orderKind", "1".equals(type) ? "企业报告" : "2".equals(type) ? "会员服务" : "账户充值",
                    "order_email", r.s("email"), "order_phone", r.s("telNo"), "client_type", "android", "message", "", "goodsList", gl,
                    "cdate", now(), "update", now()));
            return o("orderId", oid, "goodsName", name, "quantity", "" + q, "payType", r.s("payType"), "totalAmt", money(total),
                    "totalPoint", "" + (int) (num(or(s(g, "need_points"), "0")) * q), "message", "订单已创建，待支付");
        });
        on("v1/order/unifiedorder", r -> {
            JsonObject ord = order(r, "order_id");
            return o("appid", "wx-stub", "partnerid", "1000000000", "prepayid", "wx" + s(ord, "order_id"), "package", "Sign=WXPay",
                    "noncestr", UUID.randomUUID().toString().substring(0, 16), "timestamp", System.currentTimeMillis() / 1000, "key", "");
        });
        on("v1/order/checkOrderStatus", r -> {
            JsonObject ord = order(r, "orderId");
            return o("orderStatus", paid(ord) ? 1 : 0, "message", paid(ord) ? "支付成功" : "订单未支付", "orderTotal", s(ord, "order_total"),
                    "orderType", s(ord, "order_type"), "payType", s(ord, "pay_type"));
        });
        on("v1/order/getOrderList", r -> {
            List<JsonObject> l = where(where(orders, "buyer_id", r.uid()), "api_status", r.s("apiStatus"));
            Collections.reverse(l = new ArrayList<>(l));
            return page(l, r.i("pageIndex", 1), PAGE, true);
        });
        on("v1/order/addOrderEvaluation", r -> {
            JsonObject ord = order(r, "orderNo");
            if (!"2".equals(s(ord, "api_status"))) throw new Fail(400, "订单未完成，暂不能评价");
            ord.add("evaluation", o("speedScore", r.s("speedScore"), "layoutScore", r.s("layoutScore"), "contentScore", r.s("contentScore"), "content", r.s("content")));
            return null;
        });
        on("v1/order/sendReport", r -> {
            String uid = r.uid(), unique = s(entOrFail(r.s("unique")), "Unique"), mail = r.need("email", "请输入邮箱");
            boolean bought = false;
            for (JsonObject ord : where(orders, "buyer_id", uid)) bought |= paid(ord) && !where(list(ord.get("goodsList")), "goods_id", unique).isEmpty();
            JsonObject res = o("JobID", bought ? id("R") : "", "Status", bought ? 1 : 0, "Message", bought ? "报告已发送" : "尚未购买该企业报告", "Mail", mail);
            return bought ? res : new Env(env(402, "尚未购买该企业报告", res, null));
        });
        on("v1/order/resendReport", r -> {
            r.p.put("orderId", r.s("orderId").replaceFirst("_$", "")); // the app sends "<code>_" for an order whose is_old is "0"
            if (!paid(order(r, "orderId"))) throw new Fail(402, "订单未支付，无法发送报告");
            return null;
        });
        on("v1/order/getPurchaseRecord", r -> {
            JsonObject u = r.user(), pg = page(where(list(u.get("records")), "method", r.s("category")), r.i("pageIndex", 1), PAGE, true);
            pg.addProperty("Balance", s(u, "balance"));
            return pg;
        });
        on("v1/order/getInvoiceAmt", r -> invoiceable(r.user()));
        on("v1/order/addInvoice", r -> {
            JsonObject u = r.user();
            int amt = r.i("invoiceAmt", 0);
            if (amt <= 0 || amt > invoiceable(u)) throw new Fail(400, "开票金额超出可开票额度");
            JsonObject inv = o("user_id", s(u, "guid"), "cdate", now());
            for (String k : new String[]{"invoiceAmt", "invoiceType", "title", "content", "receiver", "telNo", "province", "city", "address", "postcode"})
                inv.addProperty(k, k.equals("invoiceType") || k.equals("content") || k.equals("postcode") ? r.s(k) : r.need(k, "请填写完整的发票信息"));
            invoices.add(inv);
            return null;
        });
        on("v1/order/getLastInvoiceInfo", r -> {
            List<JsonObject> l = where(invoices, "user_id", r.uid());
            return l.isEmpty() ? null : l.get(l.size() - 1);
        });

        // ---- home, share, version
        on("v1/extras/getHomepageContent", r -> {
            JsonObject h = copy(data.getAsJsonObject("home"));
            JsonArray c = new JsonArray();
            for (int i = comments.size() - 1; i >= 0 && c.size() < 4; i--) {
                JsonObject x = comments.get(i);
                if (s(x, "to_comment_id").isEmpty()) c.add(o("id", s(x, "company_keyno"), "title", s(x, "content"), "companyName", s(x, "company_name"),
                        "imageURL", or(s(x, "faceimg"), "http://co-image.example/CompanyImage/" + s(x, "company_keyno") + ".jpg")));
            }
            h.add("comment", c);
            return h;
        });
        on("v1/extras/addShareInfo", r -> {
            JsonObject u = r.ses.user;
            String what = r.s("category") + "|" + r.s("key") + "|" + r.s("shareId");
            boolean first = u != null && filter(shares, x -> s(u, "guid").equals(s(x, "user_id")) && what.equals(s(x, "what"))).isEmpty();
            String sid = id("S");
            shares.add(o("id", sid, "user_id", s(u, "guid"), "what", what, "companyName", r.s("companyName"), "conditions", r.s("conditions"), "cdate", now()));
            if (first) u.addProperty("points", "" + (int) (num(or(s(u, "points"), "0")) + 5));
            return o("points", first ? 5 : 0, "url", "http://share.example/app-new/share.html?id=" + sid);
        });
        on("v1/extras/getVersion", r -> {
            JsonObject v = copy(data.getAsJsonObject("version"));
            String[] a = r.s("version").split("\\."), b = s(v, "version_no").split("\\.");
            int c = 0;
            for (int i = 0; i < Math.max(a.length, b.length) && c == 0; i++)
                c = Integer.compare(i < a.length ? toInt(a[i]) : 0, i < b.length ? toInt(b[i]) : 0);
            v.addProperty("is_lastest_version", c >= 0 ? "1" : "0");
            return v;
        });
    }
}
