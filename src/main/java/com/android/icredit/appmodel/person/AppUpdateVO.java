/*
 * Models an update-check reply as a message, an integer status and a nested UpdateItem that
 * describes one release. The outer class only carries this envelope; the version details live in
 * UpdateItem, which callers reach through getResult. No field is validated, so the status value
 * alone does not guarantee that result is set.
 */
package com.android.icredit.appmodel.person;

public class AppUpdateVO {


    private String message;
    private int status;
    /**
     * Null until set, so check it before reading any UpdateItem field.
     */
    private UpdateItem result;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public UpdateItem getResult() {
        return result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setResult(UpdateItem result) {
        this.result = result;
    }

    /**
     * Static, so it can be created without an outer AppUpdateVO instance; all ten fields are
     * Strings with matching getters and setters.
     */
    public static class UpdateItem {

        private String content;
        private String description;
        /**
         * Flags such as force_update and is_lastest_version are text, not booleans, so callers
         * decide which string counts as true.
         */
        private String force_update;
        private String home_page;
        private String is_lastest_version;
        private String platform;
        private String release_date;
        private String url;
        private String version_id;
        /**
         * version_no is also a String; comparing versions as text orders "1.10" before "1.9", so a
         * numeric comparison needs parsing first.
         */
        private String version_no;

        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public String getForce_update() {
            return force_update;
        }

        public String getHome_page() {
            return home_page;
        }

        public String getIs_lastest_version() {
            return is_lastest_version;
        }

        public String getPlatform() {
            return platform;
        }

        public String getRelease_date() {
            return release_date;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion_id() {
            return version_id;
        }

        public String getVersion_no() {
            return version_no;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setForce_update(String force_update) {
            this.force_update = force_update;
        }

        public void setHome_page(String home_page) {
            this.home_page = home_page;
        }

        public void setIs_lastest_version(String is_lastest_version) {
            this.is_lastest_version = is_lastest_version;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setRelease_date(String release_date) {
            this.release_date = release_date;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion_id(String version_id) {
            this.version_id = version_id;
        }

        public void setVersion_no(String version_no) {
            this.version_no = version_no;
        }
    }
}
