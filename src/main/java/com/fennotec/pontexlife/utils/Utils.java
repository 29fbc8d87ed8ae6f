package com.fennotec.pontexlife.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.fennotec.pontexlife.model.BasePhoneBean;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/** Small helpers of the older version's screens and receivers. */
public class Utils {

    /** Today as yyyy-MM-dd, the key of a day's step count. */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Now as yyyy-MM-dd HH:mm:ss, the time of a health measurement. */
    public static String getHealthTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A server time (yyyy-MM-dd[ HH:mm[:ss]]) as the pattern gives it; the text as it is when it doesn't parse. */
    private static String format(String time, String pattern) {
        if (time == null) return "";
        for (String in : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern).format(new SimpleDateFormat(in).parse(time));
            } catch (ParseException ignored) {
            }
        }
        return time;
    }

    /** The day of a server time as MM.dd, the form DataUtil gives today. */
    public static String getdatas(String time) {
        return format(time, "MM.dd");
    }

    /** The date of a server time, yyyy-MM-dd. */
    public static String getdata(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /** A server time to the minute, yyyy-MM-dd HH:mm. */
    public static String getData(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /** A birthday as the health profile shows it, yyyy-MM-dd. */
    public static String getHelathdata(String time) {
        return getdata(time);
    }

    /** Whether the list holds anything. */
    public static boolean isLiet(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    /** Whether the object is there: not null, and not an empty map or collection. */
    public static boolean isBean(Object bean) {
        if (bean instanceof Map) return !((Map<?, ?>) bean).isEmpty();
        if (bean instanceof Collection) return !((Collection<?>) bean).isEmpty();
        return bean != null;
    }

    /** The items' texts joined by the separator. */
    public static String FormList(List<?> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (Object o : list) sb.append(sb.length() > 0 ? separator : "").append(o);
        }
        return sb.toString();
    }

    /** Exact decimal sum of two amounts. */
    public static double add(double a, double b) {
        return new BigDecimal(Double.toString(a)).add(new BigDecimal(Double.toString(b))).doubleValue();
    }

    /** Exact decimal difference of two amounts. */
    public static double sub(double a, double b) {
        return new BigDecimal(Double.toString(a)).subtract(new BigDecimal(Double.toString(b))).doubleValue();
    }

    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static final Pattern IP = Pattern.compile("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)");

    /** Whether the host is an IPv4 address. */
    public static boolean isIP(String host) {
        return host != null && IP.matcher(host).matches();
    }

    /** Whether the device has Bluetooth LE. */
    public static boolean isBle(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /** Whether Bluetooth LE is there and switched on; with toast, the missing part is told. */
    public static boolean checkBleDevice(Context context, boolean toast) {
        if (!isBle(context)) {
            if (toast) Toast.makeText(context, "设备不支持蓝牙4.0", Toast.LENGTH_SHORT).show();
            return false;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            if (toast) Toast.makeText(context, "请打开蓝牙", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /** The city ("city") and city code ("code") of a location fix; empty when there is no fix. */
    public static HashMap<Object, Object> getLocationStr(AMapLocation location) {
        HashMap<Object, Object> map = new HashMap<>();
        if (location != null && location.getErrorCode() == 0) {
            map.put("city", location.getCity());
            map.put("code", location.getCityCode());
        }
        return map;
    }

    /** Opens the crop screen on the picture at path, with this aspect ratio; the result comes back to requestCode. */
    public static void startUCrop(Activity activity, String path, int requestCode, float aspectX, float aspectY) {
        Uri out = Uri.fromFile(new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg"));
        Intent intent = UCrop.of(Uri.fromFile(new File(path)), out).withAspectRatio(aspectX, aspectY).getIntent(activity);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The picked contact's (the cursor's current row) name and mobile number; empty when it has none. */
    public static BasePhoneBean getContactPhone(Cursor cursor, Context context) {
        BasePhoneBean bean = new BasePhoneBean();
        bean.setName("");
        bean.setPhone("");
        if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
            if (phones != null) {
                while (phones.moveToNext()) {
                    if (phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE))
                            == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE) {
                        bean.setPhone(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                        bean.setName(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
                        break;
                    }
                }
                phones.close();
            }
        }
        return bean;
    }

    /** The bytes of an image file; null when it can't be read. */
    public static byte[] image2Bytes(String path) {
        try (FileInputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
