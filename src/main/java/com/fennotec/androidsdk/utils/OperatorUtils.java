package com.fennotec.androidsdk.utils;

/**
 * The carrier of a mainland mobile number by its prefix, as the service number the top-up server
 * and the record screens use: "10086" China Mobile, "10010" China Unicom, "10000" China Telecom,
 * "" when the number has no known prefix.
 */
public class OperatorUtils {

    private static final String[] MOBILE = {"134", "135", "136", "137", "138", "139", "147", "148", "150", "151", "152",
            "157", "158", "159", "165", "172", "178", "182", "183", "184", "187", "188", "195", "197", "198"};
    private static final String[] UNICOM = {"130", "131", "132", "145", "146", "155", "156", "166", "167", "171", "175",
            "176", "185", "186", "196"};
    private static final String[] TELECOM = {"133", "149", "153", "162", "173", "174", "177", "180", "181", "189", "190",
            "191", "193", "199"};

    public static String execute(String phone) {
        if (phone == null) return "";
        String p = phone.replace(" ", "").replace("-", "");
        if (p.startsWith("+86")) p = p.substring(3);
        if (p.length() != 11) return "";
        String prefix = p.substring(0, 3);
        if (in(MOBILE, prefix)) return "10086";
        if (in(UNICOM, prefix)) return "10010";
        if (in(TELECOM, prefix)) return "10000";
        return "";
    }

    private static boolean in(String[] prefixes, String prefix) {
        for (String s : prefixes) if (s.equals(prefix)) return true;
        return false;
    }
}
