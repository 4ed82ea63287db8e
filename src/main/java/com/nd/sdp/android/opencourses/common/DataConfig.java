/*
 * Holds the two open-course base URLs and exposes one global instance. The nested Builder collects
 * the URLs, and build() creates a fresh DataConfig and copies them in through apply(). Callers
 * then register that object with setInstance(). getInstance() returns null until setInstance() has
 * been given a non-null object.
 */
package com.nd.sdp.android.opencourses.common;

import com.nd.hy.android.commons.util.Ln;
import com.nd.sdp.imapp.fix.Hack;

public class DataConfig {

    private static DataConfig sInstance;

    private String mOpenCourseUrl;
    private String mOpenCourse2Url;

    public DataConfig() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 设置全局实例，传入 null 时只记录错误
     *
     * @param instance instance
     */
    public static void setInstance(DataConfig instance) {
        // A null argument keeps any instance set earlier in place.
        if (instance != null) {
            sInstance = instance;
        } else {
            Ln.e("ExamPlatform instance is null. it must not null");
        }
    }

    /**
     * 获取全局实例
     *
     * @return DataConfig instance
     */
    public static DataConfig getInstance() {
        return sInstance;
    }

    public String getOpenCourseUrl() {
        return mOpenCourseUrl;
    }

    public String getOpenCourse2Url() {
        return mOpenCourse2Url;
    }

    @Override
    public String toString() {
        // The label reads ExpDataConfig, not the class name, and each URL is quoted, so an unset
        // one prints as 'null'.
        return "ExpDataConfig{" +
                "mOpenCourseUrl='" + mOpenCourseUrl + '\'' +
                ", mOpenCourse2Url='" + mOpenCourse2Url + '\'' +
                '}';
    }

    /**
     * Builder
     */
    public static class Builder {

        private String mOpenCourseUrl;
        private String mOpenCourse2Url;

        public Builder() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        /**
         * Copies the builder's current values; a URL whose setter was never called stays null.
         */
        private void apply(DataConfig platform) {
            platform.mOpenCourseUrl = mOpenCourseUrl;
            platform.mOpenCourse2Url = mOpenCourse2Url;
        }

        public Builder setOpenCourseUrl(String openCourseUrl) {
            this.mOpenCourseUrl = openCourseUrl;
            return this;
        }

        public Builder setOpenCourse2Url(String openCourse2Url) {
            this.mOpenCourse2Url = openCourse2Url;
            return this;
        }

        /**
         * Each call yields a new DataConfig, so later setter calls on this builder do not change
         * configs already built.
         */
        public DataConfig build() {
            DataConfig platform = new DataConfig();
            apply(platform);
            return platform;
        }
    }

}
