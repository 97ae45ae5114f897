package com.brarilin.entity;

/**
 * Holder of reply types that carry a single entity.
 */
public class ResultEntity {

    /** Reply of the report import: the imported member. */
    public static class MemberEntityEx extends BaseCommonResult {
        private LoginEntity.MemberEntity jjk_result;

        public LoginEntity.MemberEntity getResult() {
            return jjk_result;
        }
    }
}
