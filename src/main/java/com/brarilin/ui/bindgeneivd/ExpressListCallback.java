/*
 * Fills the resend fragment's express list from a JSON reply and selects the first entry. Gson
 * parses the reply into a list through ExpressListTypeToken. Only a non-empty list replaces
 * expressList and selectedExpress and triggers refreshExpressSpinner.
 */
package com.brarilin.ui.bindgeneivd;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.GeneticExpressEntity;
import com.brarilin.middleware.net.EmptyNetCallback;

import java.util.List;

class ExpressListCallback extends EmptyNetCallback {
  final BindGeneReSendFg fragment;

  ExpressListCallback(BindGeneReSendFg fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String response) {
    boolean empty = TextUtils.isEmpty(response);
    if(!empty) {
      try {
        // Parsing happens before any change to the fragment, and its exceptions are caught and
        // ignored. Malformed JSON, an empty reply or an empty array therefore leave the current
        // list and selection as they were.
        List expresses = (List)(new Gson()).fromJson(response, (new ExpressListTypeToken(this)).getType());
        if(expresses != null && expresses.size() > 0) {
          this.fragment.expressList.clear();
          this.fragment.selectedExpress = (GeneticExpressEntity)expresses.get(0);
          this.fragment.expressList.addAll(expresses);
          this.fragment.refreshExpressSpinner();
        }
      } catch (Exception e) {
      }
    }

  }
}
