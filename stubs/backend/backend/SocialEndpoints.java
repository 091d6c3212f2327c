/*
 * Stand-in backend's endpoints for SocialService and LiveRoomService: follow, like, block, chat, calls, gifts, live, greeting words (part of the backend stand-in, see BackendServer).
 *
 * Relations (Store.follows / starFollows / likes / blocks), chat lines charged through the server,
 * one-to-one calls (Calling -> Accepted -> Ended, or Canceled / Refused / Busy), gifts and the bag
 * (Store.gifts / bags, paid from Account.beans; Lucky Eggs win prizes from the gift list), live streams (Store.lives), greetings and the
 * online heartbeat of UserHeartManager (user/app/online, user/app/alive). Events the other user's
 * app must hear of go to Store.imEvents: "NetCallReceive" to the callee of a new call,
 * "NetCallFinish" (callId, type RECEIVE_REFUSE, RECEIVE_BUSY, CANCEL or CONMMUNICATION_FINISH) to the side
 * whose call the other side turned down, canceled or hung up or that the balance ended, "NetCallBalanceRemind"
 * to a caller whose balance won't pay the next minute, "SendGiftStream" to both sides of a gift sent
 * during a call, "UserUpLevel" to a sender or receiver whose wealth or charm level a gift raised. A
 * call is charged each started minute (Store.now) at the callee's own prices, video minutes from the
 * caller's call cards first. The gift list is a fixed table below. Translation is a plain
 * deterministic transform, not a real translation: the text prefixed with the reader's language
 * tag, e.g. "[en] hello". A gift sent in a chat answers a tip that opens the lucky-draw page
 * (LUCKY_DRAW_PAGE), whose Lucky Eggs win gifts into the bag.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

final class SocialEndpoints {

    static final int BALANCE_NOT_ENOUGH = 1001;
    static final int BLOCKED = 1401;
    static final int OFFLINE = 1402;
    static final int BUSY = 1403;
    static final int LIVE_LOCKED = 1603;
    static final int INVALID_INPUT = 2007;

    /** A new account's call prices, diamonds per started minute, paid by the caller. */
    static final long VIDEO_FEE = 60;
    static final long VOICE_FEE = 30;
    /** How long before the paid time of a call runs out the caller is reminded that the balance won't pay on. */
    static final long REMIND_MS = 50_000;
    /** Messages to one user that are free; each one after costs MESSAGE_FEE diamonds. */
    static final int FREE_MESSAGES = 3;
    static final long MESSAGE_FEE = 2;
    /** Free chat translations per user; each one after costs TRANSLATE_FEE diamonds. */
    static final int FREE_TRANSLATIONS = 5;
    static final long TRANSLATE_FEE = 1;
    /** How many users a greeting list offers. */
    static final int GREET_LIST_SIZE = 20;

    static final String[] GREET_WORDS = {
            "Hi, nice to meet you!",
            "Hello, how is your day going?",
            "Hey there, want to chat?",
            "Hi! I like your profile.",
            "Good to see you here, let's talk!"
    };

    /** The gift panel: id, name, picture, unit, price in diamonds. */
    static final class Gift {
        final int id;
        final String name;
        final String pic;
        final String unit;
        final long price;

        Gift(int id, String name, String pic, String unit, long price) {
            this.id = id;
            this.name = name;
            this.pic = pic;
            this.unit = unit;
            this.price = price;
        }
    }

    static final Gift[] GIFTS = {
            new Gift(1, "Rose", "gift/rose.png", "", 1),
            new Gift(2, "Heart", "gift/heart.png", "", 10),
            new Gift(3, "Kiss", "gift/kiss.png", "", 20),
            new Gift(4, "Teddy", "gift/teddy.png", "", 99),
            new Gift(5, "Ring", "gift/ring.png", "", 520),
            new Gift(6, "Castle", "gift/castle.png", "", 1314)
    };

    /** The gift of the lucky-draw page (LUCKY_DRAW_PAGE): each one sent wins one of the three cheapest gifts into the sender's bag. */
    static final Gift LUCKY_EGG = new Gift(7, "Lucky Egg", "gift/egg.png", "", 10);
    static final String LUCKY_DRAW_PAGE = "h5/luckyDraw";

    /** One call between two users. */
    static final class Call {
        long callId;
        long callerId;
        long calleeId;
        String callType = "";
        String sourceType = "";
        String channelId = "";
        /** Calling, Accepted, Ended, Canceled, Refused or Busy. */
        String status = "Calling";
        String cancelType = "";
        long fee;
        /** Video minutes the caller's call cards pay (told at create); minutes charged so far, and their diamonds. */
        int freeMinutes;
        long paidMinutes;
        long charged;
        boolean reminded;
        long createTime;
        long acceptTime;
        long endTime;
        long cancelTime;
        JSONObject settlement;

        boolean active() {
            return "Calling".equals(status) || "Accepted".equals(status);
        }
    }

    /** A chat line the server charged: text, dice or finger guess. */
    static final class ChatLine {
        long fromUserId;
        long toUserId;
        String kind = "";
        String content = "";
        long beans;
        long time = System.currentTimeMillis();
    }

    /** A user's greeting settings and whom the user greeted on which day. */
    static final class Greet {
        String words = "";
        String pic = "";
        boolean autoGreet;
        final Map<Long, LocalDate> greeted = new HashMap<>();
    }

    private final Store store;
    private final Map<Long, Call> calls = new LinkedHashMap<>();
    private long nextCallId = 1;
    private final List<ChatLine> chat = new ArrayList<>();
    private final Map<Long, Integer> translations = new HashMap<>();
    /** When each user last marked everything read. */
    private final Map<Long, Long> readAt = new HashMap<>();
    private final Map<Long, Greet> greets = new HashMap<>();
    /** What each user earned from messages and gifts (diamonds; calls: Store.callIncome). */
    private final Map<Long, Long> earnings = new HashMap<>();
    /** Heartbeats: user id -> last online/alive report. */
    private final Map<Long, Long> lastAlive = new HashMap<>();
    /** Users who loaded their bag since it last changed from outside. */
    private final Set<Long> bagSeen = new HashSet<>();
    private final Random random = new Random();

    SocialEndpoints(BackendServer server) {
        this.store = server.store;
        relations(server);
        calls(server);
        live(server);
        gifts(server);
        chat(server);
        greetings(server);
        online(server);
        java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "backend-call-billing");
            t.setDaemon(true);
            return t;
        }).scheduleWithFixedDelay(() -> {
            synchronized (store) {
                new ArrayList<>(calls.values()).forEach(this::bill);
            }
        }, 200, 200, java.util.concurrent.TimeUnit.MILLISECONDS);
        // LiveRoomService: a fresh RongCloud token for the signed-in session
        server.on("live/room/updateToken", call -> {
            Store.Account me = call.user();
            JSONObject data = new JSONObject();
            data.put("userId", me.userId);
            // The IM token is built here from the user id and the session's "s" value, not
            // obtained from RongCloud's server API, which is where a real RongCloud token comes
            // from.
            data.put("imToken", me.userId + "@" + call.info.get("s"));
            return data;
        });
    }

    // -----------------------------------------------------------------------------------------
    // 关系
    // -----------------------------------------------------------------------------------------

    private void relations(BackendServer server) {
        server.on("social/friend/relation/follow", call -> {
            Store.Account me = call.user();
            Store.Account friend = other(me, call.num("friendId"));
            if (blockedBetween(me.userId, friend.userId)) {
                throw new BackendServer.Fail(BLOCKED, "You can't follow this user");
            }
            if (set(store.follows, me.userId).add(friend.userId)) {
                store.notice(friend.userId, "New follower", me.nickname + " followed you");
            }
            if ("True".equalsIgnoreCase(call.str("starFollow"))) {
                set(store.starFollows, me.userId).add(friend.userId);
            }
            return new JSONObject();
        });
        server.on("social/friend/relation/unFollow", call -> {
            Store.Account me = call.user();
            long friendId = call.num("friendId");
            set(store.follows, me.userId).remove(friendId);
            set(store.starFollows, me.userId).remove(friendId);
            return new JSONObject();
        });
        server.on("social/friend/relation/unStarFollow", call -> {
            Store.Account me = call.user();
            set(store.starFollows, me.userId).remove(call.num("friendId"));
            return new JSONObject();
        });
        server.on("social/friend/relation/like", call -> {
            Store.Account me = call.user();
            Store.Account friend = other(me, call.num("friendId"));
            if (blockedBetween(me.userId, friend.userId)) {
                throw new BackendServer.Fail(BLOCKED, "You can't like this user");
            }
            set(store.likes, me.userId).add(friend.userId);
            return new JSONObject();
        });
        server.on("social/friend/relation/black", call -> {
            Store.Account me = call.user();
            Store.Account friend = other(me, call.num("friendId"));
            set(store.blocks, me.userId).add(friend.userId);
            // blocking ends the follows both ways
            set(store.follows, me.userId).remove(friend.userId);
            set(store.follows, friend.userId).remove(me.userId);
            set(store.starFollows, me.userId).remove(friend.userId);
            set(store.starFollows, friend.userId).remove(me.userId);
            return new JSONObject();
        });
        server.on("social/friend/relation/recover", call -> {
            Store.Account me = call.user();
            set(store.blocks, me.userId).remove(call.num("friendId"));
            return new JSONObject();
        });
    }

    // -----------------------------------------------------------------------------------------
    // 通话
    // -----------------------------------------------------------------------------------------

    private void calls(BackendServer server) {
        server.on("social/friend/netcall/rateRule", call -> {
            call.user();
            JSONObject data = new JSONObject();
            data.put("minRate", "30%");
            data.put("maxRate", "100%");
            data.put("rateLimitPerDay", "3");
            JSONArray list = new JSONArray();
            list.add(rateItem("Video call " + VIDEO_FEE + " diamonds/min", "≥ 50%"));
            list.add(rateItem("Voice call " + VOICE_FEE + " diamonds/min", "≥ 30%"));
            list.add(rateItem("Below the lowest rate", "Calls limited for the day"));
            data.put("cfgList", list);
            return data;
        });
        server.on("social/friend/netcall/price", call -> {
            Store.Account me = call.user();
            Store.Account friend = other(me, call.num("friendId"));
            String callType = call.str("callType");
            long fee = feeOf(friend, callType);
            JSONObject data = new JSONObject();
            data.put("beans", me.beans);
            data.put("callType", callType);
            data.put("discountName", "");
            data.put("fee", fee);
            data.put("discountFee", fee);
            data.put("myFee", feeOf(me, callType));
            data.put("friendId", friend.userId);
            return data;
        });
        server.on("social/friend/netcall/create", call -> {
            Store.Account me = call.user();
            Store.Account friend = other(me, call.num("friendId"));
            String callType = "Voice".equals(call.str("callType")) ? "Voice" : "Video";
            if (blockedBetween(me.userId, friend.userId)) {
                throw new BackendServer.Fail(BLOCKED, "You can't call this user");
            }
            if (activeCallOf(me.userId) != null) {
                throw new BackendServer.Fail(BUSY, "You are already in a call");
            }
            if (!store.sessions.containsValue(friend.userId)) {
                throw new BackendServer.Fail(OFFLINE, "The user is offline");
            }
            if (activeCallOf(friend.userId) != null || store.lives.containsKey(friend.userId)) {
                throw new BackendServer.Fail(BUSY, "The user is busy");
            }
            long fee = feeOf(friend, callType);
            int cards = "Video".equals(callType) ? MineEndpoints.liveCallCards(store, me.userId).stream().mapToInt(b -> b.count).sum() : 0;
            if (me.beans < fee && cards == 0) {
                throw new BackendServer.Fail(BALANCE_NOT_ENOUGH, String.valueOf(fee));
            }
            Call c = new Call();
            c.callId = nextCallId++;
            c.callerId = me.userId;
            c.calleeId = friend.userId;
            c.callType = callType;
            c.sourceType = call.str("sourceType");
            c.channelId = "call_" + c.callId;
            c.fee = fee;
            c.freeMinutes = cards;
            c.createTime = System.currentTimeMillis();
            calls.put(c.callId, c);
            JSONObject event = new JSONObject();
            event.put("callId", c.callId);
            JSONArray userIds = new JSONArray();
            userIds.add(c.callerId);
            userIds.add(c.calleeId);
            event.put("userIds", userIds);
            event.put("callUserId", c.callerId);
            event.put("ticketCount", 0);
            event.put("discountName", "");
            store.imEvents.add(new Store.ImEvent(friend.userId, "NetCallReceive", event.toJSONString()));
            return netCall(c, me);
        });
        server.on("social/friend/netcall/info", call -> {
            Store.Account me = call.user();
            return netCall(callOf(me, call.num("callId")), me);
        });
        server.on("social/friend/netcall/accept", call -> {
            Store.Account me = call.user();
            Call c = callOf(me, call.num("callId"));
            if (c.calleeId != me.userId) {
                throw new BackendServer.Fail(INVALID_INPUT, "Only the called user can accept");
            }
            if ("Accepted".equals(c.status)) {
                return new JSONObject();
            }
            if (!"Calling".equals(c.status)) {
                throw new BackendServer.Fail(INVALID_INPUT, "The call has ended");
            }
            c.status = "Accepted";
            c.acceptTime = store.now();
            bill(c);
            return new JSONObject();
        });
        server.on("social/friend/netcall/cancel", call -> {
            Store.Account me = call.user();
            Call c = callOf(me, call.num("callId"));
            if ("Calling".equals(c.status)) {
                c.status = c.callerId == me.userId ? "Canceled" : "Refused";
                c.cancelType = call.str("cancelType");
                c.cancelTime = System.currentTimeMillis();
                if (c.calleeId == me.userId) finish(c.callerId, c, "RECEIVE_REFUSE");
                else finish(c.calleeId, c, "CANCEL");
            }
            return new JSONObject();
        });
        server.on("social/friend/netcall/refuse", call -> turnDown(call, "Refused"));
        server.on("social/friend/netcall/busy", call -> turnDown(call, "Busy"));
        server.on("social/friend/netcall/hangUp", call -> {
            Store.Account me = call.user();
            Call c = callOf(me, call.num("callId"));
            if (c.settlement != null) {
                return c.settlement;
            }
            bill(c);
            if ("Accepted".equals(c.status)) {
                c.status = "Ended";
                c.endTime = store.now();
                finish(c.callerId == me.userId ? c.calleeId : c.callerId, c, "CONMMUNICATION_FINISH");
            } else if ("Calling".equals(c.status)) {
                c.status = c.callerId == me.userId ? "Canceled" : "Refused";
                c.cancelTime = c.endTime = System.currentTimeMillis();
            }
            long duration = !"Ended".equals(c.status) ? 0
                    : call.num("duration") > 0 ? call.num("duration") : (c.endTime - c.acceptTime + 999) / 1000;
            JSONObject data = new JSONObject();
            data.put("callId", c.callId);
            data.put("duration", duration);
            data.put("billUserId", c.callerId);
            data.put("totalBeans", c.charged);
            data.put("presentCoins", c.charged > 0 ? String.valueOf(c.charged) : "");
            c.settlement = data;
            return data;
        });
    }

    private JSONObject rateItem(String name, String rate) {
        JSONObject item = new JSONObject();
        item.put("name", name);
        item.put("rate", rate);
        return item;
    }

    /** The user's own per-minute price for this call type. */
    private static long feeOf(Store.Account user, String callType) {
        return "Voice".equals(callType) ? user.voiceFee : user.videoFee;
    }

    /**
     * Charges an accepted call's minutes started so far (Store.now): a call card for each of the
     * free minutes, else the callee's price from the caller's balance, credited to the callee's
     * income. A minute the caller can't pay ends the call; a balance that won't pay the next one
     * is reminded once, REMIND_MS before the paid time ends, with the seconds left.
     */
    private void bill(Call c) {
        Store.Account caller = store.accounts.get(c.callerId);
        long due = (store.now() - c.acceptTime) / 60_000 + 1;
        for (; "Accepted".equals(c.status) && c.paidMinutes < due; c.paidMinutes++) {
            if (c.paidMinutes < c.freeMinutes && MineEndpoints.useCallCard(store, c.callerId)) {
                continue;
            }
            if (caller.beans < c.fee) {
                c.status = "Ended";
                c.endTime = c.acceptTime + c.paidMinutes * 60_000;
                finish(c.callerId, c, "CONMMUNICATION_FINISH");
                finish(c.calleeId, c, "CONMMUNICATION_FINISH");
                return;
            }
            caller.beans -= c.fee;
            c.charged += c.fee;
            store.callIncome.add(new long[]{c.calleeId, c.fee, store.now()});
        }
        long left = c.acceptTime + c.paidMinutes * 60_000 - store.now();
        if ("Accepted".equals(c.status) && !c.reminded && left <= REMIND_MS && c.paidMinutes >= c.freeMinutes && caller.beans < c.fee) {
            c.reminded = true;
            JSONObject remind = new JSONObject();
            remind.put("enough", false);
            remind.put("duration", left / 1000);
            remind.put("freeUser", c.freeMinutes >= c.paidMinutes);
            store.imEvents.add(new Store.ImEvent(c.callerId, "NetCallBalanceRemind", remind.toJSONString()));
        }
    }

    /** Tells a side of the call that it has ended on the other side or on the server. */
    private void finish(long userId, Call c, String type) {
        JSONObject event = new JSONObject();
        event.put("callId", c.callId);
        event.put("type", type);
        store.imEvents.add(new Store.ImEvent(userId, "NetCallFinish", event.toJSONString()));
    }

    private Call activeCallOf(long userId) {
        for (Call c : calls.values()) {
            if (c.active() && (c.callerId == userId || c.calleeId == userId)) {
                return c;
            }
        }
        return null;
    }

    /** Whether a call to the user would ring (netcall/create's rules): online, not live, in no call. */
    boolean canTakeCall(long userId) {
        return store.sessions.containsValue(userId) && !store.lives.containsKey(userId) && activeCallOf(userId) == null;
    }

    /** The share of the calls to the user, done ringing, that the user answered ("85%"); "100%" before any. */
    String connectRate(long userId) {
        int received = 0;
        int answered = 0;
        for (Call c : calls.values()) {
            if (c.calleeId == userId && !"Calling".equals(c.status)) {
                received++;
                answered += c.acceptTime > 0 ? 1 : 0;
            }
        }
        return (received == 0 ? 100 : answered * 100 / received) + "%";
    }

    /** The call with this id, or null. */
    Call callById(long callId) {
        return calls.get(callId);
    }

    /** The callee turns a ringing call down: refused, or busy in another one. */
    private JSONObject turnDown(BackendServer.Call call, String status) {
        Store.Account me = call.user();
        Call c = callOf(me, call.num("callId"));
        if ("Calling".equals(c.status) && c.calleeId == me.userId) {
            c.status = status;
            c.cancelTime = System.currentTimeMillis();
            finish(c.callerId, c, "Busy".equals(status) ? "RECEIVE_BUSY" : "RECEIVE_REFUSE");
        }
        return new JSONObject();
    }

    private Call callOf(Store.Account me, long callId) {
        Call c = calls.get(callId);
        if (c == null || (c.callerId != me.userId && c.calleeId != me.userId)) {
            throw new BackendServer.Fail(INVALID_INPUT, "No such call");
        }
        return c;
    }

    /** The app's NetCallBean as the viewer sees it. */
    private JSONObject netCall(Call c, Store.Account viewer) {
        Store.Account caller = store.accounts.get(c.callerId);
        Store.Account callee = store.accounts.get(c.calleeId);
        Store.Account otherSide = viewer.userId == c.callerId ? callee : caller;
        JSONObject data = new JSONObject();
        data.put("callId", c.callId);
        data.put("callerInfo", chatUser(caller, viewer));
        data.put("receiverInfo", chatUser(callee, viewer));
        JSONObject relation = new JSONObject();
        relation.put("intimateLevel", intimateLevel(c.callerId, c.calleeId));
        relation.put("stranger", otherSide != null && stranger(viewer.userId, otherSide.userId));
        data.put("relationInfo", relation);
        data.put("channelId", c.channelId);
        data.put("token", "");
        data.put("beans", c.fee);
        data.put("unconfirmed", false);
        data.put("canceled", "Canceled".equals(c.status) ? "True" : "False");
        data.put("ticketCnt", 0);
        data.put("callType", c.callType);
        data.put("realUser", true);
        data.put("interval", 60);
        data.put("cancelTime", c.cancelTime);
        data.put("discountName", "");
        data.put("adList", new JSONArray());
        data.put("videoFree", c.freeMinutes > 0 ? "True" : "False");
        data.put("videoFeeMinutes", c.freeMinutes);
        data.put("check", false);
        data.put("sourceType", c.sourceType);
        data.put("starFollow", otherSide != null && has(store.starFollows, viewer.userId, otherSide.userId));
        return data;
    }

    // -----------------------------------------------------------------------------------------
    // 直播
    // -----------------------------------------------------------------------------------------

    private void live(BackendServer server) {
        server.on("social/live/preview", call -> {
            Store.Account me = call.user();
            if (!"Female".equals(me.sex)) {
                throw new BackendServer.Fail(LIVE_LOCKED, "Live streaming is open to female hosts");
            }
            JSONObject push = new JSONObject();
            push.put("channel", "live_" + me.userId);
            push.put("pushUrl", "rtmp://127.0.0.1/live/push/" + me.userId);
            push.put("authToken", UUID.randomUUID().toString());
            JSONObject data = new JSONObject();
            data.put("coverPic", me.coverPic);
            data.put("interval", 60);
            data.put("pushInfo", push);
            return data;
        });
        server.on("social/live/start", call -> {
            Store.Account me = call.user();
            if (activeCallOf(me.userId) != null) {
                throw new BackendServer.Fail(BUSY, "You are in a call");
            }
            store.lives.put(me.userId, "rtmp://127.0.0.1/live/" + me.userId);
            return new JSONObject();
        });
        server.on("social/live/stop", call -> {
            Store.Account me = call.user();
            store.lives.remove(me.userId);
            return new JSONObject();
        });
    }

    // -----------------------------------------------------------------------------------------
    // 礼物
    // -----------------------------------------------------------------------------------------

    private void gifts(BackendServer server) {
        server.pages.put(LUCKY_DRAW_PAGE, luckyDrawPage());
        server.on("social/friend/chat/giftsInfo", call -> {
            Store.Account me = call.user();
            JSONArray list = new JSONArray();
            for (Gift gift : GIFTS) {
                list.add(giftDto(gift, false, 0));
            }
            JSONObject data = new JSONObject();
            data.put("giftList", list);
            data.put("beans", me.beans);
            data.put("bagChange", !bagSeen.contains(me.userId) && !bag(me.userId).isEmpty());
            return data;
        });
        server.on("social/friend/chat/bag", call -> {
            Store.Account me = call.user();
            bagSeen.add(me.userId);
            JSONArray list = new JSONArray();
            for (Gift gift : GIFTS) {
                int pieces = bag(me.userId).getOrDefault(gift.id, 0);
                if (pieces > 0) {
                    list.add(giftDto(gift, true, pieces));
                }
            }
            return list;
        });
        server.on("social/friend/chat/sendGift", call -> {
            Store.Account me = call.user();
            Store.Account friend = other(me, call.num("friendId"));
            if (blockedBetween(me.userId, friend.userId)) {
                throw new BackendServer.Fail(BLOCKED, "You can't send gifts to this user");
            }
            Gift gift = gift((int) call.num("chatGiftId"));
            int count = (int) call.num("count");
            if (count <= 0) {
                throw new BackendServer.Fail(INVALID_INPUT, "Choose how many to send");
            }
            boolean fromBag = "True".equalsIgnoreCase(call.str("fromBag"));
            long value = gift.price * count;
            Map<Integer, Integer> bag = bag(me.userId);
            if (fromBag) {
                int pieces = bag.getOrDefault(gift.id, 0);
                if (pieces < count) {
                    throw new BackendServer.Fail(INVALID_INPUT, "Not enough " + gift.name + " in your bag");
                }
                if (pieces == count) {
                    bag.remove(gift.id);
                } else {
                    bag.put(gift.id, pieces - count);
                }
            } else {
                if (me.beans < value) {
                    throw new BackendServer.Fail(BALANCE_NOT_ENOUGH, String.valueOf(value));
                }
                me.beans -= value;
            }
            earnings.merge(friend.userId, value, Long::sum);
            Store.GiftRecord record = new Store.GiftRecord();
            record.fromUserId = me.userId;
            record.toUserId = friend.userId;
            record.giftId = gift.id;
            record.giftName = gift.name;
            record.giftPic = gift.pic;
            record.count = count;
            record.beans = value;
            int wealth = level(me.userId, "User");
            int charm = level(friend.userId, "Charm");
            store.gifts.add(record);
            levelUp(me, friend, "User", wealth);
            levelUp(friend, me, "Charm", charm);
            Map<Gift, Integer> won = new LinkedHashMap<>();
            for (int i = 0; gift == LUCKY_EGG && i < count; i++) {
                won.merge(GIFTS[random.nextInt(3)], 1, Integer::sum);
            }
            JSONArray prizes = new JSONArray();
            long prizeBeans = 0;
            for (Map.Entry<Gift, Integer> e : won.entrySet()) {
                bag.merge(e.getKey().id, e.getValue(), Integer::sum);
                bagSeen.remove(me.userId);
                prizeBeans += e.getKey().price * e.getValue();
                JSONObject prize = new JSONObject();
                prize.put("prizeName", e.getKey().name);
                prize.put("pic", e.getKey().pic);
                prize.put("count", e.getValue());
                prize.put("totalBeans", e.getKey().price * e.getValue());
                prizes.add(prize);
            }

            String sourceType = call.str("sourceType");
            Call c = activeCallOf(me.userId);
            if (("Video".equals(sourceType) || "Voice".equals(sourceType)) && c != null
                    && (c.callerId == friend.userId || c.calleeId == friend.userId)) {
                String event = giftStream(me, friend, gift, count, value).toJSONString();
                store.imEvents.add(new Store.ImEvent(me.userId, "SendGiftStream", event));
                store.imEvents.add(new Store.ImEvent(friend.userId, "SendGiftStream", event));
            }

            JSONObject info = new JSONObject();
            info.put("giftName", gift.name);
            info.put("giftPic", gift.pic);
            info.put("count", count);
            info.put("giftUnit", gift.unit);
            info.put("specialParams", specialParams(count));
            JSONObject bagCnt = new JSONObject();
            for (Map.Entry<Integer, Integer> e : bag.entrySet()) {
                bagCnt.put(String.valueOf(e.getKey()), e.getValue());
            }
            JSONObject data = new JSONObject();
            data.put("bagCount", bag.getOrDefault(gift.id, 0));
            data.put("beans", me.beans);
            data.put("level", 0);
            data.put("giftInfo", info);
            data.put("bagCntMap", bagCnt);
            data.put("ttl", 0);
            data.put("specialParams", specialParams(count));
            data.put("needFlushGift", false);
            data.put("popMsg", "");
            data.put("alertMsg", "");
            data.put("bagChange", fromBag || !prizes.isEmpty());
            data.put("presentCoins", String.valueOf(value));
            data.put("prizeBeans", prizeBeans);
            data.put("prizeList", prizes);
            if ("Chat".equals(sourceType)) {
                // the chat's gift message offers the lucky draw: a tap on its tip opens the page
                JSONObject tips = new JSONObject();
                tips.put("textTpl", "Win gifts with Lucky Eggs: ${touchText}");
                JSONObject params = new JSONObject();
                params.put("${touchText}", "Lucky draw");
                tips.put("textParams", params);
                tips.put("textStyles", "[{\"styleType\":\"basic\",\"color\":\"#4A5B9C\",\"el\":\"${touchText}\"}]");
                tips.put("textTouch", "Url");
                tips.put("showType", "Sender");
                JSONObject context = new JSONObject();
                context.put("touchValue", server.url() + LUCKY_DRAW_PAGE);
                tips.put("context", context);
                data.put("tipsInfo", tips);
            }
            return data;
        });
    }

    private Gift gift(int id) {
        if (id == LUCKY_EGG.id) {
            return LUCKY_EGG;
        }
        for (Gift gift : GIFTS) {
            if (gift.id == id) {
                return gift;
            }
        }
        throw new BackendServer.Fail(INVALID_INPUT, "No such gift");
    }

    /** The lucky-draw page: its buttons send Lucky Eggs to the chat's friend through the app's JS bridge (doLotteryDraw). */
    private String luckyDrawPage() {
        StringBuilder buttons = new StringBuilder();
        for (int times : new int[]{1, 10}) {
            JSONObject param = new JSONObject();
            param.put("times", times);
            param.put("giftInfo", giftDto(LUCKY_EGG, false, 0).toJSONString());
            JSONObject action = new JSONObject();
            action.put("action", "doLotteryDraw");
            action.put("param", param);
            buttons.append("<button data-action='").append(action.toJSONString())
                    .append("' onclick=\"android.performAppAction(this.dataset.action)\">Send ").append(times).append("</button>\n");
        }
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Lucky draw</title></head><body>\n"
                + "<h3>Lucky draw</h3>\n<p>Send Lucky Eggs (" + LUCKY_EGG.price + " diamonds each) to your friend and win a gift for each.</p>\n"
                + buttons
                + "<p id=\"result\"></p>\n"
                + "<script>function __onGetSendGiftResult__() { document.getElementById('result').textContent = 'Sent! Your prizes are in your bag.'; }</script>\n"
                + "</body></html>\n";
    }

    private Map<Integer, Integer> bag(long userId) {
        return store.bags.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    /** The app's LiveGiftDto */
    private JSONObject giftDto(Gift gift, boolean inBag, int pieces) {
        JSONObject item = new JSONObject();
        item.put("chatGiftId", gift.id);
        item.put("giftName", gift.name);
        item.put("pic", gift.pic);
        item.put("prodType", "Gift");
        item.put("giftUnit", gift.unit);
        item.put("giftCount", 1);
        item.put("price", gift.price);
        item.put("bag", inBag);
        item.put("bagCount", pieces);
        item.put("specialParams", specialParams(1));
        return item;
    }

    private JSONObject specialParams(int count) {
        JSONObject params = new JSONObject();
        params.put("bgm", "");
        params.put("svgaUrl", "");
        params.put("webpUrl", "");
        params.put("pics", "");
        params.put("screenType", "");
        params.put("count", count);
        return params;
    }

    /** A user's wealth ("User": diamonds spent on gifts) or charm ("Charm": received) level, as the level screen shows it. */
    private int level(long userId, String type) {
        return Math.min(MineEndpoints.MAX_LEVEL, CoreEndpoints.level(CoreEndpoints.levelExp(store, userId, type.equals("Charm"))));
    }

    /** Tells a user whose level a gift raised above the one before: the app's UserUpLevelBean. */
    private void levelUp(Store.Account user, Store.Account friend, String type, int before) {
        int level = level(user.userId, type);
        if (level > before) {
            JSONObject bean = new JSONObject();
            bean.put("newLevel", level);
            bean.put("levelType", type);
            bean.put("headPic", user.headPic);
            bean.put("friendHeadPic", friend.headPic);
            store.imEvents.add(new Store.ImEvent(user.userId, "UserUpLevel", bean.toJSONString()));
        }
    }

    /** The app's SendGiftEvent */
    private JSONObject giftStream(Store.Account from, Store.Account to, Gift gift, int count, long value) {
        JSONObject event = new JSONObject();
        event.put("giftId", gift.id);
        event.put("count", count);
        event.put("times", 1);
        event.put("userId", from.userId);
        event.put("nickname", from.nickname);
        event.put("headPic", from.headPic);
        event.put("toUserId", to.userId);
        event.put("toNickname", to.nickname);
        event.put("giftName", gift.name);
        event.put("giftPic", gift.pic);
        event.put("totalBeans", value);
        event.put("luckBeans", 0);
        event.put("time", System.currentTimeMillis());
        return event;
    }

    // -----------------------------------------------------------------------------------------
    // 私信
    // -----------------------------------------------------------------------------------------

    private void chat(BackendServer server) {
        server.on("social/friend/chat/sendMsg", call -> sendLine(call, "Text"));
        server.on("social/friend/chat/sendDice", call -> sendLine(call, "Dice"));
        server.on("social/friend/chat/sendFinger", call -> sendLine(call, "Finger"));
        server.on("social/friend/chat/basic", call -> {
            Store.Account me = call.user();
            Store.Account friend = other(me, call.num("friendId"));
            JSONObject data = new JSONObject();
            data.put("beans", me.beans);
            data.put("voiceFee", friend.voiceFee);
            data.put("videoFee", friend.videoFee);
            data.put("myVoiceFee", me.voiceFee);
            data.put("myVideoFee", me.videoFee);
            data.put("bagChange", !bagSeen.contains(me.userId) && !bag(me.userId).isEmpty());
            data.put("user", chatUser(me, me));
            data.put("friendUser", chatUser(friend, me));
            data.put("translateStatus", translateStatus(me));
            return data;
        });
        // The app's IntimateBean: the intimacy between me and the friend, and how far the next level is
        server.on("social/friend/chat/intimate", call -> {
            Store.Account me = call.user();
            Store.Account friend = other(me, call.num("friendId"));
            int level = intimateLevel(me.userId, friend.userId);
            JSONObject data = new JSONObject();
            data.put("intimateLevel", level);
            data.put("intimateNum", intimacy(me.userId, friend.userId));
            data.put("nextIntimateLevel", Math.min(level + 1, INTIMATE_STEPS.length));
            data.put("nextIntimateNum", INTIMATE_STEPS[Math.min(level, INTIMATE_STEPS.length - 1)]);
            JSONArray userIds = new JSONArray();
            userIds.add(me.userId);
            userIds.add(friend.userId);
            data.put("userIds", userIds);
            JSONObject strangers = new JSONObject();
            strangers.put(String.valueOf(me.userId), stranger(me.userId, friend.userId));
            strangers.put(String.valueOf(friend.userId), stranger(friend.userId, me.userId));
            data.put("stranger", strangers);
            return data;
        });
        server.on("social/friend/chat/home", call -> {
            Store.Account me = call.user();
            long since = readAt.getOrDefault(me.userId, 0L);
            // users who wrote to me since I last read everything and got no answer after that
            Map<Long, Long> lastIn = new HashMap<>();
            Map<Long, Long> lastOut = new HashMap<>();
            for (ChatLine line : chat) {
                if (line.toUserId == me.userId) {
                    lastIn.put(line.fromUserId, line.time);
                } else if (line.fromUserId == me.userId) {
                    lastOut.put(line.toUserId, line.time);
                }
            }
            int noReply = 0;
            for (Map.Entry<Long, Long> e : lastIn.entrySet()) {
                if (e.getValue() > since && lastOut.getOrDefault(e.getKey(), 0L) < e.getValue()) {
                    noReply++;
                }
            }
            boolean missedCall = false;
            for (Call c : calls.values()) {
                if (c.calleeId == me.userId && "Canceled".equals(c.status) && c.cancelTime > since) {
                    missedCall = true;
                }
            }
            JSONObject data = new JSONObject();
            data.put("fateNoReplyNum", noReply);
            data.put("callMark", missedCall ? "True" : "");
            data.put("redPacketTtl", 0);
            return data;
        });
        server.on("social/friend/chat/status", call -> {
            call.user();
            JSONObject data = new JSONObject();
            for (String id : call.str("userIds").split(",")) {
                try {
                    Store.Account account = store.accounts.get(Long.parseLong(id.trim()));
                    if (account != null) {
                        data.put(String.valueOf(account.userId), lineStatus(account.userId));
                    }
                } catch (NumberFormatException ignored) {
                    // not a user id
                }
            }
            return data;
        });
        server.on("social/friend/chat/translate", call -> {
            Store.Account me = call.user();
            String content = call.str("content");
            if (content.trim().isEmpty()) {
                throw new BackendServer.Fail(INVALID_INPUT, "Nothing to translate");
            }
            int used = translations.getOrDefault(me.userId, 0);
            if (used >= FREE_TRANSLATIONS) {
                if (me.beans < TRANSLATE_FEE) {
                    throw new BackendServer.Fail(BALANCE_NOT_ENOUGH, String.valueOf(TRANSLATE_FEE));
                }
                me.beans -= TRANSLATE_FEE;
            }
            translations.put(me.userId, used + 1);
            JSONObject data = new JSONObject();
            data.put("content", translate(content, me));
            data.put("translateStatus", translateStatus(me));
            data.put("beans", me.beans);
            return data;
        });
        server.on("social/friend/chat/translateNotice", call -> {
            Store.Account me = call.user();
            JSONObject data = new JSONObject();
            data.put("msgId", call.str("msgId"));
            data.put("title", translate(call.str("title"), me));
            data.put("body", translate(call.str("body"), me));
            return data;
        });
        server.on("social/friend/chat/markRead", call -> {
            Store.Account me = call.user();
            readAt.put(me.userId, System.currentTimeMillis());
            return new JSONObject();
        });
    }

    /** Charges a chat line: free up to FREE_MESSAGES to one user, then MESSAGE_FEE each. */
    private JSONObject sendLine(BackendServer.Call call, String kind) {
        Store.Account me = call.user();
        Store.Account friend = other(me, call.num("friendId"));
        if (blockedBetween(me.userId, friend.userId)) {
            throw new BackendServer.Fail(BLOCKED, "You can't send messages to this user");
        }
        int sent = 0;
        for (ChatLine line : chat) {
            if (line.fromUserId == me.userId && line.toUserId == friend.userId) {
                sent++;
            }
        }
        long fee = sent < FREE_MESSAGES ? 0 : MESSAGE_FEE;
        if (me.beans < fee) {
            throw new BackendServer.Fail(BALANCE_NOT_ENOUGH, String.valueOf(fee));
        }
        me.beans -= fee;
        if (fee > 0) {
            earnings.merge(friend.userId, fee, Long::sum);
        }
        ChatLine line = new ChatLine();
        line.fromUserId = me.userId;
        line.toUserId = friend.userId;
        line.kind = kind;
        line.content = call.str("content");
        line.beans = fee;
        chat.add(line);
        JSONObject data = new JSONObject();
        data.put("beans", me.beans);
        data.put("consumeBeans", fee);
        data.put("propList", new JSONArray());
        data.put("chatTicketCnt", 0);
        data.put("voiceTicketCnt", 0);
        data.put("resultCode", "Pass");
        data.put("newContent", "Text".equals(kind) ? null : line.content);
        data.put("useChatTicket", "False");
        data.put("expiredText", "");
        data.put("receivedCash", "");
        data.put("presentCoins", fee > 0 ? String.valueOf(fee) : "");
        return data;
    }

    /** The status of the user's next translation: Free, Paid, or Insufficient. */
    private String translateStatus(Store.Account me) {
        if (translations.getOrDefault(me.userId, 0) < FREE_TRANSLATIONS) {
            return "Free";
        }
        return me.beans >= TRANSLATE_FEE ? "Paid" : "Insufficient";
    }

    /** Not a real translation (none can be had here): the text tagged with the reader's language. */
    private static String translate(String text, Store.Account reader) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        String lang = reader.lang == null || reader.lang.isEmpty() ? "en" : reader.lang;
        return "[" + lang + "] " + text;
    }

    // -----------------------------------------------------------------------------------------
    // 问候语
    // -----------------------------------------------------------------------------------------

    private void greetings(BackendServer server) {
        server.on("social/friend/greet/userList", call -> {
            Store.Account me = call.user();
            Greet greet = greet(me.userId);
            LocalDate today = LocalDate.now();
            JSONArray list = new JSONArray();
            for (Store.Account other : store.accounts.values()) {
                if (list.size() >= GREET_LIST_SIZE) {
                    break;
                }
                if (other.userId == me.userId || blockedBetween(me.userId, other.userId)) {
                    continue;
                }
                if (!me.sex.isEmpty() && me.sex.equals(other.sex)) {
                    continue;
                }
                JSONObject user = new JSONObject();
                user.put("userId", other.userId);
                user.put("nickname", other.nickname);
                user.put("headPic", other.headPic);
                user.put("sex", other.sex);
                user.put("age", CoreEndpoints.age(other.birthday));
                user.put("country", other.country);
                user.put("onlineStatus", onlineStatus(other.userId));
                user.put("userType", other.userType);
                user.put("isGreet", today.equals(greet.greeted.get(other.userId)));
                list.add(user);
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            data.put("autoGreet", greet.autoGreet);
            data.put("showTips", greet.words.isEmpty());
            data.put("words", greet.words);
            data.put("pic", greet.pic);
            return data;
        });
        server.on("social/friend/greet/wordList", call -> {
            call.user();
            JSONArray list = new JSONArray();
            for (String word : GREET_WORDS) {
                list.add(word);
            }
            JSONObject data = new JSONObject();
            data.put("pull", true);
            data.put("list", list);
            data.put("hasMore", false);
            data.put("latelyList", new JSONArray());
            data.put("adList", new JSONArray());
            return data;
        });
        server.on("social/friend/greet/statistic", call -> {
            Store.Account me = call.user();
            Greet greet = greet(me.userId);
            me.greetedOn = LocalDate.now();
            JSONArray list = call.body.getJSONArray("list");
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    Object item = list.get(i);
                    Long userId = item instanceof JSONObject ? ((JSONObject) item).getLong("userId") : null;
                    if (userId != null && store.accounts.containsKey(userId)) {
                        greet.greeted.put(userId, LocalDate.now());
                    }
                }
            }
            return new JSONObject();
        });
        server.on("social/friend/greet/updateAutoGreet", call -> {
            Store.Account me = call.user();
            String value = call.str("autoGreet");
            greet(me.userId).autoGreet = "True".equalsIgnoreCase(value);
            return new JSONObject();
        });
        server.on("social/friend/greet/updateContent", call -> {
            Store.Account me = call.user();
            String words = call.str("words").trim();
            if (words.isEmpty()) {
                throw new BackendServer.Fail(INVALID_INPUT, "Please enter your greeting");
            }
            Greet greet = greet(me.userId);
            greet.words = words;
            greet.pic = call.str("pic");
            return new JSONObject();
        });
    }

    private Greet greet(long userId) {
        return greets.computeIfAbsent(userId, k -> new Greet());
    }

    // -----------------------------------------------------------------------------------------
    // 在线心跳（AppService: UserHeartManager）
    // -----------------------------------------------------------------------------------------

    private void online(BackendServer server) {
        server.on("user/app/online", call -> {
            Store.Account me = call.user();
            lastAlive.put(me.userId, System.currentTimeMillis());
            JSONObject data = new JSONObject();
            data.put("onlineId", UUID.randomUUID().toString().replace("-", ""));
            return data;
        });
        server.on("user/app/alive", call -> {
            Store.Account me = call.user();
            lastAlive.put(me.userId, System.currentTimeMillis());
            return new JSONObject();
        });
    }

    // -----------------------------------------------------------------------------------------
    // 公共
    // -----------------------------------------------------------------------------------------

    /** Another existing user; the signed-in user itself is refused. */
    private Store.Account other(Store.Account me, long userId) {
        Store.Account account = store.accounts.get(userId);
        if (account == null) {
            throw new BackendServer.Fail(INVALID_INPUT, "No such user");
        }
        if (account.userId == me.userId) {
            throw new BackendServer.Fail(INVALID_INPUT, "That is you");
        }
        return account;
    }

    private static Set<Long> set(Map<Long, Set<Long>> map, long userId) {
        return map.computeIfAbsent(userId, k -> new HashSet<>());
    }

    private static boolean has(Map<Long, Set<Long>> map, long from, long to) {
        Set<Long> set = map.get(from);
        return set != null && set.contains(to);
    }

    private boolean blockedBetween(long a, long b) {
        return has(store.blocks, a, b) || has(store.blocks, b, a);
    }

    /** A stranger is a user one doesn't follow. */
    private boolean stranger(long viewer, long other) {
        return !has(store.follows, viewer, other);
    }

    /** Intimacy points needed for levels 1 to 4. */
    private static final long[] INTIMATE_STEPS = {10, 50, 200, 500};

    /** 0..4, from the messages, calls and gifts between the two. */
    private int intimateLevel(long a, long b) {
        long points = intimacy(a, b);
        int level = 0;
        for (long step : INTIMATE_STEPS) {
            if (points >= step) {
                level++;
            }
        }
        return level;
    }

    /** Intimacy points: one a message, ten an ended call, one per ten diamonds of gifts. */
    private long intimacy(long a, long b) {
        long points = 0;
        for (ChatLine line : chat) {
            if ((line.fromUserId == a && line.toUserId == b) || (line.fromUserId == b && line.toUserId == a)) {
                points++;
            }
        }
        for (Call c : calls.values()) {
            if ("Ended".equals(c.status) && ((c.callerId == a && c.calleeId == b) || (c.callerId == b && c.calleeId == a))) {
                points += 10;
            }
        }
        for (Store.GiftRecord gift : store.gifts) {
            if ((gift.fromUserId == a && gift.toUserId == b) || (gift.fromUserId == b && gift.toUserId == a)) {
                points += gift.beans / 10;
            }
        }
        return points;
    }

    /** chatStatus codes: 0 offline, 1 online, 2 in a call, 3 live. */
    private long lineStatus(long userId) {
        if (store.lives.containsKey(userId)) {
            return 3;
        }
        if (activeCallOf(userId) != null) {
            return 2;
        }
        return store.sessions.containsValue(userId) ? 1 : 0;
    }

    private String onlineStatus(long userId) {
        switch ((int) lineStatus(userId)) {
            case 3:
                return "Live";
            case 2:
                return "Busy";
            case 1:
                return "Online";
            default:
                return "Offline";
        }
    }

    /** The app's ChatUser as the viewer sees it. */
    private JSONObject chatUser(Store.Account a, Store.Account viewer) {
        JSONObject user = new JSONObject();
        if (a == null) {
            return user;
        }
        boolean self = a.userId == viewer.userId;
        user.put("userId", a.userId);
        user.put("nickname", a.nickname);
        user.put("headPic", a.headPic);
        user.put("sex", a.sex);
        user.put("country", a.country);
        user.put("userType", a.userType);
        user.put("intimateLevel", self ? 0 : intimateLevel(a.userId, viewer.userId));
        user.put("meetStatus", "");
        user.put("stranger", !self && stranger(viewer.userId, a.userId));
        user.put("strangerToOther", !self && stranger(a.userId, viewer.userId));
        user.put("onlineStatus", onlineStatus(a.userId));
        user.put("starFollow", !self && has(store.starFollows, viewer.userId, a.userId));
        user.put("backPic", a.coverPic);
        return user;
    }
}
