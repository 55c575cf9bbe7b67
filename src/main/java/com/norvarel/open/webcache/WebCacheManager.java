package com.norvarel.open.webcache;

import android.content.Context;

import java.io.File;

/**
 * Places the web cache in the "webcache" folder of the app's files dir; init must run first.
 */
public class WebCacheManager {

    /**
     * Created eagerly, and there is one instance for the whole process.
     */
    private static final WebCacheManager instance = new WebCacheManager();

    private Context context;

    public static WebCacheManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context, so the static instance holds no Activity.
        this.context = context.getApplicationContext();
    }

    public String getRootPath() {
        return buildPath(context.getFilesDir().getAbsolutePath(), "webcache");
    }

    public static String buildPath(String root, String child) {
        // For example, root "/data/files" and child "webcache" give "/data/files/webcache". A
        // child containing "/" becomes nested folders.
        return new File(root, child).getAbsolutePath();
    }
}
