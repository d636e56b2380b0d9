package recruitserver;

/**
 * Routes of this area (see /work/notes/SERVER_API.md).
 */
class CommunityRoutes {
    static void register(AppServer s) {
    }
}
