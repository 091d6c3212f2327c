/*
 * Stand-in backend's endpoints for match, finder, ranks, home page, tags, comments (MatchService, FinderService, HomeService, core view models) (part of the backend stand-in, see BackendServer).
 */
package backend;

final class CoreEndpoints {

    CoreEndpoints(BackendServer server) {
    }
}
