// Stand-in for the app's backend server, which is not here: the online courses (directions, courses by
// direction or name, the CCB resources, detail with chapters, hot searches counted from the searches
// made, the CCB redirect token). Only logged-in users reach them.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

final class Courses {
    private final BackendServer server;
    private final Data.Courses data;
    /** How often each course name search was made. */
    private final Map<String, Integer> searches = new HashMap<>();
    private final Map<Integer, Integer> plays = new HashMap<>();

    Courses(BackendServer server) {
        this.server = server;
        this.data = server.data.courses;
    }

    /** front/study/getAllDirectionList */
    MockResponse directions() {
        return Req.ok("查询成功", data.directions);
    }

    private static Map<String, Object> course(Data.Course c, boolean full) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("name", c.name);
        m.put("teacher", c.teacher);
        m.put("type", c.type);
        m.put("intro", c.intro);
        m.put("image", Media.image("course-" + c.id));
        m.put("source", c.source == null ? "" : c.source);
        m.put("mobileLink", c.mobileLink == null ? "" : c.mobileLink);
        m.put("pdfurl", c.type.equals("2") ? Media.document("course-" + c.id) : "");
        int chapters = c.videoList == null ? 0 : c.videoList.size();
        m.put("chapterCount", String.valueOf(chapters));
        m.put("sectionCount", String.valueOf(chapters));
        if (full && c.videoList != null) {
            List<Map<String, Object>> videos = new ArrayList<>();
            for (Data.Video v : c.videoList) {
                Map<String, Object> vm = new LinkedHashMap<>();
                vm.put("chapterId", v.chapterId);
                vm.put("id", v.id);
                vm.put("name", v.name);
                vm.put("learnTime", v.learnTime);
                vm.put("learnCount", v.learnCount);
                vm.put("url", Media.FILES + "video/" + c.id + "-" + v.id + ".mp4");
                videos.add(vm);
            }
            m.put("videoList", videos);
        }
        return m;
    }

    /**
     * front/study/getCourseListByDirectionId: the direction courses, no CCB one, by direction (empty
     * or 0 for all) and words of the name.
     */
    MockResponse byDirection(Req r) {
        String direction = r.query("directionId");
        String name = r.query("name");
        if (!name.isEmpty()) searches.merge(name, 1, Integer::sum);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Course c : data.courses) {
            boolean anyDirection = direction.isEmpty() || direction.equals("0");
            if (!anyDirection && !direction.equals(String.valueOf(c.directionId))) continue;
            if (anyDirection && c.source != null) continue;
            if (!name.isEmpty() && !c.name.contains(name)) continue;
            rows.add(course(c, false));
        }
        return Req.page(rows, r.queryInt("pageNum", 1), r.queryInt("pageSize", 10));
    }

    /** front/study/getCCBResources: the CCB courses (id empty for all of them). */
    MockResponse ccbResources(Req r) {
        String id = r.query("id");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Course c : data.courses) {
            if ("ccb".equals(c.source) && (id.isEmpty() || id.equals(c.id))) rows.add(course(c, false));
        }
        return Req.page(rows, r.queryInt("pageNum", 1), r.queryInt("pageSize", 10));
    }

    /** front/study/getCourseById */
    MockResponse detail(Req r) {
        for (Data.Course c : data.courses) {
            if (c.id.equals(r.query("id"))) return Req.ok("查询成功", course(c, true));
        }
        return Req.fail("课程不存在");
    }

    boolean isDocument(String id) {
        for (Data.Course c : data.courses) {
            if (c.id.equals(id)) return c.type.equals("2");
        }
        return false;
    }

    /** front/study/hotSearch: the most searched names, then the data's suggestions, eight at most. */
    MockResponse hotSearch() {
        List<String> words = new ArrayList<>(searches.keySet());
        words.sort((a, b) -> searches.get(b) - searches.get(a));
        for (String s : data.hotSearches) {
            if (!words.contains(s)) words.add(s);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (String w : words.subList(0, Math.min(8, words.size()))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("search", w);
            out.add(m);
        }
        return Req.ok("查询成功", out);
    }

    /** front/study/playStudyVideo: counts the user's plays. */
    MockResponse play(Accounts.User u) {
        int n = plays.merge(u.id, 1, Integer::sum);
        return Req.ok("已记录第" + n + "次学习", null);
    }

    /** front/study/getCCBToken: a one-off token for the CCB learning site. */
    MockResponse ccbToken(Accounts.User u) {
        String token = server.accounts.randomHex(16);
        server.log("CCB token for account " + u.id + ": " + token);
        return Req.ok("获取成功", token);
    }
}
