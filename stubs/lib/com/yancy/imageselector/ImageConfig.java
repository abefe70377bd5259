// Stand-in for yancy ImageSelector (com.yancy.imageselector): the picker's settings. The stand-in picks one
// image through the system gallery, so the loader, colours, camera, crop and folder settings are not used.
package com.yancy.imageselector;

public class ImageConfig {

    public static class Builder {

        public Builder(ImageLoader imageLoader) {
        }

        public Builder singleSelect() {
            return this;
        }

        public Builder showCamera() {
            return this;
        }

        public Builder steepToolBarColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            return this;
        }

        public Builder titleTextColor(int color) {
            return this;
        }

        public Builder crop(int aspectX, int aspectY, int outputX, int outputY) {
            return this;
        }

        public Builder filePath(String path) {
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig();
        }
    }
}
