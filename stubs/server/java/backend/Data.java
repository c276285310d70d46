// Stand-in for the app's backend server, which is not here: the data files it ships
// (stubs/server/data/backend/*.json, on the test class path) and lookups over them.
package backend;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Data {
    static final class Country {
        int id;
        String code;
        String name;
        String englishName;
        String letter;
        int continent;
    }

    static final class Countries {
        List<Country> continents;
        List<Country> countries;
    }

    static final class Named {
        int id;
        String name;
        String fisrtName;
    }

    static final class Article {
        String id;
        String title;
        int column;
        int infoType;
        String country;
        int industry;
        String createTime;
        String website;
        String summary;
        String content;
        boolean banner;
        boolean hot;
        String redirect;
    }

    static final class News {
        List<String> featuredCountries;
        List<Article> articles;
    }

    static final class Person {
        String id;
        String name;
        String industryId;
        String realmId;
        String COUNNAME;
        String ADDRESS;
        String tel;
        String desc;
        boolean bankExpert;
    }

    static final class Project {
        int id;
        String name;
        String country;
        String industry;
        String type;
        int daysAgo;
        String publishTime;
        String ttotalAmount;
        String desc;
        String linkMan;
        String linkMobile;
        String email;
        String content;
        int status = 3;
        String refuseReason;
        /** The account that published it; 0 for the projects shipped in the data. */
        int owner;
    }

    static final class Abroad {
        String country;
        String city;
        String centerName;
        String organName;
    }

    static final class BankItem {
        int id;
        String title;
        String content;
    }

    static final class Classify {
        int classifyId;
        int classifyLevel;
        String classifyName;
    }

    static final class BankGroup {
        Classify classify;
        List<BankItem> list;
    }

    static final class BankProduct {
        Classify classify;
        List<BankGroup> list;
    }

    static final class Bank {
        List<BankProduct> products;
        List<BankGroup> overseas;
        List<BankItem> cases;
        int homeCases;
    }

    static final class Video {
        String chapterId;
        int id;
        String name;
        String learnTime;
        String learnCount;
    }

    static final class Course {
        String id;
        String name;
        String teacher;
        String type;
        int directionId;
        String source;
        String mobileLink;
        String intro;
        List<Video> videoList;
    }

    static final class Courses {
        List<Named> directions;
        List<Course> courses;
        List<String> hotSearches;
    }

    static final class Question {
        String QUESTION_ID;
        String QUESTION_NAME;
        String STANDARD_ANSWER;
        boolean hot;
    }

    final Countries countries = load("countries.json", Countries.class);
    final Map<String, List<Named>> types = load("types.json", new TypeToken<LinkedHashMap<String, List<Named>>>() { }.getType());
    final News news = load("news.json", News.class);
    final List<Map<String, String>> activities = load("activities.json", new TypeToken<List<LinkedHashMap<String, String>>>() { }.getType());
    final List<Person> persons = load("persons.json", new TypeToken<List<Person>>() { }.getType());
    final List<Project> projects = load("projects.json", new TypeToken<List<Project>>() { }.getType());
    final List<Abroad> abroad = load("abroad.json", new TypeToken<List<Abroad>>() { }.getType());
    final Bank bank = load("bank.json", Bank.class);
    final Courses courses = load("courses.json", Courses.class);
    final List<Question> questions = load("qa.json", new TypeToken<List<Question>>() { }.getType());
    final Object appConfig = load("appconfig.json", Object.class);

    private static <T> T load(String name, Type type) {
        try (InputStream in = Data.class.getResourceAsStream("/backend/" + name)) {
            if (in == null) throw new IllegalStateException("data file missing from the class path: backend/" + name);
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return Req.GSON.fromJson(reader, type);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- lookups ----

    /** A country by its code, English name, name or id, as the app sends any of them. */
    Country country(String key) {
        for (Country c : countries.countries) {
            if (c.code.equalsIgnoreCase(key) || c.englishName.equalsIgnoreCase(key) || c.name.equals(key)
                    || String.valueOf(c.id).equals(key)) {
                return c;
            }
        }
        return null;
    }

    String countryName(String key) {
        Country c = country(key);
        return c == null ? "" : c.name;
    }

    String typeName(String list, int id) {
        for (Named t : types.get(list)) {
            if (t.id == id) return t.name;
        }
        return "";
    }

    boolean hasType(String list, String id) {
        for (Named t : types.get(list)) {
            if (String.valueOf(t.id).equals(id)) return true;
        }
        return false;
    }

    /** "1,2,,3" → [1, 2, 3] as strings; "" → []. */
    static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : Arrays.asList(csv == null ? new String[0] : csv.split(","))) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    /** Whether the comma lists share an entry; an empty filter matches everything. */
    static boolean anyOf(String filterCsv, String valuesCsv) {
        List<String> filter = split(filterCsv);
        if (filter.isEmpty()) return true;
        for (String v : split(valuesCsv)) {
            if (filter.contains(v)) return true;
        }
        return false;
    }
}
