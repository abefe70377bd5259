// Stand-in for the app's backend: placeholder, filled in next.
package stubserver;

import java.util.Map;

class HomeApi {
    static void register(Map<String, Handler> routes) {
    }

    static String page(String name, Map<String, String> query) {
        return "<html><body>" + name + "</body></html>";
    }
}
