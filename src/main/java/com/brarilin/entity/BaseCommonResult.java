package com.brarilin.entity;

/**
 * Shared fields of every server reply: the success flag and the message. Each reply type adds
 * its own jjk_result.
 */
public class BaseCommonResult {
    private boolean jjk_success;
    public String jjk_resultMsg;

    public boolean isSuccess() {
        return jjk_success;
    }

    /**
     * A reply whose jjk_result is plain text.
     */
    public static class StringCommonResult extends BaseCommonResult {
        private String jjk_result;

        public String getJjk_result() {
            return jjk_result;
        }
    }
}
