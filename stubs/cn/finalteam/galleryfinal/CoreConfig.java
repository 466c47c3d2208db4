// Stand-in for GalleryFinal's CoreConfig: the application Context the gallery is started from, and the default options.
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {
    final Context context;
    final FunctionConfig functionConfig;

    CoreConfig(Context context, FunctionConfig functionConfig) {
        this.context = context;
        this.functionConfig = functionConfig;
    }

    public static class Builder {
        private final Context context;
        private FunctionConfig functionConfig;

        /**
         * The loader and theme are dropped here, unlike GalleryFinal, which uses them to draw its
         * screens.
         */
        public Builder(Context context, ImageLoader imageLoader, ThemeConfig theme) {
            this.context = context;
        }

        public Builder setPauseOnScrollListener(PauseOnScrollListener listener) {
            return this;
        }

        public Builder setFunctionConfig(FunctionConfig config) {
            functionConfig = config;
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(context, functionConfig);
        }
    }
}
