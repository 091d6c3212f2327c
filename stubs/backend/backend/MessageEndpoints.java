/*
 * Stand-in backend's endpoints for conversation list, system notices, visitors, translation (part of the backend stand-in, see BackendServer).
 */
package backend;

final class MessageEndpoints {

    MessageEndpoints(BackendServer server) {
    }
}
