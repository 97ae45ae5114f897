/*
 * Runs when the delete dialog is confirmed. It asks ApiSender to delete the address held by the
 * parent click listener and passes itself to the callback, so the reply can reach the adapter.
 */
package com.brarilin.adapter;

import com.brarilin.middleware.net.ApiSender;
import com.brarilin.ui.dialog.PopTipsDialog;

class DeleteConfirmListener implements PopTipsDialog.ConfirmListener {
   final DeleteAddressClickListener parent;

   DeleteConfirmListener(DeleteAddressClickListener parent) {
      this.parent = parent;
   }

   @Override
   public void onConfirm() {
      ApiSender.getInstance().deleteAddress(parent.address.getId(), new DeleteAddressCallback(this));
   }
}
