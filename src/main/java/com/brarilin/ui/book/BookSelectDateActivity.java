/*
 * Lets a user pick a branch and a date for a checkup booking, either creating a new booking or
 * changing an existing one. The two static factories put a mode string under book_status and a
 * mode-specific payload under key_data. onCreate binds views, then loadFromIntent copies that
 * payload into the city, unit and checkup fields and calls refreshUnitViews, which shows the unit
 * and requests its dates. bindCalendar limits the calendar to the returned date list and
 * preselects today when it is bookable. Choosing another unit through onActivityResult repeats the
 * date request, and confirm sends either saveBook or changeBook depending on the mode.
 */
package com.brarilin.ui.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.BookCheckupEntity;
import com.brarilin.entity.BookDateEntity;
import com.brarilin.entity.BookInfoEntity;
import com.brarilin.entity.CheckUnitEntity;
import com.brarilin.entity.DateEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.widgets.calendar.CollapseCalendarView;
import com.brarilin.middleware.widgets.calendar.manager.CalendarManager;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * Mode "1" relies on bookInfo and the optional checkUnits list, and mode "2" relies on
 * checkupEntity. A missing or other book_status leaves all of them null, and confirm then does
 * nothing.
 */
public class BookSelectDateActivity extends BookFlowBaseActivity {

    /**
     * These are the unit choices handed to the selector. When the list is null or empty, onClick
     * switches to city-based selection. A list returned by the selector replaces it.
     */
    private List<CheckUnitEntity> checkUnits;
    @Bind(R.id.checkup_tv)
    TextView checkupTv;
    @Bind(R.id.tv_finish)
    TextView tv_finish;
    @Bind(R.id.checkup_name_tv)
    TextView checkupNameTv;
    @Bind(R.id.branch_tv)
    TextView branchTv;
    @Bind(R.id.address_tv)
    TextView addressTv;
    @Bind(R.id.unit_rl)
    RelativeLayout unit_rl;
    @Bind(R.id.calendar)
    CollapseCalendarView mCalendarView;

    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_topview_title)
    TextView tvTopviewTitle;
    @Bind(R.id.tv_topview_title_ex)
    TextView tvTopviewTitleEx;
    @Bind(R.id.img_title_indication)
    ImageView imgTitleIndication;
    @Bind(R.id.img_tv_ll)
    LinearLayout imgTvLl;
    @Bind(R.id.iv_share_button)
    ImageView ivShareButton;
    @Bind(R.id.iv_more_infor)
    ImageView ivMoreInfor;
    @Bind(R.id.iv_genes_filter)
    ImageView ivGenesFilter;
    @Bind(R.id.iv_collect_button)
    ImageView ivCollectButton;
    @Bind(R.id.imgs_rl)
    RelativeLayout imgsRl;
    @Bind(R.id.title_bar)
    RelativeLayout titleBar;

    /**
     * Set only in mode "1". submitBook writes the user, date and unit onto this same object before
     * sending it.
     */
    BookInfoEntity bookInfo;
    private String cityId;
    private String cityName;
    /**
     * The currently chosen unit. In mode "1" with no units it stays null, yet refreshUnitViews
     * still requests dates with it.
     */
    private String checkUnitId;
    private String checkUnitName;
    private String checkUnitAddress;
    private String sglCheckId;
    /**
     * The selected date as a yyyy-MM-dd string, or null when none is chosen. It is
     * package-private, so other classes in the package can set it. Both submit paths refuse to
     * send while it is empty.
     */
    String bookDate;
    private BookCheckupEntity checkupEntity;
    private String bookStatus;

    /**
     * checkUnits is cast to Serializable, so a List implementation that is not serializable throws
     * ClassCastException here. key_data holds this list in this factory but a BookCheckupEntity in
     * createIntentWithCheckup, so readers must check book_status before casting.
     */
    public static Intent createIntentWithBookInfo(Context context, BookInfoEntity bookinfoEntity,
                                                  List<CheckUnitEntity> checkUnits) {
        Intent intent = new Intent(context, BookSelectDateActivity.class);
        intent.putExtra("key_data", (Serializable) checkUnits);
        intent.putExtra("book_status", "1");
        Bundle bundle_book = new Bundle();
        bundle_book.putSerializable("BookInfoEntity", bookinfoEntity);
        intent.putExtras(bundle_book);
        return intent;
    }

    public static Intent createIntentWithCheckup(Context context, BookCheckupEntity checkupEntity) {
        Intent intent = new Intent(context, BookSelectDateActivity.class);
        intent.putExtra("book_status", "2");
        intent.putExtra("key_data", checkupEntity);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_select_date);
        // Views must be bound before loadFromIntent, because it writes to checkupNameTv, branchTv
        // and addressTv.
        ButterKnife.bind(this);
        loadFromIntent(getIntent());
        setupTitleBar();
    }

    private void setupTitleBar() {
        tv_finish.setText("退出");
        tv_finish.setVisibility(View.VISIBLE);
        tvTopviewTitle.setText("选择分院时间");
        // Keeps the calendar hidden until bindCalendar makes it visible.
        mCalendarView.setVisibility(View.INVISIBLE);
    }

    @SuppressWarnings("unchecked")
    private void loadFromIntent(Intent intent) {
        bookStatus = intent.getStringExtra("book_status");
        // With several units, the first entry's id, name and address become the default unit. With
        // no units these fields stay null.
        if (bookStatus != null && bookStatus.equals("1")) {
            checkUnits = (List<CheckUnitEntity>) getIntent().getSerializableExtra("key_data");
            bookInfo = (BookInfoEntity) getIntent().getSerializableExtra("BookInfoEntity");

            // bookInfo must be present in mode "1"; a missing extra makes these getters throw
            // NullPointerException.
            cityId = bookInfo.getCheckCityId();
            cityName = bookInfo.getCheckCityName();
            sglCheckId = bookInfo.getSglcheckId();
            checkupNameTv.setText(bookInfo.getGroupName());

            if (checkUnits != null && checkUnits.size() > 0) {
                checkUnitId = checkUnits.get(0).getCheckUnitId();
                checkUnitName = checkUnits.get(0).getCheckUnitName();
                checkUnitAddress = checkUnits.get(0).getCheckUnitAddress();
            }
            refreshUnitViews();
        } else if (bookStatus != null && bookStatus.equals("2")) {
            checkupEntity = (BookCheckupEntity) getIntent().getSerializableExtra("key_data");
            cityId = checkupEntity.getCheckCityId();
            cityName = checkupEntity.getCheckCityName();
            checkUnitId = checkupEntity.getCheckUnitId();
            checkUnitName = checkupEntity.getCheckUnitName();
            checkUnitAddress = checkupEntity.getCheckUnitAddress();
            sglCheckId = checkupEntity.getSglcheckId();
            checkupNameTv.setText(checkupEntity.getItemName());

            refreshUnitViews();
        }
    }

    /**
     * Shared by both modes and by onActivityResult. Each call shows a loading dialog and starts a
     * new date request, so callers invoke it only when the unit has actually changed.
     */
    private void refreshUnitViews() {
        branchTv.setText(checkUnitName);
        addressTv.setText(checkUnitAddress);
        requestDates(cityId, checkUnitId);
    }

    /**
     * With a null or empty list, the range collapses to today and the listener is removed, so taps
     * select nothing. Otherwise the first and last entries give the range, which assumes the list
     * is in ascending order.
     */
    void bindCalendar(BookDateEntity bookdateEntity) {
        mCalendarView.setVisibility(View.VISIBLE);
        LocalDate date_min = null;
        LocalDate date_max = null;
        LocalDate date_today = LocalDate.now();
        List<DateEntity> dates = null;

        if (bookdateEntity == null || bookdateEntity.getDateList() == null || bookdateEntity.getDateList().size() <= 0) {
            date_min = LocalDate.now();
            date_max = LocalDate.now();
            mCalendarView.setListener(null);
        } else {
            // A parse failure skips the remaining assignments. dates stays null and no listener is
            // installed, while min and max keep whatever was parsed before the failure.
            try {
                date_min = LocalDate.fromDateFields(new SimpleDateFormat("yyyy-MM-dd").parse(bookdateEntity.getDateList().get(0).getDate()));
                date_max = LocalDate
                        .fromDateFields(new SimpleDateFormat("yyyy-MM-dd").parse(bookdateEntity.getDateList()
                                .get(bookdateEntity.getDateList().size() - 1).getDate()));
                dates = bookdateEntity.getDateList();
                mCalendarView.setListener(new BookDateSelectListener(this));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Today anchors the displayed month; the range and bookable entries come from the branch
        // above.
        CalendarManager data = new CalendarManager(date_today, CalendarManager.Mode.MONTH, date_min, date_max, dates,
                false);
        mCalendarView.init(data);

        // Preselect today when it is a bookable date
        if (hasBookableDate(bookdateEntity)) {
            // LocalDate.toString gives ISO yyyy-MM-dd, the same form hasBookableDate compares and
            // the submit calls send.
            bookDate = LocalDate.now().toString();
        } else {
            // Clearing here drops a date picked for the previous unit, so after a unit change
            // confirm asks for a date again.
            bookDate = null;
        }
    }

    /**
     * The parameters shadow the fields, while sglCheckId is still read from the field.
     */
    private void requestDates(String cityId, String checkUnitId) {
        AppUtils.showLoadingDialog(this, "");
        ApiSender.getInstance().getBranchInfo(UserEntity.getInstance().getUserId(), sglCheckId, cityId, checkUnitId,
                new BookDateCallback(this));
    }

    /**
     * Request code 999 is matched in onActivityResult. With a list, the selector gets the list
     * plus the current id; otherwise it gets the city and the current id.
     */
    @OnClick(R.id.unit_rl)
    public void onClick() {
        if (checkUnits != null && checkUnits.size() > 0) {
            startActivityForResult(BookSelectUnitActivity.createIntentWithList(this, checkUnits, checkUnitId),
                    999);
        } else {
            startActivityForResult(BookSelectUnitActivity.createIntentWithCity(this, cityId, checkUnitId),
                    999);
        }
    }

    @OnClick(R.id.tv_finish)
    public void close() {
        showExitDialog();
    }

    @OnClick(R.id.confirm_tv)
    public void confirm() {
        if (bookStatus != null && bookStatus.equals("1")) {
            submitBook();
        } else if (bookStatus != null && bookStatus.equals("2")) {
            submitChange();
        }
    }

    /**
     * Mode "2" only. checkupEntity supplies the record and single-check ids, while city and unit
     * come from the fields, so a newly chosen unit is sent.
     */
    private void submitChange() {
        if (TextUtils.isEmpty(bookDate)) {
            AppUtils.showToast(this, "请选择预约日期");
            return;
        }

        AppUtils.showLoadingDialog(this, "修改预约");
        ApiSender.getInstance().changeBook(this, UserEntity.getInstance().getUserId(), cityId, cityName, checkUnitId,
                checkUnitName, checkupEntity.getRecordId(), checkupEntity.getSglcheckId(), bookDate,
                new ModifyReserveCallback(this));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from the unit selector is handled; a cancelled selection keeps the
        // current unit.
        if (999 == requestCode && resultCode == RESULT_OK) {
            if (null != data) {
                CheckUnitEntity checkunitEntity = (CheckUnitEntity) data.getSerializableExtra("key_entity");
                List<CheckUnitEntity> list = (List<CheckUnitEntity>) data.getSerializableExtra("key_list");
                if (null != list) {
                    checkUnits = list;
                }
                // Picking the same unit does not refetch dates. When checkUnitId is still null,
                // equals(null) is false, so any returned unit is applied.
                if (null != checkunitEntity && !checkunitEntity.getCheckUnitId().equals(checkUnitId)) {
                    checkUnitId = checkunitEntity.getCheckUnitId();
                    checkUnitName = checkunitEntity.getCheckUnitName();
                    checkUnitAddress = checkunitEntity.getCheckUnitAddress();
                    refreshUnitViews();
                }
            }
        }
    }

    /**
     * Mode "1" only; bookInfo is null in mode "2".
     */
    private void submitBook() {
        if (TextUtils.isEmpty(bookDate)) {
            AppUtils.showToast(this, "请选择预约日期");
            return;
        }

        bookInfo.setUserId(UserEntity.getInstance().getUserId());
        bookInfo.setBookDate(bookDate);
        bookInfo.setCheckUnitId(checkUnitId);
        bookInfo.setCheckUnitName(checkUnitName);

        AppUtils.showLoadingDialog(this, getString(R.string.book_post_loading));
        ApiSender.getInstance().saveBook(this, bookInfo, new BookSelectDateReserveCallback(this));
    }

    /**
     * Ends the booking flow through the inherited finishBookFlow.
     */
    final void finishModify() {
        finishBookFlow();
    }

    /**
     * Uses bookInfo, which only mode "1" sets.
     */
    final void cancelBooking() {
        ApiSender.getInstance().getCjOption(this, bookInfo, new BookSelectDateOptionCallback(this));
    }

    /**
     * Returns false for a null or empty list and otherwise stops at the first match. For example,
     * if today's entry has resType "1", the result is true; if its resType differs, the result is
     * false unless another entry also matches.
     */
    private boolean hasBookableDate(BookDateEntity bookdateEntity) {
        boolean flag = false;
        if (bookdateEntity == null || bookdateEntity.getDateList() == null || bookdateEntity.getDateList().size() <= 0) {
            return flag;
        }
        for (int i = 0; i < bookdateEntity.getDateList().size(); i++) {
            // An entry matches only if its date string equals LocalDate.now().toString() exactly and its
            // resType is "1". resType is read only after the date matches, so a null resType
            // throws only on the matching entry.
            if (LocalDate.now().toString().equals(bookdateEntity.getDateList().get(i).getDate())
                    && bookdateEntity.getDateList().get(i).getResType().equals("1")) {
                flag = true;
                return flag;
            }
        }
        return flag;
    }

}
