/*
 * Stand-in backend's endpoints for login, sign-up, sessions, profile basics, regions (UserService user/acct/login/*, user/acct/info/*, user/app/*) (part of the backend stand-in, see BackendServer).
 *
 * Accounts are keyed by area code + mobile, or by a Facebook / Google token (accepted unverified).
 * An SMS code is "sent" by printing it and keeping it in Store.smsCodes ("areaCode mobile"); a
 * verified code gives an access token that sign-up (new number) or password reset (known number)
 * spends. A third-party token with no account yet answers newUser with such an access token.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class AccountEndpoints {

    static final int INVALID_MOBILE = 2001;
    static final int WRONG_CODE = 2002;
    static final int WRONG_PASSWORD = 2003;
    static final int NOT_REGISTERED = 2004;
    static final int ALREADY_USED = 2005;
    static final int INVALID_TOKEN = 2006;
    static final int INVALID_INPUT = 2007;

    /** What a verified SMS code or an unknown third-party token entitles to: sign up or reset. */
    private static final class Grant {
        String areaCode = "";
        String mobile = "";
        /** "Facebook" / "Google" with its token, for a third-party sign-up; else "Mobile". */
        String loginType = "Mobile";
        String identity = "";
    }

    /** Countries of the region list: ISO code, English name, dialling code. */
    private static final String[][] REGIONS = {
            {"AE", "United Arab Emirates", "+971"}, {"AR", "Argentina", "+54"}, {"AU", "Australia", "+61"},
            {"BD", "Bangladesh", "+880"}, {"BR", "Brazil", "+55"}, {"CA", "Canada", "+1"},
            {"CN", "China", "+86"}, {"CO", "Colombia", "+57"}, {"DE", "Germany", "+49"},
            {"EG", "Egypt", "+20"}, {"ES", "Spain", "+34"}, {"FR", "France", "+33"},
            {"GB", "United Kingdom", "+44"}, {"HK", "Hong Kong", "+852"}, {"ID", "Indonesia", "+62"},
            {"IN", "India", "+91"}, {"IT", "Italy", "+39"}, {"JP", "Japan", "+81"},
            {"KR", "South Korea", "+82"}, {"LK", "Sri Lanka", "+94"}, {"MX", "Mexico", "+52"},
            {"MY", "Malaysia", "+60"}, {"NG", "Nigeria", "+234"}, {"NP", "Nepal", "+977"},
            {"PH", "Philippines", "+63"}, {"PK", "Pakistan", "+92"}, {"RU", "Russia", "+7"},
            {"SA", "Saudi Arabia", "+966"}, {"SG", "Singapore", "+65"}, {"TH", "Thailand", "+66"},
            {"TR", "Turkey", "+90"}, {"TW", "Taiwan", "+886"}, {"US", "United States", "+1"},
            {"VN", "Vietnam", "+84"}, {"ZA", "South Africa", "+27"},
    };

    private final BackendServer server;
    private final Map<String, Grant> grants = new HashMap<>();
    /** "Facebook:token" / "Google:token" -> user id */
    private final Map<String, Long> identities = new HashMap<>();
    private final Random random = new Random();

    AccountEndpoints(BackendServer server) {
        this.server = server;

        // 检测手机号是否已注册
        server.on("user/acct/login/checkMobile", call -> {
            String areaCode = areaCode(call);
            String mobile = mobile(call);
            JSONObject data = new JSONObject();
            data.put("newUser", accountOfMobile(call.store, areaCode, mobile) == null ? "True" : "False");
            return data;
        });

        // 发送短信验证码（accessToken 为 "Bind" 时是绑定手机）
        server.on("user/acct/login/sendSmsCode", call -> {
            sendCode(call.store, areaCode(call), mobile(call));
            return new JSONObject();
        });

        // 校验短信验证码，换取注册 / 重置密码用的 accessToken
        server.on("user/acct/login/verifySmsCode", call -> {
            String areaCode = areaCode(call);
            String mobile = mobile(call);
            useCode(call.store, areaCode, mobile, call.str("code"));
            Grant grant = new Grant();
            grant.areaCode = areaCode;
            grant.mobile = mobile;
            JSONObject data = new JSONObject();
            data.put("accessToken", grant(grant));
            return data;
        });

        // 手机号登录：type "0" 验证码，"1" 密码
        server.on("user/acct/login/mobile", call -> {
            String areaCode = areaCode(call);
            String mobile = mobile(call);
            Store.Account account = accountOfMobile(call.store, areaCode, mobile);
            String type = call.str("type");
            if ("0".equals(type)) {
                useCode(call.store, areaCode, mobile, call.str("code"));
                if (account == null) {
                    throw new BackendServer.Fail(NOT_REGISTERED, "This phone number is not registered");
                }
            } else if ("1".equals(type)) {
                if (account == null) {
                    throw new BackendServer.Fail(NOT_REGISTERED, "This phone number is not registered");
                }
                if (account.password.isEmpty() || !account.password.equals(call.str("code"))) {
                    throw new BackendServer.Fail(WRONG_PASSWORD, "Incorrect password");
                }
            } else {
                throw new BackendServer.Fail(INVALID_INPUT, "Unknown login type");
            }
            return session(call.store, account);
        });

        server.on("user/acct/login/google", call -> thirdPartyLogin(call, "Google"));
        server.on("user/acct/login/facebook", call -> thirdPartyLogin(call, "Facebook"));

        // 注册：花掉 accessToken，建账号并登录
        server.on("user/acct/login/signUp", call -> {
            Grant grant = grants.get(call.str("accessToken"));
            if (grant == null) {
                throw new BackendServer.Fail(INVALID_TOKEN, "The verification has expired, please try again");
            }
            String nickname = call.str("nickname").trim();
            String sex = call.str("sex");
            String password = call.str("password");
            if (nickname.isEmpty()) {
                throw new BackendServer.Fail(INVALID_INPUT, "Please enter a nickname");
            }
            if (!"Male".equals(sex) && !"Female".equals(sex)) {
                throw new BackendServer.Fail(INVALID_INPUT, "Please select your gender");
            }
            boolean byMobile = "Mobile".equals(grant.loginType);
            if (byMobile) {
                if (accountOfMobile(call.store, grant.areaCode, grant.mobile) != null) {
                    throw new BackendServer.Fail(ALREADY_USED, "This phone number is already registered");
                }
                checkPassword(password);
            } else if (identities.containsKey(grant.loginType + ":" + grant.identity)) {
                throw new BackendServer.Fail(ALREADY_USED, "This account is already registered");
            }
            grants.remove(call.str("accessToken"));
            Store.Account account = call.store.newAccount();
            account.loginType = grant.loginType;
            if (byMobile) {
                account.areaCode = grant.areaCode;
                account.mobile = grant.mobile;
                account.password = password;
            } else {
                identities.put(grant.loginType + ":" + grant.identity, account.userId);
            }
            account.nickname = nickname;
            account.sex = sex;
            account.headPic = call.str("headPic");
            account.birthday = call.str("birthDate");
            account.country = call.str("country");
            if (!call.str("lang").isEmpty()) {
                account.lang = call.str("lang");
            }
            account.userType = "Viewer";
            return session(call.store, account);
        });

        // 重置密码：花掉验证短信换来的 accessToken，设置新密码并登录
        server.on("user/acct/login/resetPassword", call -> {
            Grant grant = grants.get(call.str("accessToken"));
            if (grant == null || !"Mobile".equals(grant.loginType)) {
                throw new BackendServer.Fail(INVALID_TOKEN, "The verification has expired, please try again");
            }
            Store.Account account = accountOfMobile(call.store, grant.areaCode, grant.mobile);
            if (account == null) {
                throw new BackendServer.Fail(NOT_REGISTERED, "This phone number is not registered");
            }
            String password = call.str("password");
            checkPassword(password);
            grants.remove(call.str("accessToken"));
            account.password = password;
            return session(call.store, account);
        });

        // 退出登录：本会话失效
        server.on("user/acct/login/logout", call -> {
            call.user();
            call.store.sessions.remove(call.info.get("s"));
            return new JSONObject();
        });

        // 绑定手机号（已登录）
        server.on("user/acct/info/bindMobile", call -> {
            Store.Account account = call.user();
            String areaCode = areaCode(call);
            String mobile = mobile(call);
            Store.Account owner = accountOfMobile(call.store, areaCode, mobile);
            if (owner != null && owner != account) {
                throw new BackendServer.Fail(ALREADY_USED, "This phone number is bound to another account");
            }
            useCode(call.store, areaCode, mobile, call.str("code"));
            account.areaCode = areaCode;
            account.mobile = mobile;
            return new JSONObject();
        });

        // 给自己绑定的手机号发验证码（删除收款账号前验证）
        server.on("user/acct/info/sendSmsCode", call -> {
            Store.Account account = call.user();
            if (account.mobile.isEmpty()) {
                throw new BackendServer.Fail(NOT_REGISTERED, "Please bind a phone number first");
            }
            sendCode(call.store, account.areaCode, account.mobile);
            JSONObject data = new JSONObject();
            data.put("mobile", account.areaCode + " " + account.mobile);
            return data;
        });

        // 账号设置：是否绑定手机、登录方式、帮助中心地址
        server.on("user/acct/info/settings", call -> {
            Store.Account account = call.user();
            JSONObject data = new JSONObject();
            data.put("bindMobile", !account.mobile.isEmpty());
            data.put("loginType", account.loginType);
            data.put("helpUrl", "http://www.product.example/help.html");
            return data;
        });

        server.on("user/acct/info/myInfo", call -> MineEndpoints.mineInfo(call.store, call.user(), userBasic(call.user())));
        server.on("user/acct/info/basicInfo", call -> userBasic(call.user()));

        // 界面语言
        server.on("user/acct/data/updateLang", call -> {
            Store.Account account = call.user();
            String lang = call.str("lang");
            if (lang.isEmpty()) {
                throw new BackendServer.Fail(INVALID_INPUT, "Unknown language");
            }
            account.lang = lang;
            return new JSONObject();
        });

        // 国家 / 地区列表，按名字排序，index 为首字母
        server.on("user/app/regionList", call -> {
            List<String[]> regions = new ArrayList<>();
            for (String[] region : REGIONS) {
                regions.add(region);
            }
            regions.sort(Comparator.comparing(r -> r[1]));
            JSONArray list = new JSONArray();
            for (String[] region : regions) {
                JSONObject country = new JSONObject();
                country.put("code", region[0]);
                country.put("name", region[1]);
                country.put("areaCode", region[2]);
                country.put("index", region[1].substring(0, 1).toUpperCase());
                list.add(country);
            }
            return list;
        });

        // 图片上传（代替 OSS）：multipart 的 dir 与 file，存下后返回地址；注册时的头像在登录前上传，所以不要求会话
        server.on("user/app/upload", call -> {
            if (call.multipart == null) {
                throw new BackendServer.Fail(INVALID_INPUT, "Expected a multipart upload");
            }
            Map<String, byte[]> parts = new HashMap<>();
            Map<String, String> fileNames = new HashMap<>();
            parseMultipart(call.multipart, call.contentType, parts, fileNames);
            byte[] file = parts.get("file");
            if (file == null || file.length == 0) {
                throw new BackendServer.Fail(INVALID_INPUT, "No file uploaded");
            }
            String dir = parts.containsKey("dir") ? new String(parts.get("dir"), StandardCharsets.UTF_8).trim() : "";
            dir = dir.replaceAll("[^A-Za-z0-9_/-]", "").replaceAll("^/+|/+$", "");
            String name = fileNames.getOrDefault("file", "");
            int dot = name.lastIndexOf('.');
            String ext = dot >= 0 ? name.substring(dot).replaceAll("[^A-Za-z0-9.]", "") : ".jpg";
            String path = "upload/" + (dir.isEmpty() ? "" : dir + "/") + UUID.randomUUID().toString().replace("-", "") + ext;
            call.store.uploads.put(path, file);
            JSONObject data = new JSONObject();
            data.put("url", server.url() + path);
            return data;
        });
    }

    private Object thirdPartyLogin(BackendServer.Call call, String loginType) {
        String token = call.str("identityToken");
        if (token.isEmpty()) {
            throw new BackendServer.Fail(INVALID_TOKEN, loginType + " sign-in failed");
        }
        Long userId = identities.get(loginType + ":" + token);
        Store.Account account = userId == null ? null : call.store.accounts.get(userId);
        if (account != null) {
            return session(call.store, account);
        }
        Grant grant = new Grant();
        grant.loginType = loginType;
        grant.identity = token;
        JSONObject data = emptySession();
        data.put("accessToken", grant(grant));
        data.put("newUser", true);
        return data;
    }

    private String grant(Grant grant) {
        String token = UUID.randomUUID().toString().replace("-", "");
        grants.put(token, grant);
        return token;
    }

    private void sendCode(Store store, String areaCode, String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        store.smsCodes.put(areaCode + " " + mobile, code);
        System.out.println("[backend stand-in] SMS code for " + areaCode + " " + mobile + ": " + code);
    }

    /** Checks the code last sent to the number and uses it up. */
    private static void useCode(Store store, String areaCode, String mobile, String code) {
        String key = areaCode + " " + mobile;
        String expected = store.smsCodes.get(key);
        if (expected == null || !expected.equals(code.trim())) {
            throw new BackendServer.Fail(WRONG_CODE, "Incorrect verification code");
        }
        store.smsCodes.remove(key);
    }

    private static void checkPassword(String password) {
        if (password.length() < 6 || password.length() > 16) {
            throw new BackendServer.Fail(INVALID_INPUT, "Use 6 to 16 letters and digits");
        }
    }

    private static String areaCode(BackendServer.Call call) {
        String areaCode = call.str("areaCode").trim();
        if (!areaCode.matches("\\+?[0-9]{1,4}")) {
            throw new BackendServer.Fail(INVALID_MOBILE, "Please choose your country or region");
        }
        return areaCode.startsWith("+") ? areaCode : "+" + areaCode;
    }

    private static String mobile(BackendServer.Call call) {
        String mobile = call.str("mobile").replaceAll("[\\s-]", "");
        if (!mobile.matches("[0-9]{5,15}")) {
            throw new BackendServer.Fail(INVALID_MOBILE, "Please enter a valid phone number");
        }
        return mobile;
    }

    private static Store.Account accountOfMobile(Store store, String areaCode, String mobile) {
        for (Store.Account account : store.accounts.values()) {
            if (account.areaCode.equals(areaCode) && account.mobile.equals(mobile)) {
                return account;
            }
        }
        return null;
    }

    private static JSONObject emptySession() {
        JSONObject data = new JSONObject();
        data.put("sessionId", "");
        data.put("userId", 0);
        data.put("accessToken", "");
        data.put("newUser", false);
        data.put("valid", false);
        return data;
    }

    /** Opens a session for the account: the app's Session bean. */
    private static JSONObject session(Store store, Store.Account account) {
        String sessionId = store.openSession(account);
        JSONObject data = new JSONObject();
        data.put("sessionId", sessionId);
        data.put("userId", account.userId);
        data.put("nickname", account.nickname);
        data.put("headPic", account.headPic);
        data.put("sex", account.sex);
        data.put("userType", account.userType);
        data.put("country", account.country);
        data.put("imToken", account.userId + "@" + sessionId);
        data.put("accessToken", "");
        data.put("newUser", false);
        data.put("valid", true);
        return data;
    }

    /** The account as the app's UserBasic bean (myInfo / basicInfo). */
    private static JSONObject userBasic(Store.Account account) {
        JSONObject data = new JSONObject();
        data.put("userId", account.userId);
        data.put("nickname", account.nickname);
        data.put("headPic", account.headPic);
        data.put("sex", account.sex);
        data.put("age", age(account.birthday));
        data.put("birthDate", account.birthday);
        data.put("mySign", account.sign);
        data.put("country", account.country);
        data.put("countryName", countryName(account.country));
        data.put("countryEditable", true);
        data.put("onlineStatus", "Online");
        data.put("userType", account.userType);
        data.put("beans", String.valueOf(account.beans));
        data.put("isGreet", LocalDate.now().equals(account.greetedOn));
        return data;
    }

    private static int age(String birthday) {
        if (birthday == null || birthday.isEmpty()) {
            return 0;
        }
        try {
            return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
        } catch (DateTimeParseException e) {
            return 0;
        }
    }

    private static String countryName(String code) {
        for (String[] region : REGIONS) {
            if (region[0].equalsIgnoreCase(code)) {
                return region[1];
            }
        }
        return "";
    }

    /** Splits a multipart/form-data body into its parts by name (and the file names given). */
    private static void parseMultipart(byte[] body, String contentType, Map<String, byte[]> parts, Map<String, String> fileNames) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            throw new BackendServer.Fail(INVALID_INPUT, "Missing multipart boundary");
        }
        String boundary = contentType.substring(b + "boundary=".length()).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(body, headerEnd, start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int contentStart = headersEnd + headerEnd.length;
            int contentEnd = next - 2; // the CRLF before the next delimiter
            String name = headerParam(headers, "name");
            if (name != null && contentEnd >= contentStart) {
                ByteArrayOutputStream content = new ByteArrayOutputStream();
                content.write(body, contentStart, contentEnd - contentStart);
                parts.put(name, content.toByteArray());
                String fileName = headerParam(headers, "filename");
                if (fileName != null) {
                    fileNames.put(name, fileName);
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String param) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) {
                continue;
            }
            for (String item : line.split(";")) {
                String trimmed = item.trim();
                if (trimmed.startsWith(param + "=")) {
                    return trimmed.substring(param.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
