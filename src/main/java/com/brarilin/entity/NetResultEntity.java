package com.brarilin.entity;

/**
 * An error reply: {"resultCode":"JJK3N…","resultMsg":"…"}.
 */
public class NetResultEntity {
    private String resultCode;
    private String resultMsg;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    /**
     * Reply of an image upload: result "1" on success, message the new image URL.
     */
    public static class UploadResultEntity {
        private String result;
        private String message;

        public String getResult() {
            return result;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public String toString() {
            return "UploadResultEntity{result=" + result + ", message=" + message + "}";
        }
    }
}
