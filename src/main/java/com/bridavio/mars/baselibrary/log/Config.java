/*
 * Holds global mutable flags for debug logging and production-release builds.
 */
package com.bridavio.mars.baselibrary.log;

public class Config {

    public static boolean debug = true;

    /**
     * 打正式包的时候请把这个标志位设为true（也就是要发版本的时候需要设为true）
     */
    public static boolean isPrd = false;

}
