package recruitserver;

/**
 * Routes of this area (see /work/notes/SERVER_API.md).
 */
class CompanyRoutes {
    static void register(AppServer s) {
    }
}
