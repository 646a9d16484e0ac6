// Stand-in for the app's backend: the in-memory state (users, sessions, SMS codes, settings, books and word
// progress, learning days, coins, games/exams, reading subscriptions, videos, follows, comments...) and the seed
// data it starts from (data/*.json, data/books/*.tsv, data/words/*.json). Nothing is persisted: a restart reseeds.
package backend;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class Store {
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final SecureRandom RND = new SecureRandom();
    /** Review spacing in days for stages 1..7; stage 8 and beyond is mastered. */
    static final int[] INTERVALS = {0, 1, 2, 4, 7, 15, 30, 60};
    static final int MASTERED_STAGE = 8;
    /** Length in days of the experience period an unpaid user gets with change-exp-book (LoginResponse.expCount). */
    static final int EXP_DAYS = 3;
    /** Words a trial session gives (user/getTrialWords): the book's first ones. */
    static final int TRIAL_WORDS = 15;

    // ---- catalog (seed) ----
    static final class Word {
        int id;
        int bookId;
        String word;
        String phonetic;
        String definition;
        String sentence;
        String translation;
    }

    static final class Book {
        int id;
        String name;
        int type; // 1 free, 2 charged
        double price;
        int categoryId;
        String cover;
        String synopsis;
        final List<Integer> wordIds = new ArrayList<>();
    }

    // ---- per-user state ----
    static final class Progress {
        int stage;
        boolean mastered;
        LocalDate due;
        LocalDate firstLearned;
    }

    static final class Day {
        int seconds;
        long lastTick;
        final LinkedHashSet<Integer> newWordIds = new LinkedHashSet<>();
        final LinkedHashSet<Integer> reviewedWordIds = new LinkedHashSet<>();
        boolean moneyCardUsed;
        int shareTimes;
        long updatedAt;

        boolean active() {
            return seconds > 0 || !newWordIds.isEmpty() || !reviewedWordIds.isEmpty() || moneyCardUsed;
        }
    }

    static final class Game {
        int id;
        Date effectAt;
        Date expireAt;
        boolean yearly;
        boolean halfYearly;
        double price; // yuan
        String examKey;
        Date examStartedAt;
        Date examEndedAt;
        String examDetails; // the submitted answers ({"correct": [...], "wrong": [...]})
        Integer examReturnAmount;
        int makeUpsUsed;
        Date createdAt;
    }

    static final class Coin {
        String title;
        int delta;
        Date createdAt;
        String kind;
    }

    static final class Purchase {
        long id;
        int bookId;
        int amount;
        int status; // 0 unpaid, 1 paid
        int transactionType; // 1 book, 2 game, 4 exam refund
        Integer dujuType;
        String from;
        Date createdAt;
    }

    static final class Prize {
        int id;
        int userId;
        String name;
        String cover;
        int type;
        int status;
        String code;
        String text;
        String address;
    }

    static final class Subscription {
        int id;
        int userId;
        int type;
        Date beginTime;
        Date endTime;
        Date createTime;
        Map<String, Object> gift; // nickName, phone, address, giftType, createTime
    }

    static final class User {
        int id;
        String cellphone;
        String nickName;
        String profileUrl;
        String describe = "";
        String openId = "";
        String unionid = "";
        int status = 1; // 1 normal, 2 protection period after a cancel (recoverable), 3 logged off (see ApiUser.status)
        LocalDate cancelledOn;
        int everPaid;
        Integer userGameId;
        int coinBalance;
        int bookId;
        String expBookId;
        LocalDate expBegan; // the first day of the user's experience period (EXP_DAYS long), null if none began
        final LinkedHashSet<Integer> ownedBooks = new LinkedHashSet<>();
        // settings
        int jumpSpell = 0;
        int useMix = 2;
        int writeSound = 1;
        int sysKeyBoard = 0;
        int studyNewWordsCount = 10;
        int showStudyRecord = 1;
        int everyDayRemind = 1;
        boolean imageShow = true;
        boolean playInCellular = false;
        boolean showSentence = true;
        boolean jgVideoOn = true;
        String pushToken;
        // learning
        final Map<Integer, Progress> progress = new LinkedHashMap<>();
        final TreeMap<LocalDate, Day> days = new TreeMap<>();
        // me
        final List<Coin> coins = new ArrayList<>();
        final List<Purchase> purchases = new ArrayList<>();
        final List<Game> games = new ArrayList<>();
        final Map<Integer, List<Date>> commendsReceived = new HashMap<>(); // from user id -> times
        int commendsRead; // how many of them the user has listed (the rest are the unread messages)
        final Set<String> commendedToday = new HashSet<>(); // "date:mateId"
        final Set<Integer> mates = new LinkedHashSet<>();
        final LinkedHashSet<Integer> collected = new LinkedHashSet<>();
        final Set<Integer> likedJgVideos = new HashSet<>();
        /** Content rights held as data (users.json "rights"): teacherAudio, collins, wordVideo. None is ever bought here. */
        final Set<String> rights = new HashSet<>();
        final List<Map<String, Object>> wordFeedback = new ArrayList<>();
        final List<String> closeSuggestions = new ArrayList<>();
        // reading
        final Map<String, int[]> lessonRecords = new LinkedHashMap<>(); // lessonId -> {right, wrong}
        final Map<String, Date> lessonDone = new LinkedHashMap<>();
        // videos
        final LinkedHashSet<String> likedVideos = new LinkedHashSet<>();
        final LinkedHashSet<Integer> following = new LinkedHashSet<>();
        final LinkedHashSet<String> played = new LinkedHashSet<>();
        final Set<String> likedComments = new HashSet<>();
        Date createdAt = new Date();
    }

    static final class Video {
        int id;
        String videoId;
        int ownerId;
        String title;
        String describe;
        String tags;
        String words;
        int duration;
        int lc;
        int sc;
        String createTime;
        final List<String> plays = new ArrayList<>();
    }

    static final class Comment {
        String id;
        String feedId;
        String replyToCommentId; // null for a top-level comment
        String rootId; // top-level comment this belongs to
        int userId;
        Integer replyUserId;
        String content;
        String createTime;
        int lc;
        boolean deleted;
    }

    final File dir;
    final Map<String, Object> config;
    final Map<Integer, Word> words = new LinkedHashMap<>();
    final Map<String, Word> byWord = new HashMap<>();
    final Map<Integer, Book> books = new LinkedHashMap<>();
    final List<Map<String, Object>> categories = new ArrayList<>();
    final Map<String, Object> booksSeed;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String[]> smsCodes = new HashMap<>(); // phone -> {code, expiresAtMillis, purpose}
    final Map<String, Map<String, Object>> cdKeys = new LinkedHashMap<>();
    final Map<String, Integer> cdKeyUsedBy = new HashMap<>();
    final List<Prize> prizes = new ArrayList<>();
    final Map<String, Object> lessonsSeed;
    final Map<String, Map<String, Object>> lessons = new LinkedHashMap<>();
    final Map<Integer, Subscription> subscriptions = new LinkedHashMap<>();
    final Map<String, Object> videosSeed;
    final Map<String, Video> videos = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final List<Map<String, Object>> tipOffs = new ArrayList<>();
    final Map<Integer, Map<String, Object>> wordVideos = new LinkedHashMap<>();
    final Map<Integer, Integer> wordVideoLikes = new HashMap<>();
    /** Teacher audio by word (data/teacher-audio.json): WordBean.teach, opened by the word detail for users with the right. */
    final Map<String, Map<String, Object>> teacherAudios = new HashMap<>();
    final Map<Long, Purchase> orders = new HashMap<>();
    final Set<String> initDevices = new HashSet<>();
    /** BelroTix sell pages by key (data/sellpages.json plus one page per charged book); pageIds maps app page id -> key. */
    final Map<String, Map<String, Object>> sellPages = new LinkedHashMap<>();
    final Map<Integer, String> pageIds = new LinkedHashMap<>();
    int nextId = 10000;

    Store(File dir) throws Exception {
        this.dir = dir;
        config = Json.obj(load("config.json"));
        booksSeed = Json.obj(load("books.json"));
        for (Object c : Json.arr(booksSeed.get("bookCategories"))) categories.add(Json.obj(c));
        for (Object o : Json.arr(booksSeed.get("books"))) {
            Map<String, Object> m = Json.obj(o);
            Book b = new Book();
            b.id = i(m.get("id"));
            b.name = (String) m.get("name");
            b.type = i(m.get("type"));
            b.price = ((Number) m.get("price")).doubleValue();
            b.categoryId = i(m.get("bookCategoryId"));
            b.cover = (String) m.get("cover");
            b.synopsis = (String) m.get("synopsis");
            int id = i(m.get("firstWordId"));
            for (String line : Files.readAllLines(new File(dir, (String) m.get("file")).toPath(), StandardCharsets.UTF_8)) {
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split("\t");
                Word w = new Word();
                w.id = id++;
                w.bookId = b.id;
                w.word = f[0];
                w.phonetic = f[1];
                w.definition = f[2];
                w.sentence = f[3];
                w.translation = f[4];
                words.put(w.id, w);
                byWord.put(w.word.toLowerCase(), w);
                b.wordIds.add(w.id);
            }
            books.put(b.id, b);
        }
        Map<String, Object> us = Json.obj(load("users.json"));
        LocalDate today = today();
        for (Object o : Json.arr(us.get("users"))) {
            Map<String, Object> m = Json.obj(o);
            User u = new User();
            u.id = i(m.get("id"));
            wechatIds(u);
            u.cellphone = (String) m.get("cellphone");
            u.nickName = (String) m.get("nickName");
            u.profileUrl = (String) m.get("profileUrl");
            u.describe = (String) m.get("describe");
            u.everPaid = i(m.get("everPaid"));
            u.bookId = i(m.get("bookId"));
            if (m.get("everyDayRemind") != null) u.everyDayRemind = i(m.get("everyDayRemind"));
            if (m.get("expBookId") != null) {
                u.expBookId = String.valueOf(i(m.get("expBookId")));
                u.expBegan = today.minusDays(i(m.get("expBeganDaysAgo")));
            }
            if (m.get("cancelledDaysAgo") != null) {
                u.status = 2;
                u.cancelledOn = today.minusDays(i(m.get("cancelledDaysAgo")));
            }
            for (Object b : Json.arr(m.get("ownedBooks"))) u.ownedBooks.add(i(b));
            if (m.get("rights") != null) for (Object r : Json.arr(m.get("rights"))) u.rights.add((String) r);
            addCoins(u, i(m.get("coinBalance")), "注册奖励", "seed");
            if (m.get("game") != null) {
                Map<String, Object> g = Json.obj(m.get("game"));
                Game game = newGame(u, i(g.get("startedDaysAgo")), i(g.get("days")), Boolean.TRUE.equals(g.get("yearly")),
                        Boolean.TRUE.equals(g.get("halfYearly")), (Double) ((Map<String, Object>) booksSeed).get("gamePrice"));
                Purchase p = new Purchase();
                p.id = nextId++;
                p.amount = (int) Math.round(game.price * 100); // money is in fen, as the app divides by 100
                p.status = 1;
                p.transactionType = 2;
                p.dujuType = 1;
                p.from = "app";
                p.createdAt = game.createdAt;
                u.purchases.add(p);
            }
            for (int bid : u.ownedBooks) {
                if (books.get(bid).type == 2) {
                    Purchase p = new Purchase();
                    p.id = nextId++;
                    p.bookId = bid;
                    p.amount = (int) Math.round(books.get(bid).price * 100);
                    p.status = 1;
                    p.transactionType = 1;
                    p.from = "app";
                    p.createdAt = toDate(today.minusDays(30));
                    u.purchases.add(p);
                }
            }
            // A little history: the first words of the active book learnt on the given past days.
            Book ab = books.get(u.bookId);
            int k = 0;
            Object ago = m.get("learnedDaysAgo");
            if (ago != null && ab != null) {
                for (Object d : Json.arr(ago)) {
                    LocalDate day = today.minusDays(i(d));
                    Day dd = day(u, day);
                    dd.seconds = 12 * 60;
                    for (int n = 0; n < 3 && k < ab.wordIds.size(); n++, k++) {
                        int wid = ab.wordIds.get(k);
                        Progress p = new Progress();
                        p.stage = 1;
                        p.firstLearned = day;
                        p.due = day.plusDays(INTERVALS[1]);
                        u.progress.put(wid, p);
                        dd.newWordIds.add(wid);
                    }
                }
            }
            users.put(u.id, u);
        }
        for (Object o : Json.arr(us.get("mates"))) {
            List<Object> pair = Json.arr(o);
            users.get(i(pair.get(0))).mates.add(i(pair.get(1)));
            users.get(i(pair.get(1))).mates.add(i(pair.get(0)));
        }
        // Commends [from, to], given yesterday and not yet read by the commended user.
        for (Object o : us.get("commends") == null ? new ArrayList<>() : Json.arr(us.get("commends"))) {
            List<Object> pair = Json.arr(o);
            users.get(i(pair.get(1))).commendsReceived.computeIfAbsent(i(pair.get(0)), k -> new ArrayList<>()).add(toDate(today.minusDays(1)));
        }
        for (Object o : Json.arr(us.get("cdKeys"))) {
            Map<String, Object> m = Json.obj(o);
            cdKeys.put(((String) m.get("key")).toUpperCase(), m);
        }
        for (Object o : Json.arr(us.get("prizes"))) {
            Map<String, Object> m = Json.obj(o);
            Prize p = new Prize();
            p.id = prizes.size() + 1;
            p.userId = i(m.get("userId"));
            p.name = (String) m.get("name");
            p.cover = (String) m.get("cover");
            p.type = i(m.get("type"));
            p.status = i(m.get("status"));
            p.code = (String) m.get("code");
            p.text = (String) m.get("text");
            prizes.add(p);
        }
        lessonsSeed = Json.obj(load("lessons.json"));
        int lid = 1;
        for (Object o : Json.arr(lessonsSeed.get("lessons"))) {
            Map<String, Object> m = Json.obj(o);
            m.put("id", lid++);
            lessons.put((String) m.get("lessonId"), m);
        }
        // user 1 has a reading subscription that began five days ago and has read the first free lesson.
        Subscription s = new Subscription();
        s.id = 301;
        s.userId = 1;
        s.type = 1;
        s.beginTime = toDate(today.minusDays(5));
        s.endTime = toDate(today.plusDays(25));
        s.createTime = s.beginTime;
        subscriptions.put(s.id, s);
        users.get(1).lessonRecords.put("L101", new int[]{2, 0});
        users.get(1).lessonDone.put("L101", toDate(today.minusDays(4)));
        // classmates' answers to it (right, wrong): the achievement card ranks the user among them
        users.get(2).lessonRecords.put("L101", new int[]{1, 1});
        users.get(3).lessonRecords.put("L101", new int[]{0, 2});
        users.get(14).lessonRecords.put("L101", new int[]{2, 0});

        videosSeed = Json.obj(load("videos.json"));
        for (Object o : Json.arr(videosSeed.get("owners"))) {
            Map<String, Object> m = Json.obj(o);
            User u = new User();
            u.id = i(m.get("id"));
            wechatIds(u);
            u.nickName = (String) m.get("nickName");
            u.profileUrl = (String) m.get("photo");
            u.describe = (String) m.get("describe");
            u.status = 1;
            users.put(u.id, u);
        }
        for (Object o : Json.arr(videosSeed.get("videos"))) {
            Map<String, Object> m = Json.obj(o);
            Video v = new Video();
            v.id = i(m.get("id"));
            v.videoId = (String) m.get("videoId");
            v.ownerId = i(m.get("ownerId"));
            v.title = (String) m.get("title");
            v.describe = (String) m.get("describe");
            v.tags = (String) m.get("tags");
            v.words = (String) m.get("words");
            v.duration = i(m.get("duration"));
            v.lc = i(m.get("lc"));
            v.sc = i(m.get("sc"));
            v.createTime = (String) m.get("createTime");
            videos.put(v.videoId, v);
        }
        List<Comment> seeded = new ArrayList<>();
        for (Object o : Json.arr(videosSeed.get("comments"))) {
            Map<String, Object> m = Json.obj(o);
            Object rti = m.get("replyToIndex");
            Comment c = newComment((String) m.get("videoId"), i(m.get("userId")), (String) m.get("content"),
                    rti == null ? null : seeded.get(i(rti)));
            seeded.add(c);
        }
        for (Object o : Json.arr(videosSeed.get("wordVideos"))) {
            Map<String, Object> m = Json.obj(o);
            wordVideos.put(i(m.get("id")), m);
            wordVideoLikes.put(i(m.get("id")), i(m.get("commendCount")));
        }
        users.get(1).following.add(501);
        for (Object o : Json.arr(Json.obj(load("teacher-audio.json")).get("audios"))) {
            Map<String, Object> m = Json.obj(o);
            teacherAudios.put((String) m.get("word"), m);
        }

        Map<String, Object> sp = Json.obj(load("sellpages.json"));
        for (Object o : Json.arr(sp.get("pages"))) {
            Map<String, Object> m = Json.obj(o);
            for (Object it : Json.arr(m.get("items"))) {
                Map<String, Object> item = Json.obj(it);
                if (item.get("priceOf") != null) item.put("price", booksSeed.get(item.get("priceOf")));
            }
            sellPages.put((String) m.get("key"), m);
            pageIds.put(i(m.get("id")), (String) m.get("key"));
        }
        for (Book b : books.values()) {
            if (b.type != 2) continue;
            // A book is bought on its own sell page; the app asks for it by the book id (BookFragment, TrialCompleted).
            String key = "book" + b.id;
            sellPages.put(key, Json.map("id", b.id, "key", key, "title", b.name, "describe", b.synopsis, "items",
                    Json.list(Json.map("sellPageItemId", key, "name", b.name, "price", b.price, "kind", "book", "bookId", b.id))));
            pageIds.put(b.id, key);
        }
    }

    /** Stable WeChat-style ids: the pay SDK takes openId and unionId together (one without the other throws). */
    static void wechatIds(User u) {
        if (u.openId == null || u.openId.isEmpty()) u.openId = "jgdc_" + u.id;
        if (u.unionid == null || u.unionid.isEmpty()) u.unionid = "jgdc_union_" + u.id;
    }

    Object load(String name) throws Exception {
        return Json.parse(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8));
    }

    static int i(Object o) {
        return o == null ? 0 : ((Number) o).intValue();
    }

    static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    static Date toDate(LocalDate d) {
        return Date.from(d.atStartOfDay(ZONE).toInstant());
    }

    static LocalDate toLocal(Date d) {
        return d.toInstant().atZone(ZONE).toLocalDate();
    }

    static String fmt(Date d) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(d);
    }

    static String now() {
        return fmt(new Date());
    }

    static String md5(String s, boolean upper) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format(upper ? "%02X" : "%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String newSession(int uid) {
        byte[] b = new byte[18];
        RND.nextBytes(b);
        String sid = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        sessions.put(sid, uid);
        return sid;
    }

    Day day(User u, LocalDate d) {
        Day day = u.days.get(d);
        if (day == null) {
            day = new Day();
            u.days.put(d, day);
        }
        return day;
    }

    Day today(User u) {
        return day(u, today());
    }

    void addCoins(User u, int delta, String title, String kind) {
        u.coinBalance += delta;
        Coin c = new Coin();
        c.title = title;
        c.delta = delta;
        c.kind = kind;
        c.createdAt = new Date();
        u.coins.add(0, c);
    }

    Game newGame(User u, int startedDaysAgo, int days, boolean yearly, boolean halfYearly, double price) {
        Game g = new Game();
        g.id = 9000 + u.id * 10 + u.games.size();
        LocalDate start = today().minusDays(startedDaysAgo);
        g.effectAt = toDate(start);
        g.expireAt = toDate(start.plusDays(days));
        g.createdAt = g.effectAt;
        g.yearly = yearly;
        g.halfYearly = halfYearly;
        g.price = price;
        u.games.add(g);
        u.userGameId = g.id;
        u.everPaid = 1;
        return g;
    }

    Game game(User u, int id) {
        for (Game g : u.games) if (g.id == id) return g;
        return null;
    }

    Game activeGame(User u) {
        return u.userGameId == null ? null : game(u, u.userGameId);
    }

    Comment newComment(String feedId, int userId, String content, Comment replyTo) {
        Comment c = new Comment();
        c.id = "c" + (nextId++);
        c.feedId = feedId;
        c.userId = userId;
        c.content = content;
        c.createTime = now();
        if (replyTo != null) {
            c.replyToCommentId = replyTo.id;
            c.rootId = replyTo.rootId == null ? replyTo.id : replyTo.rootId;
            c.replyUserId = replyTo.userId;
        }
        comments.put(c.id, c);
        return c;
    }

    /** Days left of an unpaid user's experience period after today, 0 being its last day; below 0 when none runs. */
    int expRemain(User u) {
        if (u.everPaid == 1 || u.expBegan == null) return -1;
        return (int) (EXP_DAYS - 1 - java.time.temporal.ChronoUnit.DAYS.between(u.expBegan, today()));
    }

    boolean owns(User u, Book b) {
        return b.type == 1 || u.ownedBooks.contains(b.id);
    }

    int learntWordCount(User u) {
        return u.progress.size();
    }

    int learntDayCount(User u) {
        int n = 0;
        for (Day d : u.days.values()) if (d.active()) n++;
        return n;
    }

    int threshold() {
        return i(Json.obj(config.get("staticText")).get("learningTimeThreshold"));
    }

    /** A WordBean as the app parses it; media paths are relative to the file host. */
    Map<String, Object> wordBean(Word w, User u) {
        Progress p = u == null ? null : u.progress.get(w.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", w.id);
        m.put("word", w.word);
        m.put("phoneticSymbol", w.phonetic);
        m.put("definition", w.definition);
        m.put("chineseInterpretation", w.definition);
        m.put("pronunciationURL", "/static/audio/" + w.word + ".mp3");
        m.put("profilePictureURL", "/static/words/" + w.word + ".png");
        m.put("sampleSentence", w.sentence);
        m.put("sampleSentenceTranslation", w.translation);
        m.put("sampleSentenceSource", books.get(w.bookId).name);
        m.put("sampleSentenceAudio", "/static/audio/" + w.word + "-sentence.mp3");
        m.put("exampleSentenceVoice", "/static/audio/" + w.word + "-sentence.mp3");
        m.put("frequency", 3);
        m.put("relationStatus", p == null ? 0 : (p.mastered ? MASTERED_STAGE : p.stage));
        // familiarity 0..4 (陌生, 了解, 熟悉, 理解, 掌握) from the review stage; the app groups learnt words by it.
        m.put("familiarity", p == null ? 0 : p.mastered ? 4 : Math.min(3, p.stage / 2));
        // The word's theme: its book's units of ten words (LearnedWordsInBookActivity groups by it).
        int unit = books.get(w.bookId).wordIds.indexOf(w.id) / 10 + 1;
        m.put("themeId", w.bookId * 100 + unit);
        m.put("theme", Json.map("id", w.bookId * 100 + unit, "name", "第" + unit + "单元"));
        m.put("collectioned", u != null && u.collected.contains(w.id));
        m.put("xctk", w.sentence);
        m.put("xctkWords", w.word);
        m.put("xctkDistracters", distracters(w));
        m.put("wordGroup", "");
        m.put("relationWord", "");
        m.put("etyma", "");
        m.put("morphology", "");
        m.put("englishInterpretation", "");
        m.put("difficulty", w.word.length() > 8 ? 3 : w.word.length() > 5 ? 2 : 1);
        Map<String, Object> teach = teacherAudios.get(w.word);
        if (teach != null) {
            m.put("teach", Json.map("word", w.word, "frequency", teach.get("frequency"), "audioDuration", teach.get("audioDuration"),
                    "audio", "https://wechat.vocab.example/static/audio/teacher-" + w.word + ".mp3", "details", teach.get("details")));
        }
        for (Map<String, Object> v : wordVideos.values()) {
            // WordBean.jgVideo (JGVideoBean): the word's video, which the learning screen offers (JgVideoLimiter).
            if (!w.word.equals(v.get("word"))) continue;
            int id = i(v.get("id"));
            m.put("jgVideo", Json.map("id", id, "coverUrl", "https://wechat.vocab.example" + v.get("cover"),
                    "isCommend", u != null && u.likedJgVideos.contains(id), "commendCount", wordVideoLikes.get(id),
                    "url", ApiLearning.jgStreams(v)));
            break;
        }
        return m;
    }

    /** Three other words of the same book, for the fill-in-the-blank options. */
    String distracters(Word w) {
        List<Integer> ids = books.get(w.bookId).wordIds;
        int at = ids.indexOf(w.id);
        StringBuilder b = new StringBuilder();
        for (int k = 1; k <= 3; k++) {
            Word o = words.get(ids.get((at + k * 5) % ids.size()));
            if (b.length() > 0) b.append(',');
            b.append(o.word);
        }
        return b.toString();
    }

    Word findWord(String text) {
        if (text == null) return null;
        String t = text.trim().toLowerCase().replaceAll("[^a-z\\- ]", "");
        Word w = byWord.get(t);
        if (w == null && t.endsWith("s")) w = byWord.get(t.substring(0, t.length() - 1));
        if (w == null && t.endsWith("ed")) w = byWord.get(t.substring(0, t.length() - 2));
        if (w == null && t.endsWith("ed")) w = byWord.get(t.substring(0, t.length() - 1));
        if (w == null && t.endsWith("ing")) w = byWord.get(t.substring(0, t.length() - 3));
        return w;
    }

    Map<String, Object> bookBean(Book b, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", b.id);
        m.put("name", b.name);
        m.put("type", b.type);
        m.put("price", b.price);
        m.put("wordCount", b.wordIds.size());
        int learnt = 0;
        if (u != null) for (int wid : b.wordIds) if (u.progress.containsKey(wid)) learnt++;
        m.put("learntWordCount", learnt);
        m.put("status", 1);
        m.put("bookCategoryId", b.categoryId);
        for (Map<String, Object> c : categories) if (i(c.get("id")) == b.categoryId) m.put("bookCategory", c);
        m.put("cover", b.cover);
        m.put("synopsis", b.synopsis);
        m.put("androidProfileUrl", "/static/book-" + b.id + "-1.png||/static/book-" + b.id + "-2.png");
        m.put("androidProfileDujuUrl", "/static/book-" + b.id + "-duju.png");
        m.put("isCurrent", u != null && u.bookId == b.id);
        m.put("isBought", u != null && owns(u, b));
        return m;
    }
}
