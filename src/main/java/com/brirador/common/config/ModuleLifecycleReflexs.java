/*
 * Names the module init classes that ModuleLifecycleConfig loads by reflection, as fully qualified
 * strings.
 */
package com.brirador.common.config;

public class ModuleLifecycleReflexs {
    /*
     * 组件中初始化的类
     * */
    private static final String BaseInit = "com.brirador.common.CommonModuleInit";
    private static final String ChargeInit = "com.brirador.charge.ChargeModuleInit";
    private static final String MainInit = "com.brirador.main.application.MainModuleInit";
    private static final String TuYaInit = "com.brirador.tuya.TuYaModuleInit";
    private static final String UserInit = "com.brirador.user.UserModuleInit";

    /**
     * Both init phases run the classes in this order; a name here must exactly match a class
     * present at run time, or that module is skipped.
     */
    public static String[] initModuleNames = new String[]{
            BaseInit, TuYaInit
    };
}
