package recruitserver;

/**
 * Routes of this area (see /work/notes/SERVER_API.md).
 */
class JobRoutes {
    static void register(AppServer s) {
    }
}
