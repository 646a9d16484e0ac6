// Stand-in for the app's backend: word learning (books and categories, current/experience book, words for the
// day, trial words, word progress moves, learning time, calendar and make-up cards, today's words, learnt words,
// review words, word details on the word hosts, Collins entries, word videos, collection, feedback, and a fixed
// stand-in pronunciation score).
package backend;

import backend.Server.ApiError;
import backend.Server.Req;
import backend.Store.Book;
import backend.Store.Day;
import backend.Store.Game;
import backend.Store.Progress;
import backend.Store.User;
import backend.Store.Word;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ApiLearning {
    private ApiLearning() {
    }

    static Store s() {
        return Server.store;
    }

    static void register() {
        Server.route(ApiLearning::bookList, "user/book-list");
        Server.route(r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Book b : s().books.values()) {
                Map<String, Object> bb = s().bookBean(b, u);
                if (Store.i(bb.get("learntWordCount")) > 0 || b.id == u.bookId) list.add(bb);
            }
            Book active = s().books.get(u.bookId);
            return Json.map("activeBook", active == null ? null : s().bookBean(active, u), "list", list, "allBooks", list,
                    "bookCategories", s().categories);
        }, "user/study-book-list");
        Server.route(r -> {
            User u = r.user();
            Book b = book(r.need("bookId"));
            if (!s().owns(u, b)) throw new ApiError(403, "请先购买词书《" + b.name + "》");
            u.bookId = b.id;
            if (b.type == 1) u.ownedBooks.add(b.id);
            return "已切换到《" + b.name + "》";
        }, "user/change-user-book");
        Server.route(r -> {
            User u = r.user();
            Book b = book(r.need("bookId"));
            if (u.everPaid == 1) throw new ApiError(400, "你已是正式学员，无需体验");
            if (u.expBegan == null) u.expBegan = Store.today(); // the first choice starts the days; a later one changes the book only
            if (s().expRemain(u) < 0) throw new ApiError(400, "体验已结束，请购买后继续学习");
            u.expBookId = String.valueOf(b.id);
            u.bookId = b.id;
            return "已开始体验《" + b.name + "》";
        }, "user/private/change-exp-book");
        Server.route(r -> {
            User u = r.user();
            Book b = book(r.need("bookId"));
            int n = 0;
            for (int id : b.wordIds) if (u.progress.remove(id) != null) n++;
            return "已重置 " + n + " 个单词";
        }, "user/reset-book");
        Server.route(r -> {
            User u = r.user();
            int n = 0;
            for (int id : ids(r, "wordIds", "ids", "words", "wordIdList")) if (u.progress.remove(id) != null) n++;
            return "已移除 " + n + " 个单词";
        }, "user/reset-word");

        Server.route(ApiLearning::getWords, "user/getWords");
        Server.route(r -> {
            User u = r.userOrNull();
            Book b = book(r.need("bookId"));
            int n = Store.TRIAL_WORDS;
            List<Object> list = new ArrayList<>();
            for (int id : b.wordIds.subList(0, Math.min(n, b.wordIds.size()))) list.add(s().wordBean(s().words.get(id), u));
            return Json.map("words", list, "returnwords", Collections.emptyList(), "examKey", null);
        }, "user/getTrialWords");
        Server.route(ApiLearning::moveWord, "user/move-a-word");
        Server.route(r -> learningTime(r.user(), true), "user/update-learning-time");
        Server.route(r -> learningTime(r.user(), false), "user/get-learning-time");
        Server.route(ApiLearning::summary, "user/startup-summary");
        Server.route(ApiLearning::makeUp, "user/private/make-up-punch-card");
        Server.route(r -> {
            User u = r.user();
            Day d = s().today(u);
            List<Integer> all = new ArrayList<>(d.newWordIds);
            for (int id : d.reviewedWordIds) if (!all.contains(id)) all.add(id);
            return Json.map("duration", d.seconds / 60, "learntDayCountUpdated", d.active(), "userGameIdToAdd", 0, "updatedAt", d.updatedAt,
                    "shareTimes", d.shareTimes, "refundQueued", false, "refunded", false, "allWordIds", all,
                    "newWordIds", new ArrayList<>(d.newWordIds));
        }, "user/today-cache");
        Server.route(r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (int id : ids(r, "ids")) {
                Word w = s().words.get(id);
                if (w != null) list.add(s().wordBean(w, u));
            }
            return list;
        }, "user/get-words-by-ids-simple");
        Server.route(r -> {
            User u = r.user();
            LocalDate d = parseDay(r.need("date"));
            Day day = u.days.get(d);
            List<Object> list = new ArrayList<>();
            if (day != null) {
                for (int id : day.newWordIds) list.add(s().wordBean(s().words.get(id), u));
                for (int id : day.reviewedWordIds) if (!day.newWordIds.contains(id)) list.add(s().wordBean(s().words.get(id), u));
            }
            return list;
        }, "user/get-history-words-by-date");
        Server.route(r -> {
            User u = r.user();
            Book b = book(r.need("bookId"));
            List<Object> learnt = new ArrayList<>();
            List<Object> collected = new ArrayList<>();
            for (int id : b.wordIds) {
                if (u.progress.containsKey(id)) learnt.add(s().wordBean(s().words.get(id), u));
                if (u.collected.contains(id)) collected.add(s().wordBean(s().words.get(id), u));
            }
            return Json.map("words", learnt, "collections", collected);
        }, "user/get-learnt-words-by-bookid", "user/getLearntWordsOfBookSimple");
        Server.route(ApiLearning::reviewWords, "user/get-review-words");

        Server.route(r -> {
            User u = r.userOrNull();
            int id = r.num("wordId", 0);
            if (id == 0 || s().words.get(id) == null) id = r.num("bookId", 0); // the app puts the word id in bookId
            Word w = s().words.get(id);
            if (w == null) throw new ApiError(404, "单词不存在");
            return Json.map("word", s().wordBean(w, u), "detail", detail(w), "type", 0);
        }, "user/showWordsDetails");
        Server.route(r -> {
            Word w = s().findWord(r.need("word"));
            if (w == null) throw new ApiError(404, "未收录该单词");
            return query(w);
        }, "user/single-word-details-simple");

        Server.route(r -> {
            r.user();
            int wordId = r.num("wordId", 0);
            Word w = s().words.get(wordId);
            List<Object> list = new ArrayList<>();
            if (w != null) {
                for (Map<String, Object> v : s().wordVideos.values()) {
                    if (!w.word.equals(v.get("word"))) continue;
                    list.addAll(jgStreams(v));
                }
            }
            return list;
        }, "user/get-video-by-word-id");
        Server.route(r -> likeJg(r, true), "user/private/like-jg-video");
        Server.route(r -> likeJg(r, false), "user/private/unlike-jg-video");

        Server.route(r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (int id : u.collected) list.add(s().wordBean(s().words.get(id), u));
            return Json.map("words", list);
        }, "user/word-collection-show");
        Server.route(r -> collect(r, true), "user/word-collection-add");
        Server.route(r -> collect(r, false), "user/word-collection-remove");
        Server.route(r -> {
            r.user();
            return Json.map("list", s().config.get("feedbackOptions"));
        }, "user/private/feedback-options");
        Server.route(r -> {
            User u = r.user();
            Map<String, Object> f = Json.map("id", s().nextId++, "userId", u.id, "word", r.need("word"), "options", r.str("options"),
                    "idea", r.str("idea"), "status", 0, "createdAt", new Date(), "updatedAt", new Date());
            u.wordFeedback.add(f);
            return f;
        }, "user/private/word-feedback");
        Server.route(ApiLearning::score, "user/evaluate/app-run");
    }

    static Book book(String id) {
        Book b;
        try {
            b = s().books.get((int) Double.parseDouble(id));
        } catch (NumberFormatException e) {
            b = null;
        }
        if (b == null) throw new ApiError(404, "词书不存在");
        return b;
    }

    static List<Integer> ids(Req r, String... names) {
        List<Integer> out = new ArrayList<>();
        if (r.json instanceof Map) {
            for (String n : names) {
                Object v = Json.obj(r.json).get(n);
                if (v instanceof List) {
                    for (Object o : Json.arr(v)) out.add(o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(String.valueOf(o)));
                    return out;
                }
            }
        } else if (r.json instanceof List) {
            for (Object o : Json.arr(r.json)) out.add(((Number) o).intValue());
            return out;
        }
        for (String n : names) {
            String v = r.str(n);
            if (v != null) {
                for (String p : v.replaceAll("[\\[\\]\\s]", "").split(",")) if (!p.isEmpty()) out.add(Integer.parseInt(p));
                return out;
            }
        }
        return out;
    }

    static LocalDate parseDay(String s) {
        String t = s.trim();
        if (t.matches("\\d{10,13}")) {
            long ms = Long.parseLong(t);
            if (t.length() == 10) ms *= 1000;
            return Instant.ofEpochMilli(ms).atZone(Store.ZONE).toLocalDate();
        }
        String[] p = t.split("[ T]")[0].split("[-/.]");
        if (p.length != 3) throw new ApiError(400, "日期格式不正确");
        return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    static Object bookList(Req r) {
        User u = r.user();
        List<Object> owned = new ArrayList<>();
        List<Object> all = new ArrayList<>();
        for (Book b : s().books.values()) {
            Map<String, Object> bb = s().bookBean(b, u);
            all.add(bb);
            if (u.ownedBooks.contains(b.id)) owned.add(bb);
        }
        Book active = s().books.get(u.bookId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("activeBook", active == null ? null : s().bookBean(active, u));
        m.put("list", owned);
        m.put("allBooks", all);
        m.put("bookCategories", s().categories);
        m.put("gamePrice", s().booksSeed.get("gamePrice"));
        m.put("yearlyGamePrice", s().booksSeed.get("yearlyGamePrice"));
        m.put("halfYearlyGamePrice", s().booksSeed.get("halfYearlyGamePrice"));
        m.put("androidMonthlyProfile", Json.list(Json.map("dujuType", 1, "rank", 1, "url", "/static/profile-duju-1.png"),
                Json.map("dujuType", 1, "rank", 2, "url", "/static/profile-duju-2.png")));
        m.put("androidHalfYearlyProfile", Json.list(Json.map("dujuType", 2, "rank", 1, "url", "/static/profile-duju-half.png")));
        return m;
    }

    /** Reviews due today (any book) and then the next unlearnt words of the active book. */
    static Object getWords(Req r) {
        User u = r.user();
        Book b = s().books.get(u.bookId);
        if (b == null) throw new ApiError(5002, "请先选择词书");
        if (!s().owns(u, b) && !(s().expRemain(u) >= 0 && String.valueOf(b.id).equals(u.expBookId))) throw new ApiError(403, "请先购买词书《" + b.name + "》");
        LocalDate today = Store.today();
        Day d = s().today(u);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Progress> e : u.progress.entrySet()) {
            Progress p = e.getValue();
            if (!p.mastered && p.due != null && !p.due.isAfter(today) && !d.reviewedWordIds.contains(e.getKey())
                    && !d.newWordIds.contains(e.getKey())) {
                list.add(s().wordBean(s().words.get(e.getKey()), u));
            }
        }
        int added = 0;
        for (int id : b.wordIds) {
            if (added >= u.studyNewWordsCount) break;
            if (u.progress.containsKey(id)) continue;
            list.add(s().wordBean(s().words.get(id), u));
            added++;
        }
        if (list.isEmpty()) throw new ApiError(5003, "这本词书已经学完了，换一本吧");
        return Json.map("words", list, "returnwords", Collections.emptyList(), "examKey", null);
    }

    static Object moveWord(Req r) {
        User u = r.user();
        int wordId = r.num("wordId", 0);
        Word w = s().words.get(wordId);
        if (w == null) throw new ApiError(404, "单词不存在");
        LocalDate today = Store.today();
        Day d = s().today(u);
        Progress p = u.progress.get(wordId);
        if (p == null) {
            p = new Progress();
            p.firstLearned = today;
            u.progress.put(wordId, p);
            d.newWordIds.add(wordId);
        } else if (!d.newWordIds.contains(wordId)) {
            d.reviewedWordIds.add(wordId);
        }
        if (r.num("mastered", 0) == 1) {
            p.mastered = true;
            p.stage = Store.MASTERED_STAGE;
            p.due = null;
        } else if (r.num("forward", 0) == 1) {
            p.stage = Math.min(p.stage + 1, Store.MASTERED_STAGE);
            p.mastered = p.stage >= Store.MASTERED_STAGE;
            p.due = p.mastered ? null : today.plusDays(Store.INTERVALS[p.stage]);
        } else if (r.num("reset", 0) == 1) {
            p.stage = 1;
            p.mastered = false;
            p.due = today.plusDays(1);
        } else {
            throw new ApiError(400, "缺少 forward / reset / mastered");
        }
        d.updatedAt = System.currentTimeMillis();
        return Json.map("newWordCount", d.newWordIds.size(), "reviewedWordCount", d.reviewedWordIds.size());
    }

    /**
     * The app calls this after every 50 counted seconds of learning (LearningController's ticker). Each call adds
     * the time since the previous call, at most 60 s; a call with no call in the two minutes before it adds one
     * tick period (50 s).
     */
    static Object learningTime(User u, boolean tick) {
        Day d = s().today(u);
        long now = System.currentTimeMillis();
        if (tick) {
            long gap = now - d.lastTick;
            if (d.lastTick > 0 && gap >= 0 && gap <= 120_000) d.seconds += (int) Math.min(60, gap / 1000);
            else d.seconds += 50;
            d.lastTick = now;
            d.updatedAt = now;
        }
        return Json.map("duration", d.seconds / 60, "learntDayCount", s().learntDayCount(u), "updatedAt", d.updatedAt);
    }

    static Object summary(Req r) {
        User u = r.user();
        long start = r.lnum("startTime", 0);
        long end = r.lnum("endTime", Long.MAX_VALUE);
        List<Object> games = new ArrayList<>();
        for (Game g : u.games) games.add(ApiUser.gameBean(u, g));
        List<Object> history = new ArrayList<>();
        int threshold = s().threshold();
        for (Map.Entry<LocalDate, Day> e : u.days.entrySet()) {
            long at = Store.toDate(e.getKey()).getTime();
            Day d = e.getValue();
            if (at < start || at > end || !d.active()) continue;
            List<String> nw = new ArrayList<>();
            for (int id : d.newWordIds) nw.add(String.valueOf(id));
            List<String> rw = new ArrayList<>();
            for (int id : d.reviewedWordIds) rw.add(String.valueOf(id));
            boolean goal = d.seconds / 60 >= threshold || d.moneyCardUsed;
            Game g = s().activeGame(u);
            boolean inGame = g != null && !Store.toDate(e.getKey()).before(g.effectAt) && Store.toDate(e.getKey()).before(g.expireAt);
            // HistoryBean.duration is in seconds (the calendar colours a day done from 600 s on).
            history.add(Json.map("date", at, "duration", d.seconds, "goalCompleted", goal, "gameCompleted", goal && inGame,
                    "moneyCardUsed", d.moneyCardUsed, "newWordIds", nw, "reviewedWordIds", rw));
        }
        return Json.map("userGames", games, "history", history);
    }

    static Object makeUp(Req r) {
        User u = r.user();
        LocalDate day = parseDay(r.need("date"));
        LocalDate today = Store.today();
        if (!day.isBefore(today)) throw new ApiError(400, "只能补过去的日子");
        Game g = s().activeGame(u);
        if (g == null) throw new ApiError(403, "只有笃局中的学员可以补卡");
        if (Store.toDate(day).before(g.effectAt)) throw new ApiError(400, "这一天不在本期笃局内");
        Day d = u.days.get(day);
        if (d != null && (d.moneyCardUsed || d.seconds / 60 >= s().threshold())) throw new ApiError(400, "这一天已经打过卡了");
        if (g.makeUpsUsed >= 3) throw new ApiError(400, "本期补卡次数已用完");
        if (u.coinBalance < 10) throw new ApiError(400, "金币不足，补卡需要 10 金币");
        s().addCoins(u, -10, "补卡 " + day, "make-up");
        s().day(u, day).moneyCardUsed = true;
        g.makeUpsUsed++;
        return 3 - g.makeUpsUsed;
    }

    /** Learnt words of the book (or all learnt words), topped up from the book so at least four come back. */
    static Object reviewWords(Req r) {
        User u = r.user();
        int bookId = r.num("bookId", 0);
        int count = Math.max(4, r.num("wordsCount", 10));
        List<Integer> pool = new ArrayList<>();
        for (int id : u.progress.keySet()) if (bookId == 0 || s().words.get(id).bookId == bookId) pool.add(id);
        Collections.shuffle(pool, Store.RND);
        // only learned words: with fewer than 4 the game itself says "not enough" (wordsNotEnough4)
        List<Object> list = new ArrayList<>();
        for (int id : pool.subList(0, Math.min(count, pool.size()))) list.add(s().wordBean(s().words.get(id), u));
        return Json.map("words", list, "returnwords", list, "examKey", null);
    }

    /** The HD and SD streams of a word video (JGWordVideoBean: Format/Height/Width/PlayURL). */
    static List<Object> jgStreams(Map<String, Object> v) {
        int id = Store.i(v.get("id"));
        return Json.list(Json.map("Format", "mp4", "Height", 720, "Width", 1280,
                        "PlayURL", "https://wechat.vocab.example/static/video/word-" + id + "-hd.mp4", "id", id,
                        "coverUrl", "https://wechat.vocab.example" + v.get("cover")),
                Json.map("Format", "mp4", "Height", 360, "Width", 640,
                        "PlayURL", "https://wechat.vocab.example/static/video/word-" + id + "-sd.mp4", "id", id,
                        "coverUrl", "https://wechat.vocab.example" + v.get("cover")));
    }

    static Object likeJg(Req r, boolean like) {
        User u = r.user();
        int id = r.num("videoId", 0);
        if (!s().wordVideos.containsKey(id)) throw new ApiError(404, "视频不存在");
        int n = s().wordVideoLikes.get(id);
        if (like && u.likedJgVideos.add(id)) n++;
        if (!like && u.likedJgVideos.remove(id)) n--;
        s().wordVideoLikes.put(id, n);
        return Json.map("commendCount", n, "isCommend", u.likedJgVideos.contains(id), "id", id);
    }

    static Object collect(Req r, boolean on) {
        User u = r.user();
        int id = r.num("wordId", 0);
        if (s().words.get(id) == null) throw new ApiError(404, "单词不存在");
        if (on) u.collected.add(id); else u.collected.remove(id);
        return on ? "已收藏" : "已取消收藏";
    }

    /**
     * A plain stand-in: nothing here can judge speech, so every word of a non-empty recording gets the same
     * fixed score (the app shows their average plus 18); an empty recording is refused.
     */
    static Object score(Req r) {
        r.user();
        String text = r.str("text");
        if (text == null) throw new ApiError(400, "缺少 text");
        int size = 0;
        for (byte[] f : r.files.values()) size += f.length;
        if (size == 0) throw new ApiError(400, "没有收到录音");
        List<Object> scores = new ArrayList<>();
        for (String w : text.trim().split("\\s+")) {
            String clean = w.replaceAll("[^A-Za-z'-]", "");
            if (!clean.isEmpty()) scores.add(Json.map("word", clean, "score", 60));
        }
        return Json.map("score", scores);
    }

    static Map<String, Object> query(Word w) {
        List<Object> means = new ArrayList<>();
        for (String part : w.definition.split("(?=\\b(?:n|v|adj|adv|prep|conj|pron)\\.)")) {
            part = part.trim();
            if (part.isEmpty()) continue;
            int dot = part.indexOf('.');
            String pos = dot > 0 && dot < 5 ? part.substring(0, dot + 1) : "";
            String rest = pos.isEmpty() ? part : part.substring(dot + 1).trim();
            List<Object> ms = new ArrayList<>();
            for (String m : rest.split("[；;，,]")) if (!m.trim().isEmpty()) ms.add(m.trim());
            means.add(Json.map("part", pos, "means", ms));
        }
        return Json.map("word", w.word, "phoneticSymbol", w.phonetic, "pronunciationUrl",
                "https://wechat.vocab.example/static/audio/" + w.word + ".mp3", "chineseMean", means);
    }

    /** WordDetail: data/words/<word>.json when there is one, else built from the book entry. */
    static Map<String, Object> detail(Word w) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", w.id);
        m.put("word", w.word);
        m.put("chineseInterpretation", w.definition);
        m.put("englishInterpretation", "");
        m.put("etyma", "");
        m.put("etymaWord", "");
        m.put("morphology", "");
        m.put("wordGroup", "");
        m.put("relationWord", "");
        m.put("mnemonicText", "");
        m.put("mnemonicPath", "");
        m.put("videoId", null);
        m.put("playUrl", null);
        File f = new File(s().dir, "words/" + w.word + ".json");
        List<Object> ex = new ArrayList<>();
        if (f.isFile()) {
            try {
                Map<String, Object> seed = Json.obj(Json.parse(new String(Server.readFile(f), StandardCharsets.UTF_8)));
                for (Map.Entry<String, Object> e : seed.entrySet()) if (!e.getKey().equals("examSentences") && !e.getKey().startsWith("_")) m.put(e.getKey(), e.getValue());
                if (seed.get("examSentences") != null) {
                    int k = 1;
                    for (Object o : Json.arr(seed.get("examSentences"))) {
                        Map<String, Object> es = new LinkedHashMap<>(Json.obj(o));
                        es.put("id", w.id * 10 + k++);
                        es.put("word", w.word);
                        es.putIfAbsent("bookId", w.bookId);      // a seed sentence may come from another book's exam
                        ex.add(es);
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("bad seed " + f, e);
            }
        }
        if (ex.isEmpty()) {
            ex.add(Json.map("id", w.id * 10 + 1, "bookId", w.bookId, "word", w.word, "sentence", w.sentence, "description", w.translation));
        }
        m.put("examSentences", ex);
        return m;
    }

    static Map<String, Object> collins(Word w) {
        List<Object> interp = new ArrayList<>();
        for (Object o : Json.arr(query(w).get("chineseMean"))) {
            Map<String, Object> cm = Json.obj(o);
            interp.add(Json.map("definition", String.join("；", strings(cm.get("means"))), "definitionTran", String.join("；", strings(cm.get("means"))),
                    "nature", Json.list(cm.get("part")), "tag", Collections.emptyList(),
                    "examples", Json.list(Json.map("head", "", "example", w.sentence, "translate", w.translation)),
                    "derivativeWords", Collections.emptyList()));
        }
        List<Object> ps = Json.list(
                Json.map("lang", "英", "type", "uk", "keyPoint", "", "phoneticSymbol", w.phonetic,
                        "audios", Json.list(Json.map("mainSoundFile", "https://wechat.vocab.example/static/audio/" + w.word + ".mp3", "type", "uk", "lang", "en-gb"))),
                Json.map("lang", "美", "type", "us", "keyPoint", "", "phoneticSymbol", w.phonetic,
                        "audios", Json.list(Json.map("mainSoundFile", "https://wechat.vocab.example/static/audio/" + w.word + ".mp3", "type", "us", "lang", "en-us"))));
        Map<String, Object> entry = Json.map(
                "headWord", Json.map("word", w.word, "frequency", "3", "pronunciationPoints", "", "translate", w.definition, "phoneticSymbols", ps),
                "interpretation", interp,
                "collocation", Collections.emptyList(),
                "similarWords", Collections.emptyList(),
                "derivativeWords", Collections.emptyList(),
                "wordLabel", s().books.get(w.bookId).name);
        return Json.map("word", Json.list(entry));
    }

    static List<String> strings(Object o) {
        List<String> out = new ArrayList<>();
        for (Object x : Json.arr(o)) out.add(String.valueOf(x));
        return out;
    }

    /** The word hosts: words/{word}.json, kls_v1/{md5}, word/{md5}. Unknown words get HTTP 404, which the app ignores. */
    static Object wordHost(Req r) {
        String p = r.path;
        if (p.startsWith("words/") && p.endsWith(".json")) {
            Word w = s().findWord(p.substring(6, p.length() - 5));
            if (w == null) throw new ApiError(404, "not found", 404);
            return detail(w);
        }
        if (p.startsWith("kls_v1/")) {
            String key = p.substring(7);
            for (Word w : s().words.values()) {
                if (Store.md5(w.word.trim().toLowerCase() + "YOUR_16_CHAR_KEY", true).equalsIgnoreCase(key)) return collins(w);
            }
            throw new ApiError(404, "not found", 404);
        }
        if (p.startsWith("word/")) {
            String key = p.substring(5);
            String original = r.headers.getFirst("originalWord");
            for (Word w : s().words.values()) {
                String norm = w.word.toLowerCase().replace(" ", "");
                if (Store.md5(norm + "YOUR_WORD_SECRET", true).equalsIgnoreCase(key)
                        || (original != null && original.trim().equalsIgnoreCase(w.word))) {
                    return s().wordBean(w, r.userOrNull());
                }
            }
            throw new ApiError(404, "not found", 404);
        }
        return null;
    }

}
