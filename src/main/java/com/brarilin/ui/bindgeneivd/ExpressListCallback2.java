/*
 * Fills expressList on BindGeneExpressFg from a JSON array, with ExpressListTypeToken2 giving Gson
 * the element type. Every callback other than onSuccess keeps the behaviour of EmptyNetCallback.
 */
package com.brarilin.ui.bindgeneivd;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.GeneticExpressEntity;
import com.brarilin.middleware.net.EmptyNetCallback;

import java.util.List;

class ExpressListCallback2 extends EmptyNetCallback {
    final  BindGeneExpressFg   fragment;

    ExpressListCallback2(BindGeneExpressFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        if (!TextUtils.isEmpty(result)) {
            try {
                List list = (List) (new Gson()).fromJson(result, new ExpressListTypeToken2(this).getType());
                // A null or empty list keeps the current entries and selection; otherwise the old
                // entries are cleared, the first item becomes selectedExpress and the fragment is
                // notified.
                if (list != null && list.size() > 0) {
                    this.fragment.expressList.clear();
                    this.fragment.selectedExpress = (GeneticExpressEntity) list.get(0);
                    this.fragment.expressList.addAll(list);
                    this.fragment.notifyListener();
                }
            } catch (Exception ignored) {

            }
        }

    }
}
