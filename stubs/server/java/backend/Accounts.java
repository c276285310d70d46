// Stand-in for the app's backend server, which is not here: accounts. Image captcha, SMS codes,
// registration with e-mail activation, login, tokens and their refresh, profile, passwords,
// certification, preferences, company sub-accounts and uploads. Everything lives in memory.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * Users, codes and tokens sit in plain maps with no locking of their own; BackendServer calls in
 * while holding its own monitor. A login needs a captcha fetched by uuid, a salted SHA-256
 * password match and an account activated through the key mailed at registration, which itself
 * spends an SMS code. Tokens are random hex strings mapped to users; token() revokes the presented
 * one and issues another. Codes, links and captcha texts are also kept in maps that BackendServer
 * exposes to tests.
 */
final class Accounts {
    static final long CAPTCHA_LIFE = 5 * 60_000L;
    static final long SMS_LIFE = 5 * 60_000L;
    static final long TOKEN_LIFE = 2 * 3600_000L;
    /** How long after it lapsed a token can still be swapped for a new one. */
    static final long REFRESH_WINDOW = 7 * 24 * 3600_000L;
    static final long SIGN_WINDOW = 10 * 60_000L;

    static final class User {
        int id;
        /** 1 personal user, 2 company, 3 organization. */
        int type;
        String name = "";
        String phone = "";
        String email = "";
        String salt;
        String passwordHash;
        String companyName = "";
        String creditCode = "";
        String linkMan = "";
        String organType = "";
        boolean activated;
        String sheng = "";
        String shi = "";
        String xian = "";
        String detailAddress = "";
        String url = "";
        String introduce = "";
        String likeCountry = "";
        String likeCat = "";
        String likeIndustry = "";
        /** Certification: "2" none, "3" in review, "1" passed. */
        String isReal = "2";
        String certDesc = "";
        String certContent = "";
        String logo = "";
        String picture = "";
        /** The company account this personal account is bound to; 0 when none. */
        int company;

        String displayName() {
            return type == 1 ? name : companyName;
        }
    }

    private static final class Code {
        final String value;
        final long expires;

        Code(String value, long lifeMillis) {
            this.value = value;
            this.expires = System.currentTimeMillis() + lifeMillis;
        }

        boolean expired() {
            return System.currentTimeMillis() > expires;
        }
    }

    private static final class Token {
        final User user;
        long expires = System.currentTimeMillis() + TOKEN_LIFE;
        boolean revoked;

        Token(User user) {
            this.user = user;
        }
    }

    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();
    final List<User> users = new ArrayList<>();
    private final Map<String, Code> captchas = new HashMap<>();
    private final Map<String, Code> smsCodes = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, User> activationKeys = new HashMap<>();
    /** The last activation link mailed to each address. */
    final Map<String, String> mails = new HashMap<>();
    /** The last code texted to each phone, and the text of each captcha by uuid (for tests). */
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, String> captchaTexts = new HashMap<>();

    Accounts(BackendServer server) {
        this.server = server;
    }

    // ---- captcha, SMS, registration, activation, login ----

    MockResponse captcha() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) text.append(alphabet.charAt(random.nextInt(alphabet.length())));
        String uuid = randomHex(16);
        captchas.put(uuid, new Code(text.toString(), CAPTCHA_LIFE));
        captchaTexts.put(uuid, text.toString());
        server.log("captcha " + uuid + " = " + text);
        Map<String, Object> m = Req.model(200, "操作成功");
        m.put("uuid", uuid);
        m.put("img", Base64.getEncoder().encodeToString(server.media.captcha(text.toString())));
        return Req.json(m);
    }

    MockResponse sendSms(Req r) {
        String phone = r.json("phone");
        if (!phone.matches("1\\d{10}")) return Req.fail("手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new Code(code, SMS_LIFE));
        lastSms.put(phone, code);
        server.log("SMS to " + phone + ": verification code " + code);
        return Req.ok("短信已发送", null);
    }

    /** Checks and spends the SMS code of a phone; null when it is right, else the reason. */
    private String spendSms(String phone, String code) {
        Code sent = smsCodes.get(phone);
        if (sent == null || sent.expired()) return "短信验证码已失效 请重新获取";
        if (!sent.value.equals(code)) return "短信验证码错误";
        smsCodes.remove(phone);
        return null;
    }

    MockResponse register(Req r) {
        int type;
        try {
            type = Integer.parseInt(r.json("type"));
        } catch (NumberFormatException e) {
            return Req.fail("用户类型错误");
        }
        User u = new User();
        u.type = type;
        u.phone = r.json("phone");
        u.email = r.json("email");
        String password = r.json("password");
        if (type == 1) {
            u.name = r.json("name");
            if (!u.name.matches("[A-Za-z0-9]{5,20}")) return Req.fail("用户名需要5-20位英文或数字");
            if (findPersonal(u.name) != null) return Req.fail("用户名已被注册");
            if (findPersonal(u.phone) != null) return Req.fail("手机号已被注册");
        } else if (type == 2 || type == 3) {
            u.creditCode = r.json("creditCode");
            u.companyName = r.json("companyName");
            u.linkMan = r.json("linkMan");
            if (!u.creditCode.matches("[0-9A-Z]{18}")) return Req.fail("统一社会信用代码格式不正确");
            if (u.companyName.isEmpty() || u.linkMan.isEmpty()) return Req.fail("请填写名称和联系人");
            if (findByCreditCode(u.creditCode) != null) return Req.fail("该统一社会信用代码已注册");
            if (type == 3) {
                u.organType = r.json("organType");
                if (!server.data.hasType("organType", u.organType)) return Req.fail("机构类型不正确");
            }
        } else {
            return Req.fail("用户类型错误");
        }
        if (!u.phone.matches("1\\d{10}")) return Req.fail("手机号格式不正确");
        if (!u.email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Req.fail("邮箱格式不正确");
        if (!validPassword(password)) return Req.fail("密码需要10-20位字母和数字的组合");
        String smsError = spendSms(u.phone, r.json("smscode"));
        if (smsError != null) return Req.fail(smsError);
        // Ids are the list size plus one, 1 for the first user; they stay distinct only as long as
        // no user is taken out of the list.
        u.id = users.size() + 1;
        setPassword(u, password);
        users.add(u);
        String key = randomHex(16);
        activationKeys.put(key, u);
        String link = BackendServer.API_BASE + "front/activate?key=" + key;
        mails.put(u.email, link);
        server.log("mail to " + u.email + ": activate account " + u.id + " at " + link);
        return Req.ok("注册成功 请前往邮箱激活账号", null);
    }

    /** The page the activation mail links to. */
    MockResponse activate(Req r) {
        User u = activationKeys.remove(r.query("key"));
        if (u == null) return Req.html("激活失败", "<p>激活链接无效或已使用。</p>");
        u.activated = true;
        server.log("account " + u.id + " activated");
        return Req.html("激活成功", "<p>账号已激活，请返回应用登录。</p>");
    }

    MockResponse login(Req r) {
        // The captcha is removed before it is checked, so every attempt, even one with a wrong
        // code or password, spends it and the app must fetch a new one.
        Code captcha = captchas.remove(r.json("uuid").isEmpty() ? r.header("uuid") : r.json("uuid"));
        if (captcha == null || captcha.expired()) return Req.fail("验证码已失效 请刷新");
        if (!captcha.value.equalsIgnoreCase(r.json("code"))) return Req.fail("验证码错误");
        User u = byAccount(r.json("name"));
        if (u == null || !hash(u.salt, r.json("password")).equals(u.passwordHash)) {
            return Req.fail("账号或密码错误");
        }
        if (!u.activated) return Req.json(Req.model(502, "账号未激活"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", String.valueOf(u.id));
        data.put("name", u.displayName());
        data.put("companyName", u.companyName);
        data.put("creditCode", u.creditCode);
        data.put("userType", String.valueOf(u.type));
        Map<String, Object> m = Req.model(200, "登录成功");
        m.put("token", issue(u));
        m.put("data", data);
        server.log("login of account " + u.id);
        return Req.json(m);
    }

    private User findPersonal(String nameOrPhone) {
        for (User u : users) {
            if (u.type == 1 && (u.name.equals(nameOrPhone) || u.phone.equals(nameOrPhone))) return u;
        }
        return null;
    }

    private User findByCreditCode(String code) {
        for (User u : users) {
            if (u.type != 1 && u.creditCode.equalsIgnoreCase(code)) return u;
        }
        return null;
    }

    User byAccount(String account) {
        User u = findPersonal(account);
        return u != null ? u : findByCreditCode(account);
    }

    // ---- tokens ----

    private String issue(User u) {
        String token = randomHex(24);
        tokens.put(token, new Token(u));
        return token;
    }

    /** The user of the request's token header, or null when it is missing, unknown or lapsed. */
    User user(Req r) {
        Token t = tokens.get(r.header("token"));
        if (t == null || t.revoked || System.currentTimeMillis() > t.expires) return null;
        return t.user;
    }

    static MockResponse invalidToken() {
        return Req.json(Req.model(501, "登录已过期 请重新获取令牌"));
    }

    /** Lapses every token now; the app then gets 501 and swaps its token (tests of that path). */
    void expireAll() {
        // Math.min leaves tokens that already lapsed as they are; token() still swaps a lapsed
        // token until REFRESH_WINDOW after its expiry.
        for (Token t : tokens.values()) t.expires = Math.min(t.expires, System.currentTimeMillis() - 1);
    }

    /**
     * edi-ofdibj/api/token: the GetTokenReq body must be signed ("millis.md5(millis)", recent);
     * the token in the header, even a lapsed one, is swapped for a new one for the same user.
     */
    MockResponse token(Req r) {
        if (!"App".equals(r.json("syscode")) || r.json("auth").isEmpty()) return Req.fail("系统编码或授权无效");
        String sign = r.json("sign");
        int dot = sign.indexOf('.');
        // The sign is the millis, a dot and the lowercase hex MD5 of those millis' decimal text,
        // e.g. "1000." plus md5("1000"); the millis must also lie within SIGN_WINDOW of now,
        // before or after.
        if (dot < 0 || !md5(sign.substring(0, dot)).equals(sign.substring(dot + 1))) return Req.fail("签名无效");
        try {
            if (Math.abs(System.currentTimeMillis() - Long.parseLong(sign.substring(0, dot))) > SIGN_WINDOW) {
                return Req.fail("签名已过期");
            }
        } catch (NumberFormatException e) {
            return Req.fail("签名无效");
        }
        Token old = tokens.get(r.header("token"));
        // A revoked token is refused, so each token can be renewed only once.
        if (old == null || old.revoked || System.currentTimeMillis() > old.expires + REFRESH_WINDOW) {
            return Req.fail("登录已失效 请重新登录");
        }
        old.revoked = true;
        String token = issue(old.user);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("token", token);
        item.put("availableTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(tokens.get(token).expires)));
        server.log("token of account " + old.user.id + " renewed");
        return Req.ok("获取成功", Collections.singletonList(item));
    }

    // ---- profile, passwords, preferences ----

    MockResponse userInfo(User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userType", String.valueOf(u.type));
        d.put("name", u.displayName());
        d.put("creditCode", u.creditCode);
        d.put("organType", u.organType);
        d.put("linkman", u.linkMan);
        d.put("phone", u.phone);
        d.put("email", u.email);
        d.put("sheng", u.sheng);
        d.put("shi", u.shi);
        d.put("xian", u.xian);
        d.put("detailAddress", u.detailAddress);
        d.put("url", u.url);
        d.put("introduce", u.introduce);
        d.put("likeCountry", u.likeCountry);
        d.put("likeCat", u.likeCat);
        d.put("likeIndustry", u.likeIndustry);
        return Req.ok("查询成功", d);
    }

    /** SaveUserReq, SaveCompanyReq or SaveOrganizationReq, as fits the account's type. */
    MockResponse editUserInfo(User u, Req r) {
        String phone = r.json("phone");
        String email = r.json("email");
        if (!phone.matches("[0-9+\\- ]{5,20}")) return Req.fail("联系方式格式不正确");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Req.fail("邮箱格式不正确");
        if (u.type == 3) {
            if (!server.data.hasType("organType", r.json("organType"))) return Req.fail("机构类型不正确");
            u.organType = r.json("organType");
        }
        if (u.type != 1) {
            u.url = r.json("url");
            u.introduce = r.json("introduce");
        }
        u.sheng = r.json("sheng");
        u.shi = r.json("shi");
        u.xian = r.json("xian");
        u.detailAddress = r.json("detailAddress");
        u.linkMan = r.json("linkMan");
        u.phone = phone;
        u.email = email;
        return Req.ok("修改成功", null);
    }

    MockResponse editPassword(User u, Req r) {
        if (!hash(u.salt, r.json("oldPassword")).equals(u.passwordHash)) return Req.fail("原密码错误");
        if (!validPassword(r.json("newPassword"))) return Req.fail("密码需要10-20位字母和数字的组合");
        setPassword(u, r.json("newPassword"));
        return Req.ok("密码修改成功", null);
    }

    /** ForgetPasswordReq {phone, smscode, newPassword}: every account with that phone. */
    MockResponse resetPassword(Req r) {
        String phone = r.json("phone");
        List<User> owners = new ArrayList<>();
        for (User u : users) {
            if (u.phone.equals(phone)) owners.add(u);
        }
        if (owners.isEmpty()) return Req.fail("该手机号未注册");
        if (!validPassword(r.json("newPassword"))) return Req.fail("密码需要10-20位字母和数字的组合");
        String smsError = spendSms(phone, r.json("smscode"));
        if (smsError != null) return Req.fail(smsError);
        // Every account with the phone gets the new password, each with its own fresh salt.
        for (User u : owners) setPassword(u, r.json("newPassword"));
        return Req.ok("密码重置成功", null);
    }

    /** SavePreferencesReq: comma lists of country ids, info type ids (the app's choices) and industry ids. */
    MockResponse setHobby(User u, Req r) {
        u.likeCountry = known(r.json("likeCountry"), "country");
        u.likeCat = known(r.json("likeCat"), "infoType");
        u.likeIndustry = known(r.json("likeIndustry"), "industry");
        return Req.ok("保存成功", null);
    }

    private String known(String csv, String list) {
        List<String> kept = new ArrayList<>();
        // Unknown ids and repeats are dropped with order kept: for a,x,a where only a is known the
        // result is a.
        for (String id : Data.split(csv)) {
            boolean ok = list.equals("country") ? server.data.country(id) != null : server.data.hasType(list, id);
            if (ok && !kept.contains(id)) kept.add(id);
        }
        return String.join(",", kept);
    }

    // ---- certification ----

    MockResponse verifyInfo(User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("isReal", u.isReal);
        d.put("desc", u.certDesc);
        d.put("content", u.certContent);
        d.put("logo", u.logo);
        d.put("pictureUrl", u.picture);
        return Req.ok("查询成功", d);
    }

    /** SaveCertRealReq {desc, content, logo, image}; both pictures must be uploads kept here. */
    MockResponse applyVerify(User u, Req r) {
        if (u.type == 1) return Req.fail("仅企业或机构用户可申请认证");
        if (u.isReal.equals("1")) return Req.fail("已认证通过");
        if (u.isReal.equals("3")) return Req.fail("认证资料审核中");
        if (r.json("desc").isEmpty() || r.json("content").isEmpty()) return Req.fail("请填写企业简介和详情");
        if (!served(r.json("logo")) || !served(r.json("image"))) return Req.fail("请先上传企业标识和营业执照图片");
        u.certDesc = r.json("desc");
        u.certContent = r.json("content");
        u.logo = r.json("logo");
        u.picture = r.json("image");
        u.isReal = "3";
        server.log("certification of account " + u.id + " submitted for review");
        return Req.ok("提交成功 请等待审核", null);
    }

    private boolean served(String url) {
        // The cut keeps the last character of API_BASE, its slash, so API_BASE + "a/b" is looked
        // up as "/a/b".
        return url.startsWith(BackendServer.API_BASE) && server.media.has(url.substring(BackendServer.API_BASE.length() - 1));
    }

    /** The review the platform's staff would make: passed gives "1", refused goes back to "2". */
    void review(User u, boolean pass) {
        if (!u.isReal.equals("3")) throw new IllegalStateException("account " + u.id + " has no certification in review");
        u.isReal = pass ? "1" : "2";
        server.log("certification of account " + u.id + (pass ? " passed" : " refused"));
    }

    // ---- company sub-accounts ----

    /** BindAccountReq {name}: a personal account, by user name or phone, joins the company. */
    MockResponse addCompanyUser(User company, Req r) {
        if (company.type == 1) return Req.fail("仅企业或机构用户可管理账户");
        User u = findPersonal(r.json("name"));
        if (u == null) return Req.fail("账号不存在");
        if (!u.activated) return Req.fail("该账号未激活");
        if (u.company == company.id) return Req.fail("该账号已在本企业");
        if (u.company != 0) return Req.fail("该账号已绑定其他企业");
        u.company = company.id;
        return Req.ok("绑定成功", null);
    }

    /** UnBindAccountReq {id}. */
    MockResponse removeCompanyUser(User company, Req r) {
        for (User u : users) {
            if (String.valueOf(u.id).equals(r.json("id")) && u.company == company.id && company.id != 0) {
                u.company = 0;
                return Req.ok("解绑成功", null);
            }
        }
        return Req.fail("账号不存在");
    }

    /** The company itself (main administrator) and its bound accounts, each with its project count. */
    MockResponse companyUsers(User company) {
        if (company.type == 1) return Req.fail("仅企业或机构用户可管理账户");
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(account(company, true));
        for (User u : users) {
            if (u.company == company.id) list.add(account(u, false));
        }
        return Req.ok("查询成功", list);
    }

    private Map<String, Object> account(User u, boolean main) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(u.id));
        m.put("name", u.displayName());
        // Here userType is a boolean marking the company's own entry, not the account type.
        m.put("userType", main);
        m.put("count", server.content.projectCount(u));
        return m;
    }

    // ---- uploads ----

    /** front/upload, multipart part "file": the address comes back in msg and in data. */
    MockResponse upload(Req r) {
        Req.Part part = r.part("file");
        if (part == null || part.content.length == 0) return Req.fail("请选择文件");
        // Only a name ending in .png, in any case, is typed as PNG; everything else is labelled
        // JPEG.
        String type = part.fileName.toLowerCase(Locale.ROOT).endsWith(".png") ? "image/png" : "image/jpeg";
        String url = BackendServer.API_BASE + server.media.store("upload", part.fileName, part.content, type).substring(1);
        Map<String, Object> m = Req.model(200, url);
        m.put("data", url);
        return Req.json(m);
    }

    // ---- helpers ----

    private static boolean validPassword(String p) {
        // The lookaheads demand a letter and a digit, so abcdefghij fails and abcde12345 passes.
        return p.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{10,20}");
    }

    private void setPassword(User u, String password) {
        u.salt = randomHex(8);
        u.passwordHash = hash(u.salt, password);
    }

    private static String hash(String salt, String password) {
        return digest("SHA-256", salt + ":" + password);
    }

    private static String md5(String s) {
        return digest("MD5", s);
    }

    private static String digest(String algorithm, String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder hex = new StringBuilder();
        for (byte x : b) hex.append(String.format("%02x", x));
        return hex.toString();
    }
}
