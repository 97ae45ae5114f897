/*
 * Shows one family member's checkup report. onCreate reads the report, user id, family id and
 * entry page from the intent. It then either opens the doctor summary or exception summary and
 * finishes, or loads family members behind a loading dialog and hands control to a runnable.
 * Reports are kept per family id in reportsByFamilyId: selectMemberByFamilyId and
 * showMemberReports pick the member and their list, showReport switches between the report and
 * empty-state layouts, and bindReport fills the body view and unit list, optionally after delays.
 * EventBus events trigger reloads, and every click handler runs the click-tracking aspect in a
 * finally block after its body.
 */
package com.brarilin.ui.medicalrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.adapter.CheckupReportUnitsAdapter;
import com.brarilin.entity.CheckupReportEntity;
import com.brarilin.entity.CheckupReportEntity.CheckupReportUnitItemEntity;
import com.brarilin.entity.CheckupReportEntity.CheckupReportUnitsEntity;
import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.LoginEntity.MemberEntity;
import com.brarilin.entity.ServiceConfigItemEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.entity.health.HealthAbnormalSaleData;
import com.brarilin.event.CheckupStatusEvent;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AbnormalTraceManager;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.ServiceConfigCache;
import com.brarilin.middleware.widgets.FixedHighListView;
import com.brarilin.middleware.widgets.CommonPopWindow;
import com.brarilin.middleware.widgets.fancycoverflow.FancyCoverFlow;
import com.brarilin.ui.common.CommonWebviewActivity;
import com.brarilin.ui.customviews.CheckupBodyView;
import com.brarilin.ui.customviews.FloatActionView;
import com.brarilin.ui.customviews.ImageIndexLayout;
import com.brarilin.ui.health.HealthAbnormalActivity;
import com.brarilin.ui.usercenter.MemberHolder;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 报告查看界面
 */
public class CheckupReportActivity extends com.brarilin.ui.BaseActivity {
  static {
    // The join points must exist before any click handler calls Factory.makeJP, so they are built
    // once, when the class loads.
    initJoinPoints();
  }

  // Static join points for the click-tracking aspect
  private static void initJoinPoints() {
    // Each static part pairs the method-execution kind with the signature of one click handler;
    // makeJP in that handler later joins it with this activity as both this and target.
    Factory factory =
        new Factory("CheckupReportActivity.java", CheckupReportActivity.class);
    popWindowPoint =
        factory.makeSJP(
            "method-execution",
            factory.makeMethodSig(
                "1", "onPopWindow", "com.brarilin.ui.medicalrecord.CheckupReportActivity", "", "", "", "void"),
            363);
    importReportPoint =
        factory.makeSJP(
            "method-execution",
            factory.makeMethodSig(
                "1",
                "onImportReport",
                "com.brarilin.ui.medicalrecord.CheckupReportActivity",
                "",
                "",
                "",
                "void"),
            569);
    selfImportReportPoint =
        factory.makeSJP(
            "method-execution",
            factory.makeMethodSig(
                "1",
                "onSelfImportReport",
                "com.brarilin.ui.medicalrecord.CheckupReportActivity",
                "",
                "",
                "",
                "void"),
            580);
    bodySystemPoint =
        factory.makeSJP(
            "method-execution",
            factory.makeMethodSig(
                "0",
                "bodySystemClick",
                "com.brarilin.ui.medicalrecord.CheckupReportActivity",
                "",
                "",
                "",
                "void"),
            668);
    allItemTitlePoint =
        factory.makeSJP(
            "method-execution",
            factory.makeMethodSig(
                "0",
                "allItemTitleClick",
                "com.brarilin.ui.medicalrecord.CheckupReportActivity",
                "",
                "",
                "",
                "void"),
            679);
    analyseEntryPoint =
        factory.makeSJP(
            "method-execution",
            factory.makeMethodSig(
                "0",
                "analyseEntryClick",
                "com.brarilin.ui.medicalrecord.CheckupReportActivity",
                "",
                "",
                "",
                "void"),
            689);
    doctorAdvicePoint =
        factory.makeSJP(
            "method-execution",
            factory.makeMethodSig(
                "0",
                "doctorAdviceClick",
                "com.brarilin.ui.medicalrecord.CheckupReportActivity",
                "",
                "",
                "",
                "void"),
            699);
  }

  /**
   * Supplies the date popup with one row per string in the given list. The list is held by
   * reference and read at call time by getCount and getView, so clearing and refilling dateLabels
   * elsewhere changes the rows this adapter reports.
   */
  private class DatePopAdapter extends BaseAdapter {
    class ViewHolder {
      LinearLayout container;
      ImageView icon;
      TextView label;
    }

    private LayoutInflater inflater;
    List<String> dates = new ArrayList<>();

    public DatePopAdapter(Context context, List<String> dates) {
      initInflater(context);
      this.dates = dates;
    }

    private void initInflater(Context context) {
      inflater =
          (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
      return dates.size();
    }

    @Override
    public Object getItem(int position) {
      return dates.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    /**
     * A given convertView is reused and its child views come from the ViewHolder tag, so
     * findViewById runs only when a row is first inflated.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;

      if (convertView == null) {
        convertView = inflater.inflate(R.layout.common_pop_item_layout, null);
        holder = new ViewHolder();
        holder.container = (LinearLayout) convertView.findViewById(R.id.pop_ll);
        holder.icon = (ImageView) convertView.findViewById(R.id.pop_iv);
        holder.label = (TextView) convertView.findViewById(R.id.pop_tv);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }
      String str = dates.get(position);
      holder.container.setGravity(Gravity.CENTER);

      // Each row's width is forced to popupWidth, the same width refreshReports gives the popup
      // window. The icon is cleared and hidden because rows show only a date label.
      ViewGroup.LayoutParams params = holder.container.getLayoutParams();
      params.width = popupWidth;
      holder.container.setLayoutParams(params);
      holder.label.setText(str);
      holder.icon.setImageDrawable(null);
      holder.icon.setVisibility(View.GONE);
      return convertView;
    }
  }

  private float scaleLarge = 0.82f, scaleNormal = 1, scaleSmall = 0.5f;
  private static JoinPoint.StaticPart bodySystemPoint;
  private static JoinPoint.StaticPart allItemTitlePoint;
  private static JoinPoint.StaticPart analyseEntryPoint;
  private static JoinPoint.StaticPart doctorAdvicePoint;

  @Bind(R.id.fancyCoverFlow)
  FancyCoverFlow fancyCoverFlow;

  private com.brarilin.ui.usercenterex.FamilyMemberGalleryAdapter memberAdapter;
  CheckupReportEntity report;
  /**
   * Intent extra keys. KEY_PAGE is private, so other classes can pick an entry page only through
   * the five-argument newIntent.
   */
  public static final String KEY_DATA = "key_data";
  public static final String KEY_USERID = "key_userid";
  public static final String KEY_FAMILYID = "key_familyid";
  private static final String KEY_PAGE = "key_page";
  /**
   * DEFAULT shows this screen. When a report is passed, ANALYSE and EXCEPTION make onCreate open a
   * follow-up screen and finish this one.
   */
  private static final int PAGE_ENTRY_DEFAULT = 0;
  private static final int PAGE_ENTRY_ANALYSE  =1;
  private static final int PAGE_ENTRY_EXCEPTION  =2;
  @Bind(R.id.tv_topview_title)
  TextView titleView;
  @Bind(R.id.tv_finish)
  TextView tvTitleRight;
  @Bind(R.id.report_body)
  CheckupBodyView bodyView;
  @Bind(R.id.doctor_analyse_text)
  TextView tvDoctorAnalyse;
  @Bind(R.id.all_item_listview)
  FixedHighListView lvAllItems;

  @Bind(R.id.float_acton_view)
  FloatActionView mActionView;
  @Bind(R.id.rl_report_Layout)
  RelativeLayout rlReportLayout;
  @Bind(R.id.rl_import_Layout)
  RelativeLayout rlImportLayout;
  @Bind(R.id.rl_demo_Layout)
  RelativeLayout rlDemoLayout;
  @Bind(R.id.rl_self_import)
  RelativeLayout rlSelfImportLayout;
  @Bind(R.id.image_index_layout)
  ImageIndexLayout imageIndexLayout;

  @Bind(R.id.rl_doctor_advice)
  RelativeLayout rlDoctorAdvice;

  CheckupReportUnitsAdapter unitsAdapter;
  List<LoginEntity.MemberEntity> members = new ArrayList<>();
  /**
   * Reports keyed by family id. refreshReports reads the entry for familyId and showMemberReports
   * the entry for currentMember; both treat a missing entry as no reports.
   */
  Map<String, List<CheckupReportEntity>> reportsByFamilyId = new HashMap<>();
  /**
   * currentReports and dateLabels are always rebuilt together, so dateLabels.get(i) is the short
   * date of currentReports.get(i).
   */
  List<CheckupReportEntity> currentReports = new ArrayList<>();
  List<String> dateLabels = new ArrayList<>();
  ArrayList<CheckupReportUnitsEntity> unitList = new ArrayList<>();
  String familyId;
  private String userId;
  /**
   * Set by setupCoverFlow or selectMemberByFamilyId. onEventMainThread(CheckupStatusEvent) and
   * doctorAdviceClick dereference it, so it must be set before they run.
   */
  MemberEntity currentMember;
  private CommonPopWindow popWindow = null;
  private static JoinPoint.StaticPart popWindowPoint;
  /**
   * 108 dp converted to pixels once; used for both the popup and each of its rows.
   */
  private int popupWidth = AppUtils.dpToPx(108);
  private int popupMargin = AppUtils.dpToPx(15);

  /**
   * Created on the constructing thread's looper; bindReport posts its delayed body-view and
   * unit-list updates here.
   */
  private Handler handler = new Handler();

  private static JoinPoint.StaticPart importReportPoint;
  private static JoinPoint.StaticPart selfImportReportPoint;

  /**
   * Fallback cover-flow position, used by setupCoverFlow when the given member has no family id or
   * matches nobody.
   */
  int selectedIndex = 0;

  /**
   * The family id is null here, so onCreate derives familyId from userId.
   */
  public static Intent newIntent(Context context, CheckupReportEntity entity, String userId) {
    return newIntent(context, entity, userId, null, PAGE_ENTRY_DEFAULT);
  }

  public static Intent newIntent(Context context, CheckupReportEntity entity, String userId, String familyId) {
    return newIntent(context, entity, userId, familyId, PAGE_ENTRY_DEFAULT);
  }

  public static Intent newIntent(Context context, CheckupReportEntity entity, String userId,
      String familyId, int entryPage) {
    Intent intent = new Intent();
    intent.setClass(context, CheckupReportActivity.class);
    intent.putExtra(KEY_DATA, entity);
    intent.putExtra(KEY_USERID, userId);
    intent.putExtra(KEY_FAMILYID, familyId);
    intent.putExtra(KEY_PAGE, entryPage);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_checkup_report);
    ButterKnife.bind(this);
    // Registered before any loading starts, so member, form and status events reach the
    // onEventMainThread handlers; onDestroy unregisters it.
    EventBus.getDefault().register(this);
    report = (CheckupReportEntity) getIntent().getSerializableExtra(KEY_DATA);
    userId = getIntent().getStringExtra(KEY_USERID);
    familyId = getIntent().getStringExtra(KEY_FAMILYID);
    int page = getIntent().getIntExtra(KEY_PAGE, PAGE_ENTRY_DEFAULT);
    entryPage = page;
    // userId falls back to the logged-in user before resolveFamilyId runs, because that method
    // compares userId with each member's family user id.
    if (TextUtils.isEmpty(userId)) {
      userId = UserEntity.getInstance().getUserId();
    }
    if(TextUtils.isEmpty(familyId)){
      resolveFamilyId();
    }
    // With the analyse or exception entry page and a report, this screen only launches the
    // follow-up screen and finishes, without loading members. Without a report, the default
    // loading flow runs instead.
    if(PAGE_ENTRY_ANALYSE==page&&report!=null){
      analyseEntryClick();
      finish();
    }
    else if(PAGE_ENTRY_EXCEPTION==page&&report!=null){
      openExceptionSummary();
      finish();
    }
    else{
      runWithLoading(new ReloadReportRunnable(this));
    }

  }

  /**
   * Searches the family list with the owner first. Entries flagged as owner are removed, the owner
   * or local owner is inserted at index 0, and then the first member whose family user id equals
   * userId, ignoring case, supplies familyId. For example, userId "ab" matches a member whose
   * family user id is "AB". When nobody matches, familyId is left as it was.
   */
  private void resolveFamilyId() {
    List<MemberEntity> familyMembers = UserEntity.getInstance().getFamilyMembers();
    Iterator<MemberEntity> it = familyMembers.iterator();
    while (it.hasNext()){
      MemberEntity memberEntity = it.next();
      if(memberEntity.isOwner()){
        it.remove();
      }
    }
    familyMembers.add(0,UserEntity.getInstance().getLoginEntity().getOwnerOrLocalOwnerMenber());
    for(MemberEntity member:familyMembers){
      if(userId.equalsIgnoreCase(member.getFamilyUserId())){
        familyId = member.getFamilyId();
        break;
      }
    }
  }

  /**
   * Builds one synthetic unit holding every exception-status item from all of the report's units,
   * in order, and opens the detail list with that single unit. Units with null or empty item lists
   * are skipped, but the report's unit list itself must be non-null.
   */
  private void openExceptionSummary() {
    CheckupReportUnitsEntity excepions = new CheckupReportUnitsEntity();
    List<CheckupReportEntity.CheckupReportUnitItemEntity> items= new ArrayList<>();
    List<CheckupReportUnitsEntity> checkUpUnits = report.getCheckUpUnits();
    for(CheckupReportUnitsEntity unitsEntity:checkUpUnits){
      if(unitsEntity.getCheckUpItems()!=null&&unitsEntity.getCheckUpItems().size()>0){
        for(CheckupReportUnitItemEntity unitItemEntity:unitsEntity.getCheckUpItems()){
          if(unitItemEntity.isStatusException()){
            items.add(unitItemEntity);
          }
        }
      }
    }
    excepions.setUnitId("fakeunitid");
    excepions.setUnitName(getString(R.string.exception_summary_item_title));
    excepions.setCheckUpItems(items);
    ArrayList<CheckupReportUnitsEntity> list = new ArrayList<>();
    list.add(excepions);
    startActivity(CheckupReportDetailListActivity.newIntent(this, list, report, "","", null));
  }

  @Override
  protected void onDestroy() {
    // Clears the bound view fields and stops event delivery before the activity is torn down.
    ButterKnife.unbind(this);
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

   /**
    * Rebuilds the report list and date labels for familyId and shows the current report without
    * animation. It then creates a new date popup over dateLabels. onPopWindow needs this to have
    * run, since popWindow starts as null.
    */
   final void refreshReports() {
    titleView.setText(R.string.checkup_report_title);

    List<CheckupReportEntity> reports = reportsByFamilyId.get(familyId);
    currentReports.clear();
    dateLabels.clear();
    if (reports != null && reports.size() > 0) {
      currentReports.addAll(reports);
      for (CheckupReportEntity item : reports) {
        // Each date is cut to its first space-separated part for the popup rows and the title
        // text.
        dateLabels.add(shortDate(item.getRegistDate()));
      }
    }

    showReport(report,false);

    // Each refresh creates a new popup rather than updating the old one; its item clicks go to
    // ReportItemClickListener, which receives this activity.
    popWindow = new CommonPopWindow(this);
    popWindow.setWidth(popupWidth);
    popWindow.setAdapter(new DatePopAdapter(this, dateLabels));
    popWindow.setItemClickListener(new ReportItemClickListener(this));
    mActionView.setup(0,userId);
  }

  /**
   * Shows the loading dialog first; FamilyMembersLoadTask then runs with the given runnable.
   */
  private void runWithLoading(Runnable runnable) {
    AppUtils.showLoadingDialog(this, "获取数据...");
    new FamilyMembersLoadTask(this, runnable).execute();

  }

   /**
    * Picks the first member whose family id equals familyId; when none matches, currentMember
    * keeps any earlier value. The member's family user id becomes the tag of both the list and the
    * body view before the member's reports are shown.
    */
   final void selectMemberByFamilyId() {
    for (MemberEntity member : members) {
      if (!TextUtils.isEmpty(familyId) && familyId.equals(member.getFamilyId())) {
        currentMember = member;
        break;
      }
    }
    if (currentMember != null) {
      lvAllItems.setTag(currentMember.getFamilyUserId());
      bodyView.setTag(currentMember.getFamilyUserId());
      showMemberReports();
    }
  }
  /**
   * Shows the date popup anchored at tvTitleRight. The tracking call in finally runs whether or
   * not showAt throws, and any throwable is rethrown unchecked.
   */
  @OnClick(R.id.tv_finish)
  public void onPopWindow() {
    try {
      JoinPoint joinPoint = Factory.makeJP(popWindowPoint, this, this);
      try {
        popWindow.showAt(tvTitleRight);
      } finally {
        ViewOnClickListenerAspectj aspectOf = ViewOnClickListenerAspectj.aspectOf();
        aspectOf.onButterknifeClickAOP(joinPoint);
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * A family-add placeholder hides every report section. Otherwise the member's reports refill
   * currentReports and dateLabels, traced abnormality data is requested, and one of three things
   * is shown: the intent's report on the first load, the first report in the list after that, or
   * the empty state when the list is empty.
   */
  private void showMemberReports() {
    if (currentMember.isFamilyAddHolder()) {
      rlReportLayout.setVisibility(View.GONE);
      tvTitleRight.setVisibility(View.GONE);
      tvTitleRight.setText("");
      bodyView.setVisibility(View.GONE);
      rlImportLayout.setVisibility(View.GONE);
      mActionView.setVisibility(View.GONE);
      rlDemoLayout.setVisibility(View.GONE);
      rlSelfImportLayout.setVisibility(View.GONE);
    } else {
      List<CheckupReportEntity> reports = reportsByFamilyId.get(currentMember.getFamilyId());
      mActionView.setup(0,currentMember.getFamilyUserId());
      currentReports.clear();
      dateLabels.clear();
      if (reports != null && reports.size() > 0) {
        currentReports.addAll(reports);
        for (CheckupReportEntity item : reports) {
          dateLabels.add(shortDate(item.getRegistDate()));
        }
      }
      loadReports(currentMember.getFamilyId(), currentMember.getUserId());
      if (currentReports.size() > 0) {
        // firstLoad lets the report passed in the intent win only once; later member switches show
        // the first entry of currentReports.
        if (firstLoad && report != null) {
          firstLoad = false;
          showReport(report,true);
        } else {
          showReport(currentReports.get(0),true);
        }
      } else {
        showReport(null,true);
      }
    }
  }

  /**
   * A status change only re-requests the traced abnormality data, for the member already selected.
   */
  public void onEventMainThread(CheckupStatusEvent event) {
    loadReports(currentMember.getFamilyId(), currentMember.getUserId());
  }

  /**
   * The request and its callback both carry the same family id and user id.
   */
  private void loadReports(final String familyId, final String userId) {
    ApiSender.getInstance().getTracedAbnormality(userId,familyId,new AbnormalSaleCallback(this, familyId, userId));
  }

  /**
   * Shows the doctor advice row only when traced data exists for the current member and its check
   * id matches the shown report. showReport calls this after setting report, so the comparison
   * uses the new report. With no current member, the row's visibility is left unchanged.
   */
  private void updateDoctorAdviceVisibility() {
    if(currentMember!=null) {
      String familyId=currentMember.getFamilyId();
      String currentUserId = currentMember.getUserId();
      HealthAbnormalSaleData healthAbnormalSaleData = AbnormalTraceManager.getInstance().find(familyId,currentUserId);
      if(healthAbnormalSaleData!=null&&isAdviceMatching(healthAbnormalSaleData,report)){
        rlDoctorAdvice.setVisibility(View.VISIBLE);
      }
      else{
        rlDoctorAdvice.setVisibility(View.GONE);
      }
    }
  }
   /**
    * True only for a non-empty check id equal to the report's: ids "a1" and "a1" match, while an
    * empty id or a null report never does.
    */
   final private boolean isAdviceMatching(HealthAbnormalSaleData healthAbnormalSaleData,CheckupReportEntity entity) {
    return healthAbnormalSaleData!=null&&!TextUtils.isEmpty(healthAbnormalSaleData.getSglcheckId())&&entity!=null&&healthAbnormalSaleData.getSglcheckId().equals(entity.getSglCheckId());
  }

  /**
   * Stores rpt as the shown report and switches layouts. A report shows the report section, body
   * view, action view and its short date as the title's right text. Null hides those and shows the
   * demo and self-import sections instead. The import section is hidden in both cases.
   */
  void showReport(CheckupReportEntity rpt, boolean bAnim) {
    report = rpt;
    if (report != null) {
      rlReportLayout.setVisibility(View.VISIBLE);
      tvTitleRight.setVisibility(View.VISIBLE);
      tvTitleRight.setText(shortDate(report.getRegistDate()));
      bodyView.setVisibility(View.VISIBLE);
      rlImportLayout.setVisibility(View.GONE);
      rlDemoLayout.setVisibility(View.GONE);
      rlSelfImportLayout.setVisibility(View.GONE);
      mActionView.setVisibility(View.VISIBLE);
      bindReport(report, bAnim);
    } else {
      rlReportLayout.setVisibility(View.GONE);
      tvTitleRight.setVisibility(View.GONE);
      tvTitleRight.setText("");
      bodyView.setVisibility(View.GONE);
      mActionView.setVisibility(View.GONE);
      rlImportLayout.setVisibility(View.GONE);
      rlDemoLayout.setVisibility(View.VISIBLE);
      rlSelfImportLayout.setVisibility(View.VISIBLE);
    }
    updateDoctorAdviceVisibility();
  }


  /**
   * Member events reload behind the loading dialog, with the event passed to the runnable.
   */
  public void onEventMainThread(MemberHolder event) {
    runWithLoading(new ReportStatusRunnable(this, event));
  }

  /**
   * Only a form labelled "report" reloads, and only when it arrives disabled and carries extra
   * data.
   */
  public void onEventMainThread(MedicalRecordFormData formData) {
    if ("report".equals(formData.label)) {
      if (!formData.enabled && formData.extra != null) {
        runWithLoading(new RefreshReportRunnable(this));
      }
    }
  }

  /**
   * sel starts at selectedIndex and becomes the index of a member whose family id matches
   * entity's, ignoring case. The loop runs to the end, so the last match wins: for family ids a,
   * B, c and entity id b, sel is 1. Every call sets a new adapter over members. currentMember and
   * the index count change only when members is non-empty. Any exception is printed and swallowed,
   * leaving whatever was already applied.
   */
  void setupCoverFlow(MemberEntity entity) {
  //update ui with data
  try {
    int sel = selectedIndex;
    if(entity!=null&&!TextUtils.isEmpty(entity.getFamilyId())){
      String targetId=entity.getFamilyId();
      int index=0;
      for(MemberEntity member:members){
        if(!TextUtils.isEmpty(targetId)&&entity.getFamilyId().equalsIgnoreCase(member.getFamilyId())){
          sel=index;
        }
        index++;
      }
    }

    memberAdapter = new com.brarilin.ui.usercenterex.FamilyMemberGalleryAdapter(CheckupReportActivity.this, members);
    fancyCoverFlow.setAdapter(memberAdapter);
    fancyCoverFlow.setSelection(sel);
    if(members.size()>0){
      currentMember = members.get(sel);
      imageIndexLayout.setTotalCount(members.size());
    }

  }catch (Exception e){
    e.printStackTrace();
  }
}

  /**
   * Always opens the import screen as a non-owner: owner_type 1, with currentMember as
   * entity_data.
   */
  @OnClick(R.id.import_button)
  public void onImportReport() {
    try {
      JoinPoint joinPoint = Factory.makeJP(importReportPoint, this, this);
      try {
        Intent intent =new Intent(this, MedicalRecordImportActivity.class);
        intent.putExtra("owner_type",1);
        intent.putExtra("entity_data",currentMember);
        startActivity(intent);
      } finally {
        ViewOnClickListenerAspectj aspectOf = ViewOnClickListenerAspectj.aspectOf();
        aspectOf.onButterknifeClickAOP(joinPoint);
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @OnClick(R.id.self_import_button)
  public void onSelfImportReport() {
    try {
      JoinPoint joinPoint = Factory.makeJP(selfImportReportPoint, this, this);
      try {
        Intent intent =new Intent(this, MedicalRecordImportActivity.class);
        // The owner or local owner imports with owner_type 0 and no member. Anyone else, including
        // a null currentMember, gets owner_type 1 and the member.
        if(currentMember!=null&&(currentMember.isOwnerLocal()||currentMember.isOwner())){
          intent.putExtra("owner_type",0);
        }
        else{
          intent.putExtra("owner_type",1);
          intent.putExtra("entity_data",currentMember);
        }
        startActivity(intent);
      } finally {
        ViewOnClickListenerAspectj aspectOf = ViewOnClickListenerAspectj.aspectOf();
        aspectOf.onButterknifeClickAOP(joinPoint);
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Returns the text before the first run of spaces, so "A  B" gives "A"; null or empty input
   * gives a single space.
   */
  private String shortDate(String longDate) {
    String ret = " ";
    if (TextUtils.isEmpty(longDate)) {
      longDate = ret;
    } else {
      try {
        longDate = longDate.split("\\ +")[0];
      } catch (Exception e) {
      }
    }
    return longDate;
  }

  /**
   * Cleared by showMemberReports the first time it shows the intent's report.
   */
  private boolean firstLoad = true;
  private int entryPage=PAGE_ENTRY_DEFAULT;


  /**
   * Opens the body-system web page with the first configured check-up system entry's URL, passing
   * the shown report and userId. Nothing opens when no entry is configured.
   */
  @OnClick(R.id.see_body_system_layout)
  void bodySystemClick() {
    try {
      JoinPoint joinPoint = Factory.makeJP(bodySystemPoint, this, this);
      try {
        if (ServiceConfigCache.getInstance().getCheckUpSystem() != null&&ServiceConfigCache.getInstance().getCheckUpSystem().size()>0) {
          com.brarilin.middleware.utils.AnalyticsUtils.onEventKeyValue(this, "checkup_page", "action", "body_system");
          startActivity(CommonWebviewActivity.createCheckUpSystemIntent(this,
              ((ServiceConfigItemEntity) ServiceConfigCache.getInstance().getCheckUpSystem().get(0)).getServiceUrl(), getString(R.string.body_system), report, userId));
        }
      } finally {
        ViewOnClickListenerAspectj aspectOf = ViewOnClickListenerAspectj.aspectOf();
        aspectOf.onButterknifeClickAOP(joinPoint);
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Opens the full item list for the shown report; the click is ignored while no report is shown.
   */
  @OnClick(R.id.all_checkup_item_title)
  void allItemTitleClick() {
    try {
      JoinPoint joinPoint = Factory.makeJP(allItemTitlePoint, this, this);
      try {
        if (report != null) {
          com.brarilin.middleware.utils.AnalyticsUtils.onEventKeyValue(this, "checkup_page", "action", "items");
          startActivity(CheckupReportAllDetailListActivity.newIntent(this, report.getCheckUpUnits(), report));

        }
      } finally {
        ViewOnClickListenerAspectj aspectOf = ViewOnClickListenerAspectj.aspectOf();
        aspectOf.onButterknifeClickAOP(joinPoint);
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Bound to two views, and also called directly from onCreate for the analyse entry page. It
   * opens the doctor summary built from the report's analysis data.
   */
  @OnClick({R.id.rl_doctor_analyse_entry, R.id.doctor_analyse_text})
  void analyseEntryClick() {
    try {
      JoinPoint joinPoint = Factory.makeJP(analyseEntryPoint, this, this);
      try {
        if (report != null) {
          com.brarilin.middleware.utils.AnalyticsUtils.onEventKeyValue(this, "checkup_page", "action", "doctor_summary");
          startActivity(CheckupReportDetailSummaryActivity.newIntent(CheckupReportActivity.this, report.getCheckUpAnalyze()));
        }
      } finally {
        ViewOnClickListenerAspectj aspectOf = ViewOnClickListenerAspectj.aspectOf();
        aspectOf.onButterknifeClickAOP(joinPoint);
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * currentMember must be set here; updateDoctorAdviceVisibility only makes this row visible when
   * it is. The click is ignored when no traced data is found.
   */
  @OnClick(R.id.rl_doctor_advice)
  void doctorAdviceClick() {
    try {
      JoinPoint joinPoint = Factory.makeJP(doctorAdvicePoint, this, this);
      try {
        String familyId=currentMember.getFamilyId();
        String currentUserId = currentMember.getUserId();
        HealthAbnormalSaleData healthAbnormalSaleData = AbnormalTraceManager.getInstance().find(familyId,currentUserId);
        if(healthAbnormalSaleData!=null){
          com.brarilin.middleware.utils.AnalyticsUtils.onEventKeyValue(this, "checkup_page", "action", "report_advice");
          startActivity(HealthAbnormalActivity.newIntent(this, healthAbnormalSaleData, currentUserId, familyId, false));
        }

      } finally {
        ViewOnClickListenerAspectj aspectOf = ViewOnClickListenerAspectj.aspectOf();
        aspectOf.onButterknifeClickAOP(joinPoint);
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Fills the body view, the doctor analysis text and the unit list from rpt. With bAnim, the body
   * view update is posted after 400 ms and the units adapter after 800 ms, so the views change one
   * after the other following the layout switch; without it, both happen at once. A null rpt
   * changes nothing, and a report without units leaves the previous list adapter in place.
   */
  private void bindReport(CheckupReportEntity rpt, boolean bAnim) {

    if (rpt == null) {
      return;
    }

    final CheckupReportEntity rtp = rpt;

    String registDate = rtp.getRegistDate();

    if (bAnim) {
      handler.postDelayed(new BodyViewUpdateRunnable(this, rtp, registDate), 400);
    } else {
      bodyView.showReport(rtp.getCheckUpBasicInfo(), rtp.getSex(), registDate);
    }

    // The advice is rendered as HTML. Missing or empty advice clears the text, so the previous
    // report's advice never stays on screen.
    if (rtp.getCheckUpAnalyze() != null && !TextUtils.isEmpty(rtp.getCheckUpAnalyze().getAnalyzeAdvice())) {
      tvDoctorAnalyse.setText(Html.fromHtml(rtp.getCheckUpAnalyze().getAnalyzeAdvice()));
    } else {
      tvDoctorAnalyse.setText("");
    }

    if (rtp.getCheckUpUnits() != null && rtp.getCheckUpUnits().size() > 0) {
      // unitList is handed to the units adapter and refilled in place with this report's units.
      unitList.clear();
      unitList.addAll(rtp.getCheckUpUnits());
      CheckupReportUnitsEntity exceptions = new CheckupReportUnitsEntity();
      List<CheckupReportEntity.CheckupReportUnitItemEntity> items= new ArrayList<>();
      List<CheckupReportUnitsEntity> checkUpUnits = rtp.getCheckUpUnits();
      for(CheckupReportUnitsEntity unitsEntity:checkUpUnits){
        if(unitsEntity.getCheckUpItems()!=null&&unitsEntity.getCheckUpItems().size()>0){
          for(CheckupReportEntity.CheckupReportUnitItemEntity unitItemEntity:unitsEntity.getCheckUpItems()){
            if(unitItemEntity.isStatusException()){
              items.add(unitItemEntity);
            }
          }
        }
      }
      if(items.size()>0){
        exceptions.setUnitId("fakeunitid");
        exceptions.setUnitName(getString(R.string.exception_summary_item_title));
        exceptions.setCheckUpItems(items);
      }
      // Without a current member, empty ids are used for both the traced-data lookup and the
      // adapter.
      final String familyId=currentMember!=null?currentMember.getFamilyId():"";
      final String currentUserId = currentMember!=null?currentMember.getUserId():"";
      HealthAbnormalSaleData healthAbnormalSaleData = AbnormalTraceManager.getInstance().find(familyId,currentUserId);
      if (bAnim) {
        handler.postDelayed(new UnitsAdapterRunnable(this, rtp, healthAbnormalSaleData, familyId, currentUserId), 800);
      } else {
        unitsAdapter = new CheckupReportUnitsAdapter(this, unitList, rtp,healthAbnormalSaleData, familyId, currentUserId);
        lvAllItems.setAdapter(unitsAdapter);
      }
    }
  }

  // Rethrows a checked throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to the erased type variable is unchecked, so the throwable propagates unchanged
    // without a throws clause. Callers write throw sneakyThrow(...) only so the compiler sees that
    // branch end.
    throw (T) thrown;
  }
}
