/*
 * Stand-in backend's endpoints for match, finder, ranks, home page, tags, comments (MatchService, FinderService, HomeService, core view models) (part of the backend stand-in, see BackendServer).
 *
 * The lists are built from Store: every registered account other than the caller is a candidate, less
 * the users either side blocked. Fast matching keeps a waiting pool: a start pairs the caller with a
 * waiting or live user that fits both filters, at once or when a later start fits; the result goes to
 * the user as a "FastMatchResult" IM event (Store.imEvents); a caller still unpaired after
 * MATCH_TIMEOUT_MS gets a "Timeout" result. Ranks sum Store.gifts over the day, week or month.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class CoreEndpoints {

    /** Business code the app reads as "not enough diamonds". */
    static final int BALANCE_NOT_ENOUGH = 1001;
    static final int INVALID_INPUT = 2007;

    static final int PAGE_SIZE = 20;
    /** Gender filtered match lists free per day; each further one costs FILTER_BEANS. */
    static final int FILTER_FREE_TIMES = 3;
    static final long FILTER_BEANS = 10;
    static final long MATCH_TIMEOUT_MS = 60_000;
    static final int MAX_OWN_TAGS = 8;
    static final int MAX_EVALUATE_TAGS = 3;
    static final int RANK_SIZE = 50;
    /** The "rate calls" task of the comment page: rate this many calls. */
    static final int RATE_TASK_TARGET = 3;

    /** The system tags: id, group, name. Group "Impression" holds the tags others rate a user with. */
    private static final Object[][] TAGS = {
            {1L, "Personality", "Outgoing"}, {2L, "Personality", "Quiet"}, {3L, "Personality", "Humorous"},
            {4L, "Personality", "Gentle"}, {5L, "Personality", "Optimistic"}, {6L, "Personality", "Romantic"},
            {11L, "Hobby", "Music"}, {12L, "Hobby", "Movies"}, {13L, "Hobby", "Travel"},
            {14L, "Hobby", "Sports"}, {15L, "Hobby", "Food"}, {16L, "Hobby", "Games"},
            {17L, "Hobby", "Reading"}, {18L, "Hobby", "Dancing"},
            {21L, "Impression", "Good listener"}, {22L, "Impression", "Funny"}, {23L, "Impression", "Polite"},
            {24L, "Impression", "Patient"}, {25L, "Impression", "Beautiful"}, {26L, "Impression", "Sweet"},
            {27L, "Impression", "Handsome"}, {28L, "Impression", "Generous"},
    };
    /** Impression tags that fit only one sex (the others fit both). */
    private static final Map<Long, String> TAG_SEX = new HashMap<>();

    static {
        TAG_SEX.put(25L, "Female");
        TAG_SEX.put(26L, "Female");
        TAG_SEX.put(27L, "Male");
        TAG_SEX.put(28L, "Male");
    }

    /** One user waiting for a fast match. */
    private static final class Waiting {
        final long userId;
        /** "Male" / "Female", or null for anyone */
        final String sex;
        final String sourceType;
        final long since = System.currentTimeMillis();

        Waiting(long userId, String sex, String sourceType) {
            this.userId = userId;
            this.sex = sex;
            this.sourceType = sourceType;
        }
    }

    /** One match record of a user. */
    private static final class MatchLog {
        final long logId;
        final String bizId;
        final long otherUserId;
        final String callType;
        final long time = System.currentTimeMillis();

        MatchLog(long logId, String bizId, long otherUserId, String callType) {
            this.logId = logId;
            this.bizId = bizId;
            this.otherUserId = otherUserId;
            this.callType = callType;
        }
    }

    /** One rating of a user after a call. */
    private static final class Evaluation {
        final long fromUserId;
        final double score;
        final List<Long> tagIds;

        Evaluation(long fromUserId, double score, List<Long> tagIds) {
            this.fromUserId = fromUserId;
            this.score = score;
            this.tagIds = tagIds;
        }
    }

    private final Store store;
    private final Map<Long, Waiting> waiting = new LinkedHashMap<>();
    private final Map<Long, List<MatchLog>> matchLogs = new HashMap<>();
    private long nextLogId = 1;
    /** Gender filtered lists each user took per day: user id -> (day, count) */
    private final Map<Long, Object[]> filterUses = new HashMap<>();
    /** Each user's own tags, in the order chosen */
    private final Map<Long, Set<Long>> ownTags = new HashMap<>();
    /** Ratings each user got: user id -> ratings */
    private final Map<Long, List<Evaluation>> evaluations = new HashMap<>();
    /** Activities shown on a page (social/activity/info), by page: "Match", "My" ... None run by default. */
    final Map<String, JSONObject> activities = new HashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "backend-match-timeout");
        t.setDaemon(true);
        return t;
    });

    CoreEndpoints(BackendServer server) {
        this.store = server.store;
        registerMatch(server);
        registerFinder(server);
        registerRanks(server);
        registerHome(server);
        registerTags(server);
    }

    // -----------------------------------------------------------------------------------------
    // 匹配: social/match/*
    // -----------------------------------------------------------------------------------------

    private void registerMatch(BackendServer server) {
        // Online users to match with, optionally one sex only; a gender filter beyond the free ones costs diamonds
        server.on("social/match/filter", call -> {
            Store.Account me = call.user();
            String sex = sexOrNull(call.body.getString("sex"));
            if (sex != null) {
                int used = filterUsesToday(me.userId);
                if (used >= FILTER_FREE_TIMES) {
                    if (me.beans < FILTER_BEANS) {
                        throw new BackendServer.Fail(BALANCE_NOT_ENOUGH, "Not enough diamonds");
                    }
                    me.beans -= FILTER_BEANS;
                }
                filterUses.put(me.userId, new Object[]{LocalDate.now(), used + 1});
            }
            JSONArray list = new JSONArray();
            for (Store.Account other : others(me)) {
                if (online(other) && (sex == null || sex.equals(other.sex))) {
                    list.add(userMatch(other, 0, "", "", 0));
                }
            }
            return list;
        });
        server.on("social/match/filterInfo", call -> {
            Store.Account me = call.user();
            JSONObject data = new JSONObject();
            data.put("beans", me.beans);
            int used = filterUsesToday(me.userId);
            // the free uses left make the filter free; after them it costs FILTER_BEANS
            data.put("filterBeans", used < FILTER_FREE_TIMES ? 0 : FILTER_BEANS);
            data.put("useTimes", Math.min(used, FILTER_FREE_TIMES));
            data.put("maxTimes", FILTER_FREE_TIMES);
            return data;
        });
        server.on("social/match/start", call -> {
            Store.Account me = call.user();
            Waiting mine = new Waiting(me.userId, sexOrNull(call.body.getString("sex")), call.str("sourceType"));
            waiting.remove(me.userId);
            Store.Account partner = findPartner(me, mine);
            if (partner != null) {
                waiting.remove(partner.userId);
                pair(me, partner);
            } else {
                waiting.put(me.userId, mine);
                timer.schedule(() -> timeOut(mine), MATCH_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            }
            return new JSONObject();
        });
        server.on("social/match/cancel", call -> {
            waiting.remove(call.user().userId);
            return new JSONObject();
        });
        server.on("social/match/stat", call -> {
            Store.Account me = call.user();
            int num = 0;
            for (Waiting w : waiting.values()) {
                if (w.userId != me.userId && !blockedEitherWay(me.userId, w.userId)) {
                    num++;
                }
            }
            JSONObject data = new JSONObject();
            data.put("matchingUserNum", num);
            // users are waiting and this woman is not live yet: going live would get her matched
            data.put("showLiveTips", num > 0 && "Female".equals(me.sex) && !store.lives.containsKey(me.userId));
            return data;
        });
        server.on("social/match/log", call -> {
            Store.Account me = call.user();
            Long lastId = call.body.getLong("lastId");
            List<MatchLog> logs = new ArrayList<>(matchLogs.getOrDefault(me.userId, Collections.emptyList()));
            Collections.reverse(logs);
            JSONArray list = new JSONArray();
            boolean hasMore = false;
            for (MatchLog log : logs) {
                if (lastId != null && log.logId >= lastId) {
                    continue;
                }
                Store.Account other = store.accounts.get(log.otherUserId);
                if (other == null) {
                    continue;
                }
                if (list.size() == PAGE_SIZE) {
                    hasMore = true;
                    break;
                }
                list.add(userMatch(other, log.logId, log.callType, log.bizId, log.time));
            }
            return page(list, lastId == null, hasMore);
        });
        server.on("social/match/delLog", call -> {
            String bizId = call.str("bizId");
            List<MatchLog> logs = matchLogs.getOrDefault(call.user().userId, new ArrayList<>());
            if (!logs.removeIf(log -> log.bizId.equals(bizId))) {
                throw new BackendServer.Fail(INVALID_INPUT, "No such record");
            }
            return new JSONObject();
        });
    }

    private int filterUsesToday(long userId) {
        Object[] uses = filterUses.get(userId);
        return uses != null && LocalDate.now().equals(uses[0]) ? (Integer) uses[1] : 0;
    }

    /** A waiting user, else a live one, that fits both sides' filters. */
    private Store.Account findPartner(Store.Account me, Waiting mine) {
        for (Waiting other : waiting.values()) {
            Store.Account account = store.accounts.get(other.userId);
            if (account != null && fits(me, mine.sex, account) && (other.sex == null || other.sex.equals(me.sex))) {
                return account;
            }
        }
        for (Long liveId : store.lives.keySet()) {
            Store.Account account = store.accounts.get(liveId);
            if (account != null && fits(me, mine.sex, account)) {
                return account;
            }
        }
        return null;
    }

    private boolean fits(Store.Account me, String sex, Store.Account other) {
        return other.userId != me.userId && !blockedEitherWay(me.userId, other.userId)
                && (sex == null || sex.equals(other.sex));
    }

    private void pair(Store.Account a, Store.Account b) {
        String bizId = UUID.randomUUID().toString().replace("-", "");
        String callType = "Video";
        matchLogs.computeIfAbsent(a.userId, k -> new ArrayList<>()).add(new MatchLog(nextLogId++, bizId, b.userId, callType));
        matchLogs.computeIfAbsent(b.userId, k -> new ArrayList<>()).add(new MatchLog(nextLogId++, bizId, a.userId, callType));
        pushMatchResult(a, "Success", bizId, callType, b, "");
        pushMatchResult(b, "Success", bizId, callType, a, "");
    }

    private void timeOut(Waiting mine) {
        synchronized (store) {
            if (waiting.get(mine.userId) != mine) {
                return;
            }
            waiting.remove(mine.userId);
            Store.Account me = store.accounts.get(mine.userId);
            if (me != null) {
                pushMatchResult(me, "Timeout", "", "", null, "No one is available right now, please try again later");
            }
        }
    }

    /** The app's FastMatchResultBean, sent as a "FastMatchResult" IM event. */
    private void pushMatchResult(Store.Account to, String type, String bizId, String callType, Store.Account other, String toast) {
        JSONObject data = new JSONObject();
        data.put("type", type);
        data.put("callType", callType);
        data.put("bizId", bizId);
        data.put("toastMsg", toast);
        JSONObject user = new JSONObject();
        if (other != null) {
            user.put("userId", other.userId);
            user.put("nickname", other.nickname);
            user.put("headPic", other.headPic);
            user.put("sex", other.sex);
            user.put("age", age(other.birthday));
            user.put("country", other.country);
        }
        data.put("userInfo", user);
        store.imEvents.add(new Store.ImEvent(to.userId, "FastMatchResult", data.toJSONString()));
    }

    /** The app's UserMatchBean */
    private JSONObject userMatch(Store.Account other, long logId, String callType, String bizId, long time) {
        JSONObject item = new JSONObject();
        item.put("logId", logId);
        item.put("userId", other.userId);
        item.put("nickname", other.nickname);
        item.put("headPic", other.headPic);
        item.put("age", age(other.birthday));
        item.put("sex", other.sex);
        item.put("country", other.country);
        item.put("callType", callType);
        item.put("matchTime", time == 0 ? "" : formatTime(time));
        item.put("bizId", bizId);
        item.put("videoFree", false);
        return item;
    }

    // -----------------------------------------------------------------------------------------
    // 发现: social/live/*, social/recom/*, social/activity/info
    // -----------------------------------------------------------------------------------------

    private void registerFinder(BackendServer server) {
        // Discovery cards: live users first, then online ones, then the rest, newest first within each
        server.on("social/live/list", call -> {
            Store.Account me = call.user();
            List<Store.Account> users = others(me);
            users.sort(Comparator.comparingInt((Store.Account a) -> store.lives.containsKey(a.userId) ? 0 : online(a) ? 1 : 2)
                    .thenComparing(Comparator.comparingLong((Store.Account a) -> a.userId).reversed()));
            return offsetPage(me, users, call);
        });
        server.on("social/live/info", call -> {
            Store.Account me = call.user();
            Store.Account target = account(call.num("userId"));
            JSONObject data = new JSONObject();
            data.put("userId", target.userId);
            data.put("onlineStatus", onlineStatus(target));
            data.put("pullUrl", store.lives.getOrDefault(target.userId, ""));
            data.put("videoFree", false);
            data.put("showInvite", showInvite(target));
            data.put("follow", has(store.follows, me.userId, target.userId));
            return data;
        });
        // Hot: the most followed, liked and gifted users first
        server.on("social/recom/hotList", call -> {
            Store.Account me = call.user();
            List<Store.Account> users = others(me);
            Map<Long, Long> heat = new HashMap<>();
            for (Store.Account a : users) {
                heat.put(a.userId, followers(a.userId) * 10 + likers(a.userId) * 5 + beansReceived(a.userId, 0));
            }
            users.sort(Comparator.comparingLong((Store.Account a) -> heat.get(a.userId)).reversed()
                    .thenComparing(Comparator.comparingLong((Store.Account a) -> a.userId).reversed()));
            return offsetPage(me, users, call);
        });
        // New: the latest registered users first
        server.on("social/recom/newList", call -> {
            Store.Account me = call.user();
            List<Store.Account> users = others(me);
            users.sort(Comparator.comparingLong((Store.Account a) -> a.userId).reversed());
            return offsetPage(me, users, call);
        });
        // The activity banner of a page; an empty one when no activity runs there
        server.on("social/activity/info", call -> {
            call.user();
            JSONObject activity = activities.get(call.str("sourceType"));
            return activity == null ? new JSONObject() : activity;
        });
    }

    private JSONObject offsetPage(Store.Account me, List<Store.Account> users, BackendServer.Call call) {
        int offset = (int) Math.max(0, call.num("offset"));
        JSONArray list = new JSONArray();
        for (int i = offset; i < users.size() && list.size() < PAGE_SIZE; i++) {
            list.add(userFinder(me, users.get(i)));
        }
        return page(list, offset == 0, offset + list.size() < users.size());
    }

    /** The app's UserFinderBean */
    private JSONObject userFinder(Store.Account me, Store.Account other) {
        JSONObject item = new JSONObject();
        item.put("userId", other.userId);
        item.put("nickname", other.nickname);
        item.put("headPic", other.headPic);
        item.put("age", age(other.birthday));
        item.put("sex", other.sex);
        item.put("country", other.country);
        item.put("onlineStatus", onlineStatus(other));
        item.put("coverPic", other.headPic);
        item.put("videoFree", false);
        item.put("showInvite", showInvite(other));
        item.put("score", callScore(other.userId));
        return item;
    }

    /** Offline users get an invite message instead of a call. */
    private boolean showInvite(Store.Account target) {
        return !online(target);
    }

    // -----------------------------------------------------------------------------------------
    // 排行榜: user/rank/*
    // -----------------------------------------------------------------------------------------

    private void registerRanks(BackendServer server) {
        // Charm: diamonds of gifts received in the period
        server.on("user/rank/charm", call -> {
            Store.Account me = call.user();
            long since = periodStart(call.str("rankType"));
            return rank(me, since, true);
        });
        // Wealth: diamonds spent on gifts in the period
        server.on("user/rank/wealth", call -> {
            Store.Account me = call.user();
            long since = periodStart(call.str("rankType"));
            return rank(me, since, false);
        });
        // Gifts: for each gift ever sent, who received most of it in the period (nobody: no user)
        server.on("user/rank/gift", call -> {
            Store.Account me = call.user();
            long since = periodStart(call.str("rankType"));
            Map<Long, Store.GiftRecord> catalog = new LinkedHashMap<>();
            Map<Long, Map<Long, Integer>> received = new HashMap<>();
            for (Store.GiftRecord gift : store.gifts) {
                catalog.putIfAbsent(gift.giftId, gift);
                if (gift.time >= since && !blockedEitherWay(me.userId, gift.toUserId)) {
                    received.computeIfAbsent(gift.giftId, k -> new HashMap<>()).merge(gift.toUserId, gift.count, Integer::sum);
                }
            }
            JSONArray list = new JSONArray();
            for (Store.GiftRecord gift : catalog.values()) {
                JSONObject item = new JSONObject();
                item.put("giftId", gift.giftId);
                item.put("giftPic", gift.giftPic);
                Map<Long, Integer> counts = received.get(gift.giftId);
                Map.Entry<Long, Integer> top = null;
                if (counts != null) {
                    for (Map.Entry<Long, Integer> e : counts.entrySet()) {
                        if (top == null || e.getValue() > top.getValue()) {
                            top = e;
                        }
                    }
                }
                Store.Account holder = top == null ? null : store.accounts.get(top.getKey());
                if (holder != null) {
                    item.put("userId", holder.userId);
                    item.put("nickname", holder.nickname);
                    item.put("headPic", holder.headPic);
                    item.put("country", holder.country);
                    item.put("giftCount", top.getValue());
                }
                list.add(item);
            }
            return list;
        });
    }

    private JSONObject rank(Store.Account me, long since, boolean charm) {
        Map<Long, Long> scores = new HashMap<>();
        for (Store.GiftRecord gift : store.gifts) {
            if (gift.time >= since) {
                scores.merge(charm ? gift.toUserId : gift.fromUserId, gift.beans, Long::sum);
            }
        }
        List<Map.Entry<Long, Long>> ranked = new ArrayList<>();
        for (Map.Entry<Long, Long> e : scores.entrySet()) {
            if (e.getValue() > 0 && store.accounts.containsKey(e.getKey())
                    && (e.getKey() == me.userId || !blockedEitherWay(me.userId, e.getKey()))) {
                ranked.add(e);
            }
        }
        ranked.sort(Map.Entry.<Long, Long>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
        JSONArray list = new JSONArray();
        String myRanking = "-";
        for (int i = 0; i < ranked.size(); i++) {
            long userId = ranked.get(i).getKey();
            if (userId == me.userId) {
                myRanking = String.valueOf(i + 1);
            }
            if (list.size() < RANK_SIZE) {
                list.add(rankItem(store.accounts.get(userId), ranked.get(i).getValue(), String.valueOf(i + 1), charm));
            }
        }
        JSONObject data = new JSONObject();
        data.put("rankList", list);
        data.put("myRankInfo", rankItem(me, scores.getOrDefault(me.userId, 0L), myRanking, charm));
        return data;
    }

    /** The app's FinderCharmBean / FinderWealthBean */
    private JSONObject rankItem(Store.Account account, long score, String ranking, boolean charm) {
        JSONObject item = new JSONObject();
        item.put("userId", account.userId);
        item.put("nickname", account.nickname);
        item.put("headPic", account.headPic);
        item.put("country", account.country);
        item.put(charm ? "charmLevel" : "userLevel", charm ? charmLevel(account.userId) : wealthLevel(account.userId));
        item.put("score", String.valueOf(score));
        item.put("ranking", ranking);
        return item;
    }

    /** Start of the day, week (Monday) or month, in milliseconds; anything else is the day */
    private static long periodStart(String rankType) {
        LocalDate today = LocalDate.now();
        LocalDate start;
        if ("Week".equals(rankType)) {
            start = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        } else if ("Month".equals(rankType)) {
            start = today.withDayOfMonth(1);
        } else {
            start = today;
        }
        return start.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    // -----------------------------------------------------------------------------------------
    // 主页: user/acct/info/homePage, user/acct/data/updateMySign
    // -----------------------------------------------------------------------------------------

    private void registerHome(BackendServer server) {
        server.on("user/acct/info/homePage", call -> {
            Store.Account me = call.user();
            Store.Account target = account(call.num("userId"));
            if (target.userId != me.userId) {
                Store.Visit visit = new Store.Visit();
                visit.visitorId = me.userId;
                store.visits.computeIfAbsent(target.userId, k -> new ArrayList<>()).add(visit);
            }
            JSONObject data = new JSONObject();
            data.put("userId", target.userId);
            data.put("nickname", target.nickname);
            data.put("headPic", target.headPic);
            // the banner's pictures: the cover photos (main cover first), then the album's; the avatar when there are none
            JSONArray pics = new JSONArray();
            List<Store.Photo> photos = store.photos.getOrDefault(target.userId, new ArrayList<>());
            photos.stream().filter(p -> p.type.equals("Cover")).forEach(p -> pics.add(p.pic));
            photos.stream().filter(p -> p.type.equals("Album")).forEach(p -> pics.add(p.pic));
            if (pics.isEmpty() && !target.headPic.isEmpty()) {
                pics.add(target.headPic);
            }
            data.put("picList", pics);
            data.put("seeMaxCoverNum", -1);
            data.put("mySign", target.sign);
            data.put("sex", target.sex);
            data.put("age", age(target.birthday));
            data.put("country", target.country);
            data.put("countryName", countryName(target.country));
            data.put("onlineStatus", onlineStatus(target));
            data.put("charmLevel", charmLevel(target.userId));
            data.put("userLevel", wealthLevel(target.userId));
            data.put("follow", has(store.follows, me.userId, target.userId));
            data.put("liked", has(store.likes, me.userId, target.userId));
            data.put("likes", String.valueOf(likers(target.userId)));
            data.put("followers", String.valueOf(followers(target.userId)));
            // every user's per-minute call prices are the call service's (SocialEndpoints)
            data.put("voiceFee", SocialEndpoints.VOICE_FEE);
            data.put("videoFee", SocialEndpoints.VIDEO_FEE);
            data.put("myVoiceFee", SocialEndpoints.VOICE_FEE);
            data.put("myVideoFee", SocialEndpoints.VIDEO_FEE);
            data.put("videoFree", false);
            data.put("connectRate", "");
            data.put("callScore", callScore(target.userId));
            data.put("userTag", userTags(target.userId));
            data.put("giftWallList", giftWall(target.userId));
            data.put("pullUrl", store.lives.getOrDefault(target.userId, ""));
            data.put("black", has(store.blocks, me.userId, target.userId) ? "True" : "False");
            data.put("targetBlack", has(store.blocks, target.userId, me.userId) ? "True" : "False");
            return data;
        });
        server.on("user/acct/data/updateMySign", call -> {
            Store.Account me = call.user();
            String sign = call.body.getString("mySign");
            if (sign == null) {
                throw new BackendServer.Fail(INVALID_INPUT, "Signature is missing");
            }
            me.sign = sign.trim();
            return new JSONObject();
        });
    }

    /** The app's GiftWallBean list: gifts received, by gift */
    private JSONArray giftWall(long userId) {
        Map<Long, JSONObject> wall = new LinkedHashMap<>();
        for (Store.GiftRecord gift : store.gifts) {
            if (gift.toUserId != userId) {
                continue;
            }
            JSONObject item = wall.computeIfAbsent(gift.giftId, id -> {
                JSONObject o = new JSONObject();
                o.put("giftId", id);
                o.put("giftName", gift.giftName);
                o.put("giftPic", gift.giftPic);
                o.put("count", 0);
                return o;
            });
            item.put("count", item.getIntValue("count") + gift.count);
        }
        return new JSONArray(new ArrayList<>(wall.values()));
    }

    // -----------------------------------------------------------------------------------------
    // 标签和评价: user/tagScore/*, social/tag/recommend, user/task/listForOne
    // -----------------------------------------------------------------------------------------

    private void registerTags(BackendServer server) {
        // Every system tag by group; the caller's own tags are marked
        server.on("user/tagScore/sysTag", call -> {
            Store.Account me = call.user();
            Set<Long> mine = ownTags.getOrDefault(me.userId, Collections.emptySet());
            Map<String, JSONArray> groups = new LinkedHashMap<>();
            for (Object[] tag : TAGS) {
                if (!"Impression".equals(tag[1])) {
                    groups.computeIfAbsent((String) tag[1], k -> new JSONArray())
                            .add(tagItem(tag, 0, mine.contains((Long) tag[0])));
                }
            }
            return page(tagGroups(groups), true, false);
        });
        // A user's tags by group: their own ones and the ones others rated them with, with counts
        server.on("user/tagScore/querySelfTag", call -> {
            Store.Account me = call.user();
            long userId = call.num("userId");
            Store.Account target = userId == 0 ? me : account(userId);
            Map<String, JSONArray> groups = new LinkedHashMap<>();
            for (Object item : userTags(target.userId)) {
                JSONObject tag = (JSONObject) item;
                groups.computeIfAbsent(tag.getString("tagType"), k -> new JSONArray()).add(tag);
            }
            return page(tagGroups(groups), true, false);
        });
        // The caller's own tags, for editing
        server.on("user/tagScore/editTag", call -> {
            Store.Account me = call.user();
            JSONArray list = new JSONArray();
            for (Long id : ownTags.getOrDefault(me.userId, Collections.emptySet())) {
                list.add(tagItem(tag(id), 0, true));
            }
            return page(list, true, false);
        });
        server.on("user/tagScore/saveTag", call -> {
            Store.Account me = call.user();
            JSONArray nowTags = call.body.getJSONArray("nowTags");
            Set<Long> chosen = new LinkedHashSet<>();
            if (nowTags != null) {
                for (Object o : nowTags) {
                    long id = ((JSONObject) o).getLongValue("id");
                    Object[] tag = tag(id);
                    if (tag == null || "Impression".equals(tag[1])) {
                        throw new BackendServer.Fail(INVALID_INPUT, "Unknown tag");
                    }
                    chosen.add(id);
                }
            }
            if (chosen.size() > MAX_OWN_TAGS) {
                throw new BackendServer.Fail(INVALID_INPUT, "At most " + MAX_OWN_TAGS + " tags");
            }
            ownTags.put(me.userId, chosen);
            return new JSONObject();
        });
        // Tags to rate a user with after a call, for that user's sex
        server.on("user/tagScore/evaluate", call -> {
            call.user();
            String sex = call.str("sex");
            if (sex.isEmpty()) {
                Store.Account friend = store.accounts.get(call.num("friendId"));
                sex = friend == null ? "" : friend.sex;
            }
            JSONArray list = new JSONArray();
            for (Object[] tag : TAGS) {
                String only = TAG_SEX.get((Long) tag[0]);
                if ("Impression".equals(tag[1]) && (only == null || only.equals(sex))) {
                    list.add(tagItem(tag, 0, false));
                }
            }
            return page(list, true, false);
        });
        server.on("user/tagScore/saveEvaluate", call -> {
            Store.Account me = call.user();
            Store.Account friend = account(call.num("friendId"));
            if (friend.userId == me.userId) {
                throw new BackendServer.Fail(INVALID_INPUT, "You can't rate yourself");
            }
            double score = call.body.getDoubleValue("score");
            if (score < 1 || score > 5) {
                throw new BackendServer.Fail(INVALID_INPUT, "Score must be 1 to 5");
            }
            List<Long> tagIds = new ArrayList<>();
            JSONArray ids = call.body.getJSONArray("tagIds");
            if (ids != null) {
                for (Object o : ids) {
                    long id = ((Number) o).longValue();
                    Object[] tag = tag(id);
                    if (tag == null || !"Impression".equals(tag[1])) {
                        throw new BackendServer.Fail(INVALID_INPUT, "Unknown tag");
                    }
                    tagIds.add(id);
                }
            }
            if (tagIds.size() > MAX_EVALUATE_TAGS) {
                throw new BackendServer.Fail(INVALID_INPUT, "At most " + MAX_EVALUATE_TAGS + " tags");
            }
            evaluations.computeIfAbsent(friend.userId, k -> new ArrayList<>()).add(new Evaluation(me.userId, score, tagIds));
            return new JSONObject();
        });
        // Users like the one just rated: same sex, online first, best rated first
        server.on("social/tag/recommend", call -> {
            Store.Account me = call.user();
            Store.Account friend = store.accounts.get(call.num("friendId"));
            List<Store.Account> users = new ArrayList<>();
            for (Store.Account other : others(me)) {
                if (friend == null || (other.userId != friend.userId && other.sex.equals(friend.sex))) {
                    users.add(other);
                }
            }
            users.sort(Comparator.comparingInt((Store.Account a) -> online(a) ? 0 : 1)
                    .thenComparing(Comparator.comparingDouble((Store.Account a) -> averageScore(a.userId)).reversed()));
            JSONArray list = new JSONArray();
            for (int i = 0; i < users.size() && i < 6; i++) {
                list.add(userFinder(me, users.get(i)));
            }
            return page(list, true, false);
        });
        // The comment page's task: rate RATE_TASK_TARGET calls
        server.on("user/task/listForOne", call -> {
            Store.Account me = call.user();
            int rated = 0;
            for (List<Evaluation> list : evaluations.values()) {
                for (Evaluation e : list) {
                    if (e.fromUserId == me.userId) {
                        rated++;
                    }
                }
            }
            JSONObject task = new JSONObject();
            task.put("taskConfigId", 1);
            task.put("taskName", "Rate " + RATE_TASK_TARGET + " calls");
            task.put("actualNum", String.valueOf(Math.min(rated, RATE_TASK_TARGET)));
            task.put("targetNum", String.valueOf(RATE_TASK_TARGET));
            task.put("status", rated >= RATE_TASK_TARGET ? "Done" : "Doing");
            task.put("picUrl", "");
            task.put("createTime", "");
            task.put("giftInfo", new JSONArray());
            task.put("jumpType", "CallExpCard");
            return task;
        });
    }

    private static Object[] tag(long id) {
        for (Object[] tag : TAGS) {
            if ((Long) tag[0] == id) {
                return tag;
            }
        }
        return null;
    }

    /** The app's TagInfoItem */
    private static JSONObject tagItem(Object[] tag, int amount, boolean exists) {
        JSONObject item = new JSONObject();
        item.put("id", tag[0]);
        item.put("tagType", tag[1]);
        item.put("tagName", tag[2]);
        item.put("amount", amount);
        item.put("exists", exists);
        item.put("isExists", exists);
        return item;
    }

    /** The app's TagInfo list */
    private static JSONArray tagGroups(Map<String, JSONArray> groups) {
        JSONArray list = new JSONArray();
        for (Map.Entry<String, JSONArray> e : groups.entrySet()) {
            JSONObject group = new JSONObject();
            group.put("tagType", e.getKey());
            group.put("list", e.getValue());
            list.add(group);
        }
        return list;
    }

    /** A user's tags: own ones first, then impressions from ratings, each with how often others gave it */
    private JSONArray userTags(long userId) {
        Map<Long, Integer> counts = new LinkedHashMap<>();
        for (Long id : ownTags.getOrDefault(userId, Collections.emptySet())) {
            counts.put(id, 0);
        }
        for (Evaluation e : evaluations.getOrDefault(userId, Collections.emptyList())) {
            for (Long id : e.tagIds) {
                counts.merge(id, 1, Integer::sum);
            }
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<Long, Integer> e : counts.entrySet()) {
            list.add(tagItem(tag(e.getKey()), e.getValue(), true));
        }
        return list;
    }

    private double averageScore(long userId) {
        List<Evaluation> list = evaluations.getOrDefault(userId, Collections.emptyList());
        double sum = 0;
        for (Evaluation e : list) {
            sum += e.score;
        }
        return list.isEmpty() ? 0 : sum / list.size();
    }

    private String callScore(long userId) {
        return String.format(Locale.US, "%.1f", averageScore(userId));
    }

    // -----------------------------------------------------------------------------------------
    // 公用
    // -----------------------------------------------------------------------------------------

    private Store.Account account(long userId) {
        Store.Account account = store.accounts.get(userId);
        if (account == null) {
            throw new BackendServer.Fail(INVALID_INPUT, "No such user");
        }
        return account;
    }

    /** Every other account, less the ones either side blocked */
    private List<Store.Account> others(Store.Account me) {
        List<Store.Account> list = new ArrayList<>();
        for (Store.Account other : store.accounts.values()) {
            if (other.userId != me.userId && !blockedEitherWay(me.userId, other.userId)) {
                list.add(other);
            }
        }
        return list;
    }

    private boolean blockedEitherWay(long a, long b) {
        return has(store.blocks, a, b) || has(store.blocks, b, a);
    }

    private static boolean has(Map<Long, Set<Long>> relation, long from, long to) {
        Set<Long> set = relation.get(from);
        return set != null && set.contains(to);
    }

    private long followers(long userId) {
        return countTo(store.follows, userId);
    }

    private long likers(long userId) {
        return countTo(store.likes, userId);
    }

    /** How many of the relation's users hold userId in their set (followers, likers). */
    static long countTo(Map<Long, Set<Long>> relation, long userId) {
        long n = 0;
        for (Set<Long> set : relation.values()) {
            if (set.contains(userId)) {
                n++;
            }
        }
        return n;
    }

    /** A user with an open session is online */
    private boolean online(Store.Account account) {
        return store.sessions.containsValue(account.userId);
    }

    private String onlineStatus(Store.Account account) {
        if (store.lives.containsKey(account.userId)) {
            return "Live";
        }
        return online(account) ? "Online" : "Offline";
    }

    private long beansReceived(long userId, long since) {
        long sum = 0;
        for (Store.GiftRecord gift : store.gifts) {
            if (gift.toUserId == userId && gift.time >= since) {
                sum += gift.beans;
            }
        }
        return sum;
    }

    /** Charm experience: diamonds received in gifts; wealth experience: diamonds spent on gifts. */
    static long levelExp(Store store, long userId, boolean charm) {
        long sum = 0;
        for (Store.GiftRecord gift : store.gifts) {
            if ((charm ? gift.toUserId : gift.fromUserId) == userId) {
                sum += gift.beans;
            }
        }
        return sum;
    }

    /** The level an experience reaches: 0, then 1 at 100, 2 at 400, 3 at 900 ... */
    static int level(long exp) {
        return (int) Math.sqrt(exp / 100.0);
    }

    private int charmLevel(long userId) {
        return level(levelExp(store, userId, true));
    }

    private int wealthLevel(long userId) {
        return level(levelExp(store, userId, false));
    }

    private static String sexOrNull(String sex) {
        return sex == null || sex.isEmpty() ? null : sex;
    }

    private static JSONObject page(JSONArray list, boolean pull, boolean hasMore) {
        JSONObject data = new JSONObject();
        data.put("pull", pull);
        data.put("list", list);
        data.put("hasMore", hasMore);
        data.put("adList", new JSONArray());
        return data;
    }

    static int age(String birthday) {
        if (birthday == null || birthday.isEmpty()) {
            return 0;
        }
        try {
            return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
        } catch (DateTimeParseException e) {
            return 0;
        }
    }

    static String countryName(String code) {
        return code == null || code.isEmpty() ? "" : new Locale("", code).getDisplayCountry(Locale.ENGLISH);
    }

    private static String formatTime(long time) {
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(time), ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
