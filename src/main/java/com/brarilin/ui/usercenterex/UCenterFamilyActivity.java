/*
 * Shows the family members from UserEntity in a cover-flow gallery and, below it, the health
 * records belonging to the selected member. updateMember rebuilds the member list, removing owner
 * entries and appending an add-member placeholder last, and selects a member. refreshViews then
 * reloads all cached records, filters them by the selected member's ID number and ID type, and
 * sets up the record list and import button. The button opens the member editor when the
 * placeholder is selected and the report import screen otherwise. EventBus events and a successful
 * return from the editor rerun these refreshes.
 */
package com.brarilin.ui.usercenterex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.JJKApplication;
import com.brarilin.R;
import com.brarilin.entity.CheckupReportEntity;
import com.brarilin.entity.HealthRecordEntity;
import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.database.CheckupReportCache;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.ReportCollectionUtils;
import com.brarilin.middleware.widgets.fancycoverflow.FancyCoverFlow;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.customviews.EmptyView;
import com.brarilin.ui.customviews.ImageIndexLayout;
import com.brarilin.ui.customviews.usercenter.FixedHighReportExpandListView;
import com.brarilin.ui.medicalrecord.MedicalRecordFormData;
import com.brarilin.ui.medicalrecord.MedicalRecordImportActivity;
import com.brarilin.ui.usercenter.MemberHolder;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class UCenterFamilyActivity extends BaseActivity {
    @Bind(R.id.tv_topview_title)
    TextView tvTopviewTitle;
    @Bind(R.id.fancyCoverFlow)
    FancyCoverFlow fancyCoverFlow;
    @Bind(R.id.family_lv)
    FixedHighReportExpandListView familyLv;
    @Bind(R.id.scrollview_id)
    ScrollView scrollviewId;
    @Bind(R.id.empty_view)
    EmptyView emptyView;
    @Bind(R.id.image_index_layout)
    ImageIndexLayout imageIndexLayout;
    @Bind(R.id.import_button)
    TextView importButton;

    private FamilyMemberGalleryAdapter familyAdapter;
    private float unselectedScale = 0.82f;
    private float unselectedAlpha = 1f;
    private float scaleDownGravity = 0.5f;
    private int spacing = AppUtils.dpToPx(15);
    /**
     * Every cached record of all three kinds, rebuilt by loadRecords; reportRecords holds the
     * subset that matches selectedMember.
     */
    private ArrayList<HealthRecordEntity> allRecords = new ArrayList<HealthRecordEntity>();
    private ArrayList<HealthRecordEntity> reportRecords = new ArrayList<HealthRecordEntity>();
    private ArrayList<CheckupReportEntity> checkupReports = new ArrayList<CheckupReportEntity>();
    /**
     * Non-owner members followed, when any exist, by one placeholder whose ids are ID_ADD_HOLDER.
     * A non-empty list therefore has at least two entries, with the placeholder at index size-1.
     */
    List<LoginEntity.MemberEntity> familyMembers;
    LoginEntity.MemberEntity selectedMember;
    /**
     * Passed to updateImportButton as the selected position. Nothing in this class assigns it, so
     * here it stays 0.
     */
    int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_mainpage);
        // Must come after setContentView so the bound views exist; loadFamilyMembers, reached
        // through refreshFamily, already uses them.
        ButterKnife.bind(this);
        // Registration enables the two onEventMainThread handlers; onDestroy unregisters.
        EventBus.getDefault().register(this);
        refreshFamily();
        // Runs after refreshFamily, so the adapter and initial selection are in place before the
        // selection listener is attached.
        setupCoverFlow();
    }

    private void refreshFamily() {
        // Null selects the first member.
        updateMember(null);
    }

    private void setupCoverFlow() {
        fancyCoverFlow.setUnselectedAlpha(unselectedAlpha);
        fancyCoverFlow.setUnselectedSaturation(0.0f);
        fancyCoverFlow.setMaxRotation(0);
        fancyCoverFlow.setUnselectedScale(unselectedScale);
        fancyCoverFlow.setSpacing(spacing);
        fancyCoverFlow.setScaleDownGravity(scaleDownGravity);
        fancyCoverFlow.setActionDistance(Integer.MAX_VALUE);
        tvTopviewTitle.setText(getString(R.string.user_center_family_title));
        fancyCoverFlow.setOnItemSelectedListener(new FamilyMemberSelectedListener(this));
    }

    private void updateMember(LoginEntity.MemberEntity member) {
        loadFamilyMembers(member);
        refreshViews();
    }

    /**
     * Order matters: filterReports reads allRecords filled by loadRecords, and updateImportButton
     * reads the filtered reportRecords.
     */
    private void refreshViews() {
        loadRecords();
        filterReports();
        updateImportButton(selectedIndex, familyMembers.size());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Chooses the layout from position i in a list of count entries. Take three entries (two
     * members plus the placeholder). An i of 0 or 1 shows that member's records sorted by
     * HealthRecordDateComparator with a 30 dp top margin, or hides the list and uses 100 dp when
     * there are none. An i of 2 is the placeholder and shows the gray empty-family tip. A count of
     * 0 or 1 skips both branches.
     */
    final void updateImportButton(int i, int count) {
        if (selectedMember != null) {
            familyLv.setUserId(selectedMember.getFamilyUserId());
            familyLv.setFamilyId(selectedMember.getFamilyId());
        }
        if (count > 1 && i < count - 1) {
            if (reportRecords.size() > 0) {
                Collections.sort(reportRecords, new HealthRecordDateComparator(this));
                familyLv.setRecords(reportRecords);
                familyLv.setVisibility(View.VISIBLE);
                importButton.setBackgroundResource(R.drawable.shape_rect_blue_half_circle);
                importButton.setText(R.string.report_import);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) importButton.getLayoutParams();
                lp.setMargins(0, AppUtils.dpToPx(30), 0, AppUtils.dpToPx(50));
                importButton.setLayoutParams(lp);

            } else {
                familyLv.setVisibility(View.GONE);
                importButton.setBackgroundResource(R.drawable.shape_rect_blue_half_circle);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) importButton.getLayoutParams();
                lp.setMargins(0, AppUtils.dpToPx(100), 0, AppUtils.dpToPx(50));
                importButton.setText(R.string.report_import);
            }
            importButton.setTextColor(getResources().getColor(R.color.white));
        } else if (count > 1 && i == count - 1) {
            familyLv.setVisibility(View.GONE);
            importButton.setBackgroundColor(getResources().getColor(R.color.transparent));
            importButton.setText(R.string.empty_family_tips);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) importButton.getLayoutParams();
            lp.setMargins(0, AppUtils.dpToPx(100), 0, AppUtils.dpToPx(50));
            importButton.setTextColor(getResources().getColor(R.color.gray_66));
        }
    }

    @OnClick(R.id.empty_view)
    public void onAddMemberEx() {
        openFamilyEdit();
    }

    /**
     * Opens the member editor with member_operation 0 under request code 1, which onActivityResult
     * matches in order to reload the members.
     */
    private void openFamilyEdit() {
        Intent intent = new Intent();
        intent.putExtra("member_operation", 0);
        intent.setClass(UCenterFamilyActivity.this, UCenterFamilyEditActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound view fields to null. Unregistering pairs with the register call
        // in onCreate, so no events reach a destroyed activity.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.import_button)
    public void onImportReport() {
        // The count includes the placeholder, and the position here comes from imageIndexLayout,
        // not from selectedIndex.
        int count = familyMembers.size();
        // 最后一项是“添加成员”占位
        if (count > 1 && imageIndexLayout.getSelectedIndex() == count - 1) {
            openFamilyEdit();
        } else {
            Intent intent = new Intent(this, MedicalRecordImportActivity.class);
            intent.putExtra("owner_type", 1);
            intent.putExtra("entity_data", selectedMember);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode && 1 == requestCode) {
            // A successful edit reloads everything and resets the selection to the first member.
            updateMember(null);
        }
    }

    /**
     * Clears the list first so repeated refreshes do not duplicate records. Cached checkup reports
     * come first, followed by check-card and genetic-card records.
     */
    private void loadRecords() {
        checkupReports = (ArrayList<CheckupReportEntity>) CheckupReportCache.getInstance(JJKApplication.getAppContext()).findAll();
        allRecords.clear();
        allRecords.addAll(ReportCollectionUtils.buildCheckupRecords(checkupReports));
        allRecords.addAll(ReportCollectionUtils.buildCheckCardRecords());
        allRecords.addAll(ReportCollectionUtils.buildGeneticCardRecords());
    }

    /**
     * Keeps a record only when both its ID number and ID type match the selected member's,
     * ignoring case. With no selected member, or a member whose ID number or ID type is null,
     * reportRecords stays empty.
     */
    final void filterReports() {
        reportRecords.clear();
        if (selectedMember != null) {
            for (HealthRecordEntity e : allRecords) {
                if ((selectedMember.getIdNo() != null)
                        && selectedMember.getIdNo().equalsIgnoreCase(e.getIdNumber())) {
                    if ((selectedMember.getIdType() != null)
                            && selectedMember.getIdType().equalsIgnoreCase(e.getIdType())) {
                        reportRecords.add(e);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds familyMembers and picks the entry whose family id matches selected's, ignoring
     * case. For example, members A, owner, B with B selected become A, B, placeholder, and
     * selection 1 picks B. With no match or a null selected, selection stays 0. A null source list
     * updates nothing, and any exception is printed and ends the method early.
     */
    private void loadFamilyMembers(LoginEntity.MemberEntity selected) {
        try {
            int selection = 0;
            familyMembers = UserEntity.getInstance().getFamilyMembers();
            if (familyMembers != null) {
                // Removal goes through the iterator, because removing inside a for-each loop would
                // throw ConcurrentModificationException.
                for (Iterator<LoginEntity.MemberEntity> it = familyMembers.iterator(); it.hasNext(); ) {
                    LoginEntity.MemberEntity member = it.next();
                    if (member.isOwner()) {
                        it.remove();
                    }
                }

                // 查找默认位置
                int index = 0;
                // If several members share the id, the last one wins.
                for (LoginEntity.MemberEntity member : familyMembers) {
                    if ((selected != null)
                            && selected.getFamilyId().equalsIgnoreCase(member.getFamilyId())) {
                        selection = index;
                    }
                    ++index;
                }

                // Added only when real members remain, so an empty family shows the empty view
                // instead of a lone add slot.
                if (familyMembers.size() > 0) {
                    LoginEntity.MemberEntity memberEntity = new LoginEntity.MemberEntity();
                    memberEntity.setFamilyId(LoginEntity.MemberEntity.ID_ADD_HOLDER);
                    memberEntity.setFamilyUserId(LoginEntity.MemberEntity.ID_ADD_HOLDER);
                    familyMembers.add(memberEntity);
                }

                familyAdapter = new FamilyMemberGalleryAdapter(this, familyMembers);
                fancyCoverFlow.setAdapter(familyAdapter);
                fancyCoverFlow.setSelection(selection);

                if (familyMembers.size() > 0) {
                    selectedMember = familyMembers.get(selection);
                    // The index layout counts the placeholder too.
                    imageIndexLayout.setTotalCount(familyMembers.size());
                } else {
                    imageIndexLayout.setTotalCount(0);
                }
                emptyView.showEmpty(EmptyView.EmptyType.Family);

                if (familyMembers == null || familyMembers.size() <= 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    scrollviewId.setVisibility(View.GONE);
                } else {
                    scrollviewId.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EventBus calls onEventMainThread handlers on the main thread; this one reloads the members
     * and selects the member carried by the event.
     */
    public void onEventMainThread(MemberHolder holder) {
        updateMember(holder.getMember());
    }

    public void onEventMainThread(MedicalRecordFormData formData) {
        // Only a form event with enabled false reloads the records; the member list and selection
        // stay as they are.
        if (!formData.enabled) {
            refreshViews();
        }
    }
}
