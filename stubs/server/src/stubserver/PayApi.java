// Stand-in for the app's backend: placeholder, filled in next.
package stubserver;

import java.util.Map;

class PayApi {
    static void register(Map<String, Handler> routes) {
    }
}
