// Stand-in for the app's backend: reading (ReadingApi on newapi.vocab.example): labels, free and paid lessons,
// filters, lesson content with paragraphs/explanations/quizzes, answers, the subscription and its daily plan,
// the achievement card, gift addresses. Paid lessons stay locked without a live subscription.
package backend;

import backend.Server.ApiError;
import backend.Server.Req;
import backend.Store.Subscription;
import backend.Store.User;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ApiReading {
    private ApiReading() {
    }

    static Store s() {
        return Server.store;
    }

    static void register() {
        Server.route(r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            List<String> ids = new ArrayList<>(u.lessonDone.keySet());
            Collections.reverse(ids);
            for (String id : ids) list.add(lessonBean(s().lessons.get(id), u));
            if (list.isEmpty()) for (Map<String, Object> l : s().lessons.values()) if (!isPay(l)) list.add(lessonBean(l, u));
            return Json.map("list", list, "totalCount", list.size());
        }, "reading/lesson/getRecentLesson");
        Server.route(r -> {
            User u = r.user();
            List<Object> free = new ArrayList<>();
            for (Map<String, Object> l : s().lessons.values()) if (!isPay(l)) free.add(lessonBean(l, u));
            Map<String, Object> banner = null;
            for (Map<String, Object> l : s().lessons.values()) {
                if (isPay(l)) {
                    banner = lessonBean(l, u);
                    break;
                }
            }
            return Json.map("freeList", free, "bannerLesson", banner, "isSubscribed", active(u) != null);
        }, "reading/lesson/getAllFreeLesson");
        Server.route(r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> l : s().lessons.values()) if (!isPay(l) || !locked(l, u)) list.add(lessonBean(l, u));
            return Json.map("list", list, "totalCount", list.size());
        }, "reading/lesson/getAllNoLockedLesson");
        Server.route(r -> page(r, filter(r.user(), null, 1), r.num("pageNo", 1), r.num("pageSize", 10)), "reading/lesson/getPayLesson");
        Server.route(r -> page(r, filter(r.user(), null, 1), 1, 1000), "reading/lesson/getAllPayLesson");
        Server.route(r -> {
            // The paid lessons of the labels (free ones head the home list already); isPay 1 ("已订阅") keeps those open to the user.
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : filter(r.user(), r.str("labelIdStr"), 1)) if (r.num("isPay", 0) != 1 || !locked(l, r.user())) out.add(l);
            return page(r, out, r.num("pageNo", 1), r.num("pageSize", 10));
        }, "reading/lesson/getByLabelIdList/v2");
        Server.route(r -> {
            User u = r.user();
            List<Object> open = new ArrayList<>();
            List<Object> lockedList = new ArrayList<>();
            for (Map<String, Object> l : filter(u, r.str("labelIdStr"), 1)) (locked(l, u) ? lockedList : open).add(lessonBean(l, u));
            return Json.map("buyList", open, "isGivenList", Collections.emptyList(), "noLockedPayLessonList", open,
                    "isLockedPayLessonList", lockedList);
        }, "reading/lesson/getByLabelIdList");
        Server.route(r -> {
            List<Object> labels = new ArrayList<>();
            for (Object o : Json.arr(s().lessonsSeed.get("labels"))) {
                Map<String, Object> m = Json.obj(o);
                labels.add(Json.map("id", m.get("id"), "name", m.get("name"), "description", m.get("description"), "select", false, "enable", true));
            }
            return Json.map("labelList", labels); // the app builds its tagList (headers + labels) from labelList
        }, "reading/label/getList");
        Server.route(r -> {
            User u = r.user();
            Map<String, Object> l = lesson(r.need("lessonId"));
            if (locked(l, u)) throw new ApiError(403, "订阅后解锁本课");
            return "https://wechat.vocab.example/pages/lesson.html?lessonId=" + l.get("lessonId");
        }, "reading/lesson/getLessonDetail");
        Server.route(r -> {
            User u = r.user();
            Map<String, Object> l = lesson(r.need("lessonId"));
            boolean locked = locked(l, u);
            return Json.map("isLocked", locked, "lessonDetail", lessonBean(l, u), "lessonEvaluate", evaluate(l, locked));
        }, "reading/lessonEvaluate/getLessonEvaluate");
        Server.route(r -> {
            User u = r.user();
            Map<String, Object> l = lesson(r.need("lessonId"));
            if (locked(l, u)) throw new ApiError(403, "订阅后解锁本课");
            int right = r.num("rightCount", 0);
            int wrong = r.num("wrongCount", 0);
            int quiz = Json.arr(l.get("quiz")).size();
            if (right < 0 || wrong < 0 || right + wrong > quiz) throw new ApiError(400, "答题数与测验题数不符");
            u.lessonRecords.put((String) l.get("lessonId"), new int[]{right, wrong});
            u.lessonDone.remove(l.get("lessonId"));
            u.lessonDone.put((String) l.get("lessonId"), new Date());
            return "答对 " + right + " 题，答错 " + wrong + " 题";
        }, "reading/learn/answer");
        Server.route(r -> {
            User u = r.user();
            Subscription sub = own(r, u);
            List<Map<String, Object>> plans = plans(sub, u);
            int done = 0;
            int right = 0;
            int wrong = 0;
            for (Map<String, Object> p : plans) {
                if (Store.i(p.get("status")) == 1) {
                    done++;
                    int[] rec = u.lessonRecords.get(p.get("lessonId"));
                    if (rec != null) {
                        right += rec[0];
                        wrong += rec[1];
                    }
                }
            }
            int pct = right + wrong == 0 ? 0 : right * 100 / (right + wrong);
            // "超过了 X%": the share of the other users holding reading results whose accuracy over all their answers
            // is below this card's (0 while no other user has any).
            int others = 0;
            int below = 0;
            for (User o : s().users.values()) {
                int oRight = 0;
                int oAll = 0;
                for (int[] rec : o.lessonRecords.values()) {
                    oRight += rec[0];
                    oAll += rec[0] + rec[1];
                }
                if (o == u || oAll == 0) continue;
                others++;
                if ((long) oRight * (right + wrong) < (long) right * oAll) below++;
            }
            return Json.map("tc", plans.size(), "completeCount", done, "rightCount", right, "wrongCount", wrong,
                    "pm", "正确率 " + pct + "%，超过了 " + (others == 0 ? 0 : below * 100 / others) + "% 的同学");
        }, "reading/achievementCard/getData");
        Server.route(r -> Json.map("allLessonCount", s().lessons.size()), "reading/lesson/getAllCount");
        Server.route(r -> planResponse(r.user()), "reading/subscribe/getPlanList", "reading/subscribe/getNewPlanList");
        Server.route(r -> {
            User u = r.user();
            boolean isNew = u.lessonDone.isEmpty() && latest(u) == null;
            return Json.map("newUser", isNew, "readingNoBuyNote", "新用户免费读四篇", "bannerText", "继续今天的阅读",
                    "giftRule", "订阅期内完成全部课程，可领取纸质读本一册", "cutoffSubscribeId", 400,
                    "isSubscribed", active(u) != null);
        }, "reading/userInfo/isNewUser");
        Server.route(r -> {
            User u = r.user();
            Subscription sub = latest(u);
            if (sub == null) return Json.map("subscribeId", 0, "signCode", 0, "signMsg", "订阅后可领取礼物");
            List<Map<String, Object>> plans = plans(sub, u);
            int done = 0;
            for (Map<String, Object> p : plans) if (Store.i(p.get("status")) == 1) done++;
            int need = Math.max(0, Math.min(plans.size(), 7) - done);
            return Json.map("subscribeId", sub.id, "signCode", need == 0 ? 1 : 0,
                    "signMsg", need == 0 ? "可以领取礼物了，请填写收货地址" : "再完成 " + need + " 课即可领取礼物");
        }, "reading/subscribe/getSendGiftSubscribe");
        Server.route(r -> {
            Subscription sub = latest(r.user());
            return sub == null ? null : subBean(sub);
        }, "reading/subscribe/getSubscribe");
        Server.route(r -> {
            User u = r.user();
            List<Object> no = new ArrayList<>();
            List<Object> yes = new ArrayList<>();
            for (Subscription sub : s().subscriptions.values()) {
                if (sub.userId != u.id) continue;
                Map<String, Object> g = sub.gift == null ? Json.map("subscribeId", sub.id, "subscribeType", sub.type) : giftBean(sub);
                (sub.gift == null ? no : yes).add(g);
            }
            return Json.map("noReceiveList", no, "receivedList", yes);
        }, "reading/sendGiftInformation/getSendGiftInformations");
        Server.route(r -> {
            User u = r.user();
            Subscription sub = own(r, u);
            return Json.map("sendGiftInforMation", sub.gift == null ? null : giftBean(sub));
        }, "reading/sendGiftInformation/getBySubscribeId");
        Server.route(r -> {
            User u = r.user();
            Subscription sub = own(r, u);
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) throw new ApiError(400, "请输入正确的手机号");
            sub.gift = Json.map("nickName", r.need("nickName"), "phone", phone, "address", r.need("address"),
                    "giftType", r.num("giftType", 1), "createTime", Store.now());
            return "地址已保存";
        }, "reading/sendGiftInformation/addInformation");
    }

    static boolean isPay(Map<String, Object> l) {
        return Boolean.TRUE.equals(l.get("pay"));
    }

    static Map<String, Object> lesson(String id) {
        Map<String, Object> l = s().lessons.get(id);
        if (l == null) throw new ApiError(404, "课程不存在");
        return l;
    }

    /** The user's subscription named by the request's subscribeId. */
    static Subscription own(Req r, User u) {
        Subscription sub = s().subscriptions.get(r.num("subscribeId", 0));
        if (sub == null || sub.userId != u.id) throw new ApiError(404, "没有这个订阅");
        return sub;
    }

    static Subscription latest(User u) {
        Subscription best = null;
        for (Subscription sub : s().subscriptions.values()) {
            if (sub.userId == u.id && (best == null || sub.endTime.after(best.endTime))) best = sub;
        }
        return best;
    }

    static Subscription active(User u) {
        Subscription sub = latest(u);
        Date now = new Date();
        return sub != null && !sub.beginTime.after(now) && sub.endTime.after(now) ? sub : null;
    }

    static boolean locked(Map<String, Object> l, User u) {
        return isPay(l) && active(u) == null;
    }

    static List<Map<String, Object>> filter(User u, String labelIdStr, int isPay) {
        List<Long> wanted = new ArrayList<>();
        if (labelIdStr != null) for (String p : labelIdStr.split(",")) if (!p.trim().isEmpty()) wanted.add(Long.parseLong(p.trim()));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : s().lessons.values()) {
            if (isPay == 1 && !isPay(l)) continue;
            if (isPay == 0 && isPay(l)) continue;
            if (!wanted.isEmpty()) {
                boolean hit = false;
                for (Object id : Json.arr(l.get("labels"))) if (wanted.contains(((Number) id).longValue())) hit = true;
                if (!hit) continue;
            }
            out.add(l);
        }
        return out;
    }

    static Object page(Req r, List<Map<String, Object>> all, int pageNo, int pageSize) {
        User u = r.user();
        int from = Math.max(0, (pageNo - 1) * pageSize);
        List<Object> list = new ArrayList<>();
        for (int k = from; k < Math.min(all.size(), from + pageSize); k++) list.add(lessonBean(all.get(k), u));
        int pay = 0;
        for (Map<String, Object> l : s().lessons.values()) if (isPay(l)) pay++;
        return Json.map("list", list, "totalCount", all.size(), "payLessonCount", pay, "isSubscribed", active(u) != null,
                "readingNoBuyNote", active(u) == null ? "订阅后解锁全部课程" : "");
    }

    static Map<String, Object> lessonBean(Map<String, Object> l, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        String id = (String) l.get("lessonId");
        m.put("id", l.get("id"));
        m.put("lessonId", id);
        m.put("title", l.get("title"));
        m.put("titleTranslate", l.get("titleTranslate"));
        m.put("source", l.get("source"));
        m.put("image", "https://wechat.vocab.example/static/lesson-" + id + ".png");
        m.put("smallImage", "https://wechat.vocab.example/static/lesson-" + id + ".png");
        m.put("coverImage", "https://wechat.vocab.example/static/lesson-" + id + ".png");
        boolean locked = locked(l, u);
        m.put("isLocked", locked);
        m.put("isGiven", false);
        m.put("payStatus", isPay(l) ? 1 : 0); // LessonBean.FREE 0, CHARGED 1
        List<Object> labels = new ArrayList<>();
        List<Object> names = new ArrayList<>();
        for (Object lid : Json.arr(l.get("labels"))) {
            for (Object o : Json.arr(s().lessonsSeed.get("labels"))) {
                Map<String, Object> lab = Json.obj(o);
                if (Store.i(lab.get("id")) == ((Number) lid).intValue()) {
                    labels.add(Json.map("id", lab.get("id"), "name", lab.get("name"), "description", lab.get("description")));
                    names.add(lab.get("name"));
                }
            }
        }
        m.put("labelList", labels);
        m.put("labelNameList", names);
        Date done = u.lessonDone.get(id);
        m.put("learnDay", done == null ? null : Store.fmt(done));
        int words = 0;
        for (Object p : Json.arr(l.get("paragraphs"))) words += ((String) Json.obj(p).get("paraContent")).split("\\s+").length;
        m.put("wordCount", words);
        m.put("dod", l.get("dod"));
        m.put("allCount", s().lessons.size());
        m.put("content", l.get("introduction"));
        m.put("audioInfo", Json.write(audioInfo(l))); // the whole lesson's audio, as the JSON text the app parses
        return m;
    }

    static Map<String, Object> evaluate(Map<String, Object> l, boolean locked) {
        String id = (String) l.get("lessonId");
        List<Object> paras = new ArrayList<>();
        List<Object> audios = new ArrayList<>();
        int k = 0;
        for (Object o : Json.arr(l.get("paragraphs"))) {
            if (locked && k > 0) break; // a locked lesson shows its first paragraph only
            Map<String, Object> p = new LinkedHashMap<>(Json.obj(o));
            int secs = seconds(p);
            String url = "https://wechat.vocab.example/static/audio/" + id + "-" + (++k) + ".mp3";
            p.put("paraAudio", Json.map("url", url, "duration", (double) secs, "paraDuration", Json.list("0", String.valueOf(secs))));
            paras.add(p);
            audios.add(url);
        }
        Object qs = l.get("preReadingQs");
        return Json.map("id", "e" + id, "lessonId", id, "introduction", l.get("introduction"),
                "preReadingQs", qs instanceof String ? Json.write(Json.list(qs)) : Json.write(qs), // a JSON list as text
                "note", locked ? "" : "https://wechat.vocab.example/pages/note.html?lessonId=" + id, "structImg", "https://wechat.vocab.example/static/struct-" + id + ".png", "quizName", "阅读理解",
                "paragraphList", paras, "quizList", locked ? Collections.emptyList() : l.get("quiz"), "audioList", audios,
                "audioDurationList", Collections.emptyList(), "audioInfo", audioInfo(l));
    }

    /** The whole lesson's audio: its length and each paragraph's "start-end" seconds in it (0.4 s a word, 1 s apart). */
    static Map<String, Object> audioInfo(Map<String, Object> l) {
        List<Object> ranges = new ArrayList<>();
        int total = 0;
        for (Object o : Json.arr(l.get("paragraphs"))) {
            int secs = seconds(Json.obj(o));
            ranges.add(total + "-" + (total + secs - 1));
            total += secs;
        }
        return Json.map("url", "https://wechat.vocab.example/static/audio/" + l.get("lessonId") + ".mp3", "duration", (double) total,
                "paraDuration", ranges);
    }

    /** A paragraph's audio length in whole seconds: 0.4 s a word. */
    static int seconds(Map<String, Object> paragraph) {
        return ((String) paragraph.get("paraContent")).split("\\s+").length * 400 / 1000 + 1;
    }

    /** One plan item per day from the subscription's start, each lesson once in seed order; status 1 done, 2 missed, 0 to come. */
    static List<Map<String, Object>> plans(Subscription sub, User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<String> ids = new ArrayList<>(s().lessons.keySet());
        LocalDate begin = Store.toLocal(sub.beginTime);
        LocalDate end = Store.toLocal(sub.endTime);
        LocalDate today = Store.today();
        int index = 0;
        for (LocalDate d = begin; d.isBefore(end) && index < ids.size(); d = d.plusDays(1), index++) {
            String lessonId = ids.get(index % ids.size());
            int status = u.lessonDone.containsKey(lessonId) ? 1 : d.isBefore(today) ? 2 : 0;
            Date day = Store.toDate(d);
            out.add(Json.map("id", sub.id + "-" + index, "index", index, "lessonId", lessonId, "subscribeId", sub.id, "subscribeType", sub.type,
                    "subscribeBeginTime", Store.fmt(sub.beginTime), "subscribeEndTime", Store.fmt(sub.endTime),
                    "learnDay", Store.fmt(day), "learnDayStr", d.getMonthValue() + "月" + d.getDayOfMonth() + "日", "status", status,
                    "createTime", Store.fmt(sub.createTime), "modifyTime", Store.now(), "tc", ids.size()));
        }
        return out;
    }

    static Object planResponse(User u) {
        Subscription sub = latest(u);
        if (sub == null) return Json.map("plans", Collections.emptyList(), "todayPlan", null);
        List<Map<String, Object>> all = plans(sub, u);
        List<Object> weeks = new ArrayList<>();
        List<Object> week = null;
        Map<String, Object> todayPlan = null;
        String today = Store.fmt(Store.toDate(Store.today()));
        for (int k = 0; k < all.size(); k++) {
            if (k % 7 == 0) {
                week = new ArrayList<>();
                weeks.add(week);
            }
            week.add(all.get(k));
            if (today.equals(all.get(k).get("learnDay"))) todayPlan = all.get(k);
        }
        return Json.map("plans", weeks, "todayPlan", todayPlan);
    }

    static Map<String, Object> subBean(Subscription sub) {
        return Json.map("id", sub.id, "userId", sub.userId, "type", sub.type, "beginTime", sub.beginTime, "endTime", sub.endTime,
                "createTime", sub.createTime, "modifyTime", sub.createTime);
    }

    static Map<String, Object> giftBean(Subscription sub) {
        Map<String, Object> g = new LinkedHashMap<>(sub.gift);
        g.put("subscribeId", sub.id);
        g.put("subscribeType", sub.type);
        return g;
    }
}
