/*
 * Stand-in backend's endpoints for SocialService and LiveRoomService: follow, like, block, chat, calls, gifts, live, greeting words (part of the backend stand-in, see BackendServer).
 */
package backend;

final class SocialEndpoints {

    SocialEndpoints(BackendServer server) {
    }
}
