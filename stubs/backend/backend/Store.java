/*
 * Stand-in backend's in-memory state (part of the backend stand-in, see BackendServer).
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    public static class Account {
        public long userId;
        public String areaCode = "";
        public String mobile = "";
        public String password = "";
        public String nickname = "";
        public String sex = "";
        public String headPic = "";
        public String birthday = "";
        public String country = "";
        public String lang = "en";
        public String sign = "";
        public String userType = "";
        /** How the account signs in: "Mobile", "Facebook" or "Google". */
        public String loginType = "Mobile";
        /** Diamond balance (wallet): recharges add to it, paid calls, gifts and messages take from it. */
        public long beans;
        /** Whether a Google Play purchase was ever credited (only a user who never recharged gets the wallet's offers). */
        public boolean recharged;
        /** The cover picture of the user's live stream (empty: none yet); SocialService livePreview reads it. */
        public String coverPic = "";
        /** The user's own per-minute call prices in diamonds (user/acct/data/updateChatFee sets them). */
        public long videoFee = SocialEndpoints.VIDEO_FEE;
        public long voiceFee = SocialEndpoints.VOICE_FEE;
        /** When the account was made (epoch ms); the new-user tasks run for a week from it. */
        public long createdAt = System.currentTimeMillis();
        /** The day the user last greeted all (social/friend/greet/statistic); myInfo / basicInfo send isGreet from it. */
        public java.time.LocalDate greetedOn;
    }

    public final Map<Long, Account> accounts = new HashMap<>();
    public final Map<String, Long> sessions = new HashMap<>();
    /** Device ids (x-inf "i") that reported an app start, in order. */
    public final List<String> appStarts = new ArrayList<>();
    /** The last SMS code "sent" to each number, keyed "areaCode mobile" (e.g. "+91 9876543210"); removed once used. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Files a plain GET serves, by their path below the server URL: uploads (user/app/upload, e.g. "upload/user/head/1.jpg") and the sticker archives. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** Who each user follows: user id -> followed user ids (SocialService follow / unFollow change it; home pages, lists and ranks read it). */
    public final Map<Long, Set<Long>> follows = new HashMap<>();
    /** Who each user liked: user id -> liked user ids (SocialService like). */
    public final Map<Long, Set<Long>> likes = new HashMap<>();
    /** Who each user blocked: user id -> blocked user ids (SocialService black / recover). */
    public final Map<Long, Set<Long>> blocks = new HashMap<>();
    /** Whom each user follows specially: user id -> star-followed user ids (a subset of follows; SocialService follow with starFollow / unStarFollow). */
    public final Map<Long, Set<Long>> starFollows = new HashMap<>();
    /** Each user's bag of gifts: user id -> gift id -> pieces (SocialService bag / sendGift use them; tasks and welfare may add). */
    public final Map<Long, Map<Integer, Integer>> bags = new HashMap<>();
    /** A gift sent from one user to another, with what it cost in diamonds. */
    public static class GiftRecord {
        public long fromUserId;
        public long toUserId;
        public long giftId;
        public String giftName = "";
        public String giftPic = "";
        public int count;
        public long beans;
        public long time = System.currentTimeMillis();
    }

    /** Every gift sent, oldest first (SocialService sendGift adds; ranks and home-page gift walls read). */
    public final List<GiftRecord> gifts = new ArrayList<>();
    /** A server event for one user, which the app receives as a RongCloud CustomMessage(type, context JSON). */
    public static class ImEvent {
        public final long toUserId;
        public final String type;
        public final String context;

        public ImEvent(long toUserId, String type, String context) {
            this.toUserId = toUserId;
            this.type = type;
            this.context = context;
        }
    }

    /**
     * Server events not yet fetched by the user's IM client, oldest first. The IM server (ImServer)
     * turns each into a private CustomMessage from the system user when the user's client polls.
     */
    public final List<ImEvent> imEvents = new ArrayList<>();
    /** An IM message as the IM server carries it: the body's type name (its @MessageTag) and fields. */
    public static class ImMessage {
        public final String from;
        public final long toUserId;
        public final String objectName;
        public final JSONObject content;
        public final long time = System.currentTimeMillis();

        public ImMessage(String from, long toUserId, String objectName, JSONObject content) {
            this.from = from;
            this.toUserId = toUserId;
            this.objectName = objectName;
            this.content = content;
        }
    }

    /** Every IM message each user received, oldest first: user id -> messages (ImServer fills and serves it). */
    public final Map<Long, List<ImMessage>> imInbox = new HashMap<>();
    /** How many of each user's inbox messages the user's IM client has fetched. */
    public final Map<Long, Integer> imFetched = new HashMap<>();

    public List<ImMessage> imInbox(long userId) {
        return imInbox.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    void deliver(ImMessage message) {
        imInbox(message.toUserId).add(message);
    }

    /** A private IM message from one user to another. */
    public void sendIm(long fromUserId, long toUserId, String objectName, JSONObject content) {
        deliver(new ImMessage(String.valueOf(fromUserId), toUserId, objectName, content));
    }

    /** A text line from one user to another, with the sender's profile as the app's message extra. */
    public void sendText(Account from, Account to, String text) {
        JSONObject extra = new JSONObject();
        extra.put("userId", from.userId);
        extra.put("senderId", from.userId);
        extra.put("nickname", from.nickname);
        extra.put("headPic", from.headPic);
        extra.put("sex", from.sex);
        extra.put("country", from.country);
        JSONObject content = new JSONObject();
        content.put("content", text);
        content.put("extra", extra.toJSONString());
        sendIm(from.userId, to.userId, "RC:TxtMsg", content);
    }

    /** A system notice (the app's SysMsgContent as a text message from "systemNoticeSender"). */
    public void notice(long toUserId, String title, String body) {
        JSONObject context = new JSONObject();
        context.put("title", title);
        context.put("body", body);
        JSONObject notice = new JSONObject();
        notice.put("context", context);
        JSONObject content = new JSONObject();
        content.put("content", notice.toJSONString());
        deliver(new ImMessage("systemNoticeSender", toUserId, "RC:TxtMsg", content));
    }

    /** Members of each RTC channel: channel name -> user ids (the RTC stand-in joins and leaves through the plain rtc/ address, see AgoraEndpoints.rtc). */
    public final Map<String, Set<Long>> rtcChannels = new HashMap<>();
    /** Diamonds callees earned from calls, one entry a charged minute: {callee id, diamonds, epoch ms}; income counts them. */
    public final List<long[]> callIncome = new ArrayList<>();
    /** Added to the system clock for call billing (now()), so that a test can let minutes pass. */
    public volatile long clockShift;

    /** Users streaming live now: user id -> pull URL (SocialService liveStart / liveStop change it; finder lists and home pages read it). */
    public final Map<Long, String> lives = new HashMap<>();
    /** One visit of a user's home page: the visitor and when. */
    public static class Visit {
        public long visitorId;
        public long time = System.currentTimeMillis();
    }

    /** Visits of each user's home page, oldest first: visited user id -> visits (user/acct/info/homePage adds one when a user opens another's page; user/friend/relation/visitList reads them). */
    public final Map<Long, List<Visit>> visits = new HashMap<>();
    /** Follower and like counts each user saw on the mine tab last time (user/acct/info/myInfo): user id -> {followers, likes}. */
    public final Map<Long, long[]> mineSeenCounts = new HashMap<>();
    /** A photo of a user's album page: type "Cover" or "Album" (user/acct/info/photoInfo, user/acct/data/updatePhoto). */
    public static class Photo {
        public long logId;
        public String type = "";
        public String pic = "";
    }
    /** Each user's cover and album photos, in upload order; the first "Cover" is the main cover. */
    public final Map<Long, List<Photo>> photos = new HashMap<>();
    /** An agent's invitation to a user (MyIncome): status "Wait", "Agree" or "Refuse" (agent/updateInviteStatus). */
    public static class AgentInvite {
        public long inviteId;
        public String agentName = "";
        public String agentMobile = "";
        public String status = "Wait";
    }
    /** The agent invitation each user has, if any: user id -> invitation. */
    public final Map<Long, AgentInvite> agentInvites = new HashMap<>();
    /** A cash-out of income coins: amount in coins, fee in coins, status "Processing", "Success" or "Failed". */
    public static class Withdrawal {
        public long withdrawId;
        public long userId;
        public long amount;
        public long fee;
        public String status = "Processing";
        public long time = System.currentTimeMillis();
    }
    /** Every withdrawal, in order (account/withdraw/his; income balances subtract them). */
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    /** A user's account for receiving withdrawals (account/withdraw/addAccount); fields holds every submitted form field. */
    public static class ReceivingAccount {
        public long accountId;
        public long userId;
        public String country = "";
        public String payType = "";
        public String payeeName = "";
        public String payeeAccount = "";
        public Map<String, String> fields = new HashMap<>();
    }
    /** Every receiving account, in the order they were added. */
    public final List<ReceivingAccount> receivingAccounts = new ArrayList<>();
    /** The account each user chose last (setDefaultAccount or a withdrawal): user id -> account id. */
    public final Map<Long, Long> defaultAccounts = new HashMap<>();
    /** Users who turned automatic withdrawal on. */
    public final Set<Long> autoWithdraw = new java.util.HashSet<>();
    /** A grant of call cards (one free call minute each): how many are left and when they expire (epoch ms). */
    public static class CallCardBatch {
        public int count;
        public long expireAt;
    }
    /** Call cards each user holds, oldest grant first (sign-in and task rewards add; user/acct/callcard/info counts the unexpired ones). */
    public final Map<Long, List<CallCardBatch>> callCards = new HashMap<>();
    /** One change of a user's call cards (+ got, - used or expired), for user/acct/callcard/logList. */
    public static class CallCardLog {
        public long logId;
        public long userId;
        public int amount;
        public String typeName = "";
        public long time = System.currentTimeMillis();
    }
    /** Every call-card change, oldest first. */
    public final List<CallCardLog> callCardLogs = new ArrayList<>();
    /** A feedback sent from the app (user/app/feedback/submit): type value, email, text, comma-joined picture URLs. */
    public static class Feedback {
        public long userId;
        public String type = "";
        public String email = "";
        public String description = "";
        public String pics = "";
        public long time = System.currentTimeMillis();
    }
    /** Every feedback, oldest first. */
    public final List<Feedback> feedbacks = new ArrayList<>();
    /** A report of one user by another (user/friend/relation/report): comma-joined type values, text, picture URLs. */
    public static class Report {
        public long fromUserId;
        public long userId;
        public String reportType = "";
        public String detail = "";
        public String pics = "";
        public long time = System.currentTimeMillis();
    }
    /** Every report, oldest first. */
    public final List<Report> reports = new ArrayList<>();
    private long nextUserId = 10001;

    public Account newAccount() {
        Account account = new Account();
        account.userId = nextUserId++;
        accounts.put(account.userId, account);
        return account;
    }

    /** Opens a session for the account and returns its id. */
    public String openSession(Account account) {
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionId, account.userId);
        return sessionId;
    }

    /** The stand-in's clock for call billing (epoch ms). */
    public long now() {
        return System.currentTimeMillis() + clockShift;
    }

    public Account accountOfSession(String sessionId) {
        Long userId = sessionId == null ? null : sessions.get(sessionId);
        return userId == null ? null : accounts.get(userId);
    }
}
