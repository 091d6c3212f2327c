/*
 * Stand-in backend's endpoints for the mine tab's screens: wallet, income, cash-out, receiving accounts, tasks, sign-in, calling cards, greeting, album, relations, levels, chat price, feedback, report (part of the backend stand-in, see BackendServer).
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Set;

final class MineEndpoints {

    MineEndpoints(BackendServer server) {
        registerMineA(server);
        registerMineB(server);
        registerMineBCash(server);
        registerMineC(server);
        registerFeedback(server);
    }

    // -----------------------------------------------------------------------------------------
    // 反馈与举报 (feedback): user/app/feedback/typeList, user/app/feedback/submit,
    // user/friend/relation/reportTypeList, user/friend/relation/report
    // -----------------------------------------------------------------------------------------

    /** Feedback types: {typeValue, typeName}. */
    static final String[][] FEEDBACK_TYPES = {
            {"Recharge", "Recharge problem"},
            {"Withdraw", "Withdrawal problem"},
            {"Call", "Call or live problem"},
            {"Account", "Account problem"},
            {"Suggestion", "Suggestion"},
            {"Other", "Other"}};
    /** Report types: {itemValue, itemName}. */
    static final String[][] REPORT_TYPES = {
            {"Porn", "Pornography or nudity"},
            {"Fraud", "Fraud or scam"},
            {"Harass", "Harassment or abuse"},
            {"Ads", "Advertising"},
            {"Underage", "Underage user"},
            {"Other", "Other"}};
    /** Longest feedback or report text, as the app limits it. */
    static final int FEEDBACK_TEXT_MAX = 200;

    private static boolean knownType(String[][] types, String value) {
        for (String[] type : types) {
            if (type[0].equals(value)) return true;
        }
        return false;
    }

    private static void registerFeedback(BackendServer server) {
        Store store = server.store;

        server.on("user/app/feedback/typeList", call -> {
            call.user();
            com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
            for (String[] type : FEEDBACK_TYPES) {
                JSONObject item = new JSONObject();
                item.put("typeValue", type[0]);
                item.put("typeName", type[1]);
                list.add(item);
            }
            return list;
        });

        server.on("user/app/feedback/submit", call -> {
            Store.Account me = call.user();
            String type = call.str("type");
            if (!knownType(FEEDBACK_TYPES, type)) {
                throw new BackendServer.Fail(1, "Please choose a feedback type");
            }
            String email = call.str("email").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new BackendServer.Fail(1, "Please enter a valid email");
            }
            String description = call.str("description").trim();
            if (description.isEmpty() || description.length() > FEEDBACK_TEXT_MAX) {
                throw new BackendServer.Fail(1, "Please describe your feedback in " + FEEDBACK_TEXT_MAX + " characters at most");
            }
            Store.Feedback feedback = new Store.Feedback();
            feedback.userId = me.userId;
            feedback.type = type;
            feedback.email = email;
            feedback.description = description;
            feedback.pics = call.str("pics");
            store.feedbacks.add(feedback);
            return new JSONObject();
        });

        server.on("user/friend/relation/reportTypeList", call -> {
            call.user();
            com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
            for (String[] type : REPORT_TYPES) {
                JSONObject item = new JSONObject();
                item.put("itemKey", type[0]);
                item.put("itemValue", type[0]);
                item.put("itemName", type[1]);
                list.add(item);
            }
            return list;
        });

        // reportType: 逗号分隔的一个或多个类型
        server.on("user/friend/relation/report", call -> {
            Store.Account me = call.user();
            long userId = call.num("userId");
            if (!store.accounts.containsKey(userId) || userId == me.userId) {
                throw new BackendServer.Fail(1, "This user cannot be reported");
            }
            String reportType = call.str("reportType");
            for (String type : reportType.split(",")) {
                if (!knownType(REPORT_TYPES, type)) {
                    throw new BackendServer.Fail(1, "Please choose a report type");
                }
            }
            String detail = call.str("detail").trim();
            if (detail.isEmpty() || detail.length() > FEEDBACK_TEXT_MAX) {
                throw new BackendServer.Fail(1, "Please describe the problem in " + FEEDBACK_TEXT_MAX + " characters at most");
            }
            Store.Report report = new Store.Report();
            report.fromUserId = me.userId;
            report.userId = userId;
            report.reportType = reportType;
            report.detail = detail;
            report.pics = call.str("pics");
            store.reports.add(report);
            return new JSONObject();
        });
    }

    // -----------------------------------------------------------------------------------------
    // 编辑资料、相册、收益 (mineB): user/acct/data/update, user/acct/info/photoInfo,
    // user/acct/data/updatePhoto, user/acct/data/setCover, account/income/info,
    // agent/updateInviteStatus, account/income/his, account/withdraw/his
    // -----------------------------------------------------------------------------------------

    static final int COVER_MAX = 4;
    static final int ALBUM_MAX = 8;
    /** Income coins per US dollar when income is shown as money. */
    static final long COINS_PER_DOLLAR = 100;
    static final int PAGE_SIZE = 20;

    private static void registerMineB(BackendServer server) {
        Store store = server.store;

        // 修改资料：只改请求里带的字段
        server.on("user/acct/data/update", call -> {
            Store.Account me = call.user();
            if (call.body.containsKey("nickname")) {
                String nickname = call.str("nickname").trim();
                if (nickname.isEmpty()) {
                    throw new BackendServer.Fail(1, "Nickname can not be empty");
                }
                me.nickname = nickname;
            }
            if (call.body.containsKey("headPic")) me.headPic = call.str("headPic");
            if (call.body.containsKey("mySign")) me.sign = call.str("mySign");
            if (call.body.containsKey("birthDate")) me.birthday = call.str("birthDate");
            if (call.body.containsKey("country")) me.country = call.str("country");
            return new JSONObject();
        });

        server.on("user/acct/info/photoInfo", call -> {
            Store.Account me = call.user();
            com.alibaba.fastjson.JSONArray covers = new com.alibaba.fastjson.JSONArray();
            com.alibaba.fastjson.JSONArray album = new com.alibaba.fastjson.JSONArray();
            for (Store.Photo photo : store.photos.getOrDefault(me.userId, new java.util.ArrayList<>())) {
                JSONObject item = new JSONObject();
                item.put("logId", String.valueOf(photo.logId));
                item.put("pic", photo.pic);
                (photo.type.equals("Cover") ? covers : album).add(item);
            }
            JSONObject data = new JSONObject();
            data.put("coverMax", COVER_MAX);
            data.put("coverList", covers);
            data.put("albumMax", ALBUM_MAX);
            data.put("albumList", album);
            return data;
        });

        // 新增 (logId 为空)、替换 (pic 非空) 或删除 (pic 为空) 一张照片
        server.on("user/acct/data/updatePhoto", call -> {
            Store.Account me = call.user();
            String type = call.str("type");
            if (!type.equals("Cover") && !type.equals("Album")) {
                throw new BackendServer.Fail(1, "Unknown photo type");
            }
            String pic = call.str("pic");
            java.util.List<Store.Photo> photos = store.photos.computeIfAbsent(me.userId, k -> new java.util.ArrayList<>());
            String logId = call.str("logId");
            if (logId.isEmpty()) {
                if (pic.isEmpty()) {
                    throw new BackendServer.Fail(1, "No picture");
                }
                long count = photos.stream().filter(p -> p.type.equals(type)).count();
                if (count >= (type.equals("Cover") ? COVER_MAX : ALBUM_MAX)) {
                    throw new BackendServer.Fail(1, "No more photos can be added");
                }
                Store.Photo photo = new Store.Photo();
                photo.logId = photos.stream().mapToLong(p -> p.logId).max().orElse(0) + 1;
                photo.type = type;
                photo.pic = pic;
                photos.add(photo);
            } else {
                Store.Photo photo = photoOf(photos, logId);
                if (pic.isEmpty()) {
                    photos.remove(photo);
                } else {
                    photo.pic = pic;
                }
            }
            syncCover(me, photos);
            return new JSONObject();
        });

        // 设为封面：移到封面列表最前
        server.on("user/acct/data/setCover", call -> {
            Store.Account me = call.user();
            java.util.List<Store.Photo> photos = store.photos.computeIfAbsent(me.userId, k -> new java.util.ArrayList<>());
            Store.Photo photo = photoOf(photos, call.str("logId"));
            if (!photo.type.equals("Cover")) {
                throw new BackendServer.Fail(1, "Only cover photos can be set as cover");
            }
            photos.remove(photo);
            photos.add(0, photo);
            syncCover(me, photos);
            return new JSONObject();
        });

        // 收益：收到礼物的钻石减去已提现的
        server.on("account/income/info", call -> {
            Store.Account me = call.user();
            long total = 0;
            long today = 0;
            long dayStart = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            for (Store.GiftRecord gift : store.gifts) {
                if (gift.toUserId == me.userId) {
                    total += gift.beans;
                    if (gift.time >= dayStart) today += gift.beans;
                }
            }
            for (long[] minute : store.callIncome) {
                if (minute[0] == me.userId) {
                    total += minute[1];
                    if (minute[2] >= dayStart) today += minute[1];
                }
            }
            long withdrawn = 0;
            boolean processing = false;
            for (Store.Withdrawal w : store.withdrawals) {
                if (w.userId == me.userId && !w.status.equals("Failed")) {
                    withdrawn += w.amount;
                    processing |= w.status.equals("Processing");
                }
            }
            long coins = total - withdrawn;
            JSONObject data = new JSONObject();
            data.put("coins", String.valueOf(coins));
            data.put("totalCoins", String.valueOf(total));
            data.put("todayCoins", String.valueOf(today));
            data.put("amount", String.format(java.util.Locale.US, "%.2f", coins / (double) COINS_PER_DOLLAR));
            data.put("status", processing ? "Withdrawal in progress" : "");
            data.put("contact", "");
            com.alibaba.fastjson.JSONArray items = new com.alibaba.fastjson.JSONArray();
            String[][] rules = {{"Gifts", "1 diamond = 1 coin"}, {"Withdrawal", COINS_PER_DOLLAR + " coins = 1 USD"}};
            for (String[] rule : rules) {
                JSONObject item = new JSONObject();
                item.put("itemName", rule[0]);
                item.put("itemValue", rule[1]);
                items.add(item);
            }
            data.put("itemList", items);
            Store.AgentInvite invite = store.agentInvites.get(me.userId);
            if (invite != null && !invite.status.equals("Refuse")) {
                JSONObject agent = new JSONObject();
                agent.put("inviteId", invite.inviteId);
                agent.put("agentName", invite.agentName);
                agent.put("agentMobile", invite.agentMobile);
                agent.put("status", invite.status);
                data.put("agentInfo", agent);
            }
            return data;
        });

        server.on("agent/updateInviteStatus", call -> {
            Store.Account me = call.user();
            Store.AgentInvite invite = store.agentInvites.get(me.userId);
            if (invite == null || invite.inviteId != call.num("inviteId")) {
                throw new BackendServer.Fail(1, "Invitation not found");
            }
            String status = call.str("status");
            if (!status.equals("Agree") && !status.equals("Refuse")) {
                throw new BackendServer.Fail(1, "Unknown status");
            }
            invite.status = status;
            return new JSONObject();
        });

        // 收益明细：收到的礼物，新的在前；lastId 之后的一页
        server.on("account/income/his", call -> {
            Store.Account me = call.user();
            java.util.List<JSONObject> all = new java.util.ArrayList<>();
            for (int i = store.gifts.size() - 1; i >= 0; i--) {
                Store.GiftRecord gift = store.gifts.get(i);
                if (gift.toUserId != me.userId) continue;
                Store.Account from = store.accounts.get(gift.fromUserId);
                JSONObject item = new JSONObject();
                item.put("logId", i + 1);
                item.put("title", gift.giftName + (from == null ? "" : " - " + from.nickname));
                item.put("coins", "+" + gift.beans);
                item.put("timeStr", timeStr(gift.time));
                all.add(item);
            }
            return page(all, "logId", call.body.getLong("lastId"));
        });

        server.on("account/withdraw/his", call -> {
            Store.Account me = call.user();
            java.util.List<JSONObject> all = new java.util.ArrayList<>();
            for (int i = store.withdrawals.size() - 1; i >= 0; i--) {
                Store.Withdrawal w = store.withdrawals.get(i);
                if (w.userId != me.userId) continue;
                JSONObject item = new JSONObject();
                item.put("withdrawId", w.withdrawId);
                item.put("amount", String.format(java.util.Locale.US, "$%.2f", w.amount / (double) COINS_PER_DOLLAR));
                item.put("fee", String.format(java.util.Locale.US, "$%.2f", w.fee / (double) COINS_PER_DOLLAR));
                item.put("timeStr", timeStr(w.time));
                item.put("status", w.status);
                item.put("statusColor", w.status.equals("Success") ? "#77AF28" : w.status.equals("Failed") ? "#FF3B30" : "#4B8DF4");
                all.add(item);
            }
            return page(all, "withdrawId", call.body.getLong("lastId"));
        });
    }

    // 提现 (mineB): account/withdraw/info, payTypes, params, addAccount, accountList, deleteAccount,
    // setDefaultAccount, updateAutoWithdraw, fee, apply. Amounts are whole US dollars; income
    // coins convert at COINS_PER_DOLLAR.

    /** Withdrawable whole dollars: income coins not yet withdrawn. */
    static long withdrawableDollars(Store store, long userId) {
        long coins = 0;
        for (Store.GiftRecord gift : store.gifts) {
            if (gift.toUserId == userId) coins += gift.beans;
        }
        for (long[] minute : store.callIncome) {
            if (minute[0] == userId) coins += minute[1];
        }
        for (Store.Withdrawal w : store.withdrawals) {
            if (w.userId == userId && !w.status.equals("Failed")) coins -= w.amount;
        }
        return Math.max(0, coins) / COINS_PER_DOLLAR;
    }

    /** Fee in dollars: bank transfers 2%, PayPal 3%, at least 1 dollar. */
    static double withdrawFee(String payType, long dollars) {
        double rate = payType.equals("PayPal") ? 0.03 : 0.02;
        return Math.max(1.0, Math.round(dollars * rate * 100) / 100.0);
    }

    private static com.alibaba.fastjson.JSONArray cashFields(String payType) {
        com.alibaba.fastjson.JSONArray fields = new com.alibaba.fastjson.JSONArray();
        fields.add(cashField("Text", "payeeName", "Full name", "Name of the account holder"));
        if (payType.equals("PayPal")) {
            fields.add(cashField("Text", "payeeAccount", "PayPal email", "name@example.com"));
        } else {
            JSONObject bank = cashField("Group", "bankCode", "Bank", "Choose your bank");
            com.alibaba.fastjson.JSONArray banks = new com.alibaba.fastjson.JSONArray();
            for (String[] b : new String[][]{{"Axis Bank", "AXIS"}, {"Bank of America", "BOA"}, {"Citibank", "CITI"}, {"HSBC", "HSBC"}, {"State Bank", "SBI"}}) {
                JSONObject item = new JSONObject();
                item.put("itemName", b[0]);
                item.put("itemValue", b[1]);
                banks.add(item);
            }
            bank.put("dataSource", banks);
            fields.add(bank);
            fields.add(cashField("Text", "payeeAccount", "Account number", "Bank account number"));
            fields.add(cashField("Phone", "phone", "Phone", "Phone number"));
            JSONObject birth = cashField("Date", "birthDate", "Date of birth", "Choose a date");
            birth.put("minDate", "1920-01-01");
            birth.put("maxDate", java.time.LocalDate.now().minusYears(18).toString());
            fields.add(birth);
        }
        return fields;
    }

    private static JSONObject cashField(String type, String code, String name, String placeholder) {
        JSONObject field = new JSONObject();
        field.put("fieldType", type);
        field.put("fieldCode", code);
        field.put("fieldName", name);
        field.put("placeholder", placeholder);
        return field;
    }

    private static com.alibaba.fastjson.JSONArray accountsOf(Store store, long userId) {
        com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
        Long chosen = store.defaultAccounts.get(userId);
        // The chosen account comes first, as CashActivity selects the first one.
        for (int pass = 0; pass < 2; pass++) {
            for (Store.ReceivingAccount a : store.receivingAccounts) {
                if (a.userId != userId) continue;
                boolean isChosen = chosen != null && chosen == a.accountId;
                if ((pass == 0) != isChosen) continue;
                JSONObject item = new JSONObject();
                item.put("accountId", a.accountId);
                item.put("country", a.country);
                item.put("payType", a.payType);
                item.put("payeeName", a.payeeName);
                item.put("payeeAccount", a.payeeAccount);
                item.put("recentlyUsed", isChosen);
                list.add(item);
            }
        }
        return list;
    }

    private static Store.ReceivingAccount accountOf(Store store, long userId, long accountId) {
        for (Store.ReceivingAccount a : store.receivingAccounts) {
            if (a.userId == userId && a.accountId == accountId) return a;
        }
        throw new BackendServer.Fail(1, "Receiving account not found");
    }

    private static void registerMineBCash(BackendServer server) {
        Store store = server.store;

        // 提现前须绑定手机 (1004: the app asks to verify a phone number)
        server.on("account/withdraw/info", call -> {
            Store.Account me = call.user();
            if (me.mobile.isEmpty()) {
                throw new BackendServer.Fail(1004, "Please bind a phone number before withdrawing");
            }
            JSONObject data = new JSONObject();
            data.put("amount", withdrawableDollars(store, me.userId));
            data.put("accountList", accountsOf(store, me.userId));
            data.put("automatic", store.autoWithdraw.contains(me.userId));
            return data;
        });

        server.on("account/withdraw/accountList", call -> accountsOf(store, call.user().userId));

        server.on("account/withdraw/payTypes", call -> {
            call.user();
            if (call.str("name").isEmpty()) {
                throw new BackendServer.Fail(1, "Choose a country");
            }
            com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
            for (String[] t : new String[][]{{"Bank transfer", "Bank"}, {"PayPal", "PayPal"}}) {
                JSONObject item = new JSONObject();
                item.put("itemName", t[0]);
                item.put("itemValue", t[1]);
                list.add(item);
            }
            return list;
        });

        // 收款方式的表单字段 (name: country, accountId: pay type)
        server.on("account/withdraw/params", call -> {
            call.user();
            String payType = call.str("accountId");
            if (!payType.equals("Bank") && !payType.equals("PayPal")) {
                throw new BackendServer.Fail(1, "Unknown payment method");
            }
            JSONObject data = new JSONObject();
            data.put("tips", payType.equals("PayPal")
                    ? "PayPal withdrawals arrive within 1 to 3 working days. Fee: 3%, at least $1."
                    : "Bank transfers arrive within 3 to 5 working days. Fee: 2%, at least $1.");
            data.put("fieldList", cashFields(payType));
            return data;
        });

        server.on("account/withdraw/addAccount", call -> {
            Store.Account me = call.user();
            String payType = call.str("payType");
            if (call.str("country").isEmpty() || (!payType.equals("Bank") && !payType.equals("PayPal"))) {
                throw new BackendServer.Fail(1, "Choose a country and a payment method");
            }
            Store.ReceivingAccount account = new Store.ReceivingAccount();
            for (Object f : cashFields(payType)) {
                JSONObject field = (JSONObject) f;
                String value = call.str(field.getString("fieldCode")).trim();
                if (value.isEmpty()) {
                    throw new BackendServer.Fail(1, field.getString("fieldName") + " is required");
                }
                account.fields.put(field.getString("fieldCode"), value);
            }
            account.accountId = store.receivingAccounts.stream().mapToLong(a -> a.accountId).max().orElse(0) + 1;
            account.userId = me.userId;
            account.country = call.str("country");
            account.payType = payType;
            account.payeeName = account.fields.get("payeeName");
            account.payeeAccount = account.fields.get("payeeAccount");
            store.receivingAccounts.add(account);
            store.defaultAccounts.putIfAbsent(me.userId, account.accountId);
            return new JSONObject();
        });

        // 删除收款账号要短信验证码：没带码时回 1019，app 再让用户输入
        server.on("account/withdraw/deleteAccount", call -> {
            Store.Account me = call.user();
            Store.ReceivingAccount account = accountOf(store, me.userId, call.num("accountId"));
            String code = call.str("verifyCode").trim();
            if (code.isEmpty()) {
                throw new BackendServer.Fail(1019, "Enter the verification code sent to your phone");
            }
            String key = me.areaCode + " " + me.mobile;
            if (!code.equals(store.smsCodes.get(key))) {
                throw new BackendServer.Fail(1, "Incorrect verification code");
            }
            store.smsCodes.remove(key);
            store.receivingAccounts.remove(account);
            if (Long.valueOf(account.accountId).equals(store.defaultAccounts.get(me.userId))) {
                store.defaultAccounts.remove(me.userId);
            }
            return new JSONObject();
        });

        server.on("account/withdraw/setDefaultAccount", call -> {
            Store.Account me = call.user();
            store.defaultAccounts.put(me.userId, accountOf(store, me.userId, call.num("accountId")).accountId);
            return new JSONObject();
        });

        server.on("account/withdraw/updateAutoWithdraw", call -> {
            Store.Account me = call.user();
            String automatic = call.str("automatic");
            if (automatic.equals("True")) {
                if (!store.defaultAccounts.containsKey(me.userId)) {
                    throw new BackendServer.Fail(1, "Add a receiving account first");
                }
                store.autoWithdraw.add(me.userId);
            } else {
                store.autoWithdraw.remove(me.userId);
            }
            return new JSONObject();
        });

        // 手续费 (showName: the account's pay type, cash: whole dollars)
        server.on("account/withdraw/fee", call -> {
            call.user();
            JSONObject data = new JSONObject();
            data.put("fee", withdrawFee(call.str("showName"), call.num("cash")));
            return data;
        });

        server.on("account/withdraw/apply", call -> {
            Store.Account me = call.user();
            Store.ReceivingAccount account = accountOf(store, me.userId, call.num("accountId"));
            long dollars = call.num("amount");
            if (dollars <= 0 || dollars > withdrawableDollars(store, me.userId)) {
                throw new BackendServer.Fail(1, "The withdrawal amount is incorrect");
            }
            Store.Withdrawal w = new Store.Withdrawal();
            w.withdrawId = store.withdrawals.size() + 1;
            w.userId = me.userId;
            w.amount = dollars * COINS_PER_DOLLAR;
            w.fee = Math.round(withdrawFee(account.payType, dollars) * COINS_PER_DOLLAR);
            store.withdrawals.add(w);
            store.defaultAccounts.put(me.userId, account.accountId);
            return new JSONObject();
        });
    }

    private static Store.Photo photoOf(java.util.List<Store.Photo> photos, String logId) {
        for (Store.Photo photo : photos) {
            if (String.valueOf(photo.logId).equals(logId)) return photo;
        }
        throw new BackendServer.Fail(1, "Photo not found");
    }

    /** The first cover photo is the user's cover picture. */
    private static void syncCover(Store.Account me, java.util.List<Store.Photo> photos) {
        me.coverPic = photos.stream().filter(p -> p.type.equals("Cover")).map(p -> p.pic).findFirst().orElse("");
    }

    private static String timeStr(long time) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US).format(new java.util.Date(time));
    }

    /** One page of a newest-first list: the items after lastId (none: from the top), with hasMore. */
    private static JSONObject page(java.util.List<JSONObject> all, String idKey, Long lastId) {
        int start = 0;
        if (lastId != null) {
            while (start < all.size() && all.get(start).getLongValue(idKey) != lastId) start++;
            start = Math.min(start + 1, all.size());
        }
        int end = Math.min(start + PAGE_SIZE, all.size());
        JSONObject data = new JSONObject();
        data.put("list", new com.alibaba.fastjson.JSONArray(new java.util.ArrayList<Object>(all.subList(start, end))));
        data.put("hasMore", end < all.size());
        return data;
    }

    /**
     * The mine tab's summary (user/acct/info/myInfo): the basic profile plus the counts the tab shows,
     * as the app's UserBasic reads them: following, followers, likes (with "+n" new since the last
     * look, or ""), coins (diamonds received in gifts), charmLevel and userLevel.
     */
    static JSONObject mineInfo(Store store, Store.Account account, JSONObject basic) {
        long me = account.userId;
        Set<Long> following = store.follows.get(me);
        long followers = CoreEndpoints.countTo(store.follows, me);
        long likes = CoreEndpoints.countTo(store.likes, me);
        long received = CoreEndpoints.levelExp(store, me, true);
        long[] seen = store.mineSeenCounts.get(me);
        basic.put("following", String.valueOf(following == null ? 0 : following.size()));
        basic.put("followers", String.valueOf(followers));
        basic.put("followersIncr", seen != null && followers > seen[0] ? "+" + (followers - seen[0]) : "");
        basic.put("likes", String.valueOf(likes));
        basic.put("likesIncr", seen != null && likes > seen[1] ? "+" + (likes - seen[1]) : "");
        basic.put("coins", String.valueOf(received));
        basic.put("charmLevel", CoreEndpoints.level(received));
        basic.put("userLevel", CoreEndpoints.level(CoreEndpoints.levelExp(store, me, false)));
        store.mineSeenCounts.put(me, new long[]{followers, likes});
        return basic;
    }

    // -----------------------------------------------------------------------------------------
    // 通话卡、签到、任务、钱包 (mineC): user/acct/callcard/info, user/acct/callcard/logList,
    // user/signIn/list, user/signIn/click, user/task/list, user/task/receive, account/wallet/info
    // -----------------------------------------------------------------------------------------

    /** How long granted call cards last. */
    static final long CALL_CARD_LIFE_MS = 7L * 24 * 3600 * 1000;
    /** How long a new account sees the new-user tasks. */
    static final long NEW_USER_TASK_MS = 7L * 24 * 3600 * 1000;
    /** The tasks: id, name, where "go" leads (the app's jumpType), target count, call cards given, weekly or new-user. */
    static final Object[][] TASKS = {
            {1L, "Follow 3 people", "finder", 3, 1, false},
            {2L, "Send your first gift", "message", 1, 2, false},
            {3L, "Send 5 gifts", "message", 5, 2, true},
            {4L, "Visit 10 home pages", "finder", 10, 1, true},
    };

    /** Each user's sign-in run: user id -> {days signed in this run (1-7), epoch day of the last sign-in}. */
    private final Map<Long, long[]> signIns = new java.util.HashMap<>();
    /** Task rewards received: "userId/taskId" for new-user tasks, "userId/taskId/weekStartDay" for weekly ones. */
    private final Set<String> receivedTasks = new java.util.HashSet<>();

    private void registerMineC(BackendServer server) {
        // 通话卡数量，ttl 是最早一批到期前的秒数(没有卡为 0)
        server.on("user/acct/callcard/info", call -> {
            Store.Account me = call.user();
            int amount = 0;
            long soonest = 0;
            for (Store.CallCardBatch batch : liveCallCards(call.store, me.userId)) {
                amount += batch.count;
                if (soonest == 0 || batch.expireAt < soonest) soonest = batch.expireAt;
            }
            JSONObject info = new JSONObject();
            info.put("amount", amount);
            info.put("ttl", soonest == 0 ? 0 : Math.max(1, (soonest - System.currentTimeMillis() + 999) / 1000));
            return info;
        });
        // 通话卡明细，新的在前，按 offset 分页
        server.on("user/acct/callcard/logList", call -> {
            Store.Account me = call.user();
            liveCallCards(call.store, me.userId);
            java.util.List<Store.CallCardLog> mine = new java.util.ArrayList<>();
            for (Store.CallCardLog log : call.store.callCardLogs) {
                if (log.userId == me.userId) mine.add(0, log);
            }
            int offset = (int) Math.max(0, call.num("offset"));
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US);
            com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
            for (int i = offset; i < Math.min(mine.size(), offset + PAGE_SIZE); i++) {
                Store.CallCardLog log = mine.get(i);
                JSONObject item = new JSONObject();
                item.put("logId", String.valueOf(log.logId));
                item.put("amount", log.amount);
                item.put("typeName", log.typeName);
                item.put("dateStr", format.format(new java.util.Date(log.time)));
                list.add(item);
            }
            JSONObject page = new JSONObject();
            page.put("list", list);
            page.put("hasMore", offset + PAGE_SIZE < mine.size());
            return page;
        });
        // 七天签到：断签或签满七天后从第一天重新开始
        server.on("user/signIn/list", call -> {
            Store.Account me = call.user();
            long today = java.time.LocalDate.now().toEpochDay();
            int signed = signedDays(me.userId, today);
            com.alibaba.fastjson.JSONArray awardSet = new com.alibaba.fastjson.JSONArray();
            for (int day = 1; day <= 7; day++) {
                JSONObject item = new JSONObject();
                item.put("day", day);
                item.put("signIn", day <= signed);
                item.put("awardCode", "CallCard");
                com.alibaba.fastjson.JSONArray awardInfo = new com.alibaba.fastjson.JSONArray();
                awardInfo.add(callCardAward(signInCards(day)));
                item.put("awardInfo", awardInfo);
                awardSet.add(item);
            }
            long[] run = signIns.get(me.userId);
            JSONObject result = new JSONObject();
            result.put("awardSet", awardSet);
            result.put("signInToday", run != null && run[1] == today);
            result.put("awardNum", signed);
            return result;
        });
        server.on("user/signIn/click", call -> {
            Store.Account me = call.user();
            long today = java.time.LocalDate.now().toEpochDay();
            long[] run = signIns.get(me.userId);
            if (run != null && run[1] == today) {
                throw new BackendServer.Fail(1201, "You have signed in today");
            }
            int day = signedDays(me.userId, today) + 1;
            signIns.put(me.userId, new long[]{day, today});
            int cards = signInCards(day);
            grantCallCards(call.store, me.userId, cards, "Sign-in reward");
            return callCardAward(cards);
        });
        // 新手任务(注册后一周内)和每周任务，进度取自关注、送礼和访问记录
        server.on("user/task/list", call -> {
            Store.Account me = call.user();
            long newUserLeft = me.createdAt + NEW_USER_TASK_MS - System.currentTimeMillis();
            com.alibaba.fastjson.JSONArray newTasks = new com.alibaba.fastjson.JSONArray();
            com.alibaba.fastjson.JSONArray weekTasks = new com.alibaba.fastjson.JSONArray();
            for (Object[] task : TASKS) {
                boolean weekly = (Boolean) task[5];
                if (!weekly && newUserLeft <= 0) continue;
                int target = (Integer) task[3];
                int actual = taskProgress(call.store, me.userId, (Long) task[0]);
                String status = receivedTasks.contains(taskKey(me.userId, task)) ? "3" : actual >= target ? "2" : "1";
                JSONObject item = new JSONObject();
                item.put("taskConfigId", task[0]);
                item.put("taskName", task[1]);
                item.put("jumpType", task[2]);
                item.put("actualNum", String.valueOf(Math.min(actual, target)));
                item.put("targetNum", String.valueOf(target));
                item.put("status", status);
                item.put("picUrl", "");
                item.put("createTime", "");
                com.alibaba.fastjson.JSONArray giftInfo = new com.alibaba.fastjson.JSONArray();
                giftInfo.add(callCardGift((Integer) task[4]));
                item.put("giftInfo", giftInfo);
                (weekly ? weekTasks : newTasks).add(item);
            }
            JSONObject bean = new JSONObject();
            bean.put("New", newTasks);
            bean.put("Week", weekTasks);
            bean.put("ttl", Math.max(0, (newUserLeft + 999) / 1000));
            return bean;
        });
        server.on("user/task/receive", call -> {
            Store.Account me = call.user();
            Object[] task = null;
            for (Object[] t : TASKS) {
                if ((Long) t[0] == call.num("taskConfigId")) task = t;
            }
            if (task == null || (!(Boolean) task[5] && me.createdAt + NEW_USER_TASK_MS <= System.currentTimeMillis())) {
                throw new BackendServer.Fail(1301, "This task is not available");
            }
            if (receivedTasks.contains(taskKey(me.userId, task))) {
                throw new BackendServer.Fail(1302, "This reward has been received");
            }
            if (taskProgress(call.store, me.userId, (Long) task[0]) < (Integer) task[3]) {
                throw new BackendServer.Fail(1303, "This task is not finished");
            }
            receivedTasks.add(taskKey(me.userId, task));
            grantCallCards(call.store, me.userId, (Integer) task[4], "Task reward");
            return callCardGift((Integer) task[4]);
        });
        // 钱包：余额、充值商品、优惠(与 WalletEndpoints 同一份)
        server.on("account/wallet/info", call -> WalletEndpoints.walletInfo(call.user()));
    }

    /** Call cards a sign-in day gives: days 1-6 one card, day 7 three. */
    static int signInCards(int day) {
        return day == 7 ? 3 : 1;
    }

    /** Days signed in the current run as of today: missing a day, or a full week done before today, starts again at 0. */
    private int signedDays(long userId, long today) {
        long[] run = signIns.get(userId);
        if (run == null) return 0;
        if (run[1] == today || (run[1] == today - 1 && run[0] < 7)) return (int) run[0];
        return 0;
    }

    private static String taskKey(long userId, Object[] task) {
        return userId + "/" + task[0] + ((Boolean) task[5] ? "/" + java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY).toEpochDay() : "");
    }

    /** How far the user is with a task: people followed, gifts sent (ever or this week), home pages visited this week. */
    private static int taskProgress(Store store, long userId, long taskId) {
        long weekStart = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY)
                .atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        int n = 0;
        if (taskId == 1) {
            Set<Long> following = store.follows.get(userId);
            return following == null ? 0 : following.size();
        } else if (taskId == 2 || taskId == 3) {
            for (Store.GiftRecord gift : store.gifts) {
                if (gift.fromUserId == userId && (taskId == 2 || gift.time >= weekStart)) n++;
            }
        } else if (taskId == 4) {
            for (java.util.List<Store.Visit> list : store.visits.values()) {
                for (Store.Visit visit : list) {
                    if (visit.visitorId == userId && visit.time >= weekStart) n++;
                }
            }
        }
        return n;
    }

    private static JSONObject callCardAward(int num) {
        JSONObject award = new JSONObject();
        award.put("awardName", "Call card");
        award.put("awardPic", "");
        award.put("num", num);
        return award;
    }

    static JSONObject callCardGift(int count) {
        JSONObject gift = new JSONObject();
        gift.put("giftName", "Call card");
        gift.put("giftPic", "");
        gift.put("giftCount", count);
        return gift;
    }

    /** Gives the user call cards that last CALL_CARD_LIFE_MS, and logs it. */
    static void grantCallCards(Store store, long userId, int count, String typeName) {
        Store.CallCardBatch batch = new Store.CallCardBatch();
        batch.count = count;
        batch.expireAt = System.currentTimeMillis() + CALL_CARD_LIFE_MS;
        store.callCards.computeIfAbsent(userId, k -> new java.util.ArrayList<>()).add(batch);
        logCallCards(store, userId, count, typeName);
    }

    /** The user's unexpired call-card grants; expired ones are dropped and logged as "Expired". */
    static java.util.List<Store.CallCardBatch> liveCallCards(Store store, long userId) {
        java.util.List<Store.CallCardBatch> batches = store.callCards.computeIfAbsent(userId, k -> new java.util.ArrayList<>());
        long now = System.currentTimeMillis();
        for (java.util.Iterator<Store.CallCardBatch> it = batches.iterator(); it.hasNext(); ) {
            Store.CallCardBatch batch = it.next();
            if (batch.expireAt <= now || batch.count <= 0) {
                it.remove();
                if (batch.count > 0) logCallCards(store, userId, -batch.count, "Expired");
            }
        }
        return batches;
    }

    /** Uses one of the user's call cards, from the oldest grant, and logs it; false when none is left. */
    static boolean useCallCard(Store store, long userId) {
        java.util.List<Store.CallCardBatch> batches = liveCallCards(store, userId);
        if (batches.isEmpty()) return false;
        batches.get(0).count--;
        logCallCards(store, userId, -1, "Used in a call");
        return true;
    }

    private static void logCallCards(Store store, long userId, int amount, String typeName) {
        Store.CallCardLog log = new Store.CallCardLog();
        log.logId = store.callCardLogs.size() + 1;
        log.userId = userId;
        log.amount = amount;
        log.typeName = typeName;
        store.callCardLogs.add(log);
    }

    // -----------------------------------------------------------------------------------------
    // 关注 / 粉丝 / 喜欢、等级、聊天价格 (mineA): user/friend/relation/followingList, followersList,
    // likeList, user/acct/info/level, user/acct/info/chatFee, user/acct/data/updateChatFee
    // -----------------------------------------------------------------------------------------

    /** Users per page of the following, followers and like lists. */
    static final int RELATION_PAGE_SIZE = 20;
    /** The top charm and wealth level; level n needs 100·n² experience (diamonds received / spent, as mineInfo counts). */
    static final int MAX_LEVEL = 50;
    /** The per-minute prices (diamonds) a user may pick for video and for voice calls. */
    static final long[] VIDEO_FEES = {20, 40, 60, 80, 100, 150, 200};
    static final long[] VOICE_FEES = {10, 20, 30, 40, 60, 80, 100};

    private static void registerMineA(BackendServer server) {
        Store store = server.store;
        // 我关注的人 (offset paging; newest accounts first)
        server.on("user/friend/relation/followingList", call -> {
            Store.Account me = call.user();
            java.util.List<Long> ids = new java.util.ArrayList<>(store.follows.getOrDefault(me.userId, java.util.Collections.emptySet()));
            return relationPage(store, me, ids, (int) Math.max(0, call.num("offset")));
        });
        // 关注我的人
        server.on("user/friend/relation/followersList", call -> {
            Store.Account me = call.user();
            java.util.List<Long> ids = new java.util.ArrayList<>();
            for (Map.Entry<Long, Set<Long>> e : store.follows.entrySet()) {
                if (e.getValue().contains(me.userId)) ids.add(e.getKey());
            }
            return relationPage(store, me, ids, (int) Math.max(0, call.num("offset")));
        });
        // 喜欢我的人: newest like first, paged by logId (lastId). The like endpoint keeps no time, so a
        // like gets its logId and time when this list first sees it. The first page puts the likes
        // not shown before into latelyList and the rest into list.
        Map<Long, Map<Long, long[]>> likeLog = new java.util.HashMap<>(); // liked user -> liker -> {logId, time}
        Map<Long, Long> likeSeen = new java.util.HashMap<>(); // liked user -> highest logId shown
        long[] nextLogId = {1};
        server.on("user/friend/relation/likeList", call -> {
            Store.Account me = call.user();
            Map<Long, long[]> log = likeLog.computeIfAbsent(me.userId, k -> new java.util.HashMap<>());
            java.util.List<Long> likers = new java.util.ArrayList<>();
            for (Map.Entry<Long, Set<Long>> e : store.likes.entrySet()) {
                if (e.getValue().contains(me.userId) && store.accounts.containsKey(e.getKey())) likers.add(e.getKey());
            }
            java.util.Collections.sort(likers);
            log.keySet().retainAll(likers);
            for (long liker : likers) {
                log.computeIfAbsent(liker, k -> new long[]{nextLogId[0]++, System.currentTimeMillis()});
            }
            java.util.List<Long> rows = new java.util.ArrayList<>(log.keySet());
            rows.sort((a, b) -> Long.compare(log.get(b)[0], log.get(a)[0]));
            long lastId = call.num("lastId");
            com.alibaba.fastjson.JSONArray lately = new com.alibaba.fastjson.JSONArray();
            java.util.List<Long> older = new java.util.ArrayList<>();
            long seen = likeSeen.getOrDefault(me.userId, 0L);
            for (long liker : rows) {
                long logId = log.get(liker)[0];
                if (lastId == 0 && logId > seen) {
                    lately.add(likeRow(store, me, liker, log.get(liker)));
                } else if (lastId == 0 ? logId <= seen : logId < lastId) {
                    older.add(liker);
                }
            }
            if (lastId == 0 && !rows.isEmpty()) likeSeen.put(me.userId, Math.max(seen, log.get(rows.get(0))[0]));
            com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
            for (int i = 0; i < older.size() && i < RELATION_PAGE_SIZE; i++) {
                list.add(likeRow(store, me, older.get(i), log.get(older.get(i))));
            }
            JSONObject data = new JSONObject();
            data.put("pull", lastId == 0);
            data.put("list", list);
            data.put("hasMore", older.size() > RELATION_PAGE_SIZE);
            data.put("latelyList", lately);
            data.put("adList", new com.alibaba.fastjson.JSONArray());
            return data;
        });
        // 等级: levelType "Charm" (diamonds received) or "User" (wealth: diamonds spent)
        server.on("user/acct/info/level", call -> {
            Store.Account me = call.user();
            String type = call.str("levelType");
            if (!type.equals("Charm") && !type.equals("User")) {
                throw new BackendServer.Fail(AccountEndpoints.INVALID_INPUT, "Unknown level type");
            }
            long exp = CoreEndpoints.levelExp(store, me.userId, type.equals("Charm"));
            int level = Math.min(MAX_LEVEL, CoreEndpoints.level(exp));
            JSONObject data = new JSONObject();
            data.put("currLevel", level);
            data.put("currExp", exp);
            if (level < MAX_LEVEL) {
                long nextExp = 100L * (level + 1) * (level + 1);
                data.put("nextLevel", level + 1);
                data.put("nextExp", nextExp);
                data.put("needExp", nextExp - exp);
            }
            com.alibaba.fastjson.JSONArray rules = new com.alibaba.fastjson.JSONArray();
            for (int n = 1; n <= MAX_LEVEL; n++) {
                JSONObject rule = new JSONObject();
                rule.put("level", n);
                rule.put("needExp", 100L * n * n);
                rules.add(rule);
            }
            data.put("levelList", rules);
            return data;
        });
        // 聊天价格
        server.on("user/acct/info/chatFee", call -> {
            Store.Account me = call.user();
            JSONObject data = new JSONObject();
            data.put("videoFee", me.videoFee);
            data.put("videoFeeList", feeItems(VIDEO_FEES));
            data.put("voiceFee", me.voiceFee);
            data.put("voiceFeeList", feeItems(VOICE_FEES));
            return data;
        });
        server.on("user/acct/data/updateChatFee", call -> {
            Store.Account me = call.user();
            String type = call.str("callType");
            long fee = call.num("fee");
            long[] allowed = type.equals("Video") ? VIDEO_FEES : type.equals("Voice") ? VOICE_FEES : new long[0];
            if (java.util.Arrays.stream(allowed).noneMatch(f -> f == fee)) {
                throw new BackendServer.Fail(AccountEndpoints.INVALID_INPUT, "This price can't be chosen");
            }
            if (type.equals("Video")) me.videoFee = fee; else me.voiceFee = fee;
            return new JSONObject();
        });
    }

    /** A page of a relation list (user ids, newest account first) from offset, as RootListData<UserBasic>. */
    private static JSONObject relationPage(Store store, Store.Account me, java.util.List<Long> ids, int offset) {
        ids.removeIf(id -> !store.accounts.containsKey(id));
        ids.sort(java.util.Collections.reverseOrder());
        com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
        for (int i = offset; i < ids.size() && i < offset + RELATION_PAGE_SIZE; i++) {
            list.add(relationUser(store, me, store.accounts.get(ids.get(i))));
        }
        JSONObject data = new JSONObject();
        data.put("pull", offset == 0);
        data.put("list", list);
        data.put("hasMore", offset + list.size() < ids.size());
        data.put("adList", new com.alibaba.fastjson.JSONArray());
        return data;
    }

    /** One row of the like list: the liker with its logId and the time of the like. */
    private static JSONObject likeRow(Store store, Store.Account me, long likerId, long[] logIdAndTime) {
        JSONObject row = relationUser(store, me, store.accounts.get(likerId));
        row.put("logId", logIdAndTime[0]);
        row.put("timeStr", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US).format(new java.util.Date(logIdAndTime[1])));
        return row;
    }

    /** A user of a relation list as the app's UserBasic reads it; starFollow: whether me follows them specially. */
    private static JSONObject relationUser(Store store, Store.Account me, Store.Account a) {
        JSONObject user = new JSONObject();
        user.put("userId", a.userId);
        user.put("nickname", a.nickname);
        user.put("headPic", a.headPic);
        user.put("sex", a.sex);
        int age = 0;
        try {
            age = java.time.Period.between(java.time.LocalDate.parse(a.birthday), java.time.LocalDate.now()).getYears();
        } catch (RuntimeException ignored) {
            // no or bad birthday
        }
        user.put("age", age);
        user.put("country", a.country);
        user.put("countryName", a.country.isEmpty() ? "" : new java.util.Locale("", a.country).getDisplayCountry(java.util.Locale.ENGLISH));
        user.put("onlineStatus", store.lives.containsKey(a.userId) ? "Live" : store.sessions.containsValue(a.userId) ? "Online" : "Offline");
        user.put("charmLevel", Math.min(MAX_LEVEL, CoreEndpoints.level(CoreEndpoints.levelExp(store, a.userId, true))));
        user.put("userLevel", Math.min(MAX_LEVEL, CoreEndpoints.level(CoreEndpoints.levelExp(store, a.userId, false))));
        user.put("starFollow", store.starFollows.getOrDefault(me.userId, java.util.Collections.emptySet()).contains(a.userId));
        return user;
    }

    private static com.alibaba.fastjson.JSONArray feeItems(long[] fees) {
        com.alibaba.fastjson.JSONArray items = new com.alibaba.fastjson.JSONArray();
        for (long fee : fees) {
            JSONObject item = new JSONObject();
            item.put("desc", fee + " diamonds/min");
            item.put("fee", fee);
            items.add(item);
        }
        return items;
    }
}
