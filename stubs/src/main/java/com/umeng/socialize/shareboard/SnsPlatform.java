// Stand-in for Umeng share (see ShareAction): a platform of the share board.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mKeyword;
    public String mShowWord;
}
