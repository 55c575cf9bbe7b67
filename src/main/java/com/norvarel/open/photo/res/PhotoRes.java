/*
 * Integer resource ids for the photo viewer's views and layouts, grouped into Id and Layout.
 * Fields assigned in a static block are not compile-time constants. They cannot serve as switch
 * case labels and are read at runtime, unlike those with inline initialisers.
 */
package com.norvarel.open.photo.res;

public final class PhotoRes {

    public static final class Id {
        public static final int aip_viewpager;
        public static final int aip_view_top_bar = 2131230752;
        public static final int ll_download_fail;
        public static final int ll_loading;
        public static final int photoIm;
        public static final int progressBar = 2131231090;
        public static final int status_bar = 2131231168;
        public static final int text_title;

        static {
            aip_viewpager = 2131230753;
            ll_download_fail = 2131231052;
            ll_loading = 2131231053;
            photoIm = 2131231086;
            text_title = 2131231182;
        }
    }

    public static final class Layout {
        public static final int q_activity_image_pages;
        public static final int q_activity_qweb_picture = 2131361944;
        public static final int q_content_qweb_picture = 2131361948;
        public static final int q_fragment_photo_view;

        static {
            q_activity_image_pages = 2131361943;
            q_fragment_photo_view = 2131361951;
        }
    }
}
