/*
 * Wraps the user's delivery addresses as the list-valued jjk_result of a reply.
 */
package com.brarilin.entity;

import java.util.List;

/**
 * Reply of the address list.
 */
public class UserAllAddressEntity extends BaseCommonResult {
    private List<UserAddressEntity> jjk_result;

    public List<UserAddressEntity> getJjk_result() {
        return jjk_result;
    }
}
