/*
 * Gives access to the library-wide debug switch through one eagerly created instance. It reads
 * Config.debug on every call.
 */
package com.bridavio.mars.baselibrary;

import com.bridavio.mars.baselibrary.log.Config;

/**
 * 基础库的全局设置
 */
public class LibContext {

    private static final LibContext INSTANCE = new LibContext();

    private LibContext() {
    }

    public static LibContext getInstance() {
        return INSTANCE;
    }

    public boolean isDebug() {
        return Config.debug;
    }
}
