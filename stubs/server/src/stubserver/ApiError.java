// Stand-in for the app's backend: a refusal, sent as {"code":code,"message":message,"datas":null}.
package stubserver;

class ApiError extends Exception {
    final int code;

    ApiError(String message) {
        this(400, message);
    }

    ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
