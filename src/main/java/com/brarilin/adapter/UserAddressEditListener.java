/*
 * Click handler that passes the address fixed at construction to the owning adapter's
 * defaultListener through onSelect, and does nothing when that listener is null.
 */
package com.brarilin.adapter;

import android.view.View;

import com.brarilin.entity.UserAddressEntity;

/**
 * Description:地址编辑监听
 */
class UserAddressEditListener implements View.OnClickListener {
    final UserAddressAdapter.ViewHolder holder;
    final UserAddressEntity entity;

    UserAddressEditListener(UserAddressAdapter.ViewHolder holder, UserAddressEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if(holder.adapter.defaultListener!=null){
            holder.adapter.defaultListener.onSelect(entity);
        }
    }
}
