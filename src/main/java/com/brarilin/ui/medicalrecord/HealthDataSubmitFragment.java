/*
 * Collects a user's name, sex, marital status, birthday and checkup city, prefilled from the
 * logged-in profile, and submits them as a recommendation request. onCreateView binds the views
 * and seeds the state fields from the profile. Clicks flip those fields and repaint the paired
 * check icons, while the city comes back through onActivityResult and the birthday picker gets a
 * listener bound to this fragment. onConfirm checks the required fields in order and only then
 * fills reqData and sends it with a loading dialog shown.
 */
package com.brarilin.ui.medicalrecord;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.BookCityEntity;
import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.ReqRecommendData;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.BaseFragment;
import com.brarilin.ui.book.BookCityPickerActivity;
import com.brarilin.ui.usercenter.datepicker.DatePickerLauncher;

public class HealthDataSubmitFragment extends BaseFragment {

    /**
     * The bound fields are package-private because the generated binder in the same package
     * assigns them directly.
     */
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_sexmale)
    TextView tvSexMale;
    @Bind(R.id.tv_sexfemale)
    TextView tvSexFemale;
    @Bind(R.id.tv_marry)
    TextView tvMarry;
    @Bind(R.id.tv_nomarry)
    TextView tvNomarry;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.tv_switch)
    TextView tvSwitch;
    @Bind(R.id.iv_data_c)
    ImageView ivDataC;
    /**
     * Sex code: "1" checks the male view and "0" the female view; null or any other value leaves
     * both unchecked.
     */
    private String sex;
    /**
     * Marital code: "1" checks tvMarry and "2" checks tvNomarry; anything else leaves both
     * unchecked.
     */
    private String marryStatus;
    /**
     * Package-private, unlike its neighbours; filled here from the profile and required by
     * onConfirm.
     */
    String birthday;
    /**
     * Starts true, so the first paint shows the health_data_c image; each tv_switch click inverts
     * it.
     */
    private boolean showTrend = true;
    /**
     * Stays null until a city is picked, and onConfirm then sends an empty city id.
     */
    private BookCityEntity cityEntity;
    ReqRecommendData reqData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_health_submit, container, false);
        // Binding has to come before loadUserData, which writes straight into the bound views.
        ButterKnife.bind(this, rootView);
        loadUserData();
        // Created once per view and reused; each confirm overwrites its fields before sending.
        reqData = new ReqRecommendData();
        return rootView;
    }

    /**
     * Profile values replace the state only when they are non-empty, so an empty sex or status
     * leaves the field null and its update method paints both options unchecked. The update calls
     * run either way, so the icons match whatever state results.
     */
    private void loadUserData() {
        LoginEntity entity = UserEntity.getInstance().getLoginEntity();
        String name = entity.getUserName();
        if (!TextUtils.isEmpty(name)) {
            etName.setText(name);
            // Puts the cursor after the prefilled name rather than at its start.
            etName.setSelection(name.length());
        }

        if (!TextUtils.isEmpty(entity.getSex())) {
            sex = entity.getSex();
        }
        updateSexView();

        if (!TextUtils.isEmpty(entity.getIsMarry())) {
            marryStatus = entity.getIsMarry();
        }
        updateMarryView();

        if (!TextUtils.isEmpty(entity.getBirthday())) {
            birthday = entity.getBirthday();
            tvBirthday.setText(birthday);
        }

        updateTrendView();
    }


    /**
     * Most branches set one state field and repaint its pair. The birthday and city rows instead
     * hand off to a picker whose result arrives later.
     */
    @OnClick({R.id.tv_sexmale, R.id.tv_sexfemale, R.id.tv_marry, R.id.tv_nomarry, R.id.rl_birthday, R.id.rl_city, R.id.tv_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_switch:
                showTrend = !showTrend;
                updateTrendView();
                break;
            case R.id.tv_sexmale:
                sex = "1";
                updateSexView();
                break;
            case R.id.tv_sexfemale:
                sex = "0";
                updateSexView();
                break;
            case R.id.tv_marry:
                marryStatus = "1";
                updateMarryView();
                break;
            case R.id.tv_nomarry:
                marryStatus = "2";
                updateMarryView();
                break;
            case R.id.rl_birthday:
                DatePickerLauncher.start(getActivity(),new BirthdayPickListener(this));
                break;
            case R.id.rl_city:
                Intent intent = new Intent(getActivity(),BookCityPickerActivity.class);
                // Request code 200 must match the case in onActivityResult, or the chosen city is
                // ignored.
                this.startActivityForResult(intent, 200);
                break;
            default:
                break;
        }
    }

    /**
     * Each call paints from the current flag, so for example two clicks from the start return to
     * the health_data_c image and its label.
     */
    private void updateTrendView() {
        if (showTrend) {
            tvSwitch.setText("查看趋势图");
            ivDataC.setImageResource(R.drawable.health_data_c);
        } else {
            tvSwitch.setText("查看检出率");
            ivDataC.setImageResource(R.drawable.health_data_cc);
        }
    }

    /**
     * Exactly one icon of the pair is blue once a code is known; for example sex "0" turns the
     * female view blue and the male view grey.
     */
    private void updateSexView() {
        if ("1".equals(sex)) {
            tvSexMale.setCompoundDrawablesWithIntrinsicBounds(R.drawable.blue_checked_icon, 0, 0, 0);
            tvSexFemale.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grey_uncheck_icon, 0, 0, 0);
        } else if ("0".equals(sex)) {
            tvSexFemale.setCompoundDrawablesWithIntrinsicBounds(R.drawable.blue_checked_icon, 0, 0, 0);
            tvSexMale.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grey_uncheck_icon, 0, 0, 0);
        } else {
            tvSexFemale.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grey_uncheck_icon, 0, 0, 0);
            tvSexMale.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grey_uncheck_icon, 0, 0, 0);
        }
    }

    private void updateMarryView() {
        if ("1".equals(marryStatus)) {
            tvMarry.setCompoundDrawablesWithIntrinsicBounds(R.drawable.blue_checked_icon, 0, 0, 0);
            tvNomarry.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grey_uncheck_icon, 0, 0, 0);
        } else if ("2".equals(marryStatus)) {
            tvNomarry.setCompoundDrawablesWithIntrinsicBounds(R.drawable.blue_checked_icon, 0, 0, 0);
            tvMarry.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grey_uncheck_icon, 0, 0, 0);
        } else {
            tvMarry.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grey_uncheck_icon, 0, 0, 0);
            tvNomarry.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grey_uncheck_icon, 0, 0, 0);
        }
    }


    @OnClick(R.id.tv_confirm)
    public void onConfirm(View view) {
        // The checks run in this order and stop at the first gap, so with sex and birthday both
        // missing only the sex prompt appears. The name is not checked and may be sent empty.
        if (TextUtils.isEmpty(sex)) {
            AppUtils.showToast(getActivity(), "请输入性别");
        } else if (TextUtils.isEmpty(marryStatus)) {
            AppUtils.showToast(getActivity(), "请输入婚姻状况");
        } else if (TextUtils.isEmpty(birthday)) {
            AppUtils.showToast(getActivity(), "请输入生日");
        } else {
            reqData.userId = "";
            reqData.name = etName.getText().toString();
            reqData.sex = sex;
            reqData.isMarry = marryStatus;
            reqData.birthday = birthday;
            reqData.checkCityId = cityEntity != null ? cityEntity.getCheckCityId() : "";
            reqData.updateFLag = true;
            // The dialog opens before the request; the callback object is handed this fragment.
            AppUtils.showLoadingDialog(getActivity(), getString(R.string.jjk_dialogue_loading_str));
            ApiSender.getInstance().getUserRecommendBook(reqData, new SubmitUserInfoCallback(this));
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode)
        {
            case 200:
                // A cancelled pick or a missing intent leaves the previously chosen city and its
                // label unchanged.
                if(resultCode == Activity.RESULT_OK&&data!=null){
                    cityEntity = (BookCityEntity)data.getSerializableExtra(BookCityPickerActivity.TAG);
                    tvCity.setText(cityEntity.getCheckCityName());
                }
                break;
        }
    }
}
