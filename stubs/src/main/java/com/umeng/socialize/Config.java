// Stand-in for Umeng share (see ShareAction): whether the share editor opens first.
package com.umeng.socialize;

public class Config {
    public static boolean OpenEditor;
}
