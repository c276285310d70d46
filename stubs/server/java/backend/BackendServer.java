// Stand-in for the app's backend server, which is not here. BackendServer.start() runs it in this JVM
// and points the JVM's standard proxy settings at it, so the app's fixed addresses stay in its code
// and nothing ever connects to them:
// - an http proxy (http.proxyHost/http.proxyPort) answering http://203.0.113.10:9992/ (the ApiService
//   base URL), http://203.0.113.10:11111/jsonFiles/... and http://portal.example:9001/...;
// - an https proxy (https.proxyHost/https.proxyPort) that answers CONNECT, then speaks TLS with a
//   certificate made here for config.example and content.portal.example, trusted through
//   javax.net.ssl.trustStore.
// What it sends where no gateway is here (SMS codes, activation mails) is logged to stdout and kept
// for tests: smsCode, captchaText, activationLink.
package backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * start() makes one instance whose two MockWebServers act as the proxies; Router answers each
 * request while holding the instance's monitor, and the static test methods take the same lock, so
 * the handlers and the log see one caller at a time. route() picks by host, port and path; api()
 * looks up the token's user first, answers 501 to a NEEDS_LOGIN path without one, then picks a
 * handler by path. A RuntimeException from a handler becomes a 500 carrying its text.
 */
public final class BackendServer {
    /** The app's API base URL; addresses the server hands out live under it. */
    static final String API_BASE = "http://203.0.113.10:9992/";
    private static final String API_HOST = "203.0.113.10";
    private static final String TRUST_STORE_PASSWORD = "stand-in";
    /** Calls that need a logged-in user; without a valid token they get 501. */
    private static final Set<String> NEEDS_LOGIN = new HashSet<>(Arrays.asList(
            "/front/upload", "/front/getUserInfo", "/front/editUserInfo", "/front/editPassword", "/front/setHobby",
            "/front/getVerify", "/front/applyVerify", "/front/companyAddUser", "/front/companyRemoveUser",
            "/front/getCompanyUsers", "/front/getItemsByStatus", "/front/addItem", "/front/editItem",
            "/front/delItem", "/front/verifyItem", "/front/getActivityDetailSignature", "/front/study/hotSearch",
            "/front/study/getCourseListByDirectionId", "/front/study/getAllDirectionList",
            "/front/study/getCCBResources", "/front/study/playStudyVideo", "/front/study/getCourseById",
            "/front/study/getCCBToken"));

    /** Kept so the setting holds: MockWebServer logs every request at INFO otherwise. */
    private static final Logger MOCK_WEB_SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    private static BackendServer running;

    final Data data = new Data();
    final Media media = new Media();
    final Accounts accounts = new Accounts(this);
    final Courses courses = new Courses(this);
    final Content content = new Content(this);
    final Chat chat = new Chat(this);
    private final List<String> log = new ArrayList<>();
    private final MockWebServer httpProxy = new MockWebServer();
    private final MockWebServer httpsProxy = new MockWebServer();

    private BackendServer() {
    }

    /** Starts the stand-in once per JVM (class loader) and sets the proxy and trust store properties. */
    public static synchronized void start() {
        // Later calls return at once, keeping the first server and its properties.
        if (running != null) return;
        System.setProperty("java.awt.headless", "true");
        MOCK_WEB_SERVER_LOG.setLevel(Level.WARNING);
        BackendServer server = new BackendServer();
        try {
            server.listen();
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
        // running is set only after listen succeeds, so after a failure it stays null and the next
        // start() tries again.
        running = server;
    }

    private void listen() throws IOException, GeneralSecurityException {
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName("config.example")
                .addSubjectAlternativeName("content.portal.example")
                .build();
        // Once javax.net.ssl.trustStore points at this file, the JVM's default trust holds only
        // this certificate instead of the usual store, provided it is set before the default SSL
        // context is first built.
        File trustStore = File.createTempFile("backend-trust", ".jks");
        trustStore.deleteOnExit();
        KeyStore keyStore = KeyStore.getInstance("JKS");
        keyStore.load(null, null);
        keyStore.setCertificateEntry("backend-stand-in", certificate.certificate());
        try (OutputStream out = new FileOutputStream(trustStore)) {
            keyStore.store(out, TRUST_STORE_PASSWORD.toCharArray());
        }
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
                .heldCertificate(certificate)
                .build();

        httpProxy.setDispatcher(new Router(false));
        httpProxy.start();
        httpsProxy.useHttps(serverCertificates.sslSocketFactory(), true);
        httpsProxy.setDispatcher(new Router(true));
        httpsProxy.start();

        System.setProperty("http.proxyHost", httpProxy.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(httpProxy.getPort()));
        System.setProperty("https.proxyHost", httpsProxy.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(httpsProxy.getPort()));
        System.setProperty("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "JKS");
        log("started: http proxy " + httpProxy.getHostName() + ":" + httpProxy.getPort()
                + ", https proxy " + httpsProxy.getHostName() + ":" + httpsProxy.getPort());
    }

    private static BackendServer running() {
        if (running == null) throw new IllegalStateException("BackendServer.start() was not called");
        return running;
    }

    // ---- what tests read and do, standing for the mailbox, the phone and the platform's staff ----

    /** The last SMS code sent to the phone, or null. */
    public static String smsCode(String phone) {
        BackendServer s = running();
        synchronized (s) {
            return s.accounts.lastSms.get(phone);
        }
    }

    /** The text drawn in the captcha picture handed out with this uuid, or null. */
    public static String captchaText(String uuid) {
        BackendServer s = running();
        synchronized (s) {
            return s.accounts.captchaTexts.get(uuid);
        }
    }

    /** The activation link last mailed to the address (open it with any HTTP client), or null. */
    public static String activationLink(String email) {
        BackendServer s = running();
        synchronized (s) {
            return s.accounts.mails.get(email);
        }
    }

    /** Lets every token issued so far lapse: the next call with one gets 501 and the app renews it. */
    public static void expireTokens() {
        BackendServer s = running();
        synchronized (s) {
            s.accounts.expireAll();
        }
    }

    /** Reviews the certification an account (user name, phone or credit code) submitted. */
    public static void reviewCertification(String account, boolean pass) {
        BackendServer s = running();
        synchronized (s) {
            Accounts.User u = s.accounts.byAccount(account);
            if (u == null) throw new IllegalArgumentException("no account " + account);
            s.accounts.review(u, pass);
        }
    }

    /** Everything the server logged so far, oldest first. */
    public static List<String> log() {
        BackendServer s = running();
        synchronized (s) {
            return new ArrayList<>(s.log);
        }
    }

    void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    // ---- routing ----

    private final class Router extends Dispatcher {
        private final boolean tls;

        Router(boolean tls) {
            this.tls = tls;
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            // CONNECT gets an empty 200 so the client starts its tunnel; on the https proxy, peek
            // then turns the socket to TLS.
            if ("CONNECT".equals(request.getMethod())) return new MockResponse();
            synchronized (BackendServer.this) {
                Req r = new Req(request, tls);
                try {
                    return route(r);
                } catch (RuntimeException e) {
                    log("error answering " + r.method + " " + r.url + ": " + e);
                    return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                }
            }
        }

        /** The https proxy turns to TLS once it has answered CONNECT. */
        @Override
        public MockResponse peek() {
            return tls ? new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END) : super.peek();
        }
    }

    private MockResponse route(Req r) {
        if (r.host.equals(API_HOST) && r.port == 9992) return api(r);
        if (r.host.equals(API_HOST) && r.port == 11111 && r.path.startsWith("/jsonFiles/")) {
            return staticJson(r.path.substring("/jsonFiles/".length()));
        }
        if (r.host.equals("config.example") && r.path.equals("/App/data/AppConfig.json")) return Req.json(data.appConfig);
        if (r.host.equals("content.portal.example") && r.path.matches("/flags/[a-z]{2}\\.png")
                && data.country(r.path.substring(7, 9)) != null) {
            // Characters 7 to 9 are the two letters after "/flags/", so /flags/ab.png yields ab
            // and an AB picture.
            return Req.bytes("image/png", Media.picture(r.path.substring(7, 9).toUpperCase(), 96, 64));
        }
        if (r.host.equals("portal.example") && r.port == 9001 && r.path.equals("/reg/active/detail")) {
            return content.activityPage(r);
        }
        log("no answer for " + r.method + " " + r.url + " (nothing is forwarded)");
        return Req.notFound();
    }

    private MockResponse api(Req r) {
        Accounts.User user = accounts.user(r);
        if (NEEDS_LOGIN.contains(r.path) && user == null) return Accounts.invalidToken();
        switch (r.path) {
            case "/front/captchaImage": return accounts.captcha();
            case "/front/sendSms": return accounts.sendSms(r);
            case "/front/userRegister": return accounts.register(r);
            case "/front/activate": return accounts.activate(r);
            case "/front/userLogin": return accounts.login(r);
            case "/front/resetPassword": return accounts.resetPassword(r);
            case "/edi-ofdibj/api/token": return accounts.token(r);
            case "/front/upload": return accounts.upload(r);
            case "/front/getUserInfo": return accounts.userInfo(user);
            case "/front/editUserInfo": return accounts.editUserInfo(user, r);
            case "/front/editPassword": return accounts.editPassword(user, r);
            case "/front/setHobby": return accounts.setHobby(user, r);
            case "/front/getVerify": return accounts.verifyInfo(user);
            case "/front/applyVerify": return accounts.applyVerify(user, r);
            case "/front/companyAddUser": return accounts.addCompanyUser(user, r);
            case "/front/companyRemoveUser": return accounts.removeCompanyUser(user, r);
            case "/front/getCompanyUsers": return accounts.companyUsers(user);

            case "/front/getItemsListByParams": return content.searchProjects(r);
            case "/front/getItemDetail": return content.projectDetail(r);
            case "/front/getItemsByStatus": return content.ownProjects(user, r);
            case "/front/addItem": return content.saveProject(user, r, false);
            case "/front/editItem": return content.saveProject(user, r, true);
            case "/front/delItem": return content.deleteProject(user, r);
            case "/front/verifyItem": return content.reviewProject(r);
            case "/front/getPersonListByParams": return content.persons(r);
            case "/front/getCats": return content.sections(true);
            case "/front/getIndexCats": return content.sections(false);
            case "/front/getCatArticles": return content.articles(r);
            case "/front/getBannerList": return content.banners();
            case "/front/recommendArticle": return content.related(r);
            case "/front/getRecommendArticles": return content.recommended(r);
            case "/front/getFrontCaseList": return content.bankCases(r);
            case "/front/getAbroadServiceListByChauId": return content.abroad(r);
            case "/front/getActivityPageByType": return content.activities(r);
            case "/front/getActivityDetailSignature": return content.signature(user, r);

            case "/front/qa/register": return chat.register();
            case "/front/qa/getHotQuestionList": return chat.hot();
            case "/front/qa/chat": return chat.chat(r);
            case "/front/qa/audio/upload": return chat.uploadAudio(r);
            case "/front/qa/audio/answer": return chat.answerAudio(r);

            case "/front/study/hotSearch": return courses.hotSearch();
            case "/front/study/getCourseListByDirectionId": return courses.byDirection(r);
            case "/front/study/getAllDirectionList": return courses.directions();
            case "/front/study/getCCBResources": return courses.ccbResources(r);
            case "/front/study/playStudyVideo": return courses.play(user);
            case "/front/study/getCourseById": return courses.detail(r);
            case "/front/study/getCCBToken": return courses.ccbToken(user);
            default:
        }
        if (r.path.startsWith("/files/")) return media.file(r.path, content);
        if (r.path.matches("/page/news/[^/]+\\.html")) return content.articlePage(nameOf(r.path));
        if (r.path.matches("/page/ccb/[^/]+\\.html")) return content.bankPage(nameOf(r.path));
        log("no answer for " + r.method + " " + r.url);
        return Req.notFound();
    }

    /** jsonFiles/...: the bare JSON the app reads from the static host. */
    private MockResponse staticJson(String file) {
        Object body = null;
        if (file.matches("common/\\w+\\.json")) body = content.dictionary(nameOf(file));
        if (file.equals("tpl/ccbProduct.json")) body = content.bankProducts();
        if (file.equals("tpl/ccbOversea.json")) body = content.bankOverseas();
        if (file.equals("tpl/ccbHome.json")) body = content.bankHome();
        if (file.matches("person/[^/]+\\.json")) body = content.personDetail(nameOf(file));
        if (file.matches("news/[^/]+\\.json")) body = content.articleDetail(nameOf(file));
        if (file.matches("ccb/[^/]+\\.json")) body = content.bankDetail(nameOf(file));
        // The patterns have distinct prefixes, so at most one sets body.
        return body == null ? Req.notFound() : Req.json(body);
    }

    /** "a/b/name.ext" → "name". */
    private static String nameOf(String path) {
        String last = path.substring(path.lastIndexOf('/') + 1);
        // nameOf("news/abc.json") gives abc; callers pass only paths their patterns matched, which
        // end in a dotted name.
        return last.substring(0, last.lastIndexOf('.'));
    }
}
