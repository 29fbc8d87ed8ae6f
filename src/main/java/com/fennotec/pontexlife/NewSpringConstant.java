/*
 * Holds fixed int arrays under named fields for other code to read by index or by iterating, with
 * no logic of its own. Several arrays share values, and some repeat a value within one array, so a
 * slot is identified by its position and the array's length, not by distinct values.
 */
package com.fennotec.pontexlife;

/**
 * The final keyword fixes only each array reference, so an element can still be reassigned through
 * the public field, and every reader shares that one array.
 */
public class NewSpringConstant {

    /**
     * Eleven entries, with 2131623943 at both index 6 and index 7, so a search by value stops at
     * index 6.
     */
    public static final int[] MORE_PROPERTY_ICON_THREE = {2131624006, 2131624008, 2131624005,
            2131624012, 2131623940, 2131623942, 2131623943,
            2131623943, 2131623957, 2131624009, 2131623950};

    /**
     * Twelve entries, with 2131623942 at indexes 3 and 9 and 2131623943 at indexes 10 and 11.
     */
    public static final int[] MORE_PROPERTY_ICON = {2131624006, 2131624008, 2131623952,
            2131623942, 2131623959, 2131623953, 2131624005,
            2131624012, 2131623940, 2131623942, 2131623943,
            2131623943};

    public static final int[] MORE_LIFE_ICON = {2131624011, 2131624007, 2131624013,
                2131623945, 2131624016, 2131624014,
            2131623946, 2131623947, 2131623955};

    //易见头部专属
    public static final int[] YIJIAN_ICON = {2131624016, 2131624014,
            2131623945, 2131231067, 2131624011,
            2131231480, 2131231633, 2131231633};

    /**
     * NEW_HOME and NEW_HOME_NO both have eight entries and are identical from index 3 to index 7,
     * so only the first three slots tell them apart.
     */
    public static final int[] NEW_HOME = {2131624005, 2131624012, 2131624013, 2131623942,
                                            2131624011, 2131624008, 2131623943, 2131624004};

    public static final int[] NEW_HOME_NO = {2131623957, 2131624009, 2131623950, 2131623942,
                                            2131624011, 2131624008, 2131623943, 2131624004};

    //业主命缘就一页
    public static final int[] NEW_HOME_MINGYUAN = {2131623957, 2131624009, 2131623942, 2131623950, 2131623943, 2131623986};

    //家居标准版大数据
    public static final int[] NEW_HOME_BIG_DATA = {2131624008, 2131623952, 2131623942, 2131624013,
                                                    2131623953, 2131624011, 2131624012, 2131624005,
                                                    2131623943, 2131624004};

    /**
     * Two entries, so index 1 is the highest valid index.
     */
    public static final int[] MORE_OTHER_ICON = {2131623939, 2131624015};
}
