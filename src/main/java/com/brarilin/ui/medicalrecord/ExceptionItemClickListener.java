/*
 * Opens a web comparison page for a checkup exception item when its row is clicked. The page
 * address comes from the first cached check-exception service entry. A blood-pressure item brings
 * in every blood-pressure item from the adapter's exception data, so they are compared together;
 * any other item is sent alone.
 */
package com.brarilin.ui.medicalrecord;

import android.content.Intent;
import android.view.View;

import com.brarilin.entity.ExceptionEntity;
import com.brarilin.entity.ServiceConfigItemEntity;
import com.brarilin.middleware.utils.ServiceConfigCache;
import com.brarilin.ui.common.CommonWebviewActivity;

import java.util.ArrayList;

class ExceptionItemClickListener implements View.OnClickListener {
    final CheckupExceptionListActivity.AllItemsAdapter adapter;
    final ExceptionEntity.AllItemsEntity item;

    ExceptionItemClickListener(CheckupExceptionListActivity.AllItemsAdapter adapter, ExceptionEntity.AllItemsEntity item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Clicks do nothing while the cache holds no check-exception entries, so the null and size
        // checks keep get(0) below in range.
        if (ServiceConfigCache.getInstance().getCheckException() != null && ServiceConfigCache.getInstance().getCheckException().size() > 0) {
            ArrayList<ExceptionEntity.AllItemsEntity> allItemsEntities = new ArrayList<>();
            if (!item.isBloodPressure()) {
                allItemsEntities.add(item);
            } else {
                allItemsEntities.addAll(adapter.exceptionEntity.getBloodPressAllItems());
            }
            // Only the first entry is used, and it must be a ServiceConfigItemEntity, otherwise
            // the cast throws ClassCastException.
            ServiceConfigItemEntity itemEntity = (ServiceConfigItemEntity) ServiceConfigCache.getInstance().getCheckException().get(0);
            Intent intent = CommonWebviewActivity.createCheckExceptionCompareIntent(view.getContext(),
                    itemEntity.getServiceUrl(), item.getItemName(), allItemsEntities);
            view.getContext().startActivity(intent);
        }
    }
}
