/*
 * Stand-in backend's endpoints for the mine tab's screens: wallet, income, cash-out, receiving accounts, tasks, sign-in, calling cards, greeting, album, relations, levels, chat price, feedback, report (part of the backend stand-in, see BackendServer).
 */
package backend;

final class MineEndpoints {

    MineEndpoints(BackendServer server) {
    }
}
