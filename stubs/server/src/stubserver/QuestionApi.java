// Placeholder: the question-bank half of the stand-in server is written by another helper.
package stubserver;

import java.util.Map;

class QuestionApi {
    static void register(Map<String, Handler> routes) {
    }
}
