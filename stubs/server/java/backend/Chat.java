// Stand-in for the app's backend server, which is not here: the smart Q&A service. Sessions, hot
// questions, answers chosen from the Q&A data by the words a question shares with each entry, and
// recordings kept per session. ChatBaseModel codes: 200 done, 1 an answer, 2 related questions
// joined by '@', 500 refused.
package backend;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

final class Chat {
    /** Below this share of words a question gets related questions instead of an answer. */
    static final double ANSWER_SCORE = 0.5;
    static final double RELATED_SCORE = 0.2;

    private final BackendServer server;
    /** Session id → the recordings uploaded in it. */
    private final Map<String, List<String>> sessions = new HashMap<>();

    Chat(BackendServer server) {
        this.server = server;
    }

    private static MockResponse reply(int code, String msg, Object data) {
        Map<String, Object> m = Req.model(code, msg);
        m.put("data", data);
        return Req.json(m);
    }

    /** front/qa/register */
    MockResponse register() {
        String id = server.accounts.randomHex(12);
        sessions.put(id, new ArrayList<String>());
        return reply(200, "会话已创建", id);
    }

    /** front/qa/getHotQuestionList */
    MockResponse hot() {
        return reply(200, "查询成功", hotQuestions());
    }

    /** front/qa/chat (form sessionId, question). */
    MockResponse chat(Req r) {
        if (!sessions.containsKey(r.form("sessionId"))) return reply(500, "会话不存在 请重新进入", null);
        String question = r.form("question").trim();
        if (question.isEmpty()) return reply(500, "请输入问题", null);
        Set<String> words = words(question);
        Data.Question best = null;
        double bestScore = 0;
        double second = 0;
        List<Data.Question> related = new ArrayList<>();
        for (Data.Question q : server.data.questions) {
            Set<String> theirs = words(q.QUESTION_NAME);
            Set<String> shared = new HashSet<>(words);
            shared.retainAll(theirs);
            double score = words.isEmpty() ? 0 : 2.0 * shared.size() / (words.size() + theirs.size());
            if (score > bestScore) {
                second = bestScore;
                bestScore = score;
                best = q;
            } else if (score > second) {
                second = score;
            }
            if (score >= RELATED_SCORE) related.add(q);
        }
        if (best != null && bestScore >= ANSWER_SCORE && bestScore > second) {
            return reply(1, "已找到答案", best.STANDARD_ANSWER);
        }
        return suggestions(related.isEmpty() ? hotQuestions() : related, "未找到确切答案 您可以点选相关问题");
    }

    private List<Data.Question> hotQuestions() {
        List<Data.Question> hot = new ArrayList<>();
        for (Data.Question q : server.data.questions) {
            if (q.hot) hot.add(q);
        }
        return hot;
    }

    private static MockResponse suggestions(List<Data.Question> questions, String msg) {
        List<String> names = new ArrayList<>();
        for (Data.Question q : questions.subList(0, Math.min(3, questions.size()))) names.add(q.QUESTION_NAME);
        return reply(2, msg, String.join("@", names));
    }

    /** Words of a text: Latin words and digits as they are, Chinese as overlapping pairs of characters. */
    static Set<String> words(String text) {
        Set<String> out = new HashSet<>();
        StringBuilder latin = new StringBuilder();
        StringBuilder han = new StringBuilder();
        for (char ch : (text.toLowerCase() + " ").toCharArray()) {
            boolean isHan = Character.UnicodeScript.of(ch) == Character.UnicodeScript.HAN;
            if (Character.isLetterOrDigit(ch) && !isHan) {
                latin.append(ch);
            } else if (latin.length() > 0) {
                out.add(latin.toString());
                latin.setLength(0);
            }
            if (isHan) {
                han.append(ch);
            } else if (han.length() > 0) {
                if (han.length() == 1) out.add(han.toString());
                for (int i = 0; i + 1 < han.length(); i++) out.add(han.substring(i, i + 2));
                han.setLength(0);
            }
        }
        return out;
    }

    /** front/qa/audio/upload (form sessionId, atype, aid, Base64Str): keeps the recording. */
    MockResponse uploadAudio(Req r) {
        List<String> recordings = sessions.get(r.form("sessionId"));
        if (recordings == null) return reply(500, "会话不存在 请重新进入", null);
        byte[] audio;
        try {
            audio = Base64.getMimeDecoder().decode(r.form("Base64Str"));
        } catch (IllegalArgumentException e) {
            audio = new byte[0];
        }
        if (audio.length == 0) return reply(500, "录音内容为空", null);
        String aid = r.form("aid").isEmpty() ? String.valueOf(recordings.size() + 1) : r.form("aid");
        String path = server.media.store("audio", aid + ".amr", audio, "audio/amr");
        recordings.add(path);
        server.log("recording of session " + r.form("sessionId") + " (type " + r.form("atype") + ", "
                + audio.length + " bytes) kept at " + path);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("path", path);
        return reply(200, "上传成功", data);
    }

    /**
     * front/qa/audio/answer (form sessionId, path): there is no speech recognizer here, so a
     * recording of the session is answered with the hot questions to pick from.
     */
    MockResponse answerAudio(Req r) {
        List<String> recordings = sessions.get(r.form("sessionId"));
        if (recordings == null) return reply(500, "会话不存在 请重新进入", null);
        if (!recordings.contains(r.form("path"))) return reply(500, "录音不存在", null);
        return suggestions(hotQuestions(), "暂时无法识别语音 您可以点选以下问题");
    }
}
