/*
 * Handles the server reply to an address delete request. It parses the body into a
 * BaseCommonResult with Gson, then either hands the deleted address to the adapter's
 * deleteListener or shows the server's message in a toast. It reaches the adapter through the
 * confirm listener, the click listener and the row holder that created it.
 */
package com.brarilin.adapter;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brarilin.entity.BaseCommonResult;
import com.brarilin.middleware.net.EmptyNetCallback;

class DeleteAddressCallback extends EmptyNetCallback {
   final DeleteConfirmListener confirmListener;

   DeleteAddressCallback(DeleteConfirmListener confirmListener) {
      this.confirmListener = confirmListener;
   }

   @Override
   public void onSuccess(String response) {
      // A null or empty response does nothing: no callback and no toast.
      if(!TextUtils.isEmpty(response)) {
         BaseCommonResult result = new Gson().fromJson(response, BaseCommonResult.class);
         if(result.isSuccess()) {
            if(confirmListener.parent.holder.adapter.deleteListener != null) {
               // On success the deleted address is passed to deleteListener, if one is set.
               confirmListener.parent.holder.adapter.deleteListener.onSelect(confirmListener.parent.address);
            }
         } else {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(confirmListener.parent.holder.adapter.host, result.jjk_resultMsg, 0).show();
         }
      }

   }
}
