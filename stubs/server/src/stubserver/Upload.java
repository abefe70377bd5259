// Stand-in for the app's backend: one uploaded multipart file part.
package stubserver;

class Upload {
    String fileName;
    byte[] data;

    Upload(String fileName, byte[] data) {
        this.fileName = fileName;
        this.data = data;
    }
}
