// Stand-in for the app's backend: placeholder, filled in next.
package stubserver;

import java.util.Map;

class SubjectiveApi {
    static void register(Map<String, Handler> routes) {
    }
}
