/*
 * Click handler that passes its bound address entity to the owning adapter's editListener through
 * onSelect, and does nothing when that listener is null; the entity is fixed when the handler is
 * built.
 */
package com.brarilin.adapter;

import android.view.View;

import com.brarilin.entity.UserAddressEntity;

/**
 * Description:地址选择监听
 */
class UserAddressSelectListener implements View.OnClickListener {
    final UserAddressAdapter.ViewHolder holder;
    final UserAddressEntity entity;

    UserAddressSelectListener(UserAddressAdapter.ViewHolder holder, UserAddressEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if(holder.adapter.editListener!=null){
            holder.adapter.editListener.onSelect(entity);
        }
    }
}
