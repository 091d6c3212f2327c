/*
 * Stand-in backend's endpoints for login, sign-up, sessions, profile basics, regions (UserService user/acct/login/*, user/acct/info/*, user/app/*) (part of the backend stand-in, see BackendServer).
 */
package backend;

final class AccountEndpoints {

    AccountEndpoints(BackendServer server) {
    }
}
