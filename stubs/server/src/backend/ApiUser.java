// Stand-in for the app's backend: start path, sign-in and account endpoints (app config, static text,
// is-signed-in, SMS codes, phone sign-in, init, dialogs/activity control, settings, phone binding and account
// cancellation) and the "me" area (coins, records, cd-keys, prizes, mates, invite, exams, pay stand-ins).
// SMS codes go to this server's log instead of a phone. Payments are never reported paid.
package backend;

import backend.Server.ApiError;
import backend.Server.Req;
import backend.Store.Book;
import backend.Store.Coin;
import backend.Store.Day;
import backend.Store.Game;
import backend.Store.Prize;
import backend.Store.Purchase;
import backend.Store.User;
import backend.Store.Word;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class ApiUser {
    private ApiUser() {
    }

    static Store s() {
        return Server.store;
    }

    static void register() {
        // ---- start path ----
        Server.route(r -> s().config.get("appConfig"), "app/getConfig");
        Server.route(r -> s().config.get("staticText"), "info/get-static-text");
        Server.route(r -> {
            String ua = r.headers.getFirst("User-Agent");
            String device = ua != null && ua.contains("DeviceId:") ? ua.replaceAll(".*DeviceId:([^;]*).*", "$1") : "unknown";
            boolean first = s().initDevices.add(device);
            return first ? "init ok" : "already initialised";
        }, "app/android/init");
        Server.route(r -> s().config.get("channelInfo"), "app/getChannelInfo");
        Server.route(r -> {
            User u = r.user();
            u.pushToken = r.need("pushToken");
            return "ok";
        }, "app/addPushToken");
        Server.route(r -> Json.map("androidLastVersion", Store.i(Json.obj(s().config.get("appConfig")).get("latestVersionCode"))),
                "info/show-app-login-auth");
        Server.route(r -> String.valueOf(Json.obj(s().config.get("appConfig")).get("latestVersion")), "info/get-android-server-version");

        // ---- sign-in ----
        Server.route(r -> sendCode(r.need("cellphone"), "sign-in"), "auth/get-phone-code-in-sign-in");
        Server.route(ApiUser::signInWithPhone, "auth/sign-in-with-phone");
        Server.route(r -> {
            throw new ApiError(400, "微信登录不可用：授权未通过");
        }, "auth/app-sign-in-with-code");
        Server.route(r -> {
            String openId = r.need("openId");
            for (User u : s().users.values()) {
                if (openId.equals(u.openId)) {
                    r.signIn(u.id);
                    return login(u);
                }
            }
            throw new ApiError(404, "该账号未绑定");
        }, "auth/sign-in-with-open-id");
        Server.route(r -> login(r.user()), "auth/is-signed-in");
        Server.route(r -> {
            r.signOut();
            return "signed out";
        }, "auth/sign-out", "auth/logout", "user/logout");

        // ---- dialogs / activities / config-like answers that depend on the user ----
        Server.route(r -> {
            User u = r.user();
            Map<String, Object> d = Json.obj(s().config.get("dialogControl"));
            Map<String, Object> bind = new LinkedHashMap<>(Json.obj(d.get("bindPhone")));
            bind.put("show", u.cellphone == null || u.cellphone.isEmpty());
            // The notification prompt leads to the daily reminder (NotificationSettingListener): asked of users who turned it off.
            Map<String, Object> push = new LinkedHashMap<>(Json.obj(d.get("appPush")));
            push.put("show", u.everyDayRemind != 1 && Boolean.TRUE.equals(push.get("show")));
            return Json.map("appPush", push, "bindPhone", bind);
        }, "user/dialog-control");
        Server.route(r -> {
            User u = r.user();
            // Popovers go to the users on their campaign's list ("userIds"), which the answer leaves out.
            Map<String, Object> ac = new LinkedHashMap<>(Json.obj(s().config.get("activityControl")));
            List<Object> popover = new ArrayList<>();
            for (Object o : Json.arr(ac.get("popover"))) {
                Map<String, Object> p = new LinkedHashMap<>(Json.obj(o));
                Object ids = p.remove("userIds");
                if (ids != null && Json.arr(ids).contains((long) u.id)) popover.add(p);
            }
            ac.put("popover", popover);
            return ac;
        }, "user/private/activity-control");
        Server.route(r -> {
            User u = r.user();
            Map<String, Object> ac = Json.obj(Json.obj(s().config.get("activityControl")).get("inviteForCash"));
            return Json.map("desImgUrl", ac.get("desImgUrl"), "modal", false, "menu", ac.get("menu"), "sticky", ac.get("sticky"));
        }, "user/invite-control");
        Server.route(r -> {
            User u = r.user();
            return Json.map("show", s().learntDayCount(u) >= 3);
        }, "user/evaluate-control");
        Server.route(r -> {
            r.user();
            List<Object> list = new ArrayList<>();
            for (Object o : Json.arr(s().config.get("ads"))) list.add(o);
            return Json.map("list", list);
        }, "user/private/get-ad");
        Server.route(r -> {
            r.user();
            List<Object> underway = new ArrayList<>();
            List<Object> ended = new ArrayList<>();
            LocalDate today = Store.today();
            for (Object o : Json.arr(s().config.get("activities"))) {
                Map<String, Object> m = Json.obj(o);
                LocalDate start = today.minusDays(Store.i(m.get("startDaysAgo")));
                LocalDate end = today.plusDays(Store.i(m.get("endInDays")));
                Map<String, Object> a = Json.map("name", m.get("name"), "startAt", Store.fmt(Store.toDate(start)),
                        "endAt", Store.fmt(Store.toDate(end)), "buttonText", m.get("buttonText"), "androidUri", m.get("address"));
                (end.isBefore(today) ? ended : underway).add(a);
            }
            return Json.map("underway", underway, "ended", ended);
        }, "user/get-activity");
        Server.route(r -> {
            User u = r.user();
            Map<String, Object> sp = new LinkedHashMap<>(Json.obj(s().config.get("shareParams")));
            String url = "https://wechat.vocab.example/pages/share.html?inviter=" + u.id;
            sp.put("shortShareUrl", url);
            sp.put("qrPath", "https://wechat.vocab.example/static/qr.png");
            sp.put("shareReadingBanner", "https://wechat.vocab.example/static/banner-reading.png");
            sp.put("lotteryId", 0);
            sp.put("lotteryUrl", "");
            // The word of the share card: the latest word learnt, else the first word of the active book.
            Word w = null;
            for (int id : u.progress.keySet()) w = s().words.get(id);
            Book ab = s().books.get(u.bookId);
            if (w == null && ab != null) w = s().words.get(ab.wordIds.get(0));
            if (w != null) {
                sp.put("id", w.id);
                sp.put("word", w.word);
                sp.put("phoneticSymbol", w.phonetic);
                sp.put("definition", w.definition);
            }
            sp.put("cover", "https://wechat.vocab.example/static/medal-1.png");
            sp.put("learntDayCount", s().learntDayCount(u));
            sp.put("learntWordCount", s().learntWordCount(u));
            return sp;
        }, "user/get-share-params");
        Server.route(r -> {
            User u = r.user();
            Day d = s().today(u);
            d.shareTimes++;
            return "shared " + d.shareTimes + " time(s) today";
        }, "user/private/wechat-moment-share");
        Server.route(r -> {
            User u = r.user();
            return Json.map("shareTexts", Json.list(Json.map("title", "我在笃局背单词",
                    "content", "我已坚持学习 " + s().learntDayCount(u) + " 天，学会了 " + s().learntWordCount(u) + " 个单词")));
        }, "user/get-today-share-text", "user/get-share-text");
        Server.route(r -> Json.map("lotteryId", 0, "lotteryUrl", "", "addType", Collections.emptyList()), "user/private/get-lottery");
        Server.route(r -> {
            throw new ApiError(404, "当前没有抽奖活动");
        }, "user/private/lottery-add-run-count");
        Server.route(r -> Json.map("collegeId", null), "info/in-college-activity");

        // ---- settings ----
        setting("user/private/set-show-study-record", "showStudyRecord", (u, v) -> u.showStudyRecord = v);
        setting("user/private/set-write-mode", "sysKeyBoard", (u, v) -> u.sysKeyBoard = v);
        setting("user/private/set-write-sound", "writeSound", (u, v) -> u.writeSound = v);
        setting("user/private/set-image-config", "imageConfig", (u, v) -> u.imageShow = v == 1);
        setting("user/private/setting-mix", "useMix", (u, v) -> u.useMix = v);
        setting("user/private/set-cellular-play", "play", (u, v) -> u.playInCellular = v == 1);
        setting("user/private/set-jump-spell", "jumpSpell", (u, v) -> u.jumpSpell = v);
        setting("user/remind-set", "value", (u, v) -> u.everyDayRemind = v);
        Server.route(r -> {
            User u = r.user();
            int n = r.num("studyNewWordsCount", -1);
            if (n < 1 || n > 200) throw new ApiError(400, "每日新词数须在 1 到 200 之间");
            u.studyNewWordsCount = n;
            return "ok";
        }, "user/private/setting-study-new-words");
        toggle("user/private/set-jg-video", (u, on) -> u.jgVideoOn = on, "已开启单词视频", "已关闭单词视频", "可在“我的-设置”中重新开启单词视频");
        toggle("user/private/set-example-sentence", (u, on) -> u.showSentence = on, "已开启例句", "已关闭例句", "可在设置中重新开启例句");

        // ---- phone binding / cancellation (BaseBean envelope) ----
        Server.route(r -> {
            User u = r.user();
            String phone = r.need("cellphone");
            User other = byPhone(phone);
            if (other != null && other.id != u.id) throw new ApiError(409, "该手机号已绑定其他账号");
            sendCode(phone, "bind");
            return Collections.emptyMap();
        }, "user/private/qcs-request-auth-code");
        Server.route(r -> {
            User u = r.user();
            String phone = r.need("cellphone");
            if (u.cellphone == null || !u.cellphone.equals(phone)) throw new ApiError(400, "请输入当前账号绑定的手机号");
            return sendCode(phone, "cancel");
        }, "user/private/request-auth-code");
        Server.route(r -> {
            User u = r.user();
            String phone = r.need("cellphone");
            checkCode(phone, r.need("code"));
            User other = byPhone(phone);
            if (other != null && other.id != u.id) throw new ApiError(409, "该手机号已绑定其他账号");
            u.cellphone = phone;
            return "绑定成功";
        }, "user/private/update-cellphone");
        Server.route(r -> {
            User u = r.user();
            String phone = r.need("cellphone");
            checkCode(phone, r.need("code"));
            if (!phone.equals(u.cellphone)) throw new ApiError(400, "手机号与账号不符");
            return Collections.emptyMap();
        }, "user/private/qcs-validate-cellphone");
        Server.route(r -> {
            User u = r.user();
            String phone = r.need("cellphone");
            checkCode(phone, r.need("code"));
            if (!phone.equals(u.cellphone)) throw new ApiError(400, "手机号与账号不符");
            u.status = 2;
            u.cancelledOn = Store.today();
            r.signOut();
            return "账号已注销，30 天内登录可恢复";
        }, "auth/cancel-account");
        Server.route(r -> {
            User u = r.user();
            u.status = 1;
            u.cancelledOn = null;
            // No data: the app reads this answer as a String (AccountSecurity) and as an EmptyObject (MainActivity's dialog).
            return null;
        }, "auth/activate-account");
        Server.route(r -> {
            User u = r.user();
            u.closeSuggestions.add(r.need("msg"));
            return "感谢你的反馈";
        }, "user/private/save-close-account-suggest");

        // ---- me: coins, records, redeem, prizes ----
        Server.route(r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            list.add(Json.map("itemType", 0, "title", String.valueOf(u.coinBalance), "description", "当前金币", "icon", "https://wechat.vocab.example/static/coin.png",
                    "buttonText", "明细", "url", "jgdc://native/me/coinRecord", "list", Collections.emptyList()));
            for (Object o : Json.arr(s().config.get("coinHome"))) list.add(o);
            return Json.map("list", list);
        }, "user/coin/homepage");
        Server.route(r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Coin c : u.coins) {
                list.add(Json.map("title", c.title, "delta", c.delta, "deltaText", (c.delta >= 0 ? "+" : "") + c.delta,
                        "createdAt", c.createdAt, "kind", c.kind));
            }
            return list;
        }, "user/coin/transaction-list-v2", "user/coin/transaction-list");
        Server.route(r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Purchase p : u.purchases) list.add(purchaseBean(u, p));
            return list;
        }, "user/transaction-list");
        Server.route(ApiUser::useCdKey, "user/use-cd-key");
        Server.route(r -> {
            User u = r.user();
            int lastId = r.num("lastId", 0);
            List<Object> list = new ArrayList<>();
            int last = 0;
            boolean more = false;
            for (Prize p : s().prizes) {
                if (p.userId != u.id || (lastId > 0 && p.id <= lastId)) continue;
                if (list.size() == 10) {
                    more = true;
                    break;
                }
                list.add(Json.map("id", p.id, "name", p.name, "cover", p.cover, "type", p.type, "status", p.status,
                        "code", p.code, "text", p.text, "address", p.address));
                last = p.id;
            }
            return Json.map("done", !more, "lastId", last, "list", list);
        }, "user/private/lottery-trophy-records");
        Server.route(r -> {
            User u = r.user();
            int id = r.num("recordId", 0);
            String address = r.need("address");
            for (Prize p : s().prizes) {
                if (p.id == id && p.userId == u.id) {
                    if (p.type != 1) throw new ApiError(400, "该奖品无需填写地址");
                    if (p.status == 2) throw new ApiError(400, "奖品已发出，地址不能再修改");
                    p.address = address;
                    p.status = 1;
                    p.text = "地址已填写，等待发货";
                    return "地址已保存";
                }
            }
            throw new ApiError(404, "没有这条中奖记录");
        }, "user/private/add-thophy-address");

        // ---- mates ----
        Server.route(r -> mates(r.user()), "user/school-mate/show-mate");
        Server.route(r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            int id = 1;
            for (Map.Entry<Integer, List<Date>> e : u.commendsReceived.entrySet()) {
                User from = s().users.get(e.getKey());
                for (Date d : e.getValue()) {
                    list.add(Json.map("id", id++, "createdAt", Store.fmt(d), "user", Json.map("id", from.id, "nickName", from.nickName,
                            "profileUrl", from.profileUrl, "photo", from.profileUrl)));
                }
            }
            // Listed is read: they no longer count as new messages.
            u.commendsRead = list.size();
            return list;
        }, "user/school-mate/CommendShow");
        Server.route(r -> {
            User u = r.user();
            int mateId = r.num("mateId", 0);
            if (!u.mates.contains(mateId)) throw new ApiError(404, "对方不是你的同学");
            String key = Store.today() + ":" + mateId;
            if (!u.commendedToday.add(key)) throw new ApiError(400, "今天已经赞过了");
            User mate = s().users.get(mateId);
            mate.commendsReceived.computeIfAbsent(u.id, k -> new ArrayList<>()).add(new Date());
            return "点赞成功";
        }, "user/school-mate/commend-for-mate");

        // ---- invite ----
        Server.route(r -> {
            User u = r.user();
            int coins = 0;
            int users = 0;
            for (Coin c : u.coins) {
                if ("invite".equals(c.kind)) {
                    coins += c.delta;
                    users++;
                }
            }
            return Json.map("coinCount", coins, "userCount", users);
        }, "user/share-coin-data");
        Server.route(r -> Json.map("show", false), "user/share-coin-show");
        Server.route(r -> {
            throw new ApiError(410, "该活动已结束");
        }, "user/share-coin-add");
        Server.route(r -> {
            r.user();
            return "20";
        }, "user/get-award-amount");
        Server.route(r -> {
            User u = r.user();
            int id = r.num("userId", u.id);
            return "https://wechat.vocab.example/pages/share.html?inviter=" + id;
        }, "info/get-qr-code");
        Server.route(r -> {
            User u = r.user();
            return "https://wechat.vocab.example/pages/share.html?inviter=" + u.id + "&pay=1";
        }, "user/private/get-pay-invite-qr");
        Server.route(r -> {
            User u = r.user();
            return "INV" + (100000 + u.id);
        }, "user/private/generate-invitation-str");
        Server.route(r -> {
            User u = r.user();
            int days = s().learntDayCount(u);
            int level = days >= 100 ? 4 : days >= 30 ? 3 : days >= 7 ? 2 : 1;
            String config = Json.write(Json.map(
                    "background", Json.map("width", 750, "height", 1334),
                    "profile", Json.map("radius", 48, "x", 80, "y", 120),
                    "name", Json.map("x", 196, "y", 154, "size", 28, "color", "#333333"),
                    "qr", Json.map("width", 160, "height", 160, "x", 560, "y", 1120)));
            return Json.map("medal", Json.map("path", "https://wechat.vocab.example/static/medal-" + level + ".png", "level", level, "configMsg", config),
                    "qrPath", "https://wechat.vocab.example/static/qrcode.png?text=" + java.net.URLEncoder.encode("https://wechat.vocab.example/pages/share.html?inviter=" + u.id, StandardCharsets.UTF_8));
        }, "user/get-study-medal-and-qr");

        // ---- exams ----
        Server.route(r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Game g : u.games) list.add(examBean(u, g));
            return list;
        }, "user/exam/list");
        Server.route(r -> testWords(r, true), "user/exam/get-test-words");
        Server.route(r -> testWords(r, false), "user/exam/get-mock-test-words");
        Server.route(ApiUser::submitExam, "user/exam/submit-test");

        // ---- pay stand-ins (never paid) ----
        Server.route(r -> {
            User u = r.user();
            return Json.map("WXAppId", "wx0000000000000000", "unionid", u.unionid, "openId", u.openId);
        }, "user/init-pay-sdk");
        Server.route(r -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, String> e : s().pageIds.entrySet()) list.add(Json.map("id", e.getKey(), "key", e.getValue()));
            return Json.map("allowPay", true, "msg", "", "list", list);
        }, "info/jiguang-bigbay-mapping");
        Server.route(ApiUser::prepay, "user/app-prepay");
        // The BelroTix pay SDK (com.syritra.library.belrotix, api/ApiUrls) talks {code:0,data:...} to
        // https://fast-api.vocab.example/belrotix/...; its requests carry no session cookie, so the user is found by openId.
        Server.route(r -> {
            String key = r.need("pageKey");
            if (!s().sellPages.containsKey(key)) return belro(Json.map("code", 404, "msg", "没有这个购买页: " + key, "data", null));
            return belro(Json.map("code", 0, "msg", "ok", "data", "https://wechat.vocab.example/pages/mall.html?pageKey=" + key));
        }, "belrotix/sell-page");
        Server.route(ApiUser::belroPrepay, "belrotix/prepay/wechat", "belrotix/prepay/ali", "belrotix/prepay/jd");
        // Path constants in app/network/api/ApiUrls that no interface declares.
        Server.route(r -> {
            User u = r.user();
            Game g = s().activeGame(u);
            return g == null ? null : gameBean(u, g);
        }, "user/get-user-game-info");
        Server.route(r -> {
            r.user();
            List<Object> list = new ArrayList<>();
            for (int id : ApiLearning.ids(r, "ids", "wordIds")) {
                backend.Store.Word w = s().words.get(id);
                if (w != null) list.add(ApiLearning.detail(w));
            }
            return list;
        }, "user/getWordDetailList");
        Server.route(r -> {
            r.user();
            long id = r.lnum("orderId", 0);
            Purchase p = s().orders.get(id);
            if (p == null) throw new ApiError(404, "订单不存在");
            p.from = "cps:" + r.num("cps", 0);
            return "ok";
        }, "cps/order/stat");
    }

    static Server.Raw belro(Map<String, Object> body) {
        return new Server.Raw(200, "application/json; charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8));
    }

    interface Setter {
        void set(User u, int v);
    }

    static void setting(String path, String field, Setter setter) {
        Server.route(r -> {
            User u = r.user();
            int v = r.num(field, Integer.MIN_VALUE);
            if (v == Integer.MIN_VALUE) throw new ApiError(400, "缺少参数 " + field);
            setter.set(u, v);
            return "ok";
        }, path);
    }

    /** A switch (status 1 on, else off) answered with its state and the messages the app shows for it. */
    static void toggle(String path, java.util.function.BiConsumer<User, Boolean> setter, String openMsg, String closeMsg, String studyProcessCloseMsg) {
        Server.route(r -> {
            User u = r.user();
            boolean on = r.num("status", 0) == 1;
            setter.accept(u, on);
            return Json.map("switchState", on, "openMsg", openMsg, "closeMsg", closeMsg, "studyProcessCloseMsg", studyProcessCloseMsg);
        }, path);
    }

    static User byPhone(String phone) {
        for (User u : s().users.values()) if (phone.equals(u.cellphone)) return u;
        return null;
    }

    static String sendCode(String phone, String purpose) {
        if (!phone.matches("1\\d{10}")) throw new ApiError(400, "请输入正确的手机号");
        String[] old = s().smsCodes.get(phone);
        long now = System.currentTimeMillis();
        if (old != null && Long.parseLong(old[1]) - 4 * 60_000 > now) throw new ApiError(429, "验证码发送太频繁，请稍后再试");
        String code = String.format("%06d", Store.RND.nextInt(1_000_000));
        s().smsCodes.put(phone, new String[]{code, String.valueOf(now + 5 * 60_000), purpose});
        Server.log("[SMS] to " + phone + " (" + purpose + "): your code is " + code);
        return "验证码已发送";
    }

    static void checkCode(String phone, String code) {
        String[] c = s().smsCodes.get(phone);
        if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis()) throw new ApiError(400, "验证码已过期，请重新获取");
        if (!c[0].equals(code.trim())) throw new ApiError(400, "验证码错误");
        s().smsCodes.remove(phone);
    }

    static Object signInWithPhone(Req r) {
        String phone = r.need("cellphone");
        checkCode(phone, r.need("code"));
        User u = byPhone(phone);
        if (u == null) {
            u = new User();
            u.id = s().nextId++;
            Store.wechatIds(u);
            u.cellphone = phone;
            u.nickName = "用户" + phone.substring(7);
            u.profileUrl = "https://wechat.vocab.example/static/avatar-default.png";
            s().users.put(u.id, u);
            s().addCoins(u, 0, "新用户注册", "register");
            Server.log("new user " + u.id + " for " + phone);
        }
        r.signIn(u.id);
        return login(u);
    }

    /** LoginResponse: the user plus settings and today's counts, all computed from the state. */
    static Map<String, Object> login(User u) {
        Store st = s();
        Day today = st.today(u);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user", userBean(u));
        m.put("learntWordCount", st.learntWordCount(u));
        m.put("learntDayCount", st.learntDayCount(u));
        m.put("writeSound", u.writeSound);
        m.put("jumpSpell", u.jumpSpell);
        m.put("useMix", u.useMix);
        m.put("sysKeyBoard", u.sysKeyBoard);
        m.put("studyNewWordsCount", u.studyNewWordsCount);
        m.put("showStudyRecord", u.showStudyRecord);
        int expRemain = st.expRemain(u); // past its days the user is any unpaid user: status 1, the trial panel and screens
        boolean exp = expRemain >= 0;
        m.put("userExpStatus", exp);
        m.put("expRemain", exp ? expRemain : null);
        m.put("expCount", exp ? Store.EXP_DAYS : null);
        Game g = st.activeGame(u);
        int remain = 0;
        if (g != null) remain = (int) Math.max(0, (g.expireAt.getTime() - System.currentTimeMillis()) / 86_400_000L);
        m.put("gameRemain", remain);
        m.put("isClassCreator", false);
        m.put("isDistributer", false);
        m.put("newMessageCount", unreadCommends(u));
        m.put("weekRankCount", u.mates.size() + 1);
        m.put("activeGame", g == null ? null : gameBean(u, g));
        m.put("todayCache", todayCache(u, today));
        m.put("fellowship", Json.map("nextAmount", 0, "cancel", false));
        m.put("config", Json.map("playInCellular", u.playInCellular, "imageShow", u.imageShow, "showSentence", u.showSentence,
                "phoneBindUnhint", u.cellphone != null, "jgVideo", Json.map("switchState", u.jgVideoOn, "switchVisibility", true)));
        m.put("kls", Json.map("show", true, "alertRepeatBuy", false, "alertRepeatBuyText", "", "status", u.rights.contains("collins") ? 3 : 1,
                "tabs", Json.list("释义", "搭配", "同近义"), "newTabs", Json.list("释义", "搭配", "同近义")));
        return m;
    }

    static Map<String, Object> todayCache(User u, Day d) {
        return Json.map("duration", d.seconds / 60, "newWordCount", d.newWordIds.size(), "reviewedWordCount", d.reviewedWordIds.size(),
                "shareTimes", d.shareTimes, "userGameIdToAdd", 0, "learntDayCountUpdated", d.active(), "refunded", false,
                "refundQueued", false, "updatedAt", d.updatedAt, "processPhase", d.seconds / 60 >= s().threshold() ? "done" : "learning");
    }

    static Map<String, Object> userBean(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("status", status(u));
        m.put("nickName", u.nickName);
        m.put("cellphone", u.cellphone);
        m.put("profileUrl", u.profileUrl);
        m.put("photo", u.profileUrl);
        m.put("describe", u.describe);
        m.put("openId", u.openId);
        m.put("unionid", u.unionid);
        m.put("bookId", u.bookId);
        m.put("expBookId", u.expBookId);
        m.put("userGameId", u.userGameId);
        m.put("coinBalance", u.coinBalance);
        m.put("everPaid", u.everPaid);
        m.put("referalId", null);
        m.put("everyDayRemind", u.everyDayRemind);
        m.put("jgVideoStatus", u.rights.contains("wordVideo") ? 1 : 0); // 1: videos past the daily cap (page 6666666)
        m.put("marketingRedPackTaken", false);
        m.put("teachWord", Json.map("auth", u.rights.contains("teacherAudio"), "showRepay", false, "repayText", ""));
        Book b = s().books.get(u.bookId);
        m.put("book", b == null ? null : s().bookBean(b, u));
        return m;
    }

    /**
     * UserBean's account states: 1 normal, 2 the protection period after a cancel (the app keeps working and the account
     * security screen withdraws it), 3 logged off once the 15 working days the result screen promises have passed (the main
     * screen then offers only to recover the account).
     */
    static int status(User u) {
        if (u.status == 2 && u.cancelledOn != null) {
            int workingDays = 0;
            for (LocalDate d = u.cancelledOn.plusDays(1); !d.isAfter(Store.today()); d = d.plusDays(1)) {
                if (d.getDayOfWeek().getValue() <= 5) workingDays++;
            }
            if (workingDays >= 15) u.status = 3;
        }
        return u.status;
    }

    static Map<String, Object> gameBean(User u, Game g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.id);
        m.put("showTitle", g.yearly ? "年度笃局" : g.halfYearly ? "半年笃局" : "百日笃局");
        m.put("effectAt", g.effectAt);
        m.put("expireAt", g.expireAt);
        m.put("examEligible", eligible(u, g) ? 1 : 0);
        m.put("examStartedAt", g.examStartedAt == null ? null : Store.fmt(g.examStartedAt));
        m.put("examEndedAt", g.examEndedAt == null ? null : Store.fmt(g.examEndedAt));
        m.put("examKey", null);
        m.put("examReturnAmount", g.examReturnAmount);
        m.put("coinReturnProcessed", 0);
        m.put("isYearlyGame", g.yearly);
        m.put("isHalfYearlyGame", g.halfYearly);
        m.put("createdAt", Store.fmt(g.createdAt));
        m.put("updatedAt", Store.fmt(g.createdAt));
        m.put("userId", u.id);
        return m;
    }

    /** The exam opens once the game has ended, as the app's exam list offers it (yearly and half-yearly games have none), and only once. */
    static boolean eligible(User u, Game g) {
        return g.expireAt.before(new Date()) && !g.yearly && !g.halfYearly && g.examEndedAt == null;
    }

    static Map<String, Object> examBean(User u, Game g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.id);
        m.put("userId", u.id);
        m.put("examKey", g.examEndedAt == null ? null : g.examKey); // a taken exam shows its score in the list
        m.put("examDetails", g.examDetails);
        m.put("examEligible", eligible(u, g) ? 1 : 0);
        m.put("examStartedAt", g.examStartedAt);
        m.put("examEndedAt", g.examEndedAt);
        m.put("examReturnAmount", g.examReturnAmount == null ? 0 : g.examReturnAmount);
        m.put("effectAt", g.effectAt);
        m.put("expireAt", g.expireAt);
        m.put("isYearlyGame", g.yearly);
        m.put("isHalfYearlyGame", g.halfYearly);
        m.put("dujuType", g.yearly ? 3 : g.halfYearly ? 2 : 1);
        m.put("createdAt", g.createdAt);
        m.put("updatedAt", g.createdAt);
        m.put("examRule", s().config.get("examRule"));
        m.put("coinReturnProcessed", 0);
        return m;
    }

    static Object testWords(Req r, boolean real) {
        User u = r.user();
        int gid = r.num("userGameId", u.userGameId == null ? 0 : u.userGameId);
        Game g = s().game(u, gid);
        if (g == null) throw new ApiError(404, "没有这期笃局");
        if (real && !eligible(u, g)) throw new ApiError(403, g.examEndedAt != null ? "你已参加过考试" : "还不能参加考试");
        // Learnt words and the active book's words, then other books' words: 30 in all, as the app counts an exam.
        List<Integer> ids = new ArrayList<>(u.progress.keySet());
        Book b = s().books.get(u.bookId);
        if (b != null) for (int id : b.wordIds) if (!ids.contains(id)) ids.add(id);
        Collections.shuffle(ids, Store.RND);
        for (int id : s().words.keySet()) if (ids.size() < 30 && !ids.contains(id)) ids.add(id);
        List<Object> list = new ArrayList<>();
        for (int id : ids.subList(0, Math.min(30, ids.size()))) list.add(s().wordBean(s().words.get(id), u));
        String key = null;
        if (real) {
            key = String.format("%016x%016x", Store.RND.nextLong(), Store.RND.nextLong()); // 32 characters, as the app expects
            g.examKey = key;
            g.examStartedAt = new Date();
        }
        return Json.map("words", list, "returnwords", Collections.emptyList(), "examKey", key);
    }

    static Object submitExam(Req r) throws Exception {
        User u = r.user();
        int gid = r.num("userGameId", 0);
        Game g = s().game(u, gid);
        if (g == null) throw new ApiError(404, "没有这期笃局");
        if (g.examKey == null) throw new ApiError(400, "请先开始考试");
        if (g.examEndedAt != null) throw new ApiError(400, "你已提交过考试");
        byte[] raw = Base64.getMimeDecoder().decode(r.need("payload"));
        byte[] key = new byte[32];
        byte[] kb = g.examKey.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(kb, 0, key, 0, Math.min(32, kb.length));
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        Map<String, Object> p;
        String details;
        try {
            details = new String(c.doFinal(raw), StandardCharsets.UTF_8);
            p = Json.obj(Json.parse(details));
        } catch (Exception e) {
            throw new ApiError(400, "答卷无法解密");
        }
        int correct = p.get("correct") == null ? 0 : Json.arr(p.get("correct")).size();
        int wrong = p.get("wrong") == null ? 0 : Json.arr(p.get("wrong")).size();
        int total = correct + wrong;
        boolean passed = total > 0 && correct * 100 / total >= 80;
        int amount = passed ? (int) Math.round(g.price * 100) : 0; // fen
        g.examEndedAt = new Date();
        g.examDetails = details;
        g.examReturnAmount = amount;
        if (passed) {
            Purchase back = new Purchase();
            back.id = s().nextId++;
            back.amount = -amount;
            back.status = 1;
            back.transactionType = 4;
            back.from = "exam-refund";
            back.createdAt = new Date();
            u.purchases.add(back);
        }
        return Json.map("amount", amount, "correctCount", correct, "wrongCount", wrong, "passed", passed,
                "message", passed ? "恭喜通过结业考试，学费将原路返还" : "正确率未达到 80%，未能通过");
    }

    static Object useCdKey(Req r) {
        User u = r.user();
        String key = r.need("key").toUpperCase();
        Map<String, Object> k = s().cdKeys.get(key);
        // Keys give coins only: a book is bought on its sell page, never through a key.
        if (k == null || !"coin".equals(k.get("type"))) throw new ApiError(404, "兑换码无效");
        if (s().cdKeyUsedBy.containsKey(key)) throw new ApiError(400, "兑换码已被使用");
        int amount = Store.i(k.get("amount"));
        s().addCoins(u, amount, (String) k.get("title"), "cd-key");
        s().cdKeyUsedBy.put(key, u.id);
        return "兑换成功，获得 " + amount + " 金币";
    }

    static Map<String, Object> purchaseBean(User u, Purchase p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("userId", u.id);
        m.put("userGameId", p.transactionType == 2 ? u.userGameId : null);
        m.put("bookId", p.bookId);
        m.put("amount", p.amount);
        m.put("coinCount", 0);
        m.put("status", p.status);
        m.put("createdAt", p.createdAt);
        m.put("updatedAt", p.createdAt);
        m.put("transactionType", p.transactionType);
        m.put("dujuType", p.dujuType);
        m.put("gameIncluded", p.transactionType == 2 ? 1 : 0);
        m.put("isYearlyGame", p.dujuType != null && p.dujuType == 3);
        m.put("isHalfYearlyGame", p.dujuType != null && p.dujuType == 2);
        Book b = s().books.get(p.bookId);
        m.put("book", b == null ? null : s().bookBean(b, u));
        m.put("from", p.from);
        return m;
    }

    static Object prepay(Req r) {
        User u = r.user();
        Purchase p = new Purchase();
        p.id = 7_000_000_000L + s().nextId++;
        Integer bookId = r.str("bookId") == null ? null : r.num("bookId", 0);
        Integer duju = r.str("dujuType") == null ? null : r.num("dujuType", 1);
        if (bookId != null && bookId > 0) {
            Book b = s().books.get(bookId);
            if (b == null) throw new ApiError(404, "词书不存在");
            if (s().owns(u, b)) throw new ApiError(400, "你已拥有这本词书");
            p.bookId = bookId;
            p.amount = (int) Math.round(b.price * 100);
            p.transactionType = 1;
        } else {
            double price = duju != null && duju == 3 ? (Double) s().booksSeed.get("yearlyGamePrice")
                    : duju != null && duju == 2 ? (Double) s().booksSeed.get("halfYearlyGamePrice") : (Double) s().booksSeed.get("gamePrice");
            p.amount = (int) Math.round(price * 100);
            p.transactionType = 2;
            p.dujuType = duju == null ? 1 : duju;
        }
        p.status = 0;
        p.from = "app:" + r.num("from", 0);
        p.createdAt = new Date();
        u.purchases.add(p);
        s().orders.put(p.id, p);
        String nonce = Long.toHexString(Store.RND.nextLong());
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        Server.log("[PAY] order " + p.id + " created for user " + u.id + " (" + p.amount + " fen); no payment gateway here, it stays unpaid");
        return Json.map("orderId", p.id, "outTradeNo", String.valueOf(p.id), "appid", "wx0000000000000000", "partnerid", "0000000000", "prepayid", "wx-local-" + p.id,
                "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts, "sign", Store.md5(p.id + nonce + ts, true), "amount", p.amount);
    }

    /** A BelroTix order for one item of a sell page; answers the pay parameters of the channel (never paid here). */
    static Object belroPrepay(Req r) {
        String channel = r.path.substring(r.path.lastIndexOf('/') + 1);
        Map<String, Object> page = s().sellPages.get(r.str("pageKey"));
        Map<String, Object> item = null;
        String itemId = r.str("sellPageItemId");
        if (itemId == null || itemId.isEmpty()) itemId = r.str("sellPageItemIds");
        if (page != null && itemId != null) {
            for (Object o : Json.arr(page.get("items"))) {
                if (itemId.equals(Json.obj(o).get("sellPageItemId"))) item = Json.obj(o);
            }
        }
        if (item == null) return belro(Json.map("code", 400, "msg", "购买页没有这个商品: " + r.str("pageKey") + "/" + itemId, "data", null));
        User u = null;
        String openId = r.str("openId");
        for (User x : s().users.values()) if (openId != null && openId.equals(x.openId)) u = x;
        if (u == null) u = r.userOrNull();
        if (u == null) return belro(Json.map("code", 401, "msg", "用户未登录", "data", null));
        Purchase p = new Purchase();
        p.id = 7_000_000_000L + s().nextId++;
        p.status = 0;
        p.amount = (int) Math.round(((Number) item.get("price")).doubleValue() * 100);
        String kind = (String) item.get("kind");
        p.transactionType = "book".equals(kind) ? 1 : 2;
        if ("book".equals(kind)) p.bookId = Store.i(item.get("bookId"));
        if ("game".equals(kind)) p.dujuType = Store.i(item.get("dujuType"));
        p.from = "belrotix:" + channel + ":" + itemId;
        p.createdAt = new Date();
        s().orders.put(p.id, p);
        u.purchases.add(p);
        Server.log("[PAY] BelroTix " + channel + " order " + p.id + " for user " + u.id + ", item " + itemId + " (" + p.amount
                + " fen); no payment gateway here, it stays unpaid");
        String outTradeNo = String.valueOf(p.id);
        String nonce = Long.toHexString(Store.RND.nextLong());
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, Object> data = Json.map("orderId", p.id, "outTradeNo", outTradeNo, "amount", p.amount);
        if (channel.equals("wechat")) {
            data.putAll(Json.map("appid", "wx0000000000000000", "partnerid", "0000000000", "prepayid", "wx-local-" + p.id,
                    "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts, "sign", Store.md5(p.id + nonce + ts, true)));
        } else if (channel.equals("ali")) {
            data.put("orderInfo", "app_id=0000000000000000&biz_content=" + java.net.URLEncoder.encode(Json.write(Json.map(
                    "out_trade_no", outTradeNo, "total_amount", String.format("%.2f", p.amount / 100.0), "subject", item.get("name"))),
                    StandardCharsets.UTF_8) + "&method=alipay.trade.app.pay&timestamp=" + ts + "&sign=local");
        } else {
            data.put("payUrl", ""); // no JD cashier page here: the SDK ends the payment as cancelled
        }
        return belro(Json.map("code", 0, "msg", "ok", "data", data));
    }

    static Object mates(User u) {
        List<User> all = new ArrayList<>();
        all.add(u);
        for (int id : u.mates) all.add(s().users.get(id));
        all.sort((a, b) -> s().learntWordCount(b) - s().learntWordCount(a));
        Map<String, Object> self = null;
        List<Object> list = new ArrayList<>();
        int rank = 1;
        for (User m : all) {
            int seconds = 0;
            for (Day d : m.days.values()) seconds += d.seconds;
            Map<String, Object> info = Json.map("user", Json.map("id", m.id, "nickName", m.nickName, "profileUrl", m.profileUrl),
                    "rank", rank++,
                    "learnInfo", Json.map("learntWordCount", s().learntWordCount(m), "learntDayCount", s().learntDayCount(m),
                            "learntDuration", seconds / 60),
                    "commendBehavior", u.commendedToday.contains(Store.today() + ":" + m.id),
                    "commendInfo", Collections.emptyList());
            if (m == u) self = info; else list.add(info);
        }
        int received = 0;
        for (List<Date> l : u.commendsReceived.values()) received += l.size();
        return Json.map("newMessageCount", unreadCommends(u), "weekCommendViewCount", received, "selfInfo", self, "mateList", list);
    }

    /** The user's new messages: the commends received since the user last listed them. */
    static int unreadCommends(User u) {
        int received = 0;
        for (List<Date> l : u.commendsReceived.values()) received += l.size();
        return received - u.commendsRead;
    }

}
