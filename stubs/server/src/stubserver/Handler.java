// Stand-in for the app's backend (the real server cannot be had): one API action of the stand-in server.
package stubserver;

interface Handler {
    /** The return value becomes the reply's datas (Gson). */
    Object handle(Req req) throws ApiError;
}
