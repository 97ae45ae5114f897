/*
 * Collects static helpers used across screens: unit conversion from the system display metrics,
 * one shared loading dialog and one shared toast, service-number dialing through FormatUtils,
 * code-to-label mappings for report ID types, gender and marital status, a piecewise linear curve
 * interpolation, fixed lookup tables, HTML paragraph rewriting, and checks on the top running
 * task. Static fields carry state between calls. loadingDialog and importFailDialog hold the last
 * dialog shown, so the matching dismiss method can close it. toast is reused, so each new message
 * replaces the visible one. launcherPackages caches the home-screen package list. reportIdTypes is
 * read from resources during class initialization, so the application context must already exist
 * the first time any member of this class is touched.
 */
package com.brarilin.middleware.utils;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarilin.JJKApplication;
import com.brarilin.R;
import com.brarilin.entity.UserEntity;
import com.brarilin.ui.dialog.CheckupImportFailDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppUtils {
    private static Dialog loadingDialog;
    private static Toast toast = null;
    private static List<String> launcherPackages;

    /**
     * 各种关于与分辨率相关的单位获取
     */
    public static int dpToPx(float dp) {
        // Uses the system-wide display metrics rather than a context's, and the int cast
        // truncates: 1.5dp at density 2.0 gives 3, while 1dp at density 1.5 gives 1.5, truncated
        // to 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

    public static int spToPx(float sp) {
        // Works like dpToPx but with the scaled-pixel unit, so the user's font scale also applies;
        // the result is truncated toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Each call builds a new dialog that ignores outside touches and replaces the static
     * reference, so dismissLoadingDialog only closes the most recently shown one.
     */
    public static void showLoadingDialog(Context context, String showText) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View mView = inflater.inflate(R.layout.medicalrecord_import_loading_dialog, null);
        LinearLayout layout = (LinearLayout) mView.findViewById(R.id.dialog_view);
        ImageView loadImg = (ImageView) mView.findViewById(R.id.img);
        TextView tipTextView = (TextView) mView.findViewById(R.id.tipTextView);
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.loading_dialog);
        loadImg.startAnimation(operatingAnim);
        tipTextView.setText(showText);
        loadingDialog = new Dialog(context, R.style.MyDialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        // The dialog_view layout becomes the content and fills the dialog window in both
        // directions.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        loadingDialog.show();
    }

    public static void dismissLoadingDialog() {
        if (null != loadingDialog) {
            // Any exception from dismiss is printed, and the reference is cleared either way, so
            // later calls do nothing.
            try {
                loadingDialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
            loadingDialog = null;
        }
    }

    /**
     * The ctx argument is not used; the toast is always built on the application context. Reusing
     * the one Toast means a new message replaces the text of the visible one instead of queuing
     * behind it.
     */
    public static void showToast(Context ctx, String msg){
        if(toast == null){
            toast = Toast.makeText(JJKApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
        }else{
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * Reuses the toast in the same way as showToast, but the given duration is also set on the
     * reused toast; a later showToast call sets it back to LENGTH_SHORT.
     */
    public static void showToastWithDuration(Context ctx, String msg, int duration){
        if(toast == null){
            toast = Toast.makeText(JJKApplication.getAppContext(), msg, duration);
        }else{
            toast.setText(msg);
            toast.setDuration(duration);
        }
        toast.show();
    }

    public static void showToastResource(Context ctx, int resId){
        // A null context makes this a no-op, since the string resource cannot be looked up.
        if(ctx!=null) {
            showToast(ctx, ctx.getResources().getString(resId));
        }
    }

    /**
     * Each service-call method reads its number from a string resource and hands it to
     * FormatUtils.dialPhone, which opens the dialer and adds the tel: prefix if it is missing.
     */
    public static void showMedicalRecordServiceCall(Context ctx) {
        FormatUtils.dialPhone(ctx, ctx.getResources().getString(R.string.medical_record_service_call2));
    }

    public static void showCheckupServiceCall(Context ctx) {
        FormatUtils.dialPhone(ctx, ctx.getResources().getString(R.string.checkup_service_call));
    }

    public static void showTapServiceCall(Context ctx) {
        FormatUtils.dialPhone(ctx, ctx.getResources().getString(R.string.tap_service_call));
    }

    public static void showDnaServiceCall(Context ctx) {
        FormatUtils.dialPhone(ctx, ctx.getResources().getString(R.string.dna_service_call));
    }

    /**
     * Sets the cached flag in UserEntity that the check below reads; setting true makes later
     * checks skip the package scan.
     */
    public static void setAliInstalled(boolean isInstalled){
        UserEntity.getInstance().setAliIsInstalled(isInstalled);
    }

    /**
     * The UserEntity flag acts as a cache: true returns at once, while false triggers a scan of
     * every installed package on each call until a match is found. The match is case-insensitive
     * against the package name held in the field below.
     */
    public static boolean isAliInstalled(Context ctx){
        if(!UserEntity.getInstance().getAliIsInstalled()){
            ctx.getPackageManager().getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
            List<PackageInfo> packages = ctx.getPackageManager().getInstalledPackages(0);
            for(int i=0; i<packages.size(); i++){
                if(packages.get(i).packageName.equalsIgnoreCase(alipayPackageName)){
                    UserEntity.getInstance().setAliIsInstalled(true);
                    break;
                }
            }
        }
        return UserEntity.getInstance().getAliIsInstalled();
    }

    public static String alipayPackageName = "com.eg.android.AlipayGphone";

    /**
     * Read once during class initialization from the report_id_types array; the lookups below use
     * indices 0 to 4, so the array needs at least five entries.
     */
    public static final String[] reportIdTypes = JJKApplication.getAppContext()
            .getResources()
            .getStringArray(R.array.report_id_types);

    /**
     * Convert from the report ID type code to the display name.
     * @param reportIdTypeCode the report ID type code
     * @return the display name
     */
    public static String reportIdTypeFromCode(String reportIdTypeCode){
        // Index 4 is the fallback for any code not listed. Codes "0" and "1" both give index 0, so
        // a "0" code becomes "1" after a round trip through reportIdTypeToCode. A null code throws
        // NullPointerException from the string switch.
        String result = reportIdTypes[4];
        switch (reportIdTypeCode) {
            case "1":
                result = reportIdTypes[0];
                break;
            case "2":
                result = reportIdTypes[1];
                break;
            case "3":
                result = reportIdTypes[2];
                break;
            case "4":
                result = reportIdTypes[3];
                break;
            case "5":
                result = reportIdTypes[4];
                break;
            case "0":
                result = reportIdTypes[0];
                break;
        }
        return result;
    }

    /**
     * return gender name based on a gender code, the code is zero based.
     *  0-Female 1-Male
     */
    public static String genderNameFromZeroBasedCode(String genderCode){
        // Any other value, null included, gives an empty string; calling equals on the literal
        // keeps null from throwing.
        String genderName="";
        if("0".equals(genderCode)){
            genderName="女";
        }else if("1".equals(genderCode)){
            genderName="男";
        }

        return genderName;
    }

    /**
     * return gender name based on a gender code.
     */
    public static String genderNameFromCode(String genderCode){
        // Unlike the zero-based variant, here "1" is male and "2" is female, so only "1" means the
        // same in both schemes.
        String genderName="";
        if("1".equals(genderCode)){
            genderName="男";
        }else if("2".equals(genderCode)){
            genderName="女";
        }

        return genderName;
    }
    public static String maritalStatusName(String maritalStatusCode){
        // Codes "1" and "2" map to the married and unmarried strings, read from resources on each
        // call; anything else gives an empty string.
        String maritalStatus="";
        if("1".equals(maritalStatusCode)){
            maritalStatus= JJKApplication.getInstance().getResources().getString(R.string.family_member_marry);
        }else if("2".equals(maritalStatusCode)){
            maritalStatus= JJKApplication.getInstance().getResources().getString(R.string.family_member_nomarry);
        }
        return maritalStatus;
    }

    /**
     * return if the gender from code is male
     */
    public static boolean isMaleCode(String genderCode){
        // "1" is male in both the zero-based and the one-based gender schemes above, so this check
        // fits either.
        return "1".equals(genderCode);
    }
    public static String reportIdTypeToCode(String displayName){
        // Inverse of reportIdTypeFromCode with case-insensitive matching; empty, null or unknown
        // names fall back to "1", and if names repeat the first matching index wins.
        String result = "1";
        if(!TextUtils.isEmpty(displayName)){
            if(displayName.equalsIgnoreCase(reportIdTypes[0])){
                result = "1";
            }else if(displayName.equalsIgnoreCase(reportIdTypes[1])){
                result = "2";
            }else if(displayName.equalsIgnoreCase(reportIdTypes[2])){
                result = "3";
            }else if(displayName.equalsIgnoreCase(reportIdTypes[3])){
                result = "4";
            }else if(displayName.equalsIgnoreCase(reportIdTypes[4])){
                result = "5";
            }
        }
        return result;
    }

    public static boolean isFirstTypeOrOne(String reportIdType){
        // True for either the raw code "1" or the display name at index 0, compared
        // case-insensitively; empty or null input gives false.
        return !TextUtils.isEmpty(reportIdType)
                && (reportIdType.equalsIgnoreCase ("1")
                || reportIdType.equalsIgnoreCase(reportIdTypes[0]));
    }

    /**
     * Maps originValue from the scale in tableData, parsed as floats and read in ascending order,
     * onto the scale in markerArr by linear interpolation between neighbouring points, capped at
     * 290. markerArr needs at least as many entries as tableData, and a non-numeric entry throws
     * NumberFormatException.
     */
    public static float interpolateCurveValue(String[] tableData, float originValue, int[] markerArr){

        int i, x1, x2;
        float y1, y2, result;

        // Finds i, the first index whose table value exceeds originValue; i equals the length when
        // originValue is at or above every entry.
        for(i=0; i<tableData.length; i++){
            if (Float.valueOf(tableData[i]) > originValue){
                break;
            }
        }

        // Between two points, the slope of segment x2..x1 is applied from point i-1; past the last
        // point, the last segment's slope is extended. Example with tableData {10,20,30} and
        // markerArr {0,50,100}: 15 gives i=1 and slope (50-0)/(20-10)=5, so the result is
        // 0+5*(15-10)=25. 35 gives i=3, x1=2 and slope 5, so the result is 100+5*5=125.
        if(i > 0) {
            if(i==tableData.length && i-1>=0){
                x1 = i - 1;
            }else{
                x1 = i;
            }
            x2=x1-1;
            y1 = markerArr[x1];
            y2 = markerArr[x2];
            result = markerArr[i - 1] + (y1 - y2) / (Float.valueOf(tableData[x1]) - Float.valueOf(tableData[x2])) * (originValue - Float.valueOf(tableData[i - 1]));
        }else{
            // Below the first point, the slope is 100/(length+1) in integer division, divided by
            // the first table value. With the table above, 100/4=25, so 5 gives
            // 25/10*(5-10)+0=-12.5.
            y1 = 100/(tableData.length+1);
            result = y1/ Float.valueOf(tableData[0])*(originValue - Float.valueOf(tableData[0])) + markerArr[0];
        }

        // Only the upper end is clamped, so values below the first point can come out negative.
        if(result>290){
            result = 290f;
        }

        return result;
    }

    /**
     * Keys 0 through 11 each give a template drawable, with key 0 sharing template 1 as the
     * default; any other key gives null from get.
     */
    public static final Map<Integer, Integer> templateResIds = new HashMap<Integer, Integer>();
    static{
        // use the 1st template for default case
        templateResIds.put(0, R.drawable.medical_record_template_1);

        templateResIds.put(1, R.drawable.medical_record_template_1);
        templateResIds.put(2, R.drawable.medical_record_template_2);
        templateResIds.put(3, R.drawable.medical_record_template_3);
        templateResIds.put(4, R.drawable.medical_record_template_4);
        templateResIds.put(5, R.drawable.medical_record_template_5);
        templateResIds.put(6, R.drawable.medical_record_template_6);
        templateResIds.put(7, R.drawable.medical_record_template_7);
        templateResIds.put(8, R.drawable.medical_record_template_8);
        templateResIds.put(9, R.drawable.medical_record_template_9);
        templateResIds.put(10, R.drawable.medical_record_template_10);
        templateResIds.put(11, R.drawable.medical_record_template_11);
    }

    /**
     * map between physiology item type codes
     */
    public static final Map<Integer, Integer> mappedCodes;
    static {
        // Codes 1 and 2 swap with each other, 3 maps to 5 and 4 maps to 6; other codes have no
        // entry, and 5 and 6 do not map back.
        mappedCodes = new HashMap<Integer, Integer>();
        mappedCodes.put(1, 2);
        mappedCodes.put(2, 1);
        mappedCodes.put(3, 5);
        mappedCodes.put(4, 6);

    }

    /**
     * Eleven rows, indices 0 to 10, each holding one to four ascending values; rows differ in
     * length, so an index valid in one row can be out of range in another.
     */
    public static int[][] percentileTables = {
            {91, 201},
            {153},
            {153},
            {88, 201},
            {70, 146, 221},
            {80, 160, 174, 234},
            {78, 158, 234},
            {70, 130, 172, 220},
            {78, 158, 234},
            {78, 158, 234},
            {88, 201}
    };

    /**
     * Holds the last import-fail dialog shown, so dismissImportFailDialog can close it.
     */
    private static CheckupImportFailDialog importFailDialog;

    /**
     * The parameter named fragmentManager is the hosting FragmentActivity passed to the dialog's
     * show. Any exception while creating or showing the dialog is swallowed silently.
     */
    public static void showImportFailDialog(android.support.v4.app.FragmentActivity fragmentManager, View.OnClickListener clickListener){
        try {
            importFailDialog = CheckupImportFailDialog.newInstance();
            importFailDialog.setClickListener(clickListener);
            importFailDialog.show(fragmentManager);
        } catch(Exception ignore) {}
    }

    /**
     * The reference is not cleared, so a second call dismisses the same dialog again, and any
     * exception from that is swallowed.
     */
    public static void dismissImportFailDialog() {
        try {
            if (importFailDialog != null) {
                importFailDialog.dismiss();
            }
        } catch(Exception ignore) {}
    }

    /**
     * Each <p> becomes <br> and each </p> becomes </br>, spaces right before </br> are removed,
     * and a leading <br> is added if missing. Example: "x<p>y  </p>" becomes "x<br>y  </br>", then
     * "x<br>y</br>", then "<br>x<br>y</br>". Null or empty input gives an empty string.
     */
    public static String convertParagraphToBreak(String originHtml) {
        if(!TextUtils.isEmpty(originHtml)){
            String htmlDesc = originHtml;
            htmlDesc = htmlDesc.replace("<p>","<br>");
            htmlDesc = htmlDesc.replace("</p>","</br>");
            htmlDesc = htmlDesc.replaceAll("\\ +</br>", "</br>");
            if (!htmlDesc.startsWith("<br>")) {
                htmlDesc = "<br>" + htmlDesc;
            }
            return htmlDesc;
        }
        return "";
    }

    /**
     * Replaces </br> with <br/>, which is
     * accepted as a break in Android TextView
     */
    public static String normalizeBreakTags(String originHtml) {
        // Null or empty input gives an empty string rather than null.
        if (!TextUtils.isEmpty(originHtml)) {
            String htmlDesc = originHtml.replace("</br>", "<br/>");
            return htmlDesc;
        }
        return "";
    }

    /**
     * 判断应用是否在后台运行
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is inspected; with no task the app is in the background.
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
        if (runningTasks.isEmpty()) return true;
        ActivityManager.RunningTaskInfo runningTaskInfo = runningTasks.get(0);
        ComponentName topActivity = runningTaskInfo.topActivity;
        // A top activity from this app's own package means foreground; a top activity from any
        // other package means background.
        if (topActivity.getPackageName().equals(context.getPackageName())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断当前桌面是否在前台运行
     */
    public static boolean isLauncherForeground(Context context) {
        // Stays false when there is no running task or no home-screen package can be found.
        boolean isForeground = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
        if (runningTasks.isEmpty()) return isForeground;
        ActivityManager.RunningTaskInfo runningTaskInfo = runningTasks.get(0);
        ComponentName topActivity = runningTaskInfo.topActivity;
        String foregroundPackageName = topActivity.getPackageName();
        // The launcher list is fetched once and cached in the static field; an empty result is
        // fetched again on the next call.
        if(launcherPackages==null || launcherPackages.size() == 0){
            launcherPackages = getLauncherPackageNames(context);
        }
        if(launcherPackages == null || launcherPackages.size() == 0){
            return isForeground;
        }
        // Null entries are skipped, and the first package equal to the top activity's package sets
        // true.
        for(int i=0; i<launcherPackages.size(); i++){
            if(launcherPackages.get(i) != null && launcherPackages.get(i).equals(foregroundPackageName)){
                isForeground = true;
                Logger.info("UiUtils", "[ruidge] isLauncherForeground");
                break;
            }
        }
        return isForeground;
    }

    /**
     * get all launcher applications' package name
     */
    public static List<String> getLauncherPackageNames(Context context){
        // Resolves the activities that handle the main action with the home category;
        // MATCH_DEFAULT_ONLY keeps only those that also accept the default category. A package
        // with several such activities appears once for each.
        final List<String> packageNames = new ArrayList<String>();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for(ResolveInfo info : infos){
            packageNames.add(info.activityInfo.packageName);
            Logger.info("UiUtils", "[ruidge] packageName ="+info.activityInfo.packageName);
        }
        return packageNames;
    }

    /**
     * Splits the content on <p> tags, dropping the text before the first one.
     */
    public static String[] splitParagraphs(String content){
        // Example: "a<p>b</p><p>c</p>" splits into "a", "b</p>" and "c</p>", and the result is
        // "b", "c". Content with no <p> tag gives an empty array, while null or empty content
        // gives null.
        if(!TextUtils.isEmpty(content)){
            List<String> contentList = new ArrayList<String>();
            String[] contentArray = content.split("<p>");
            for(int i=0;i<contentArray.length ;i++)
                if(i!=0)
                    contentList.add(contentArray[i].replace("</p>", ""));
            return contentList.toArray(new String[contentList.size()]);
        }
        return null;
    }
}
