// Stand-in for the app's backend server, which is not here: content filtered and paged from the data
// files (news, sections, banners, activities, persons, projects, abroad services, bank, dictionaries)
// and the projects that accounts add, edit and delete.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.mockwebserver.MockResponse;

final class Content {
    private final BackendServer server;
    private final Data data;
    /** Articles newest first. */
    private final List<Data.Article> articles = new ArrayList<>();
    final List<Data.Project> projects = new ArrayList<>();
    private int nextProjectId;
    /** Activity signatures handed out: signature → activity id. */
    private final Map<String, String> signatures = new HashMap<>();

    Content(BackendServer server) {
        this.server = server;
        this.data = server.data;
        articles.addAll(data.news.articles);
        articles.sort(Comparator.comparing((Data.Article a) -> a.createTime).reversed());
        for (Data.Project p : data.projects) {
            p.publishTime = daysAgo(p.daysAgo);
            projects.add(p);
            nextProjectId = Math.max(nextProjectId, p.id + 1);
        }
    }

    private static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    // ---- dictionaries (jsonFiles/common/*.json) ----

    /** continent.json or one of the type lists; null when there is no such file. */
    Object dictionary(String name) {
        if (name.equals("continent")) return continents();
        return data.types.get(name);
    }

    private List<Map<String, Object>> continents() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Data.Country continent : data.countries.continents) {
            TreeMap<String, List<Map<String, Object>>> byLetter = new TreeMap<>();
            for (Data.Country c : data.countries.countries) {
                if (c.continent != continent.id) continue;
                byLetter.computeIfAbsent(c.letter, k -> new ArrayList<>()).add(country(c));
            }
            List<Map<String, Object>> letters = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : byLetter.entrySet()) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("letter", e.getKey());
                group.put("list", e.getValue());
                letters.add(group);
            }
            Map<String, Object> head = country(continent);
            head.remove("image");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("continent", head);
            m.put("list", letters);
            out.add(m);
        }
        return out;
    }

    /** A CountryModel; its image is a path the app puts after https://content.portal.example. */
    private static Map<String, Object> country(Data.Country c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("code", c.code);
        m.put("name", c.name);
        m.put("englishName", c.englishName);
        m.put("image", "/flags/" + c.code.toLowerCase(Locale.ROOT) + ".png");
        return m;
    }

    // ---- news ----

    /** front/getCats (with the featured countries, key "countryCode") or front/getIndexCats. */
    MockResponse sections(boolean withCountries) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Data.Named cat : data.types.get("cats")) out.add(section(cat.name, "columnId", String.valueOf(cat.id)));
        if (withCountries) {
            for (String code : data.news.featuredCountries) out.add(section(data.countryName(code), "countryCode", code));
        }
        return Req.ok("查询成功", out);
    }

    private static Map<String, Object> section(String name, String key, String value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("key", key);
        m.put("value", value);
        return m;
    }

    private Map<String, Object> article(Data.Article a, boolean withContent) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("title", a.title);
        m.put("summary", a.summary);
        m.put("thumbnail", Media.image("news-" + a.id));
        m.put("CHANNEL", String.valueOf(a.column));
        String redirect = "";
        if ("page".equals(a.redirect)) redirect = BackendServer.API_BASE + "page/news/" + a.id + ".html";
        if ("pdf".equals(a.redirect)) redirect = Media.document("news-" + a.id);
        m.put("NEWSREDIRECTURL", redirect);
        m.put("countryName", data.countryName(a.country));
        m.put("industryName", data.typeName("industry", a.industry));
        m.put("createTime", a.createTime);
        m.put("website", a.website);
        if (withContent) m.put("content", a.content);
        return m;
    }

    private Data.Article findArticle(String id) {
        for (Data.Article a : articles) {
            if (a.id.equals(id)) return a;
        }
        return null;
    }

    /** front/getCatArticles: by words of the title, the country (code or English name) and column. */
    MockResponse articles(Req r) {
        String title = r.query("title");
        String countryKey = r.query("countryCode");
        Data.Country country = countryKey.isEmpty() ? null : data.country(countryKey);
        String column = r.query("columnId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Article a : articles) {
            if (!title.isEmpty() && !a.title.toLowerCase(Locale.ROOT).contains(title.toLowerCase(Locale.ROOT))) continue;
            if (!countryKey.isEmpty() && (country == null || !country.code.equals(a.country))) continue;
            if (!column.isEmpty() && !String.valueOf(a.column).equals(column)) continue;
            rows.add(article(a, false));
        }
        return Req.page(rows, r.queryInt("pageNum", 1), r.queryInt("pageSize", 10));
    }

    /** jsonFiles/news/{id}.json */
    Object articleDetail(String id) {
        Data.Article a = findArticle(id);
        return a == null ? null : article(a, true);
    }

    /** front/recommendArticle: articles sharing country (2), column (1) or industry (1) with one. */
    MockResponse related(Req r) {
        Data.Article base = findArticle(r.query("id"));
        List<Data.Article> ranked = new ArrayList<>();
        Map<Data.Article, Integer> scores = new HashMap<>();
        for (Data.Article a : articles) {
            if (base == null || a == base) continue;
            int score = (a.country.equals(base.country) ? 2 : 0) + (a.column == base.column ? 1 : 0)
                    + (a.industry == base.industry ? 1 : 0);
            if (score > 0) {
                scores.put(a, score);
                ranked.add(a);
            }
        }
        return Req.page(byScore(ranked, scores), r.queryInt("pageNum", 1), r.queryInt("pageSize", 10));
    }

    /**
     * front/getRecommendArticles: with a logged-in user who set preferences, the articles matching
     * the liked countries (2), info types (1) and industries (1), best first; else all, newest first.
     */
    MockResponse recommended(Req r) {
        Accounts.User u = server.accounts.user(r);
        List<Data.Article> ranked = new ArrayList<>();
        Map<Data.Article, Integer> scores = new HashMap<>();
        if (u != null) {
            List<String> countries = Data.split(u.likeCountry);
            List<String> infoTypes = Data.split(u.likeCat);
            List<String> industries = Data.split(u.likeIndustry);
            for (Data.Article a : articles) {
                Data.Country c = data.country(a.country);
                int score = (c != null && countries.contains(String.valueOf(c.id)) ? 2 : 0)
                        + (infoTypes.contains(String.valueOf(a.infoType)) ? 1 : 0)
                        + (industries.contains(String.valueOf(a.industry)) ? 1 : 0);
                if (score > 0) {
                    scores.put(a, score);
                    ranked.add(a);
                }
            }
        }
        if (ranked.isEmpty()) ranked.addAll(articles);
        return Req.page(byScore(ranked, scores), r.queryInt("pageNum", 1), r.queryInt("pageSize", 10));
    }

    /** Highest score first, newest first among equals (the list is already newest first). */
    private List<Map<String, Object>> byScore(List<Data.Article> list, Map<Data.Article, Integer> scores) {
        List<Data.Article> sorted = new ArrayList<>(list);
        sorted.sort((a, b) -> scores.getOrDefault(b, 0) - scores.getOrDefault(a, 0));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Article a : sorted) rows.add(article(a, false));
        return rows;
    }

    /** front/getBannerList: InfoHomeData {banner, hotFocus} from the flagged articles. */
    MockResponse banners() {
        List<Map<String, Object>> banner = new ArrayList<>();
        List<Map<String, Object>> hot = new ArrayList<>();
        for (Data.Article a : articles) {
            if (a.banner) banner.add(bannerItem(a, banner.size() + 1, "banner-"));
            if (a.hot) hot.add(bannerItem(a, hot.size() + 1, "news-"));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("banner", banner);
        d.put("hotFocus", hot);
        return Req.ok("查询成功", d);
    }

    private Map<String, Object> bannerItem(Data.Article a, int id, String imagePrefix) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("articleId", a.id);
        m.put("articleTitle", a.title);
        m.put("summary", a.summary);
        m.put("image", Media.image(imagePrefix + a.id));
        m.put("countryName", data.countryName(a.country));
        m.put("industryName", data.typeName("industry", a.industry));
        m.put("dataTime", a.createTime.substring(0, 10));
        return m;
    }

    /** /page/news/{id}.html, where redirected articles point. */
    MockResponse articlePage(String id) {
        Data.Article a = findArticle(id);
        return a == null ? Req.notFound() : Req.html(a.title, a.content);
    }

    // ---- activities ----

    /** front/getActivityPageByType: type "all" (or empty) or an active_type; latest first. */
    MockResponse activities(Req r) {
        String type = r.query("type");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> a : data.activities) {
            if (!type.isEmpty() && !type.equals("all") && !type.equals(a.get("active_type"))) continue;
            Map<String, Object> m = new LinkedHashMap<>(a);
            m.put("file_save_name", Media.image("activity-" + a.get("id")));
            rows.add(m);
        }
        rows.sort((a, b) -> String.valueOf(b.get("begin_time")).compareTo(String.valueOf(a.get("begin_time"))));
        return Req.page(rows, r.queryInt("pageNum", 1), r.queryInt("pageSize", 10));
    }

    private Map<String, String> findActivity(String id) {
        for (Map<String, String> a : data.activities) {
            if (a.get("id").equals(id)) return a;
        }
        return null;
    }

    /** front/getActivityDetailSignature: a signature for the detail page of portal.example:9001. */
    MockResponse signature(Accounts.User u, Req r) {
        String id = r.query("activityId");
        if (findActivity(id) == null) return Req.fail("活动不存在");
        String signature = server.accounts.randomHex(16);
        signatures.put(signature, id);
        server.log("activity " + id + " signature for account " + u.id + ": " + signature);
        return Req.ok("获取成功", signature);
    }

    /** http://portal.example:9001/reg/active/detail?signature=... */
    MockResponse activityPage(Req r) {
        Map<String, String> a = findActivity(String.valueOf(signatures.get(r.query("signature"))));
        if (a == null) return Req.html("签名无效", "<p>请从应用中重新打开活动。</p>").setResponseCode(403);
        return Req.html(a.get("active_title"), "<p>" + a.get("active_desc_no") + "</p><p>" + a.get("begin_time") + "</p>");
    }

    // ---- persons ----

    private Map<String, Object> person(Data.Person p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("name", p.name);
        m.put("image", Media.image("person-" + p.id));
        m.put("industryId", p.industryId);
        m.put("industry", data.typeName("industry", Integer.parseInt(p.industryId)));
        m.put("realmId", p.realmId);
        m.put("realm", data.typeName("realm", Integer.parseInt(p.realmId)));
        m.put("COUNNAME", p.COUNNAME);
        m.put("ADDRESS", p.ADDRESS);
        m.put("tel", p.tel);
        m.put("desc", p.desc);
        return m;
    }

    /** front/getPersonListByParams: by name, industry ids and realm (field) ids. */
    MockResponse persons(Req r) {
        String name = r.query("name");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Person p : data.persons) {
            if (!name.isEmpty() && !p.name.contains(name)) continue;
            if (!Data.anyOf(r.query("industryIds"), p.industryId) || !Data.anyOf(r.query("realmIds"), p.realmId)) continue;
            rows.add(person(p));
        }
        return Req.page(rows, r.queryInt("pageNum", 1), r.queryInt("pageSize", 10));
    }

    /** jsonFiles/person/{id}.json */
    Object personDetail(String id) {
        for (Data.Person p : data.persons) {
            if (p.id.equals(id)) return person(p);
        }
        return null;
    }

    // ---- projects ----

    private Map<String, Object> project(Data.Project p, boolean full) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("name", p.name);
        m.put("publishTime", p.publishTime);
        m.put("country", p.country);
        m.put("industry", p.industry);
        m.put("type", p.type);
        m.put("ttotalAmount", p.ttotalAmount);
        m.put("desc", p.desc);
        m.put("status", p.status);
        m.put("refuseReason", p.refuseReason);
        if (full) {
            m.put("content", p.content);
            m.put("linkMan", p.linkMan);
            m.put("linkMobile", p.linkMobile);
            m.put("email", p.email);
        }
        return m;
    }

    private Data.Project findProject(String id) {
        for (Data.Project p : projects) {
            if (String.valueOf(p.id).equals(id)) return p;
        }
        return null;
    }

    int projectCount(Accounts.User u) {
        int n = 0;
        for (Data.Project p : projects) {
            if (p.owner == u.id) n++;
        }
        return n;
    }

    /**
     * front/getItemsListByParams: published projects by name, industry codes, type ids, country ids
     * and publish time (1 three months, 2 half a year, 3 one year, 4 three years); newest first.
     */
    MockResponse searchProjects(Req r) {
        String name = r.query("name");
        int[] days = {0, 91, 183, 365, 3 * 365};
        int period = r.queryInt("publishTime", 0);
        String since = period > 0 && period < days.length ? daysAgo(days[period]) : "";
        List<Data.Project> found = new ArrayList<>();
        for (Data.Project p : projects) {
            if (p.status != 3 || (!name.isEmpty() && !p.name.contains(name))) continue;
            if (!Data.anyOf(r.query("industrys"), p.industry) || !Data.anyOf(r.query("types"), p.type)) continue;
            if (!Data.anyOf(r.query("countrys"), p.country) || p.publishTime.compareTo(since) < 0) continue;
            found.add(p);
        }
        found.sort(Comparator.comparing((Data.Project p) -> p.publishTime).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Project p : found) rows.add(project(p, false));
        return Req.page(rows, r.queryInt("pageNum", 1), r.queryInt("pageSize", 10));
    }

    /**
     * front/getItemDetail: a published project, or any of one's own, with its contacts (the app
     * shows them only to a logged-in user).
     */
    MockResponse projectDetail(Req r) {
        Accounts.User u = server.accounts.user(r);
        Data.Project p = findProject(r.query("id"));
        if (p == null || (p.status != 3 && (u == null || p.owner != u.id))) return Req.fail("项目不存在");
        return Req.ok("查询成功", project(p, true));
    }

    /** front/getItemsByStatus: one's own projects, status a comma list (1-4) or empty for all. */
    MockResponse ownProjects(Accounts.User u, Req r) {
        List<String> statuses = Data.split(r.query("status"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Project p : projects) {
            if (p.owner != u.id) continue;
            if (!statuses.isEmpty() && !statuses.contains(String.valueOf(p.status))) continue;
            rows.add(project(p, false));
        }
        Collections.reverse(rows);
        return Req.page(rows, r.queryInt("pageNum", 1), r.queryInt("pageSize", 10));
    }

    /** front/addItem and front/editItem (AddSelfProjectReq; editing sends it back to review). */
    MockResponse saveProject(Accounts.User u, Req r, boolean edit) {
        if (u.type == 1) return Req.fail("仅企业或机构用户可发布项目");
        Data.Project p;
        if (edit) {
            p = findProject(r.json("id"));
            if (p == null || p.owner != u.id) return Req.fail("项目不存在");
        } else {
            p = new Data.Project();
        }
        String[] required = {"name", "publishTime", "country", "industry", "type", "ttotalAmount", "content",
                "linkMan", "linkMobile", "email"};
        for (String field : required) {
            if (r.json(field).isEmpty()) return Req.fail("请完善项目信息");
        }
        if (!r.json("publishTime").matches("\\d{4}-\\d{2}-\\d{2}")) return Req.fail("发布日期格式不正确");
        if (data.country(r.json("country")) == null) return Req.fail("国家不存在");
        for (String code : Data.split(r.json("industry"))) {
            boolean known = false;
            for (Data.Named t : data.types.get("industry")) known |= code.equals(t.fisrtName);
            if (!known) return Req.fail("行业不存在");
        }
        for (String id : Data.split(r.json("type"))) {
            if (!data.hasType("itemType", id)) return Req.fail("项目类型不存在");
        }
        p.name = r.json("name");
        p.publishTime = r.json("publishTime");
        p.country = String.valueOf(data.country(r.json("country")).id);
        p.industry = r.json("industry");
        p.type = r.json("type");
        p.ttotalAmount = r.json("ttotalAmount");
        p.content = r.json("content");
        p.linkMan = r.json("linkMan");
        p.linkMobile = r.json("linkMobile");
        p.email = r.json("email");
        p.status = 1;
        p.refuseReason = null;
        if (!edit) {
            p.id = nextProjectId++;
            p.owner = u.id;
            projects.add(p);
        }
        server.log("project " + p.id + (edit ? " edited" : " added") + " by account " + u.id + ", waiting for review");
        return Req.ok("提交成功 请等待审核", null);
    }

    /** front/delItem {id}: one's own project. */
    MockResponse deleteProject(Accounts.User u, Req r) {
        Data.Project p = findProject(r.json("id"));
        if (p == null || p.owner != u.id) return Req.fail("项目不存在");
        projects.remove(p);
        return Req.ok("删除成功", null);
    }

    /** front/verifyItem {id, status, refuseReason}: the review of a project (2 refused, 3 passed, 4 closed). */
    MockResponse reviewProject(Req r) {
        Data.Project p = findProject(r.json("id"));
        if (p == null) return Req.fail("项目不存在");
        String status = r.json("status");
        if (!status.matches("[234]")) return Req.fail("审核状态不正确");
        if (status.equals("2") && r.json("refuseReason").isEmpty()) return Req.fail("请填写不通过原因");
        p.status = Integer.parseInt(status);
        p.refuseReason = status.equals("2") ? r.json("refuseReason") : null;
        server.log("project " + p.id + " reviewed: status " + status);
        return Req.ok("审核完成", null);
    }

    // ---- abroad services ----

    /** front/getAbroadServiceListByChauId: the centres in the countries of one continent. */
    MockResponse abroad(Req r) {
        String chauId = r.query("chauId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Abroad a : data.abroad) {
            Data.Country c = data.country(a.country);
            if (!String.valueOf(c.continent).equals(chauId)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("chauId", chauId);
            m.put("centerName", a.centerName);
            m.put("countryCity", c.name + " " + a.city);
            m.put("organName", a.organName);
            rows.add(m);
        }
        return Req.page(rows, 1, Math.max(rows.size(), 1));
    }

    // ---- bank ----

    private static Map<String, Object> bankItem(Data.BankItem b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", b.id);
        m.put("title", b.title);
        m.put("content", b.content);
        m.put("link", b.content.isEmpty() ? "" : BackendServer.API_BASE + "page/ccb/" + b.id + ".html");
        return m;
    }

    private static Map<String, Object> bankGroup(Data.BankGroup g) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Data.BankItem b : g.list) list.add(bankItem(b));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("classify", g.classify);
        m.put("list", list);
        return m;
    }

    /** jsonFiles/tpl/ccbProduct.json */
    List<Map<String, Object>> bankProducts() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Data.BankProduct p : data.bank.products) {
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Data.BankGroup g : p.list) groups.add(bankGroup(g));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("classify", p.classify);
            m.put("list", groups);
            out.add(m);
        }
        return out;
    }

    /** jsonFiles/tpl/ccbOversea.json */
    List<Map<String, Object>> bankOverseas() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Data.BankGroup g : data.bank.overseas) out.add(bankGroup(g));
        return out;
    }

    /** jsonFiles/tpl/ccbHome.json: the bank's experts and its first cases. */
    Map<String, Object> bankHome() {
        List<Map<String, Object>> experts = new ArrayList<>();
        for (Data.Person p : data.persons) {
            if (p.bankExpert) experts.add(person(p));
        }
        List<Map<String, Object>> cases = new ArrayList<>();
        for (Data.BankItem b : data.bank.cases.subList(0, data.bank.homeCases)) cases.add(bankItem(b));
        Map<String, Object> service = new LinkedHashMap<>();
        service.put("case", cases);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("expert", experts);
        m.put("service", service);
        return m;
    }

    /** front/getFrontCaseList */
    MockResponse bankCases(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.BankItem b : data.bank.cases) rows.add(bankItem(b));
        return Req.page(rows, r.queryInt("pageNum", 1), r.queryInt("pageSize", 10));
    }

    private Data.BankItem findBankItem(String id) {
        List<Data.BankItem> all = new ArrayList<>(data.bank.cases);
        for (Data.BankProduct p : data.bank.products) {
            for (Data.BankGroup g : p.list) all.addAll(g.list);
        }
        for (Data.BankGroup g : data.bank.overseas) all.addAll(g.list);
        for (Data.BankItem b : all) {
            if (String.valueOf(b.id).equals(id)) return b;
        }
        return null;
    }

    /** jsonFiles/ccb/{id}.json */
    Object bankDetail(String id) {
        Data.BankItem b = findBankItem(id);
        return b == null ? null : bankItem(b);
    }

    /** /page/ccb/{id}.html, where the bank items link. */
    MockResponse bankPage(String id) {
        Data.BankItem b = findBankItem(id);
        return b == null || b.content.isEmpty() ? Req.notFound() : Req.html(b.title, b.content);
    }

    /** The documents served under /files/doc/: redirected articles and document courses. */
    boolean hasDocument(String name) {
        if (name.startsWith("news-")) {
            Data.Article a = findArticle(name.substring(5));
            return a != null && "pdf".equals(a.redirect);
        }
        return name.startsWith("course-") && server.courses.isDocument(name.substring(7));
    }
}
