/*
 * Shows a list of health questions one at a time, lets the user pick options, and submits the
 * answer for the question on screen. onCreate reads the questions and user details from the Intent
 * that createIntent builds, then showQuestion refreshes every view from questions[currentIndex].
 * Navigation moves currentIndex and calls showQuestion again. Option taps change the checked flags
 * on the current option entities, and submit sends those flags through ApiSender after
 * buildAnswerParam encodes them. Closing the screen posts a RefreshEvent.
 */
package com.brarilin.ui.enterprise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.adapter.EnterPriseQuestionOptionAdapter;
import com.brarilin.event.RefreshEvent;
import com.brarilin.entity.enterprise.EnterPriseQuestionEntity;
import com.brarilin.entity.enterprise.EnterPriseQuestionOptionEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.widgets.FixedHighListView;
import com.brarilin.ui.BaseActivity;

import io.rong.eventbus.EventBus;

import java.io.Serializable;
import java.util.List;

public class EnterpriseHealthQuestionActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Intent extra keys shared by createIntent and onCreate; both sides must use the same names.
     */
    private static String listKey = "date_list";
    private static String userIdKey = "userId";
    private static String activityIdKey = "activityId";
    private static String deviceTypeKey = "deviceType";
    private static String deviceIdKey = "deviceId";
    private static String questionTitleKey = "questionTitle";

    @Bind(R.id.event_title_tv)
    TextView eventTitleTv;
    @Bind(R.id.close_iv)
    ImageView closeIv;
    @Bind(R.id.left_iv)
    ImageView leftIv;
    @Bind(R.id.right_iv)
    ImageView rightIv;
    @Bind(R.id.question_name_tv)
    TextView questionNameTv;
    @Bind(R.id.mListView)
    FixedHighListView mListView;
    @Bind(R.id.submit_bt)
    Button submitBt;
    @Bind(R.id.answer_tv)
    TextView answerTv;


    /**
     * Set once in onCreate; onClick only moves currentIndex within 0 to size - 1.
     */
    List<EnterPriseQuestionEntity> questions;
    /**
     * answered and singleChoice mirror the question on screen and are reset by each showQuestion
     * call; answered blocks option taps.
     */
    private boolean answered;
    int currentIndex;
    private String userId;
    private String activityId;
    private String deviceId;
    private String deviceType;
    private String questionTitle;
    private List<EnterPriseQuestionOptionEntity> options;
    private EnterPriseQuestionOptionAdapter adapter;
    private EnterPriseQuestionEntity currentQuestion;
    private boolean singleChoice;

    public static Intent createIntent(Context context,
                                      String userId,
                                      String activityId,
                                      String deviceId,
                                      String deviceType,
                                      List<EnterPriseQuestionEntity> questions,
                                      String questionTitle) {
        Intent intent = new Intent();
        intent.setClass(context, EnterpriseHealthQuestionActivity.class);
        // The list must be Serializable at runtime, since this cast is checked when the line runs.
        intent.putExtra(listKey, (Serializable) questions);
        intent.putExtra(userIdKey, userId);
        intent.putExtra(activityIdKey, activityId);
        intent.putExtra(deviceTypeKey, deviceType);
        intent.putExtra(deviceIdKey, deviceId);
        intent.putExtra(questionTitleKey, questionTitle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_health_question);
        ButterKnife.bind(this);
        questions = (List<EnterPriseQuestionEntity>) getIntent().getSerializableExtra(listKey);
        userId = getIntent().getStringExtra(userIdKey);
        activityId = getIntent().getStringExtra(activityIdKey);
        deviceType = getIntent().getStringExtra(deviceTypeKey);
        deviceId = getIntent().getStringExtra(deviceIdKey);
        questionTitle = getIntent().getStringExtra(questionTitleKey);
        // Display starts at the last question: with 5 questions currentIndex is 4. The list must
        // be non-empty, since an empty one gives -1 here.
        currentIndex = questions.size() - 1;
        showQuestion();
    }

    /**
     * Rebuilds the screen for questions[currentIndex]. It must run after every currentIndex
     * change, because answered, singleChoice, options and currentQuestion are what the click
     * handlers read.
     */
    final void showQuestion() {
        eventTitleTv.setText(questionTitle);
        currentQuestion = questions.get(currentIndex);
        options = currentQuestion.getAnswerList();
        singleChoice = currentQuestion.getQuestionType() == 0;
        answered = currentQuestion.isAnswered();
        updateNavigationIcons();
        String selectType = currentQuestion.getQuestionType() == 0 ? " (单选)" : " (多选)";
        questionNameTv.setText(currentQuestion.getTitle() + selectType);
        // The adapter and item listener are created on the first call only; later calls just swap
        // the option list.
        if (adapter == null) {
            adapter = new EnterPriseQuestionOptionAdapter(this);
            mListView.setAdapter(adapter);
            mListView.setOnItemClickListener(this);
        }
        if (answered) {
            submitBt.setVisibility(View.GONE);
        } else {
            submitBt.setVisibility(View.VISIBLE);
        }
        if (answered) {
            answerTv.setVisibility(View.VISIBLE);
            // A zero score shows the error text filled with the right options' sort values; any
            // other score is shown as the points earned.
            if (currentQuestion.getHasScore() == 0) {
                String format = String.format(getResources().getString(R.string.enterprise_event_question_error), getRightAnswerSort());
                answerTv.setText(format);
            } else {
                String format = String.format(getResources().getString(R.string.enterprise_event_question_right), String.valueOf(currentQuestion.getHasScore()));
                answerTv.setText(format);
 
            }
        } else {
            answerTv.setVisibility(View.GONE);
        }
        // Options are the question's own entities, so checked flags survive moving away and back
        // within this screen.
        options = questions.get(currentIndex).getAnswerList();
        adapter.setOptions(options);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (answered) {
            return;
        }
        // A single-choice tap clears every other option; a multiple-choice tap flips only the
        // tapped one.
        if (singleChoice) {
            selectSingleOption(position);
        } else {
            toggleOption(position);
        }
        adapter.notifyDataSetChanged();
    }

    private void selectSingleOption(int position) {
        // With three options and position 1 the flags become false, true, false.
        for (int i = 0; i < options.size(); i++) {
            if (position == i) {
                options.get(i).setChecked(true);
            } else {
                options.get(i).setChecked(false);
            }
        }
    }

    private void toggleOption(int position) {
        options.get(position).setChecked(!options.get(position).isChecked());
    }


    @Override
    public void finish() {
        // RefreshEvent(1) is posted on every finish call, including from the close button, and the
        // default exit transition is replaced with activity_out_bottom.
        super.finish();
        EventBus.getDefault().post(new RefreshEvent(1));
        overridePendingTransition(0, R.anim.activity_out_bottom);
    }

    /**
     * Stops at the first checked option; when none is checked it shows a toast and returns false,
     * which keeps submit from sending.
     */
    private boolean hasCheckedOption() {
        boolean hasChecked = false;
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).isChecked()) {
                hasChecked = true;
                break;
            }
        }
        if (!hasChecked) {
            AppUtils.showToast(this, "请选择问题答案");
        }
        return hasChecked;
    }

    @OnClick({R.id.close_iv, R.id.left_iv, R.id.right_iv, R.id.submit_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                finish();
                break;
            case R.id.left_iv:
                // Left does nothing at the first question and right does nothing at the last,
                // matching the gray icons set in updateNavigationIcons.
                if (currentIndex != 0) {
                    currentIndex--;
                    showQuestion();
                }
                break;
            case R.id.right_iv:
                if (currentIndex != questions.size() - 1) {
                    currentIndex++;
                    showQuestion();
                }
                break;
            case R.id.submit_bt:
                if (hasCheckedOption()) {
                    String answerStr = buildAnswerParam();
                    // The request is sent before the loading dialog appears; the reply goes to
                    // submitCallback.
                    ApiSender.getInstance().saveActivityQuestion(userId, activityId, deviceType, deviceId, answerStr, submitCallback);
                    AppUtils.showLoadingDialog(this, "");
                }
                break;
        }
    }

    private String buildAnswerParam() {
        // Builds id_type=option,option; for question 7 of type 1 with options 3 and 5 checked, the
        // result is 7_1=3,5.
        String result = currentQuestion.getId() + "_" + currentQuestion.getQuestionType() + "=";
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).isChecked()) {
                // A comma is added only once an option id already follows the '='.
                if (!result.endsWith("=")) {
                    result = result + ",";
                }
                result = result + options.get(i).getId();
            }
        }
        return result;
    }

    private void updateNavigationIcons() {
        // Each arrow is gray at its end of the list; a single question makes both gray.
        if (currentIndex == questions.size() - 1) {
            rightIv.setImageResource(R.drawable.next_question_gray);
        } else {
            rightIv.setImageResource(R.drawable.next_question_iv);
        }
        if (currentIndex == 0) {
            leftIv.setImageResource(R.drawable.previous_question_gray);
        } else {
            leftIv.setImageResource(R.drawable.previous_question_iv);
        }
    }


    /**
     * Created with the activity and reused for every submit.
     */
    private NetCallback submitCallback = new EnterpriseAnswerCallback(this);

    /**
     * 得到正确答案的顺序
     */
    private String getRightAnswerSort() {
        // Concatenates the sort values of the options marked right, in list order and with no
        // separator.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getRightAnswer()) {
                result.append(options.get(i).getAnswerSort());
            }
        }
        return result.toString();
    }
}
