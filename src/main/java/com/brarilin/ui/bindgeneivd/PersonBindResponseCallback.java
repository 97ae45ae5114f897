/*
 * Handles the reply to a gene binding request for BindGenePersonInfoFg. Every outcome dismisses
 * the static submit dialogue and logs a binding_gene_step2 state event. A reply is treated as a
 * success only when it parses with the success flag set and a non-null result. Only then is the
 * result stored in BindGeneIVDActivity.bindInfo, the success toast shown and the flow moved on to
 * BindGeneQuestionFg.
 */
package com.brarilin.ui.bindgeneivd;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.entity.GeneIDResultEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.AppUtils;

class PersonBindResponseCallback
  implements NetCallback
{
  final BindGenePersonInfoFg fragment;

  PersonBindResponseCallback(BindGenePersonInfoFg fragment){
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String response) {
    // An empty or unsuccessful reply logs "fail", dismisses the submit dialogue and shows a failure
    // toast.
    if (!TextUtils.isEmpty(response)) {
      GeneIDResultEntity resultEntity = new Gson().fromJson(response, GeneIDResultEntity.class);
      if (resultEntity.isSuccess() && resultEntity.getResult() != null) {
        AnalyticsUtils.onEventKeyValue(fragment.getActivity(), "binding_gene_step2", "state", "success");
        BindGenePersonInfoFg.popSubmitDialogue.dismissDialog();
        BindGeneIVDActivity.bindInfo = resultEntity.getResult();
        // Compares the result's phone number with the UserEntity singleton's number to tag the
        // binding as 'myself' or 'family'.
        if (resultEntity.getResult().getPhoneNumber().equals(UserEntity.getInstance().getmNumber())) {
          AnalyticsUtils.onEventKeyValue(fragment.getActivity(), "binding_gene_step2", "identity", "myself");
        } else {
          AnalyticsUtils.onEventKeyValue(fragment.getActivity(), "binding_gene_step2", "identity", "family");
        }

        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.fragment.getActivity(), R.string.gene_bind_successfully, 0).show();
        // Only when the result marks the person as owner (isOwner 1) is the bound profile copied
        // into the UserEntity singleton. That copies age and nation, converts sex from its
        // zero-based code, sets the bind status to true, and inserts or updates the member entry.
        if (resultEntity.getResult().getIsOwner() == 1) {
          UserEntity.getInstance().setUserAge(resultEntity.getResult().getUserAge());
          UserEntity.getInstance().setUserSex(AppUtils.genderNameFromZeroBasedCode(resultEntity.getResult().getUserSex()));
          UserEntity.getInstance().setUserNation(resultEntity.getResult().getUserNation());
          UserEntity.getInstance().setBindStatus(true);
          UserEntity.getInstance().insertOrUpdateFamilyMember(resultEntity.getResult().getMemberEntity());
        }

        // The return skips the shared failure handling below.
        this.fragment.switchTo(new BindGeneQuestionFg());
        return;
      }

      // Reached when the success flag is false or the result is null.
      AnalyticsUtils.onEventKeyValue(this.fragment.getActivity(), "binding_gene_step2", "state", "fail");
    } else {
      AnalyticsUtils.onEventKeyValue(this.fragment.getActivity(), "binding_gene_step2", "state", "fail");
    }
    BindGenePersonInfoFg.popSubmitDialogue.dismissDialog();
    Toast.makeText(this.fragment.getActivity(), R.string.gene_bind_failure, 0).show();
  }

  /**
   * Error replies and network errors get the same handling as an unsuccessful reply.
   */
  @Override
  public void onFailure(String error) {
    BindGenePersonInfoFg.popSubmitDialogue.dismissDialog();
    AnalyticsUtils.onEventKeyValue(this.fragment.getActivity(), "binding_gene_step2", "state", "fail");
    Toast.makeText(this.fragment.getActivity(), R.string.gene_bind_failure, 0).show();
  }

  @Override
  public void onNetworkError() {
    BindGenePersonInfoFg.popSubmitDialogue.dismissDialog();
    AnalyticsUtils.onEventKeyValue(this.fragment.getActivity(), "binding_gene_step2", "state", "fail");
    Toast.makeText(this.fragment.getActivity(), R.string.gene_bind_failure, 0).show();
  }
}
