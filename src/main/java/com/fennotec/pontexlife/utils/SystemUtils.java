package com.fennotec.pontexlife.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.fennotec.androidsdk.network.NetworkUtil;
import com.fennotec.pontexlife.AppMgr;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.model.base.NewReturnMessageBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.load.ReturnFunAuBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The older version's common checks: login and house state (from NDSharedPref), server answers,
 * network, versions, files and a few view helpers.
 */
public class SystemUtils {

    /** A legacy answer's code for success. */
    public static final String SUCCESS = "0";

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }

    public static boolean isEmpty(Object o) {
        return o == null || isEmpty(String.valueOf(o));
    }

    /** Logged in: a token is stored. */
    public static boolean isLogined() {
        return !isEmpty(NDSharedPref.getToken());
    }

    /** Logged in without a house of one's own: in the tourist estate (Constant.TOURISTID). */
    public static boolean isTourist() {
        return isLogined() && String.valueOf(Constant.TOURISTID).equals(NDSharedPref.getLSvillageId());
    }

    /** An owner: logged in with a house bound. */
    public static boolean isOwner() {
        return isLogined() && !isEmpty(NDSharedPref.getHouseId());
    }

    /** The owner status code the server gave (NDSharedPref.isOwner). */
    public static String isOwnerOne() {
        return NDSharedPref.isOwner();
    }

    public static String isHomeowners() {
        return NDSharedPref.getHomeowners();
    }

    /** The current house comes from the MingYuan property system (house type "2"). */
    public static boolean isMingYuanData() {
        return "2".equals(NDSharedPref.getHouseType());
    }

    /** A staff member of the property company (house type "3"). */
    public static boolean isStaff() {
        return "3".equals(NDSharedPref.getHouseType());
    }

    /** The house type as the house-change request sends it: empty as the default "1". */
    public static String getNewHouseType(String houseType) {
        return isEmpty(houseType) ? "1" : houseType;
    }

    /** Marks the screens that show login or house data to load it again. */
    public static void reSetValue(boolean value) {
        Constant.IS_LOGIN = value;
    }

    /** Whether the server grants the function of this code (FunAuth) to the app. */
    public static boolean isFunAnth(String code) {
        ReturnFunAuBean bean = NDSharedPref.getFunAu();
        return bean != null && bean.getData() != null && bean.getData().contains(code);
    }

    /**
     * Whether a legacy answer succeeded (retCode "0"). No answer toasts the network failure, a failed
     * one its message.
     */
    public static boolean validateData(ReturnMessageBean bean, Context context) {
        if (bean == null) {
            Toast.makeText(context, "网络不给力，请稍后再试", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (SUCCESS.equals(bean.getRetCode())) {
            return true;
        }
        if (!isEmpty(bean.getRetMsg())) {
            Toast.makeText(context, bean.getRetMsg(), Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /** validateData without a screen: the toasts go through the application. */
    public static boolean validateData2(ReturnMessageBean bean) {
        return validateData(bean, AppMgr.getContext());
    }

    public static boolean isCookienotEmpty() {
        return !isEmpty(NDSharedPref.getCOOKIE());
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtil.isNetworkConnected(AppMgr.getContext());
    }

    /** -1 with no network, else the connection's type (ConnectivityManager.TYPE_*). */
    public static int isConnectInternet() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) AppMgr.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? -1 : info.getType();
    }

    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo p : processes) {
            if (p.processName.equals(context.getPackageName())) {
                return p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    private static PackageInfo packageInfo() {
        try {
            Context c = AppMgr.getContext();
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /** The version name. */
    public static String getVersion() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The device model and system version, sent as the "model" header. */
    public static String getversion() {
        return Build.MODEL + "_" + Build.VERSION.RELEASE;
    }

    /** Whether an app of this package is installed. */
    public static boolean isAvilible(String packageName) {
        try {
            AppMgr.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String toStringHex(String hex) {
        return AES.toStringHex(hex);
    }

    /** Makes the folder if it is missing; whether it is there afterwards. */
    public static boolean checkDirExists(String path) {
        File dir = new File(path);
        return dir.exists() || dir.mkdirs();
    }

    /** Deletes the file, or the folder with all it holds. */
    public static void clearCaches(File file) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) clearCaches(child);
        }
        file.delete();
    }

    public static void clearCookies(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
        NDSharedPref.saveCOOKIE("");
    }

    /** Opens the system installer on the downloaded package. */
    public static void installAPK(String path) {
        Context context = AppMgr.getContext();
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".utilcode.fileprovider", file)
                : Uri.fromFile(file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /** Day of the week of a yyyy-MM-dd date: 1 Monday ... 7 Sunday. */
    public static int dayForWeek(String date) throws Exception {
        Calendar c = Calendar.getInstance();
        c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        int day = c.get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SUNDAY ? 7 : day - 1;
    }

    /** Fills a grid's rows: "image" an icon, "text" its label (Constant.HUILIFE_GRID_FROM). */
    public static List<Map<String, Object>> getData(List<Map<String, Object>> list, int[] icons, String[] texts) {
        for (int i = 0; i < icons.length && i < texts.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("image", icons[i]);
            map.put("text", texts[i]);
            list.add(map);
        }
        return list;
    }

    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees == 0 || bitmap == null) return bitmap;
        Matrix m = new Matrix();
        m.setRotate(degrees, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /** The rotation in degrees that the photo's EXIF data asks for. */
    public static int getExifOrientation(String path) {
        try {
            int o = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            return o == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : o == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : o == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /** Makes a list inside a scrolling view as tall as all its rows. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /** Makes a grid inside a scrolling view as tall as all its rows, with its vertical spacing. */
    public static void setAccuracyGridViewHeight(GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null || adapter.getCount() == 0) return;
        int columns = Math.max(1, gridView.getNumColumns());
        int rows = (adapter.getCount() + columns - 1) / columns;
        View item = adapter.getView(0, null, gridView);
        item.measure(0, 0);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = item.getMeasuredHeight() * rows + gridView.getVerticalSpacing() * (rows - 1);
        gridView.setLayoutParams(params);
    }

    public static void setGridViewHeight(GridView gridView) {
        setAccuracyGridViewHeight(gridView);
    }

    /** Whether a gateway answer succeeded; no answer toasts the network failure, a failed one its message. */
    public static boolean validateData3(NewReturnMessageBean bean) {
        if (bean == null) {
            Toast.makeText(AppMgr.getContext(), "网络不给力，请稍后再试", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (bean.isSuccess()) {
            return true;
        }
        if (bean.getHead() != null && !isEmpty(bean.getHead().getRespMsg())) {
            Toast.makeText(AppMgr.getContext(), bean.getHead().getRespMsg(), Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /** The picture as Base64 text of its JPEG bytes. */
    public static String bitmap2Base64(Bitmap bitmap) {
        return Base64Utils.encode(Bitmap2Bytes(bitmap));
    }
}
