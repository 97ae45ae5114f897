/*
 * Shows one health lecture article passed in through an Intent. createIntent stores the
 * HealthLecture under "key_data", and onCreate inflates the layout, binds views and calls
 * loadLecture, which reads the same key back. The article title, publish time and HTML body are
 * each shown only when their field is non-empty, and hidden otherwise.
 */
package com.brarilin.ui.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.health.HealthLecture;
import com.brarilin.middleware.utils.DateUtils;
import com.brarilin.ui.BaseActivity;

public class HealthLectureArticleActivity extends BaseActivity {
    private final String className = getClass().getSimpleName();
    public static Intent createIntent(Context context, HealthLecture entity){
        Intent intent = new Intent();
        intent.setClass(context, HealthLectureArticleActivity.class);
        // loadLecture reads the entity back with getSerializableExtra under this same "key_data"
        // key, so the two strings must stay in step.
        intent.putExtra("key_data", entity);
        return intent;
    }
    @Bind(R.id.tv_topview_title)
    TextView tvTitle;
    @Bind(R.id.tv_article_title)
    TextView tvArticleTitle;
    @Bind(R.id.tv_article_time)
    TextView tvArticleTime;
    @Bind(R.id.tv_article_detail)
    TextView tvArticleDetail;
    private HealthLecture lecture;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_lecture_article);
        // This must run after setContentView so the @Bind fields resolve against the inflated
        // layout, because loadLecture uses them straight away.
        ButterKnife.bind(this);
        loadLecture();
    }
    private void loadLecture() {
        tvTitle.setText(R.string.lecture_article_title);
        lecture = (HealthLecture) getIntent().getSerializableExtra("key_data");
        // When the extra is missing, lecture stays null and only the toolbar title is set, so the
        // three article views keep their layout defaults.
        if (lecture != null) {
            if (!TextUtils.isEmpty(lecture.getName())) {
                tvArticleTitle.setText(lecture.getName());
                tvArticleTitle.setVisibility(View.VISIBLE);
            } else {
                tvArticleTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(lecture.getPublishTime())) {
                // The raw publish time string is reformatted by DateUtils before display, and an
                // empty string hides the view instead.
                tvArticleTime.setText(DateUtils.formatDateTimeString(lecture.getPublishTime()));
                tvArticleTime.setVisibility(View.VISIBLE);
            } else {
                tvArticleTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(lecture.getTextContent())) {
                // The body is stored as HTML and rendered into styled text with Html.fromHtml
                // rather than shown as markup.
                tvArticleDetail.setText(Html.fromHtml(lecture.getTextContent()));
                tvArticleDetail.setVisibility(View.VISIBLE);
            } else {
                tvArticleDetail.setVisibility(View.GONE);
            }
        }
    }
    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
