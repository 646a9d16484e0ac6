// Stand-in for the app's backend: short videos and community (VideoApiService and CommunityApi on
// newapi.vocab.example): recommended/owner/tag/feed/liked lists paged by lastId, likes, shares, play records,
// follows, owner and "me" info, tags, comments with replies and likes, report reasons and reports.
package backend;

import backend.Server.ApiError;
import backend.Server.Req;
import backend.Store.Comment;
import backend.Store.User;
import backend.Store.Video;
import backend.Store.Word;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers routes that answer the video and community calls from the shared in-memory Store, and
 * serves a fixed small MP4 body at the hd, sd and share URLs of every video present when register
 * runs. Owner, tag and feed lists go newest first by id through pageOf, which skips ids at or
 * above the lastId cursor and returns the last id it emitted; the liked list pages by pageNo
 * instead. Likes, follows, shares, plays, comments and reports change the Store and the caller's
 * sets directly. Comments link to a video by feedId and to a thread by rootId.
 */
final class ApiVideo {
    private ApiVideo() {
    }

    static Store s() {
        return Server.store;
    }

    interface Pick {
        boolean ok(Video v);
    }

    static void register() {
        registerMedia();
        Server.route(r -> {
            User u = r.user();
            // Not-yet-played videos first, newest first; then the played ones.
            List<Video> fresh = new ArrayList<>();
            List<Video> seen = new ArrayList<>();
            for (Video v : newestFirst()) (u.played.contains(v.videoId) ? seen : fresh).add(v);
            fresh.addAll(seen);
            List<Object> list = new ArrayList<>();
            for (Video v : fresh) list.add(videoBean(v, u));
            return Json.map("lastId", fresh.isEmpty() ? "" : String.valueOf(fresh.get(fresh.size() - 1).id), "al", fresh.size(), "list", list);
        }, "video/v2/getVideoList");
        Server.route(r -> {
            int owner = r.num("ownerId", 0);
            String tags = r.str("tags");
            return pageOf(r, v -> v.ownerId == owner && hasAnyTag(v, tags));
        }, "video/v2/getOwnerVideoList", "video/v2/getOwnerVideoListByTags");
        Server.route(r -> {
            User u = r.user();
            return pageOf(r, v -> u.following.contains(v.ownerId));
        }, "feed/v2/getFeeds");
        Server.route(r -> {
            String tag = r.need("tag");
            return pageOf(r, v -> hasAnyTag(v, tag));
        }, "video/v2/getVideoByTag");
        Server.route(r -> {
            User u = r.user();
            List<String> ids = new ArrayList<>(u.likedVideos);
            Collections.reverse(ids);
            int pageNo = Math.max(1, r.num("pageNo", 1));
            int size = Math.max(1, r.num("pageSize", 10));
            List<Object> list = new ArrayList<>();
            for (int k = (pageNo - 1) * size; k < Math.min(ids.size(), pageNo * size); k++) list.add(videoBean(s().videos.get(ids.get(k)), u));
            return Json.map("lastId", String.valueOf(pageNo), "al", ids.size(), "list", list);
        }, "video/v2/getLikeVideoListWithStatus");
        Server.route(r -> {
            User u = r.user();
            Video v = video(r.need("videoId"));
            v.plays.add(u.id + "@" + Store.now());
            u.played.add(v.videoId);
            return "ok";
        }, "video/v2/playRecord");
        Server.route(r -> {
            User u = r.user();
            Video v = video(r.need("videoId"));
            if (u.likedVideos.add(v.videoId)) v.lc++;
            return null;
        }, "video/v2/like");
        Server.route(r -> {
            User u = r.user();
            Video v = video(r.need("videoId"));
            if (u.likedVideos.remove(v.videoId)) v.lc--;
            return null;
        }, "video/v2/unLike");
        Server.route(r -> {
            r.user();
            Video v = video(r.need("videoId"));
            v.sc++;
            return null;
        }, "video/v2/share");
        Server.route(r -> {
            User u = r.user();
            User o = owner(r.num("ownerId", 0));
            if (o.id == u.id) throw new ApiError(400, "不能关注自己");
            u.following.add(o.id);
            return Collections.emptyMap();
        }, "subscribe/v2/subscribe");
        Server.route(r -> {
            User u = r.user();
            User o = owner(r.num("ownerId", 0));
            u.following.remove(o.id);
            return Collections.emptyMap();
        }, "subscribe/v2/unSubscribe");
        Server.route(r -> {
            User u = r.user();
            return person(u, u);
        }, "subscribe/v2/getMeInfo");
        Server.route(r -> {
            User u = r.user();
            return person(owner(r.num("ownerId", 0)), u);
        }, "subscribe/v2/getOwnerInfo");
        Server.route(r -> {
            User u = r.user();
            List<Integer> ids = new ArrayList<>(u.following);
            Collections.reverse(ids);
            int lastId = r.num("lastId", 0);
            int limit = Math.max(1, r.num("limit", 20));
            int start = lastId == 0 ? 0 : ids.indexOf(lastId) + 1;
            List<Object> list = new ArrayList<>();
            String last = "";
            for (int k = start; k < ids.size() && list.size() < limit; k++) {
                User o = s().users.get(ids.get(k));
                list.add(Json.map("id", o.id, "nickName", o.nickName, "photo", photo(o), "describe", o.describe, "isSubscribe", true, "remind", 0));
                last = String.valueOf(o.id);
            }
            return Json.map("al", ids.size(), "lastId", last, "list", list);
        }, "subscribe/v2/getSubscribeList");
        Server.route(r -> {
            List<Object> list = new ArrayList<>();
            for (Object o : Json.arr(s().videosSeed.get("tags"))) {
                Map<String, Object> t = Json.obj(o);
                int n = 0;
                for (Video v : s().videos.values()) if (hasAnyTag(v, (String) t.get("name"))) n++;
                list.add(Json.map("id", t.get("id"), "name", t.get("name"), "select", false, "enable", n > 0, "videoCount", n));
            }
            return Json.map("list", list, "tagList", list);
        }, "tag/getTagList");

        // comments
        Server.route(r -> {
            User u = r.user();
            String feed = video(r.need("feedId")).videoId;
            List<Comment> top = new ArrayList<>();
            int count = 0;
            for (Comment c : s().comments.values()) {
                if (c.deleted || !c.feedId.equals(feed)) continue;
                count++;
                if (c.rootId == null) top.add(c);
            }
            Collections.reverse(top);
            return commentPage(top, r, u, count);
        }, "comment/v2/getCommentList");
        Server.route(r -> {
            User u = r.user();
            Comment root = comment(r.need("commentId"));
            List<Comment> replies = replies(root);
            return commentPage(replies, r, u, replies.size());
        }, "comment/v2/getReplyList");
        Server.route(r -> {
            User u = r.user();
            Video v = video(r.need("feedId"));
            String content = r.need("content");
            if (content.length() > 500) throw new ApiError(400, "评论太长了");
            String replyId = r.str("replyId");
            Comment to = replyId == null || replyId.isEmpty() || replyId.equals("0") ? null : comment(replyId);
            Comment c = s().newComment(v.videoId, u.id, content, to);
            return commentBean(c, u, true);
        }, "comment/v2/addComment");
        Server.route(r -> {
            User u = r.user();
            Comment c = comment(r.need("commentId"));
            if (u.likedComments.add(c.id)) c.lc++;
            return Collections.emptyMap();
        }, "comment/v2/like");
        Server.route(r -> {
            User u = r.user();
            Comment c = comment(r.need("commentId"));
            if (u.likedComments.remove(c.id)) c.lc--;
            return Collections.emptyMap();
        }, "comment/v2/unLike");
        Server.route(r -> {
            User u = r.user();
            Comment c = comment(r.need("commentId"));
            if (c.userId != u.id) throw new ApiError(403, "只能删除自己的评论");
            c.deleted = true;
            for (Comment reply : replies(c)) reply.deleted = true;
            return Collections.emptyMap();
        }, "comment/v2/deleteComment");
        Server.route(r -> {
            List<Object> list = new ArrayList<>();
            for (Object o : Json.arr(s().videosSeed.get("reportReasons"))) {
                Map<String, Object> m = Json.obj(o);
                list.add(Json.map("name", m.get("name"), "type", m.get("type"), "reasonType", m.get("reasonType"),
                        "info", m.get("info"), "list", Collections.emptyList()));
            }
            return Json.map("name", "举报", "type", 0, "reasonType", "", "list", list, "info", Collections.emptyList());
        }, "comment/v2/getTipOffReason");
        Server.route(r -> {
            User u = r.user();
            Comment c = comment(r.need("commentId"));
            s().tipOffs.add(Json.map("by", u.id, "commentId", c.id, "reason", r.str("reason"), "reasonType", r.str("reasonType"),
                    "describe", r.str("describe"), "at", Store.now()));
            Server.log("[REPORT] comment " + c.id + " reported by user " + u.id + ": " + r.str("reason"));
            return Collections.emptyMap();
        }, "comment/v2/addTipOff");
    }

    /** A tiny MP4 (ftyp box + an mdat naming the video) for each stream URL videoBean hands out, so downloads get bytes. */
    static void registerMedia() {
        for (Video v : s().videos.values()) {
            byte[] mdat = ("stand-in media " + v.videoId).getBytes(java.nio.charset.StandardCharsets.UTF_8);
            java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(24 + 8 + mdat.length);
            b.putInt(24).put("ftypisom".getBytes()).putInt(0x200).put("isommp41".getBytes());
            b.putInt(8 + mdat.length).put("mdat".getBytes()).put(mdat);
            Server.Raw raw = new Server.Raw(200, "video/mp4", b.array());
            Server.route(r -> raw, "static/video/" + v.videoId + "-hd.mp4", "static/video/" + v.videoId + "-sd.mp4",
                    "static/video/" + v.videoId + "-share.mp4");
        }
    }

    static List<Video> newestFirst() {
        List<Video> all = new ArrayList<>(s().videos.values());
        all.sort((a, b) -> b.id - a.id);
        return all;
    }

    static boolean hasAnyTag(Video v, String tags) {
        if (tags == null || tags.trim().isEmpty()) return true;
        for (String t : tags.split(",")) {
            for (String have : v.tags.split(",")) if (have.trim().equals(t.trim())) return true;
        }
        return false;
    }

    /** Cursor paging: items after lastId (a video id), newest first. */
    static Object pageOf(Req r, Pick pick) {
        User u = r.user();
        int lastId = r.num("lastId", 0);
        int limit = Math.max(1, r.num("limit", 10));
        List<Video> matched = new ArrayList<>();
        for (Video v : newestFirst()) if (pick.ok(v)) matched.add(v);
        List<Object> list = new ArrayList<>();
        String last = "";
        for (Video v : matched) {
            if (lastId > 0 && v.id >= lastId) continue;
            if (list.size() >= limit) break;
            list.add(videoBean(v, u));
            last = String.valueOf(v.id);
        }
        return Json.map("lastId", last, "al", matched.size(), "list", list);
    }

    static Video video(String id) {
        Video v = s().videos.get(id);
        if (v == null) {
            for (Video x : s().videos.values()) if (String.valueOf(x.id).equals(id)) v = x;
        }
        if (v == null) throw new ApiError(404, "视频不存在");
        return v;
    }

    static User owner(int id) {
        User o = s().users.get(id);
        if (o == null) throw new ApiError(404, "用户不存在");
        return o;
    }

    static Comment comment(String id) {
        Comment c = s().comments.get(id);
        if (c == null || c.deleted) throw new ApiError(404, "评论不存在");
        return c;
    }

    static List<Comment> replies(Comment root) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : s().comments.values()) if (!c.deleted && root.id.equals(c.rootId)) out.add(c);
        return out;
    }

    static String photo(User u) {
        String p = u.profileUrl == null ? "/static/avatar-default.png" : u.profileUrl;
        return p.startsWith("http") ? p : "https://wechat.vocab.example" + p;
    }

    static Map<String, Object> person(User o, User viewer) {
        int fans = 0;
        for (User x : s().users.values()) if (x.following.contains(o.id)) fans++;
        int likes = 0;
        for (Video v : s().videos.values()) if (v.ownerId == o.id) likes += v.lc;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("nickName", o.nickName);
        m.put("photo", photo(o));
        m.put("describe", o.describe);
        m.put("fc", fans);
        m.put("sc", o.following.size());
        // lc: videos this person liked (the follow feed's header counts the viewer's own likes up and down);
        // alc: likes their videos got (the personal page).
        m.put("lc", o.likedVideos.size());
        m.put("alc", likes);
        m.put("isSubscribe", viewer.following.contains(o.id));
        m.put("gender", 0);
        m.put("remind", 0);
        return m;
    }

    static Map<String, Object> videoBean(Video v, User u) {
        User o = s().users.get(v.ownerId);
        String base = "https://wechat.vocab.example/static/video/" + v.videoId;
        int comments = 0;
        List<Comment> top = new ArrayList<>();
        for (Comment c : s().comments.values()) if (!c.deleted && c.feedId.equals(v.videoId)) comments++;
        for (Comment c : s().comments.values()) if (!c.deleted && c.feedId.equals(v.videoId) && c.rootId == null) top.add(0, c);
        List<Object> latest = new ArrayList<>();
        for (Comment c : top.subList(0, Math.min(2, top.size()))) latest.add(commentBean(c, u, false));
        List<Object> words = new ArrayList<>();
        for (String w : v.words.split(",")) {
            Word word = s().findWord(w);
            if (word != null) words.add(s().wordBean(word, u));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.id);
        m.put("videoId", v.videoId);
        m.put("title", v.title);
        m.put("describe", v.describe);
        m.put("cover", "https://wechat.vocab.example/static/video-cover-" + v.id + ".png");
        m.put("firstFrame", "https://wechat.vocab.example/static/video-cover-" + v.id + ".png");
        m.put("shareUrl", base + "-share.mp4");
        m.put("tags", v.tags);
        m.put("words", v.words);
        m.put("wordDetailList", words);
        m.put("streams", Json.list(
                Json.map("id", v.id * 10 + 1, "mediaId", v.videoId, "type", 1, "definition", "HD", "playUrl", base + "-hd.mp4",
                        "width", 720, "height", 1280, "duration", v.duration, "size", v.duration * 180_000),
                Json.map("id", v.id * 10 + 2, "mediaId", v.videoId, "type", 1, "definition", "SD", "playUrl", base + "-sd.mp4",
                        "width", 360, "height", 640, "duration", v.duration, "size", v.duration * 60_000),
                Json.map("id", v.id * 10 + 3, "mediaId", v.videoId, "type", 2, "definition", "SD", "playUrl", base + "-share.mp4",
                        "width", 360, "height", 640, "duration", v.duration, "size", v.duration * 60_000)));
        m.put("user", Json.map("id", o.id, "nickName", o.nickName, "photo", photo(o), "describe", o.describe, "remind", 0));
        m.put("isLike", u.likedVideos.contains(v.videoId));
        m.put("isSubscribe", u.following.contains(v.ownerId));
        m.put("lc", v.lc);
        m.put("sc", v.sc);
        m.put("commentCount", comments);
        // The follow feed shows the newest top-level comments inline.
        m.put("commentList", latest);
        m.put("status", 6);
        m.put("createTime", v.createTime);
        m.put("modifyTime", v.createTime);
        return m;
    }

    static Object commentPage(List<Comment> items, Req r, User u, int count) {
        String lastId = r.str("lastId");
        int limit = Math.max(1, r.num("limit", 10));
        int start = 0;
        if (lastId != null && !lastId.isEmpty() && !lastId.equals("0")) {
            for (int k = 0; k < items.size(); k++) if (items.get(k).id.equals(lastId)) start = k + 1;
        }
        List<Object> list = new ArrayList<>();
        String last = "";
        for (int k = start; k < items.size() && list.size() < limit; k++) {
            list.add(commentBean(items.get(k), u, items.get(k).rootId == null));
            last = items.get(k).id;
        }
        return Json.map("commentCount", count, "lastId", last, "list", list);
    }

    static Map<String, Object> commentBean(Comment c, User viewer, boolean withReplies) {
        User by = s().users.get(c.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("commentId", c.id);
        m.put("userId", String.valueOf(c.userId));
        m.put("user", Json.map("id", by.id, "nickName", by.nickName, "photo", photo(by), "describe", by.describe, "remind", 0));
        m.put("content", c.content);
        m.put("createTime", c.createTime);
        m.put("lc", c.lc);
        m.put("isLike", viewer.likedComments.contains(c.id));
        m.put("targetId", c.replyToCommentId);
        if (c.replyUserId != null) {
            User to = s().users.get(c.replyUserId);
            m.put("replayUser", Json.map("id", to.id, "nickName", to.nickName, "photo", photo(to), "describe", to.describe, "remind", 0));
        } else {
            m.put("replayUser", null);
        }
        List<Object> replies = new ArrayList<>();
        int rn = 0;
        String last = "";
        if (withReplies && c.rootId == null) {
            List<Comment> rs = replies(c);
            rn = rs.size();
            for (Comment x : rs.subList(0, Math.min(2, rs.size()))) {
                replies.add(commentBean(x, viewer, false));
                last = x.id;
            }
        }
        m.put("replyList", replies);
        m.put("rn", rn);
        m.put("lastId", last);
        return m;
    }
}
