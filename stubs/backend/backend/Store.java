/*
 * Stand-in backend's in-memory state (part of the backend stand-in, see BackendServer).
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
    }

    public final Map<Long, Account> accounts = new HashMap<>();
    public final Map<String, Long> sessions = new HashMap<>();
    /** Device ids (x-inf "i") that reported an app start, in order. */
    public final List<String> appStarts = new ArrayList<>();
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

    public Account accountOfSession(String sessionId) {
        Long userId = sessionId == null ? null : sessions.get(sessionId);
        return userId == null ? null : accounts.get(userId);
    }
}
