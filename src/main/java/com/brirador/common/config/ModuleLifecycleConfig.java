/*
 * Runs two start-up phases for each module class named in ModuleLifecycleReflexs.initModuleNames,
 * in array order. Each phase loads every class by name, creates it through its no-argument
 * constructor and casts it to IModuleInit. onInitAhead and onInitLow therefore run on separate
 * instances, so state kept in a module's fields does not carry from one phase to the next.
 */
package com.brirador.common.config;

import android.app.Application;

import com.brirador.common.IModuleInit;

public class ModuleLifecycleConfig {
    private ModuleLifecycleConfig() {
    }

    /**
     * The holder class is initialised on the first getInstance call, so the single instance is
     * created only then and only once.
     */
    private static class SingleHolder {
        private static final ModuleLifecycleConfig instance = new ModuleLifecycleConfig();
    }

    public static ModuleLifecycleConfig getInstance() {
        return SingleHolder.instance;
    }

    public void initModuleAhead(Application application) {
        for (String moduleImpl : ModuleLifecycleReflexs.initModuleNames) {
            try {
                Class<?> clazz = Class.forName(moduleImpl);
                Object obj = clazz.newInstance();
                ((IModuleInit) obj).onInitAhead(application);
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                // A class that cannot be found or instantiated is printed and skipped, and the
                // loop goes on; a class that is not an IModuleInit throws ClassCastException,
                // which is not caught and stops the loop.
                e.printStackTrace();
            }
        }
    }

    public void initModuleLow(Application application) {
        for (String moduleImpl : ModuleLifecycleReflexs.initModuleNames) {
            try {
                Class<?> clazz = Class.forName(moduleImpl);
                Object obj = clazz.newInstance();
                ((IModuleInit) obj).onInitLow(application);
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                // Same handling as the ahead phase: load and construct failures are printed and
                // skipped.
                e.printStackTrace();
            }
        }
    }
}
